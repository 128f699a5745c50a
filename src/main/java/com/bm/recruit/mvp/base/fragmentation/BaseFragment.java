/*
 * Base for Fragmentation fragments. On creation it starts the push agent for the host activity,
 * and getPhoneData opens a LiteOrm database when external storage write permission is held, or
 * asks for that permission otherwise. The answer goes from onRequestPermissionsResult into
 * EasyPermissions, which calls onPermissionsGranted or onPermissionsDenied with the same request
 * code that tags getPhoneData. A database that opens is kept in the public liteOrm field and also
 * handed to MyApplication. The class also shows toasts, stops the shared loading dialog when the
 * view goes, and restyles AlertDialog text.
 */
package com.bm.recruit.mvp.base.fragmentation;

import android.Manifest;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.util.MyApplication;
import com.bm.recruit.util.ToastUtilMsg;
import com.bm.recruit.util.permission.AfterPermissionGranted;
import com.bm.recruit.util.permission.EasyPermissions;
import com.bm.recruit.witgets.dialog.CustomProgressDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.litesuits.orm.LiteOrm;
import com.umeng.message.PushAgent;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class BaseFragment extends SupportFragment implements
        EasyPermissions.PermissionCallbacks{

    private static final String TAG = "Fragmentation";
    private static final int PHONE_STATE_PREM=126;


    /**
     * Sets the back icon, but the listener is on the whole toolbar, so a click anywhere on it runs
     * the host activity's back handling, not just a click on the icon.
     */
    protected void initToolbarMenu(Toolbar toolbar) {
        toolbar.setNavigationIcon(R.mipmap.menu_back);
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                _mActivity.onBackPressed();
            }
        });
    }
    /**
     * Set in onCreate from the host activity and public so subclasses can reach it.
     */
    public PushAgent mPushAgent;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // _mActivity is the host activity held by SupportFragment, and onAppStart runs each time a
        // fragment of this type is created.
        mPushAgent = PushAgent.getInstance(_mActivity);
        mPushAgent.onAppStart();
    }

    /**
     * Null until getPhoneData opens the database, and it stays null if opening throws.
     */
    public LiteOrm liteOrm;
    /**
     * The tag carries PHONE_STATE_PREM, the code used for the request below, which ties this
     * method to the grant of that request.
     */
    @AfterPermissionGranted(PHONE_STATE_PREM)
    public void getPhoneData() {
        if (EasyPermissions.hasPermissions(_mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // A mounted external store gets the fixed absolute path; otherwise the file goes under
            // the app cache directory, as <cache>/youlanw/orm/daile.db.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                try {
                    liteOrm = LiteOrm.newSingleInstance(_mActivity,
                            "/sdcard/youlanw/orm/daile.db");
                } catch (SQLiteCantOpenDatabaseException e) {
                }
            } else {
                File cacheDir = _mActivity.getCacheDir();
                try {
                    liteOrm = LiteOrm.newSingleInstance(_mActivity,
                            cacheDir.getAbsolutePath() + "/youlanw/orm/daile.db");
                } catch (SQLiteCantOpenDatabaseException e) {
                }
            }
            // Only an instance that opened is handed to the application, so a null never replaces
            // the one MyApplication already holds.
            if(liteOrm!=null){
                MyApplication.setmLiteOrm(liteOrm);
            }


        } else {
            // Shows the phone_data string as the reason, and the user's answer comes back through
            // onRequestPermissionsResult.
            EasyPermissions.requestPermissions(this, getString(R.string.phone_data), PHONE_STATE_PREM, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions sorts the raw result into granted and denied lists and calls the two
        // callbacks below with them.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == PHONE_STATE_PREM) {
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File cacheDir = getActivity().getCacheDir();
            }

        }
    }
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }
    public void ToastUtil(String content) {
        ToastUtilMsg.showToast(_mActivity, content);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the shared loading dialog if one is still showing when this fragment's view is
        // torn down.
        CustomProgressDialog.stopLoading();
    }
    /**
     * Call this only after the dialog is shown, because the message view and both buttons are
     * looked up on the shown dialog and used straight away.
     */
    public void setDiologTheme(AlertDialog alertDialog) {

        TextView msgText = (TextView) alertDialog.findViewById(android.R.id.message);
        msgText.setTextSize(16);
        msgText.setTextColor(Color.parseColor("#000000"));

        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(16);
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#000000"));

        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextSize(16);
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#000000"));

        try {
            // AlertDialog does not expose its title view, so it is reached by reflection through
            // the internal mAlert object and its mTitleView; if either lookup fails, the error is
            // printed and the title keeps its default style.
            Field field = AlertDialog.class.getDeclaredField("mAlert");
            field.setAccessible(true);
            Object obj = field.get(alertDialog);
            field = obj.getClass().getDeclaredField("mTitleView");
            field.setAccessible(true);
            TextView titleTextView = (TextView) field.get(obj);
            if (titleTextView != null) {
                titleTextView.setTextSize(16);
                titleTextView.setTextColor(Color.parseColor("#000000"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
