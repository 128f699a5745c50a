/*
 * Runs as the Umeng splash-message screen and does the app's start-up work in the pre-processing
 * hook. It resets five stored preference values to empty strings, records the install channel read
 * from the manifest, keeps any launch URI, and names the main activity for the splash to hand off
 * to.
 */
package com.bm.recruit.mvp.view.activity;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.AppUtils;
import com.bm.recruit.util.Constant;
import com.umeng.message.inapp.InAppMessageManager;
import com.umeng.message.inapp.UmengSplashMessageActivity;

/**
 * 友盟开屏广告
 */

public class UmengAdActivity extends UmengSplashMessageActivity {
    @Override
    public boolean onCustomPretreatment() {
        //执行预处理，具体预处理内容则需要开发者自己定义了
        InAppMessageManager manager = InAppMessageManager.getInstance(this);
        manager.setInAppMsgDebugMode(false);
        try {
            // A missing native library is only logged, so the splash and the steps below still
            // run.
            System.loadLibrary("liblocSDK6a");
        } catch (UnsatisfiedLinkError e) {
            Log.d("error==", e.toString());
        }

        // These five keys are overwritten with empty strings on every cold start through this
        // screen, so earlier values do not carry over.
        AbSharedUtil.putString(this, "SEQUENCE", "");
        AbSharedUtil.putString(this, "city_no", "");
        AbSharedUtil.putString(this, "district_no", "");
        AbSharedUtil.putString(this, "nature", "");
        AbSharedUtil.putString(this, "server", "");

        try {
            ApplicationInfo appInfo = this.getPackageManager()
                    .getApplicationInfo(getPackageName(),
                            PackageManager.GET_META_DATA);
            String msg = appInfo.metaData.getString("UMENG_CHANNEL");
            // A missing or empty UMENG_CHANNEL value is passed on as "", so isFromQD always
            // receives a non-null string.
            if(!TextUtils.isEmpty(msg)){
                AppUtils.isFromQD(msg);
            }else {
                AppUtils.isFromQD("");
            }
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the activity finishes, but the channel is still
            // recorded as "" before the method returns.
            finish();
            e.printStackTrace();
            AppUtils.isFromQD("");
        }

        Uri uri = getIntent().getData();
        // Only a launch that carries a data URI stores it; otherwise any value saved under that
        // key is left unchanged.
        if (uri != null) {
            AbSharedUtil.putString(this, Constant.APP_THIRD_LAUNCHER, uri.toString());
        }

        manager.setMainActivityPath("com.bm.recruit.mvp.view.activity.HomeAlexLazzyActivity");
        return false;
    }
}
