/*
 * Hosts the home screen: it picks the root fragment from a stored identity preference, checks a
 * stored token with the server, and passes lifecycle calls to the push plugin and the analytics
 * agents. onCreate registers with EventBus and, on a fresh start, runs byIdentityChangeFragment;
 * refreshData and onNewIntent run it again only while no top fragment exists. When both a token
 * and a code are stored, getToken posts the code, and getTokenCallback opens the login screen on a
 * matching status. Otherwise, under one fixed channel value, a login is forced with mMustToLogin.
 */
package com.bm.recruit.mvp.view.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import cn.jpush.android.api.JPluginPlatformInterface;
import cn.jpush.android.api.JPushInterface;

import com.android.volley.Request;
import com.bm.recruit.R;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.data.SetValue;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.task.BasicRequestTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.popularplatform.PopularPlatformHomeFragment;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.Constant;
import com.bm.recruit.util.LogJoneUtil;
import com.bm.recruit.util.MyApplication;
import com.bm.recruit.util.OSUtils;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeAlexLazzyActivity extends BaseActivity {
    /**
     * Request value passed to LoginWithThirdActivity when the token check fails under any channel
     * other than the fixed one compared in onCreate.
     */
    public static final int mTologin = 4449999;
    /**
     * Request value for a forced login; refreshData reacts to a RefreshUrl carrying this value by
     * choosing the root fragment again while none is loaded.
     */
    public static final int mMustToLogin = 4449998;
    /**
     * Created only on an EMUI ROM; onStart, onStop and onActivityResult use it behind the same ROM
     * check, so they never reach it while it is null.
     */
    private JPluginPlatformInterface pHuaweiPushInterface;;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acticvity_home_alex_lazzy);
        // Registered before the identity branch so refreshData can receive the RefreshUrl that a
        // forced login posts; the registration is released in onDestroy.
        EventBus.getDefault().register(this);

        // Only a fresh start stores the LiteOrm instance and picks the root fragment; a recreated
        // activity keeps the fragments restored from its saved state.
        if (savedInstanceState == null) {
            if (liteOrm != null)
                MyApplication.setmLiteOrm(liteOrm);
            LogJoneUtil.d("home  onCreate");
            byIdentityChangeFragment();
        }
        JPushInterface.resumePush(getApplicationContext());
        JPushInterface.getRegistrationID(getApplicationContext());
        // The token check runs only when both the token and the code are non-empty; otherwise the
        // fixed channel value forces a login, and any other channel stays on the home page without
        // one.
        if(!TextUtils.isEmpty(ParamUtils.getToken())&&!TextUtils.isEmpty(ParamUtils.getCode())){
            getToken(ParamUtils.getCode());
        }else{
            if(TextUtils.equals(MyApplication.getmAppQD(), "462f417806c548b299ceb7fa1c1268a2")) {
                Log.d("code===","登录");
                LoginWithThirdActivity.newIntent(HomeAlexLazzyActivity.this, mMustToLogin, false);
            }
        }


        //判断是否为华为手机
        if (OSUtils.getRomType() == OSUtils.ROM_TYPE.EMUI)
            pHuaweiPushInterface = new JPluginPlatformInterface(getApplicationContext());
    }


    @Override
    public void onStart() {
        super.onStart();
        //华为推送
        if (OSUtils.getRomType() == OSUtils.ROM_TYPE.EMUI)
            pHuaweiPushInterface.onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        //华为推送
        if (OSUtils.getRomType() == OSUtils.ROM_TYPE.EMUI)
            pHuaweiPushInterface.onStop(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10001 goes to the push plugin, and only on EMUI; every other result is
        // left to the base class.
        if (OSUtils.getRomType() == OSUtils.ROM_TYPE.EMUI)
            if (requestCode == 10001)
                pHuaweiPushInterface.onActivityResult(this, requestCode, resultCode, data);
    }

    @Subscribe
    public void refreshData(RefreshUrl mEntity) {
        // A finished forced login sends this value; the root fragment is then chosen again from
        // the stored identity while none is loaded, so the home page is not stacked twice.
        if (mEntity.getmValue() == mMustToLogin && getTopFragment() == null) {
            byIdentityChangeFragment();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, so permissions are asked for again after returning, except under
        // the fixed channel value.
        if(!TextUtils.equals(MyApplication.getmAppQD(), "462f417806c548b299ceb7fa1c1268a2"))
        this.getPhonePermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        JPushInterface.onResume(this);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
        MobclickAgent.onPause(this);
    }

    /**
     * Chooses the root fragment from the PROFESSIONABROKER preference: an empty value or
     * alex_find_job loads PopularPlatformHomeFragment into rl_parent, and an empty value is
     * replaced by alex_find_job. Any other value loads no fragment here; if the delete flag is
     * set, the preference is reset to alex_find_job and the flag cleared, so the next call takes
     * the first branch. Example: another value with the flag true gives no fragment now and the
     * home fragment on the next call.
     */
    private void byIdentityChangeFragment() {
        String mProfessionabroker = AbSharedUtil.getString(this, "PROFESSIONABROKER");
        if (TextUtils.isEmpty(mProfessionabroker) || TextUtils.equals(mProfessionabroker, "alex_find_job")) {
            if (TextUtils.isEmpty(mProfessionabroker))
                AbSharedUtil.putString(this, "PROFESSIONABROKER", "alex_find_job");
            loadRootFragment(R.id.rl_parent, PopularPlatformHomeFragment.newInstance());
        } else {
            boolean mDeletealex = AbSharedUtil.getBoolean(this, "delete_alex_make_money_status", false);
            if (mDeletealex) {
                AbSharedUtil.putString(this, "PROFESSIONABROKER", "alex_find_job");
                AbSharedUtil.putBoolean(this, "delete_alex_make_money_status", false);
            }

        }
        // A stored launcher link is used once: it is cleared right after being read, before its
        // parts are parsed, so a later call finds it empty.
        String setThird = AbSharedUtil.getString(this, Constant.APP_THIRD_LAUNCHER);
        String mType = "";
        if (!TextUtils.isEmpty(setThird)) {
            Uri mUri = Uri.parse(setThird);
            AbSharedUtil.putString(this, Constant.APP_THIRD_LAUNCHER, "");
            if (mUri != null) {
                String mPath = mUri.getPath();
                String mHOst = mUri.getHost();
                String mScheme = mUri.getScheme();
                mType = mUri.getQueryParameter("type");
            }
        }

    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // getInt returns 0 for a missing positionCode, so only 4 and 1 post a SetValue; an
        // exception while reading the extras is dropped and the fragment check below still runs.
        try {
            if (intent != null && intent.getExtras() != null) {
                if (intent.getExtras().getInt("positionCode") == 4) {
                    Log.d("code=22222=", "持续发送");
                    EventBus.getDefault().post(new SetValue(4));
                } else if (intent.getExtras().getInt("positionCode") == 1) {
                    EventBus.getDefault().post(new SetValue(1));
                }
            }
        } catch (Exception e) {}

        // Runs for every new intent, including ones without extras, while no root fragment is
        // loaded; a loaded one is kept, so the home page is not stacked twice.
        if (getTopFragment() == null)
            byIdentityChangeFragment();
    }

    /**
     * 栈视图的水平切换动画
     */
    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    /**
     * Sets or clears only the translucent status bit and keeps every other window flag: on true
     * ORs the bit in, on false ANDs with its complement, and the changed parameters are written
     * back.
     */
    @TargetApi(19)
    public void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * Handles the token check reply: only a SUCESS code with a non-null result whose status equals
     * the R.string.stauts resource shows the toast and opens login; any other code or status does
     * nothing.
     */
    Callback<BasicRequestResult, String> getTokenCallback = new Callback<BasicRequestResult, String>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onProgressUpdate(int counter, long readed, long length, Object context) {

        }

        @Override
        public void onPostExecute(Code code, Exception e, BasicRequestResult result, String msg) {
            switch (code) {
                case SUCESS:
                    if (result != null && TextUtils.equals(result.status, Res.getString(R.string.stauts))){
                        //token 失效，跳转到登录
                        Toast toast = Toast.makeText(HomeAlexLazzyActivity.this,"token失效，请重新登录",Toast.LENGTH_LONG);
                        toast.show();
                        VdsAgent.showToast(toast);
                        // The fixed channel value uses the forced-login request value with the
                        // false flag, matching what refreshData waits for; other channels use
                        // mTologin.
                        if(TextUtils.equals(MyApplication.getmAppQD(), "462f417806c548b299ceb7fa1c1268a2")){
                            LoginWithThirdActivity.newIntent(HomeAlexLazzyActivity.this, mMustToLogin, false);
                        }else{
                            LoginWithThirdActivity.newIntent(HomeAlexLazzyActivity.this, mTologin);
                        }
                    }
                    break;
                default:
                    break;
            }

        }
    };

    /**
     * Builds a POST to the access token endpoint with the app key, the device id as client_id, the
     * secret and the given code, then runs it through TaskHelper with getTokenCallback receiving
     * the result.
     */
    private void getToken(String code){
        TaskHelper taskHelper = new TaskHelper<>();
        Uri.Builder builder = Uri.parse("https://life-api.service.example/api/v1/oauth/access_token").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceId(this));
        builder.appendQueryParameter("secret", "YOUR_APP_SECRET");
        builder.appendQueryParameter("code", code);
        taskHelper.setTask(new BasicRequestTask(builder, Request.Method.POST));
        taskHelper.setCallback(getTokenCallback);
        taskHelper.execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
