/*
 * Shows a sign-in success message with the consecutive count from the arguments, and writes the
 * current time under "data" in shared preferences as soon as the activity is created. It opens the
 * same daile.db LiteOrm file as the sign-in panel, choosing external storage or the cache
 * directory. It does so once write-storage permission is held, asking for it otherwise and opening
 * on grant. Tapping the button saves a UserSignd row with the stored uid and current time when a
 * database is open, then posts a RefreshUrl event or finishes the activity, depending on "befrom".
 * Lifecycle and visibility changes are forwarded to VdsAgent.
 */
package com.bm.recruit.mvp.view.fragment;

import android.Manifest;
import android.app.Fragment;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.model.enties.UserSignd;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.permission.AfterPermissionGranted;
import com.bm.recruit.util.permission.EasyPermissions;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.litesuits.orm.LiteOrm;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Instrumented
public class SignSucessFragment extends Fragment implements EasyPermissions.PermissionCallbacks {

    /**
     * Public so callers can put the count under this key; with no factory here, arguments must be
     * set before the fragment is attached.
     */
    public static String CONTINUSIGNDCOUNT = "CONTINUSIGNDCOUNT";
    private static final int PHONE_STATE_PREM = 126;

    private String continueSignCount;
    private TextView tv_signd;
    private Button btn_tmoroy;

    /**
     * Stays null until permission is held and the database is opened; the button listener checks
     * it before saving.
     */
    private LiteOrm liteOrm;

    private String mBeFrom;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_signsucess, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        continueSignCount = getArguments().getString(CONTINUSIGNDCOUNT);
        mBeFrom = getArguments().getString("befrom");

        AbSharedUtil.putString(getActivity(),"data",System.currentTimeMillis()+ "");
        // Runs before initView; if permission must be requested, initView still runs at once and
        // liteOrm stays null until the grant arrives.
        getPhoneData();
        initView();
    }

    @AfterPermissionGranted(PHONE_STATE_PREM)
    public void getPhoneData() {
        if (EasyPermissions.hasPermissions(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            String dbName = "daile.db";
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                String path = "/sdcard/youlanw/orm";
                liteOrm = LiteOrm
                        .newSingleInstance(getActivity(), path + "/" + dbName);
            } else {
                File file = getActivity().getCacheDir();
                liteOrm = LiteOrm.newSingleInstance(
                        getActivity(),
                        file.getAbsolutePath() + "/youlanw/orm/"
                                + dbName);
            }

        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.phone_data), PHONE_STATE_PREM, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d("SplashActivity", "haahahahahahah");
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Repeats getPhoneData's path choice without the permission check, since the grant has
        // just been reported.
        switch (requestCode) {
            case PHONE_STATE_PREM:
                String dbName = "daile.db";
                if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {
                    String path = "/sdcard/youlanw/orm";

                    liteOrm = LiteOrm
                            .newSingleInstance(getActivity(), path + "/" + dbName);
                } else {
                    File file = getActivity().getCacheDir();
                    liteOrm = LiteOrm.newSingleInstance(
                            getActivity(),
                            file.getAbsolutePath() + "/youlanw/orm/"
                                    + dbName);
                }
                break;

        }
    }

    /**
     * On denial nothing is opened, so a later tap skips saving the record.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }


    private void initView() {
        tv_signd = (TextView) getView().findViewById(R.id.tv_signd);
        btn_tmoroy = (Button) getView().findViewById(R.id.btn_tmoroy);
        // Inserts continueSignCount into the today_changed format string; a missing argument is
        // null there, which String.format prints as "null".
        tv_signd.setText(String.format(Res.getString(R.string.today_changed), continueSignCount));

        btn_tmoroy.setOnClickListener(tomory);
    }

    View.OnClickListener tomory = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            //region 添加数据库
            UserSignd userSignd = new UserSignd();
            userSignd.setUserId(AbSharedUtil.getString(getActivity(), "uid"));
            userSignd.setUserSignTime(System.currentTimeMillis() + "");

            // With no open database the record is not saved, but navigation still happens.
            if (liteOrm != null) {
                liteOrm.save(userSignd);
            }
            //endregion

            if (TextUtils.equals(mBeFrom, "1")) {
                // With "befrom" equal to "1" the activity stays open and EventBus subscribers
                // receive the event; otherwise the activity closes.
                EventBus.getDefault().post(new RefreshUrl(4449080));
            } else {
                getActivity().finish();
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each lifecycle and visibility change is reported to VdsAgent, matching the click
        // reporting in the listener.
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        VdsAgent.onFragmentResume(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }
}
