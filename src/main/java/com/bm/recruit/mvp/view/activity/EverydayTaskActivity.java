/*
 * Shows the daily reward tasks as five rows (post, read, reply, praise and comment), each with a
 * description, a plus-amount text and a done image. onCreate binds the views, fills every row with
 * a zero placeholder, then sends one request whose callback rewrites each row the response
 * carries. A completed task hides the amount and shows the done image, while any other task shows
 * the amount. The back row closes the screen, and onResume and onPause report this page to Umeng
 * analytics. getDailyReward updates the same rows from counts in a UserDailyReward response.
 */
package com.bm.recruit.mvp.view.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.mvp.data.RewardTaskInfo;
import com.bm.recruit.mvp.model.enties.UserDailyReward;
import com.bm.recruit.mvp.model.task.GetDailyRewardTask;
import com.bm.recruit.mvp.model.task.RequestRewardTaskInfoTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.MobEventConstant;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;

public class EverydayTaskActivity extends BaseActivity {


    /**
     * Fields stay non-private because the binder class assigns them directly; each group holds one
     * task row's amount text, description, done image and row container.
     */
    @Bind(R.id.tv_post_topic)
    TextView mTvPostTopic;
    @Bind(R.id.tv_content)
    TextView mTvPostTopicContent;
    @Bind(R.id.img_post_topic)
    ImageView mImgPostTopic;
    @Bind(R.id.rl_post_topic)
    RelativeLayout mRlPostTopic;
    @Bind(R.id.tv_read_topic)
    TextView mTvReadTopic;
    @Bind(R.id.tv_content1)
    TextView mTvReadTopicContent;
    @Bind(R.id.img_read_topic)
    ImageView mImgReadTopic;
    @Bind(R.id.rl_read_topic)
    RelativeLayout mRlReadTopic;
    @Bind(R.id.tv_recode_topic)
    TextView mTvRecodeTopic;
    @Bind(R.id.tv_content2)
    TextView mReplyTopicContent;
    @Bind(R.id.img_recode_topic)
    ImageView mImgRecodeTopic;
    @Bind(R.id.rl_recode_topic)
    RelativeLayout mRlRecodeTopic;

    @Bind(R.id.tv_do_prise)
    TextView mTvDoPrise;
    @Bind(R.id.tv_title3)
    TextView mTvDoPrisesTitle;
    @Bind(R.id.tv_content3)
    TextView mTvDoPrisesContent;
    @Bind(R.id.img_do_prise)
    ImageView mImgDoPrise;
    @Bind(R.id.rl_do_prise)
    RelativeLayout mRlDoPrise;

    @Bind(R.id.tv_comment_content)
    TextView mCommentContent;
    @Bind(R.id.do_comment_plusgold)
    TextView mCommentPlusGold;
    @Bind(R.id.img_do_comment)
    ImageView mImgDoComment;

    @Bind(R.id.rl_back)
    RelativeLayout mRlBack;

    /**
     * Amount shown in every row before the server responds, and kept for any row the response
     * leaves null.
     */
    private final int DEFAULT_PLUS_GOLD = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_everyday_task);
        // Binding must follow setContentView, because the lookup searches the layout just set, and
        // must precede initViewData, which writes to the bound fields.
        ButterKnife.bind(this);
        initViewData();
        // Runs after the placeholders are set, so rows read +0 until the callback rewrites them.
        getDailyRewardNew();

        mRlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the click to the GrowingIO SDK before the click is handled.
                VdsAgent.onClick(this, v);
                // Ignores a tap that CommonUtil reports as too soon after the previous one, so a
                // quick double tap does not run finish twice.
                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                finish();
            }
        });
    }

    // 初始化页面数据
    private void initViewData() {
        // Each row gets its description from a resource format with the amount filled in, and its
        // amount text as "+" plus the amount; with DEFAULT_PLUS_GOLD of 0, every amount reads
        // "+0".
        mTvPostTopicContent.setText(String.format(Res.getString(R.string.everday_content), DEFAULT_PLUS_GOLD));
        mTvPostTopic.setText("+" + DEFAULT_PLUS_GOLD);
        mTvReadTopicContent.setText(String.format(Res.getString(R.string.everday_read_topic), DEFAULT_PLUS_GOLD));
        mTvReadTopic.setText("+" + DEFAULT_PLUS_GOLD);
        mReplyTopicContent.setText(String.format(Res.getString(R.string.everday_recodes_topic), DEFAULT_PLUS_GOLD));
        mTvRecodeTopic.setText("+" + DEFAULT_PLUS_GOLD);


        mTvDoPrisesTitle.setText(String.format(Res.getString(R.string.topicprissse), DEFAULT_PLUS_GOLD));
        mTvDoPrisesContent.setText(String.format(Res.getString(R.string.everday_doprise_topic), DEFAULT_PLUS_GOLD));
        mTvDoPrise.setText("+"+DEFAULT_PLUS_GOLD);


        mCommentContent.setText(String.format(Res.getString(R.string.first_comment_contenttip), DEFAULT_PLUS_GOLD));
        mCommentPlusGold.setText("+" + DEFAULT_PLUS_GOLD);
    }

    /**
     * Builds the request for the task list: the endpoint plus type 2, the app key, the device id
     * as client_id and the token saved in shared preferences, all as query parameters.
     */
    private void getDailyRewardNew() {
        TaskHelper taskHelper = new TaskHelper();
        Uri uri = Uri.parse("https://life-api.jobs.example/api/platform/v1/showIntegral");
        Uri.Builder builder = uri.buildUpon();

        builder.appendQueryParameter("type", "2");
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(this));
        builder.appendQueryParameter("token", AbSharedUtil.getString(this, "token"));
        // The builder itself, not a finished URI, is handed to the task along with the POST method
        // and the tag "getDailyRewardNew".
        RequestRewardTaskInfoTask rewardTaskInfo = new RequestRewardTaskInfoTask(this, "getDailyRewardNew", builder, Request.Method.POST);

        // The task and callback must both be set on the helper before execute, at the end of this
        // method, starts the request.
        taskHelper.setTask(rewardTaskInfo);
        taskHelper.setCallback(new Callback<RewardTaskInfo, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object msg) {

            }

            // Receives the parsed RewardTaskInfo; code and exception are not checked, so any
            // failure that yields a null result just returns and leaves the placeholders.
            @Override
            public void onPostExecute(Code code, Exception e, RewardTaskInfo rewardTaskRes, String s) {
                if (rewardTaskRes == null) {
                    return;
                }


                // Each lineN is handled on its own and skipped when null, so a partial response
                // updates only the rows it carries. Line1 drives the post row: with integral 5 and
                // iscomplete 0, the description shows 5 and the amount reads "+5"; with iscomplete
                // 1, the amount is hidden and the done image is shown.
                if (rewardTaskRes.getLine1() != null) {//发帖
                    mTvPostTopicContent.setText(String.format(Res.getString(R.string.everday_content), rewardTaskRes.getLine1().getIntegral()));

                    // Only the value 1 counts as done; every other value takes the else branch.
                    if (rewardTaskRes.getLine1().getIscomplete() == 1) {//完成了
                        mTvPostTopic.setVisibility(View.GONE);
                        mImgPostTopic.setVisibility(View.VISIBLE);
                    } else {
                        // Both visibilities are set in each branch, so the row ends in one
                        // consistent state whatever the layout started with.
                        mTvPostTopic.setText("+" + rewardTaskRes.getLine1().getIntegral());
                        mTvPostTopic.setVisibility(View.VISIBLE);
                        mImgPostTopic.setVisibility(View.GONE);
                    }

                }

                // Line2 feeds the read row the same way, and Line3 and Line5 below feed the reply
                // and comment rows.
                if (rewardTaskRes.getLine2() != null) {//阅读话题
                    mTvReadTopicContent.setText(String.format(Res.getString(R.string.everday_read_topic), rewardTaskRes.getLine2().getIntegral()));

                    if (rewardTaskRes.getLine2().getIscomplete() == 1) {//完成了
                        mImgReadTopic.setVisibility(View.VISIBLE);
                        mTvReadTopic.setVisibility(View.GONE);
                    } else {
                        mTvReadTopic.setText("+" + rewardTaskRes.getLine2().getIntegral());
                        mTvReadTopic.setVisibility(View.VISIBLE);
                        mImgReadTopic.setVisibility(View.GONE);
                    }
                }

                if (rewardTaskRes.getLine3() != null) {//回复话题

                    mReplyTopicContent.setText(String.format(Res.getString(R.string.everday_recodes_topic), rewardTaskRes.getLine3().getIntegral()));

                    if (rewardTaskRes.getLine3().getIscomplete() == 1) {//完成了
                        mTvRecodeTopic.setVisibility(View.GONE);
                        mImgRecodeTopic.setVisibility(View.VISIBLE);
                    } else {
                        mTvRecodeTopic.setText("+" + rewardTaskRes.getLine3().getIntegral());

                        mTvRecodeTopic.setVisibility(View.VISIBLE);
                        mImgRecodeTopic.setVisibility(View.GONE);
                    }

                }

                // Line4 feeds the praise row; unlike the others, it also sets the title, from
                // getSigndays instead of the amount.
                if (rewardTaskRes.getLine4() != null) {//点赞话题


                    mTvDoPrisesContent.setText(String.format(Res.getString(R.string.everday_doprise_topic), rewardTaskRes.getLine4().getIntegral()));

                    mTvDoPrisesTitle.setText(String.format(Res.getString(R.string.topicprissse), rewardTaskRes.getLine4().getSigndays()));
                    if (rewardTaskRes.getLine4().getIscomplete() == 1) {//完成了
                        mTvDoPrise.setVisibility(View.GONE);
                        mImgDoPrise.setVisibility(View.VISIBLE);
                    } else {
                        mTvDoPrise.setText("+" + rewardTaskRes.getLine4().getIntegral());
                        mTvDoPrise.setVisibility(View.VISIBLE);
                        mImgDoPrise.setVisibility(View.GONE);
                    }
                }

                if (rewardTaskRes.getLine5() != null) {//评论

                    mCommentContent.setText(String.format(Res.getString(R.string.first_comment_contenttip), rewardTaskRes.getLine5().getIntegral()));

                    if (rewardTaskRes.getLine5().getIscomplete() == 1) {//完成了
                        mCommentPlusGold.setVisibility(View.GONE);
                        mImgDoComment.setVisibility(View.VISIBLE);
                    } else {
                        mCommentPlusGold.setText("+" + rewardTaskRes.getLine5().getIntegral());
                        mCommentPlusGold.setVisibility(View.VISIBLE);
                        mImgDoComment.setVisibility(View.GONE);
                    }
                }


            }
        });
        taskHelper.execute();

    }


    /**
     * Updates rows from a UserDailyReward whose today counts are strings; unlike
     * getDailyRewardNew, it only marks rows done and sets the praise title, never the amounts.
     */
    private void getDailyReward() {
        TaskHelper taskHelper = new TaskHelper();
        GetDailyRewardTask rewardTask = new GetDailyRewardTask(this, "GetEveryTask");

        taskHelper.setTask(rewardTask);
        taskHelper.setCallback(new Callback<UserDailyReward, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object msg) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, UserDailyReward userDailyReward, String s) {


                // A missing response or a missing today count leaves every row untouched.
                if (userDailyReward == null || userDailyReward.today == null) {
                    return;
                }

                //点赞话题
                if (userDailyReward.today != null) {

                    // With praise "0", the title shows 0; with "2", the title shows 2 and the row
                    // stays open; with "3" or more, the title is set and the row is marked done
                    // with the success icon. Counts must be numeric, since parseInt throws on
                    // anything else.
                    if (!userDailyReward.today.getPraise().equals("0") && Integer.parseInt(userDailyReward.today.getPraise()) >= 1) {

                        if (Integer.parseInt(userDailyReward.today.getPraise()) >= 3) {
                            mTvDoPrisesTitle.setText(String.format(Res.getString(R.string.topicprissse), userDailyReward.today.getPraise()));
                            mImgDoPrise.setVisibility(View.VISIBLE);
                            mTvDoPrise.setVisibility(View.GONE);
                            mImgDoPrise.setImageDrawable(Res.getDrawable(R.mipmap.icon_have_sucess));
                        } else {
                            mTvDoPrisesTitle.setText(String.format(Res.getString(R.string.topicprissse), userDailyReward.today.getPraise()));
                        }
                    } else {
                        mTvDoPrisesTitle.setText(String.format(Res.getString(R.string.topicprissse), "0"));
                    }

                    //发帖
                    if (!userDailyReward.today.getPublish().equals("0")) {
                        mTvPostTopic.setVisibility(View.GONE);
                        mImgPostTopic.setVisibility(View.VISIBLE);
                        mImgPostTopic.setImageDrawable(Res.getDrawable(R.mipmap.icon_have_sucess));
                    }
                    //阅读
                    if (!userDailyReward.today.getRead().equals("0")) {
                        mTvReadTopic.setVisibility(View.GONE);
                        mImgReadTopic.setVisibility(View.VISIBLE);
                    }
                    //回复
                    if (!userDailyReward.today.getReply().equals("0")) {
                        mTvRecodeTopic.setVisibility(View.GONE);
                        mImgRecodeTopic.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        taskHelper.execute();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end pair across onResume and onPause under the same page name, so time on
        // this screen is reported between them.
        MobclickAgent.onPageStart(MobEventConstant.APP_meirirenwu);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(MobEventConstant.APP_meirirenwu);
        MobclickAgent.onPause(this);
    }
}
