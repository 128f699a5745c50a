/*
 * Shows the screen after a successful post: a reward or success message, a styled text that opens
 * a points mall, and buttons to share or close. Callers start it through newInstance, which packs
 * four extras; onCreate reads them back before initView, which depends on them. Clicks arrive
 * through onClick, where the content text calls getDuiBaUrl, an asynchronous GET through
 * TaskHelper whose callback opens CreditActivity with the returned URL. ButterKnife binds the
 * views in onCreate and unbinds them in onDestroy.
 */
package com.bm.recruit.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.task.BasicRequestTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.util.ViewUtils;
import com.bm.recruit.witgets.BabushkaText;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class PostSuccessActivity extends BaseActivity {

    /**
     * The key includes a trailing space; newInstance writes and onCreate reads through this same
     * constant, so the two still match.
     */
    private static final String ENTERPRISEID = "ENTERPRISEID ";
    private static final String JOBNAME = "JOBNAME";
    private static final String REWARD_COIN = "reward_coin";
    private static final String REWARD_SHOW = "reward_show";
    @Bind(R.id.tv_colose)
    TextView mTvColose;
    @Bind(R.id.btn_look_my_post)
    Button mBtnLookMyPost;
    @Bind(R.id.btn_share_title)
    Button mBtnShareTitle;
    @Bind(R.id.tv_content)
    BabushkaText mTvContent;
    @Bind(R.id.tv_reward_coin)
    TextView mTvRewardCoin;
    @Bind(R.id.rl_back)
    RelativeLayout mRlBack;
    private String mEnterpriseId;
    private String mJobName;
    private String mReward_coin;
    private boolean isShow;

    /**
     * isShow chooses which message initView shows, and mReward_coin is kept as a string that is
     * later passed to String.format for both that message and the share text.
     */
    public static void newInstance(Context context, String enterpriseId, String jobName, String mReward_coin, boolean isShow) {
        Intent intent = new Intent(context, PostSuccessActivity.class);
        intent.putExtra(ENTERPRISEID, enterpriseId);
        intent.putExtra(JOBNAME, jobName);
        intent.putExtra(REWARD_COIN, mReward_coin);
        intent.putExtra(REWARD_SHOW, isShow);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_success);
        // Must follow setContentView so the views exist to be found; initView reads the bound
        // fields.
        ButterKnife.bind(this);
        mEnterpriseId = getIntent().getStringExtra(ENTERPRISEID);
        mJobName = getIntent().getStringExtra(JOBNAME);
        mReward_coin = getIntent().getStringExtra(REWARD_COIN);
        // Defaults to false when the extra is absent, so the plain success tip is shown instead of
        // the coin message.
        isShow = getIntent().getBooleanExtra(REWARD_SHOW, false);
        initView();
    }

    private void initView() {
        // reset runs before the three pieces are added; the middle piece uses #26c4b6, the same
        // colour later passed as navColor to CreditActivity.
        mTvContent.reset();
        mTvContent.addPiece(new BabushkaText.Piece.Builder("星途金币可以在")
                .textColor(Color.parseColor("#999999"))
                .textSizeRelative(1)
                .build());
        mTvContent.addPiece(new BabushkaText.Piece.Builder("星途商城")
                .textColor(Color.parseColor("#26c4b6"))
                .textSizeRelative(1)
                .build());
        mTvContent.addPiece(new BabushkaText.Piece.Builder("中兑换礼品")
                .textColor(Color.parseColor("#999999"))
                .textSizeRelative(1)
                .build());
        mTvContent.display();

        // Either message is taken from string resources; only the congratulation text takes the
        // coin value as a format argument.
        if (isShow) {
            mTvRewardCoin.setText(String.format(Res.getString(R.string.tv_congratulate), mReward_coin));
        } else {
            mTvRewardCoin.setText(Res.getString(R.string.comment_success_tip));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * btn_look_my_post is bound here but falls to the default branch, so clicking it does nothing.
     */
    @OnClick({R.id.tv_colose, R.id.btn_look_my_post, R.id.btn_share_title, R.id.tv_content, R.id.rl_back})
    @Instrumented
    public void onClick(View view) {
        // The click is reported to the analytics agent before the switch dispatches on the view
        // id.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.btn_share_title:
                // The share is skipped when isFastDoubleClick returns true, so rapid taps do not
                // open repeated share requests.
                if (!CommonUtil.isFastDoubleClick()) {
                    // The coin value fills the app_share template as the description, mJobName is
                    // the title, and the link is built from mEnterpriseId.
                    String mDottil = String.format(Res.getString(R.string.app_share), mReward_coin);
                    ViewUtils.invalidFriend(mJobName, mDottil, this,
                            "https://h5.recruit-app.example/enterprise/companySourseDetail/" + mEnterpriseId + ".html?souce=1");
                }
                break;
            // The close text and the back area share the same handling.
            case R.id.tv_colose:
            case R.id.rl_back:
                onBackPressed();
                break;
            case R.id.tv_content:
                getDuiBaUrl();
                break;
            default:
                break;
        }
    }

    // Requests the auto-login URL of the points mall and opens it in CreditActivity.
    private void getDuiBaUrl() {
        TaskHelper<BasicRequestResult, String> helper = new TaskHelper<>();
        // Three query parameters are added: the app key, the device id from UserUtils and the
        // token saved in shared preferences; appendQueryParameter encodes each value.
        Uri.Builder data = Uri.parse("https://api.recruit-app.example/api/v2/duiba/integral/duibaMallAutoLoginUrl")
                .buildUpon();
        data.appendQueryParameter("appkey", "YOUR_DUIBA_APP_KEY");
        data.appendQueryParameter("client_id", UserUtils.getDeviceIds(this));
        data.appendQueryParameter("token", AbSharedUtil.getString(this, "token"));

        helper.setTask(new BasicRequestTask(data, Request.Method.GET));
        helper.setCallback(new Callback<BasicRequestResult, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onProgressUpdate(int percent, long current, long count, Object tag) {
            }

            @Override
            public void onPostExecute(Code code, Exception e, BasicRequestResult result, String tag) {
                // SUCESS opens the mall only when the status equals the success string and the URL
                // is non-empty; any other result returns with no message.
                switch (code) {
                    case SUCESS:
                        if (!result.status.equals(Res.getString(R.string.sucess))) {
                            return;
                        }
                        if (TextUtils.isEmpty(result.getUrl())) {
                            return;
                        }
                        Intent intent = new Intent();
                        intent.setClass(PostSuccessActivity.this, CreditActivity.class);
                        intent.putExtra("navColor", "#26c4b6");
                        intent.putExtra("titleColor", "#ffffff");
                        intent.putExtra("url", result.getUrl());
                        startActivity(intent);
                        // The static listener is replaced right after the activity starts, and all
                        // four callbacks are empty.
                        CreditActivity.creditsListener = new CreditActivity.CreditsListener() {
                            @Override
                            public void onLoginClick(WebView view, String url) {
                            }

                            @Override
                            public void onShareClick(WebView view, String title, String description, String image, String url) {
                            }

                            @Override
                            public void onCopyCode(WebView view, String copydata) {
                            }

                            @Override
                            public void onLocalRefresh(WebView view, String url) {
                            }
                        };
                        break;
                    // FAIL and EXCEPTION both show the network-failure toast; the exception itself
                    // is not examined.
                    case FAIL:
                    case EXCEPTION:
                        ToastUtil(Res.getString(R.string.networkfailure));
                        break;
                    default:
                        break;
                }
            }
        });
        // execute starts the request, and the callback runs later, so getDuiBaUrl returns before
        // any URL arrives.
        helper.execute();
    }
}
