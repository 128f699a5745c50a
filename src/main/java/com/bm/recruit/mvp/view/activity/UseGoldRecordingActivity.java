/*
 * Lets the user type a six-character gift code into a grid input and redeem it with a POST to the
 * reward endpoint. The claim button is active only while exactly six characters are present. The
 * content field carries the last full code from the input listener to the click handler. After the
 * server answers, a toast reports the status and the input is reset. A separate row opens
 * UseRedemptionCodeActivity.
 */
package com.bm.recruit.mvp.view.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.android.volley.Request;
import com.bm.recruit.R;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.task.RequestBasicTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.MobEventConstant;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.witgets.gridpasswordview.GridPasswordView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;

/**
 * 领券充值
 */

public class UseGoldRecordingActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout rl_recodding, mRlBack;
    private GridPasswordView gridPasswordView;
    private Button btn_lq;
    /**
     * Holds the last six-character code. It is not cleared when the input gets shorter, but the
     * button's listener is removed then, so a stale value cannot be sent.
     */
    private String content;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use_gold_recording);
        initView();
    }

    /**
     * View.setBackground(Drawable) needs API 16, which this annotation acknowledges for the calls
     * below.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void initView() {
        rl_recodding = (RelativeLayout) findViewById(R.id.rl_recodding);
        mRlBack = (RelativeLayout) findViewById(R.id.rl_back);
        mRlBack.setOnClickListener(new View.OnClickListener() {
            @Instrumented
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this,view);
                finish();
            }
        });
        rl_recodding.setOnClickListener(this);
        gridPasswordView = (GridPasswordView) findViewById(R.id.pswView);
        btn_lq = (Button) findViewById(R.id.btn_lq);
        // Flips the grid's character masking once, away from its default state, when the screen is
        // set up.
        gridPasswordView.togglePasswordVisibility();
        gridPasswordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
                // Example: with 5 characters the button gets the grey shape and a null listener,
                // so taps do nothing. When the sixth is typed, the code is saved and the button
                // gets the theme background and this activity as its listener.
                if (psw.length() == 6) {
                    content = psw;
                    btn_lq.setBackground(Res.getDrawable(R.drawable.btn_selector_theme));
                    btn_lq.setOnClickListener(UseGoldRecordingActivity.this);
                } else {
                    btn_lq.setBackground(Res.getDrawable(R.drawable.btn_cancel_normal_shape));
                    btn_lq.setOnClickListener(null);
                }
            }

            @Override
            public void onInputFinish(String psw) {
            }
        });
    }


    @Instrumented
    @Override
    public void onClick(View view) {
        VdsAgent.onClick(this,view);
        // This handler serves both the redemption-list row and the claim button. isFastDoubleClick
        // drops rapid repeat taps, so one tap gives one navigation or one request.
        switch (view.getId()) {
            case R.id.rl_recodding:
                if (!CommonUtils.isFastDoubleClick())
                    startActivity(new Intent(this, UseRedemptionCodeActivity.class));
                break;
            // This is reached only while the button has a listener, which means content holds a
            // six-character code.
            case R.id.btn_lq:
                if (!CommonUtils.isFastDoubleClick()) {
                    getReward(content);
                    MobclickAgent.onEvent(this, "ucenter_usegiftcode");
                }
                break;
        }
    }


    /**
     * A new TaskHelper is made for each claim. All parameters, including the stored token and the
     * device id, go into the URL query even though the method is POST. The callback must be set
     * before execute so the result is delivered.
     */
    private void getReward(String code) {
        TaskHelper<BasicRequestResult, String> doLearn = new TaskHelper<>();
        Uri.Builder builder = Uri.parse("https://api.company.example/api/v1/reward/useShareCode").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(UseGoldRecordingActivity.this));
        builder.appendQueryParameter("token", AbSharedUtil.getString(this, "token"));
        builder.appendQueryParameter("code", code);
        doLearn.setTask(new RequestBasicTask(this, "getcode", builder, Request.Method.POST));
        doLearn.setCallback(getRewardCallback);
        doLearn.execute();
    }

    Callback<BasicRequestResult, String> getRewardCallback = new Callback<BasicRequestResult, String>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        public void onPostExecute(Code code, Exception e, BasicRequestResult result, String requestParam) {
            // FAIL and EXCEPTION both show the network-failure toast and never read result, which
            // may be absent in those cases.
            switch (code) {
                case FAIL:
                case EXCEPTION:
                    ToastUtil(Res.getString(R.string.networkfailure));
                    break;
                case SUCESS:
                    // Four status strings are mapped to messages. Any other status shows no toast,
                    // but still falls through to the reset below.
                    if (result.status.equals("success")) {
                        Toast toast = Toast.makeText(UseGoldRecordingActivity.this, Res.getString(R.string.codesucess), Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                        // Only a "success" status opens the success screen, passing it the reward
                        // data from the response.
                        GiftReceiveSuccessActivity.newIntance(UseGoldRecordingActivity.this, result.data);
                    } else if (result.status.equals("duplicate")) {
                        Toast toast = Toast.makeText(UseGoldRecordingActivity.this, Res.getString(R.string.codeerror), Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                    } else if (result.status.equals("expired")) {
                        Toast toast = Toast.makeText(UseGoldRecordingActivity.this, Res.getString(R.string.codeerrgq), Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                    } else if (result.status.equals("notfound")) {
                        Toast toast = Toast.makeText(UseGoldRecordingActivity.this, Res.getString(R.string.codeggq), Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                    }
                    // Runs after every answered request, whatever the status. The grid is emptied
                    // and the button disabled, so the next claim needs six new characters.
                    gridPasswordView.clearPassword();
                    btn_lq.setBackground(Res.getDrawable(R.drawable.btn_cancel_normal_shape));
                    btn_lq.setOnClickListener(null);
                    break;
            }
        }

        @Override
        public void onProgressUpdate(int percent, long current, long total, Object object) {

        }
    };


    @Override
    protected void onResume() {
        super.onResume();
        // The page start here and the page end in onPause use the same event name, so each visit
        // is counted as one page session.
        MobclickAgent.onPageStart(MobEventConstant.APP_shenmilibao);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(MobEventConstant.APP_shenmilibao);
        MobclickAgent.onPause(this);
    }
}
