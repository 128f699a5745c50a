/*
 * Shows the daily sign-in panel with today's date, the weekday and the consecutive-day count from
 * the arguments, and posts a sign-in request when a user with a stored token taps the button.
 * Before the request it checks for write-storage permission, opens a LiteOrm database on external
 * storage or in the cache directory, and hands it to MyApplication. The request callback either
 * forwards the returned integral to the host activity through changeTab, or opens third-party
 * login for a matching failure. EventBus events from login and phone binding then lead to a
 * retried sign-in. The host activity must implement changeTab, otherwise onAttach throws.
 */
package com.bm.recruit.mvp.view.fragment;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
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
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.bm.recruit.R;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.task.RequestBasicTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.activity.BindMobileActivity;
import com.bm.recruit.mvp.view.activity.LoginWithThirdActivity;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.DateUtils;
import com.bm.recruit.util.MyApplication;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.util.permission.EasyPermissions;
import com.bm.recruit.witgets.BabushkaText;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.litesuits.orm.LiteOrm;

import java.io.File;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SignInFragment extends BaseFragment {

    /**
     * Argument key for the consecutive sign-in day count; newInstance stores it and
     * onActivityCreated reads it back.
     */
    private static String SIGND = "SIGND";
    private String signDay;

    /**
     * Request code shared by the permission request and both permission callbacks; only results
     * carrying it lead to initPhoneData.
     */
    private static final int PHONE_STATE_PREM = 126;

    /**
     * Starts true and is cleared on the first onActivityCreated, so setUserVisibleHint(true) is
     * replayed at most once, and only if the fragment was already visible then.
     */
    private boolean isFirstUsed = true;

    /**
     * Passed to the third-party login screen and matched against RefreshUrl values in reFreshData;
     * it must differ from mBindGoldValue or the two branches in reFreshData could not be told
     * apart.
     */
    private static int mLoginValue = 902342354;  //登录为值
    private static int mBindGoldValue = 31042354; //绑定手机为值

    /**
     * Read from the "befrom" argument; "1" makes the close button go back instead of finishing the
     * activity, and it is null when the one-argument newInstance was used.
     */
    private String mBeFrom;

    public static SignInFragment newInstance(String value) {
        Bundle bundle = new Bundle();
        bundle.putString(SIGND, value);
        SignInFragment mFragment = new SignInFragment();
        mFragment.setArguments(bundle);
        return mFragment;
    }

    /**
     * Same as the one-argument factory but also stores beFrom, which decides how the close button
     * leaves the panel.
     */
    public static SignInFragment newInstance(String value, String beFrom) {
        Bundle bundle = new Bundle();
        bundle.putString(SIGND, value);
        bundle.putString("befrom", beFrom);
        SignInFragment mFragment = new SignInFragment();
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.pop_sign_view, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so reFreshData receives events for the
        // whole fragment lifetime, not just while the view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending requests tagged "sign", the tag signIn gives its RequestBasicTask, so no
        // queued request is left for a destroyed fragment.
        MyVolley.cancleQueue("sign");
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Same cancellation on view teardown, since the response path uses _mActivity and the
        // views of this fragment.
        MyVolley.cancleQueue("sign");
    }

    /**
     * Two-step chain: when login reports mLoginValue with a stored token but no securityMobile,
     * phone binding opens with mBindGoldValue; when binding reports that value and both
     * securityMobile and token are stored, sign-in is retried. Values matching neither are
     * ignored.
     */
    @Subscribe
    public void reFreshData(RefreshUrl url) {
        if (url.getmValue() == mLoginValue) {
            if (!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "token"))) {
                if (TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "securityMobile"))) {
                    BindMobileActivity.newInstance(_mActivity, mBindGoldValue);
                }
            }
        } else if (url.getmValue() == mBindGoldValue) {
            if (!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "securityMobile"))) {
                if (!TextUtils.isEmpty(AbSharedUtil.getString("token"))) {
                    signIn();
                }
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Arguments come only from newInstance; a fragment created any other way has null
        // arguments and this line throws.
        signDay = getArguments().getString(SIGND);
        mBeFrom = getArguments().getString("befrom");
        initView();
        // If the fragment is visible at creation, setUserVisibleHint(true) is replayed once now
        // that the views exist; otherwise the first-use flag is simply cleared.
        if (getUserVisibleHint()) {
            if (isFirstUsed) {
                isFirstUsed = false;
                setUserVisibleHint(true);
            }
        } else {
            isFirstUsed = false;
        }
    }

    private void initView() {
        TextView tv_week = (TextView) getView().findViewById(R.id.tv_week);
        TextView tv_today = (TextView) getView().findViewById(R.id.tv_today);
        BabushkaText tv_continu_days = (BabushkaText) getView().findViewById(R.id.tv_continu_days);
        Button btn_qianDao = (Button) getView().findViewById(R.id.btn_qg);
        ImageView img_closeQd = (ImageView) getView().findViewById(R.id.img_colose_qd);

        // The empty-string prefix turns whatever DateUtils returns into text for the view.
        tv_today.setText("" + DateUtils.getDay(new Date(System.currentTimeMillis())));
        tv_week.setText("" + DateUtils.getDayWeek(new Date(System.currentTimeMillis())));

        // Builds "<contniuesign text><signDay><day text>" with the day count in red (#ff6666)
        // between two grey (#666666) pieces; display() renders the pieces added so far.
        tv_continu_days.addPiece(new BabushkaText.Piece.Builder(Res.getString(R.string.contniuesign))
                .textColor(Color.parseColor("#666666"))
                .build());
        tv_continu_days.addPiece(new BabushkaText.Piece.Builder(signDay)
                .textColor(Color.parseColor("#ff6666"))
                .build());
        tv_continu_days.addPiece(new BabushkaText.Piece.Builder(Res.getString(R.string.day))
                .textColor(Color.parseColor("#666666"))
                .build());
        tv_continu_days.display();

        btn_qianDao.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Drops rapid repeat taps so one press cannot send two sign-in requests.
                if (CommonUtils.isFastDoubleClick()) {
                    return;
                }

                // Without a stored token the tap does nothing at all.
                if (!TextUtils.isEmpty(AbSharedUtil.getString("token"))) {
                    if (EasyPermissions.hasPermissions(_mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        Log.d("tag", "手机有存储权限");
                        initPhoneData();
                    } else {
                        Log.d("tag", "手机无存储权限，开始申请存储权限");
                        // Asynchronous; on a grant, onPermissionsGranted with PHONE_STATE_PREM
                        // calls initPhoneData, so the sign-in still runs after the prompt.
                        EasyPermissions.requestPermissions(SignInFragment.this, getString(R.string.phone_data),
                                PHONE_STATE_PREM, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                }
            }
        });

        img_closeQd.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Stores the close time in milliseconds, as a string, under "data".
                AbSharedUtil.putString(_mActivity, "data", System.currentTimeMillis() + "");
                if (TextUtils.equals(mBeFrom, "1")) {
                    _mActivity.onBackPressed();
                } else {
                    _mActivity.finish();
                }
            }
        });
    }

    /**
     * Picks the database location by storage state: mounted external storage gives
     * "/sdcard/youlanw/orm/daile.db", otherwise "<cacheDir>/youlanw/orm/daile.db". An open failure
     * is caught, so signIn runs whether or not a database was opened.
     */
    private void initPhoneData() {

        String dbName = "daile.db";

        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {

            String path = "/sdcard/youlanw/orm";

            try {
                liteOrm = LiteOrm
                        .newSingleInstance(_mActivity, path + "/" + dbName);

            } catch (SQLiteCantOpenDatabaseException e) {

            }
        } else {
            File file = _mActivity.getCacheDir();
            try {
                liteOrm = LiteOrm.newSingleInstance(
                        _mActivity,
                        file.getAbsolutePath() + "/youlanw/orm/"
                                + dbName);

            } catch (SQLiteCantOpenDatabaseException e) {

            }
        }

        // Only a non-null instance is passed to MyApplication.
        if (null != liteOrm) {
            MyApplication.setmLiteOrm(liteOrm);
        }

        signIn();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        switch (requestCode) {
            case PHONE_STATE_PREM:
                Log.d("tag", "授予了存储权限");
                initPhoneData();
                break;

        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        switch (requestCode) {
            case PHONE_STATE_PREM:
                // Denial only logs; no sign-in request is sent.
                Log.d("tag", "拒绝了存储权限，重新申请");
                break;
        }
    }

    /**
     * Only SUCESS is handled; every other code ends silently. With no host listener attached, the
     * result is dropped.
     */
    Callback<BasicRequestResult, String> callback = new Callback<BasicRequestResult, String>() {
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void onPostExecute(Code code, Exception e, BasicRequestResult result, String s) {
            switch (code) {
                case SUCESS:
                    if (changeTab == null) {
                        return;
                    }
                    // A status equal to the faliure string whose message contains the msg string
                    // opens third-party login with mLoginValue, which comes back through
                    // reFreshData; any other result passes getIntegral() to changTabs.
                    if (result.getStatus().equals(Res.getString(R.string.faliure)) && result.getMsg().contains(Res.getString(R.string.msg))) {
                        Log.d("code===212", "d登录: ");
                        LoginWithThirdActivity.newIntent(_mActivity, mLoginValue);
                    } else {
                        changeTab.changTabs(result.getIntegral());
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onProgressUpdate(int progress, long total, long speed, Object object) {

        }

        @Override
        public void onPreExecute() {
        }
    };

    /**
     * Sends appkey, device id and stored token as query parameters by POST; the "sign" tag lets
     * onDestroy and onDestroyView cancel it, and the reply goes to callback.
     */
    private void signIn() {
        TaskHelper helper = new TaskHelper();

        Uri.Builder builder = Uri.parse("https://api.example/api/v1/sign/postSign").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
        builder.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));


        helper.setTask(new RequestBasicTask(_mActivity, "sign", builder, Request.Method.POST));
        helper.setCallback(callback);
        helper.execute();

    }

    private changeTab changeTab;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Any host activity that does not implement changeTab makes attachment fail with a
            // ClassCastException.
            changeTab = (SignInFragment.changeTab) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implementOnArticleSelectedListener");
        }
    }

    /**
     * Implemented by the host activity to receive the integral string after a successful sign-in.
     */
    public interface changeTab {
        void changTabs(String gold);
    }
}
