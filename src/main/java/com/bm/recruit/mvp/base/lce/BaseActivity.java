/*
 * Base activity that fixes portrait orientation, adds itself to AppManager on create and removes
 * itself on destroy, and passes activity results to the top fragment. Three permission entry
 * points each use their own request code: getPhoneData for storage, getPhoneLoaction for a
 * location permission the caller names, and getPhonePermissions for any set of permissions.
 * Results go through onRequestPermissionsResult into EasyPermissions, and the grant callback sends
 * each code to initPhoneData, initLocation or the per-permission dispatch in switchPerm.
 * initPhoneData opens the LiteOrm database and hands it to MyApplication, while initLocation
 * reuses a single LocationMyaddress. The class also builds, caches and shows a dialog that sends
 * the user to this app's settings page.
 */
package com.bm.recruit.mvp.base.lce;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.AppManager;
import com.bm.recruit.util.LocationMyaddress;
import com.bm.recruit.util.MyApplication;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.ToastUtilMsg;
import com.bm.recruit.util.permission.AfterPermissionGranted;
import com.bm.recruit.util.permission.EasyPermissions;
import com.bm.recruit.witgets.dialog.CustomProgressDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.litesuits.orm.LiteOrm;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import me.yokeyword.fragmentation.SupportActivity;

public class BaseActivity extends SupportActivity implements EasyPermissions.PermissionCallbacks {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies to every subclass that calls through to this onCreate.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Paired with finishActivity in onDestroy, so AppManager drops this activity when it is
        // destroyed.
        AppManager.getAppManager().addActivity(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the shared loading dialog if one is still showing when the activity goes.
        CustomProgressDialog.stopLoading();
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /** The photo picker answers the activity: the fragment shown on top, which asked, gets the result. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // getTopFragment returns null when no fragment is loaded, so the result is only passed on
        // when one exists.
        if (getTopFragment() != null) {
            getTopFragment().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
    /**
     * Each entry point has its own code so the grant and deny callbacks can tell them apart. 0x7e
     * equals 126, the value PHONE_STATE_PREM has in both BaseFragment classes.
     */
    private static final int RC_LOCATION_CONTACTS_PERM = 0x7c;
    private static final int PHONE_STATE_PREM=0x7e;
    private static final int PERMISSIONS=0x7f;
    /**
     * If storage write is already held, the database opens at once; otherwise a grant comes back
     * through onPermissionsGranted with PHONE_STATE_PREM, which also calls initPhoneData.
     */
    @AfterPermissionGranted(PHONE_STATE_PREM)
    public void getPhoneData() {
        if (EasyPermissions.hasPermissions(BaseActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Log.d("tag","手机有存储权限");
            initPhoneData();
        } else {
            Log.d("tag","手机无存储权限，开始申请存储权限");
            EasyPermissions.requestPermissions(this, getString(R.string.phone_data), PHONE_STATE_PREM, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }
    /**
     * Set by initPhoneData; null before that or if opening throws.
     */
    public LiteOrm liteOrm;


    @AfterPermissionGranted(RC_LOCATION_CONTACTS_PERM)
    public void getPhoneLoaction(String location) {

        if (EasyPermissions.hasPermissions(BaseActivity.this, location)) {
            Log.d("tag","手机有定位权限，开始定位");
            initLocation();
        } else {
            Log.d("tag","手机无定位权限，开始申请定位权限");
            EasyPermissions.requestPermissions(
                    this, getString(R.string.phone_location),
                    RC_LOCATION_CONTACTS_PERM, location);
        }
    }

    @AfterPermissionGranted(PERMISSIONS)
    public void getPhonePermissions(@NonNull String... permission){

        if (EasyPermissions.hasPermissions(BaseActivity.this, permission)) {
            Log.d("tag","手机权限组合，有权限");
            hasPermissions(permission);
        } else {
            Log.d("tag","手机权限组合，无权限，开始申请");
            if (!AbSharedUtil.getBoolean(BaseActivity.this, "permissions", false)){
                String message;
                // The reason text depends only on coarse location and storage, whatever set was
                // passed. Both missing gives phone_all, only location missing gives
                // phone_location, only storage missing gives phone_data, and with both held but,
                // say, READ_PHONE_STATE missing, the fixed fallback text is used.
                if (!EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                        &&!EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                    message = Res.getString(R.string.phone_all);
                }else if (!EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_COARSE_LOCATION)){
                    message = Res.getString(R.string.phone_location);
                }else if (!EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                    message = Res.getString(R.string.phone_data);
                }else {
                    message = "缺少相关权限";
                }
                EasyPermissions.requestPermissions(this, message,PERMISSIONS,permission);
                AbSharedUtil.putBoolean(BaseActivity.this, "permissions", true);
            }
        }
    }
    /**
     * Built on the first showMissingPermissionDialog call and reused after that.
     */
    private AlertDialog mAlertDialog;
    /**
     * The dialog cannot be cancelled with back or an outside touch. The settings button opens this
     * app's details page, and the exit button only records the click before the dialog closes.
     */
    public void showMissingPermissionDialog() {
        if (mAlertDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(BaseActivity.this);
            builder.setTitle(R.string.help);
            builder.setMessage("当前应用缺少必要权限。请" +
                    "点击\"设置\"-\"权限\"-打开所需权限(定位、手机存储权限)。\n\n" +
                    "最后点击两次后退按钮，即可返回。");

            builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {

                @Override
                @Instrumented
                public void onClick(DialogInterface dialog, int which) {
                    VdsAgent.onClick(this, dialog, which);
                }
            });

            builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {

                @Override
                @Instrumented
                public void onClick(DialogInterface dialog, int which) {
                    VdsAgent.onClick(this, dialog, which);
                    startAppSettings();
                }
            });
            mAlertDialog=builder.create();
            mAlertDialog.setCancelable(false);
        }
        // show has to come before setDiologTheme, which looks up views on the shown dialog.
        mAlertDialog.show();
        VdsAgent.showDialog((Dialog) mAlertDialog);
        setDiologTheme(mAlertDialog);
    }
    /**
     * The same styling as in the fragmentation BaseFragment, with the same need for a dialog that
     * is already shown.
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
            // mAlert and mTitleView are internal fields of the support AlertDialog; if either
            // lookup fails, the exception is printed and the title is left as it was.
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
    private final static String PACKAGE_URL_SCHEME = "package:";
    public void startAppSettings() {
        Intent intent = new Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Builds a URI of the form package:<this app's package name>, which the details-settings
        // action uses to pick the app.
        intent.setData(Uri.parse(PACKAGE_URL_SCHEME + getPackageName()));
        startActivity(intent);
    }

    private AtomicInteger mLoopCount = new AtomicInteger(0);

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions splits the result and calls onPermissionsGranted or onPermissionsDenied
        // with the same request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

        // Each code leads to the work its entry point does when the permission is already held.
        // For PERMISSIONS, only the granted names in perms are dispatched, so a partly granted set
        // still starts the work for the permissions that were granted.
        switch (requestCode) {
            case PHONE_STATE_PREM:
                Log.d("tag", "授予了存储权限");
                initPhoneData();
                break;
            case RC_LOCATION_CONTACTS_PERM:
                Log.d("tag", "授予了了定位权限，开始定位");
                initLocation();
                break;
            case PERMISSIONS:
                Log.d("tag", "手机权限组合，授权了");
                hasPermissions(perms);

                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Denials are only logged for each code, and none of these branches makes a new request.
        switch (requestCode) {
            case PHONE_STATE_PREM:
                Log.d("tag", "拒绝了存储权限，重新申请");
                break;
            case RC_LOCATION_CONTACTS_PERM:
                Log.d("tag", "拒绝了定位权限，重新申请定位权限");
                break;

            case PERMISSIONS:
                Log.d("tag", "手机权限组合，拒绝授权了，重新申请");
                break;
        }
    }

    /**
     * There are two overloads because the entry point passes an array and the grant callback
     * passes a list; both hand each name to switchPerm in order.
     */
    private void hasPermissions(@NonNull String... permissions) {
        for (String permissinon : permissions) {
            switchPerm(permissinon);
        }
    }
    private void hasPermissions(List<String> permissionList) {

        for (String permissinon : permissionList) {
            switchPerm(permissinon);
        }
    }

    /**
     * Only storage and coarse location start any work. READ_PHONE_STATE is only logged, and any
     * other name is ignored. A name that appears twice runs its init twice.
     */
    private void switchPerm(String permissinon) {
        switch (permissinon) {
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                Log.d("tag", "手机权限组合，手机存储");

                initPhoneData();
                break;
            case Manifest.permission.READ_PHONE_STATE:

                Log.d("tag", "手机权限组合，手机状态,,,,不做进一步处理");
                break;
            case Manifest.permission.ACCESS_COARSE_LOCATION:
                //初始化定位
                Log.d("tag", "手机权限组合，手机定位");
                initLocation();
                break;
        }
    }

    /**
     * 手机存储初始化
     */
    private void initPhoneData() {
        // Same path choice as in the fragments: the fixed external path when storage is mounted,
        // otherwise under the app cache directory.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {
                liteOrm = LiteOrm.newSingleInstance(this,
                        "/sdcard/youlanw/orm/daile.db");
            } catch (SQLiteCantOpenDatabaseException e) {
            }
        } else {
            File cacheDir = getCacheDir();
            try {
                liteOrm = LiteOrm.newSingleInstance(this,
                        cacheDir.getAbsolutePath() + "/youlanw/orm/daile.db");
            } catch (SQLiteCantOpenDatabaseException e) {
            }
        }
        // Only an instance that opened replaces the one held by MyApplication.
        if (liteOrm != null) {
            MyApplication.setmLiteOrm(liteOrm);
        }
    }

    /**
     * Created on first use and then reused, so repeated grants call initLocation on the same
     * object.
     */
    private LocationMyaddress mLocationMyAddress;
    private void initLocation() {
        if (mLocationMyAddress == null) {
            mLocationMyAddress = new LocationMyaddress();
        }
        mLocationMyAddress.initLocation();
    }


    public void ToastUtil(String content) {
        // Unlike the fragment versions, this passes the application context to ToastUtilMsg rather
        // than an activity.
        ToastUtilMsg.showToast(getApplicationContext(), content);
    }
}
