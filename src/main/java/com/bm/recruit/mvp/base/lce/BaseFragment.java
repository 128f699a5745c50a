/*
 * Plain support-library fragment base that opens the LiteOrm database when external storage write
 * permission is held, or asks for it otherwise. The result is kept only in the public liteOrm
 * field, with no hand-off to MyApplication. getPhoneData and the grant callback pick the database
 * path the same way: the fixed external path, or the cache directory when storage is not mounted.
 * The lifecycle and visibility overrides run the superclass first and then report the event to the
 * VdsAgent hook.
 */
package com.bm.recruit.mvp.base.lce;

import android.Manifest;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.bm.recruit.R;
import com.bm.recruit.util.permission.AfterPermissionGranted;
import com.bm.recruit.util.permission.EasyPermissions;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.litesuits.orm.LiteOrm;

import java.io.File;
import java.util.List;

@Instrumented
public class BaseFragment extends Fragment implements EasyPermissions.PermissionCallbacks {
    /**
     * Same code, 0x7e, as BaseActivity's storage request, and it is shared by the
     * AfterPermissionGranted tag and the grant check below.
     */
    private static final int PHONE_STATE_PREM=0x7e;
    public LiteOrm liteOrm;
    @AfterPermissionGranted(PHONE_STATE_PREM)
    public void getPhoneData() {
        // getActivity() is used here and below without a null check, so call this only while the
        // fragment is attached.
        if (EasyPermissions.hasPermissions(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                try {
                    liteOrm = LiteOrm.newSingleInstance(getActivity(),
                            "/sdcard/youlanw/orm/daile.db");
                } catch (SQLiteCantOpenDatabaseException e) {
                }
            } else {
                // When storage is not mounted, the database goes to <cache>/youlanw/orm/daile.db
                // under the app cache directory.
                File cacheDir = getActivity().getCacheDir();
                try {
                    liteOrm = LiteOrm.newSingleInstance(getActivity(),
                            cacheDir.getAbsolutePath() + "/youlanw/orm/daile.db");
                } catch (SQLiteCantOpenDatabaseException e) {
                }
            }

        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.phone_data), PHONE_STATE_PREM, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d("SplashActivity","haahahahahahah");
        // EasyPermissions turns the raw arrays into calls to the granted and denied callbacks
        // below, with this fragment as the receiver.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Opens the database the same way getPhoneData does once the storage request is granted;
        // other request codes are ignored.
        if (requestCode == PHONE_STATE_PREM) {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                try {
                    liteOrm = LiteOrm.newSingleInstance(getActivity(),
                            "/sdcard/youlanw/orm/daile.db");//这样便可以创建一个数据库文件啦
                } catch (SQLiteCantOpenDatabaseException e) {
                }
            } else {
                File cacheDir = getActivity().getCacheDir();
                try {
                    liteOrm = LiteOrm.newSingleInstance(getActivity(),
                            cacheDir.getAbsolutePath() + "/youlanw/orm/daile.db");
                } catch (SQLiteCantOpenDatabaseException e) {
                }
            }

        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A denial does not ask again, so liteOrm stays unset.
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // super runs first, so the fragment's hidden state is updated before the hook is told
        // about it.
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
