/*
 * Shows a newcomer task list in which each row offers a points reward and switches to a done icon
 * once the server reports the task complete. onCreate restores the passed UserInfo, binds the
 * views, fills every row with a zero placeholder and registers for EventBus events. onResume then
 * requests the current task status each time the screen returns, and the callback rewrites the
 * rows. Taps go to onClick, which opens the screen for each task and gates several of them behind
 * IsLoginAndBindPhone with request codes. reFreshData receives RefreshUrl events carrying those
 * same codes, re-runs the check and continues to the target screen.
 */
package com.bm.recruit.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.data.RewardTaskInfo;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.enties.UserInfo;
import com.bm.recruit.mvp.model.task.RequestBasicTask;
import com.bm.recruit.mvp.model.task.RequestRewardTaskInfoTask;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.popularplatform.WebviewForPaltformActivity;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.IsLoginAndBindPhone;
import com.bm.recruit.util.MobEventConstant;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 新手任务页面
 */

public class NewPersonTaskActivity extends AppCompatActivity {
    /**
     * Request codes handed to IsLoginAndBindPhone.isLoginOrBind and later matched against
     * RefreshUrl.getmValue in reFreshData. They are case labels there, so they must stay
     * compile-time constants with distinct values. mLoginValue is not final and is used only as an
     * argument to LoginWithThirdActivity.newIntent.
     */
    private static final int mAttarchValue = 9085331;  //关注企业
    private static final int mToBindNewCodeValue = 9032467;  //跳转领取新人红包  绑定手机号
    public static final int mToLoginNewCodeValue = 906767;  //跳转领取新人红包  没有登陆
    private static int mLoginValue = 9086544;   //登录
    private static final int mToLoginUserInfoValue = 67546545;   //跳转完善简历 没有登录
    private static final int mToBindJDValue = 42032467;  //跳转完善简历 没有绑定手机号
    private static final int mToLoingJDValue = 7865479;  //跳转完善简历userInfo
    private static final int mToLoginPostTopic = 32432467;    //跳共发布话题
    private static final int mToLoginComment = 32432468;    //登陆评论的value
    private static final int mToBindComment = 32432469;    //绑定手机评价的value
    /**
     * Each task row has a '+N' reward text, a description formatted with the reward, a done icon
     * and a clickable container. The response handlers toggle visibility between the reward text
     * and the done icon.
     */
    @Bind(R.id.tv_get_newcode)
    TextView mTvGetNewcode;   //领取新手红包的文字
    @Bind(R.id.tv_content)
    TextView mTvGetNewcodeContent;   //领取新手红包的说明
    @Bind(R.id.img_get_newcode)
    ImageView mImgGetNewcode;   //领取新手红包的已完成图片
    @Bind(R.id.rl_get_newcode)
    RelativeLayout mRlGetNewcode;   //领取新手红包的按钮
    @Bind(R.id.tv_person_jd)
    TextView mTvPersonJd;  //完善个人简历文字
    @Bind(R.id.tv_content1)
    TextView mTvPersonJdContent; //完善个人简历说明
    @Bind(R.id.img_person_jd)
    ImageView mImgPersonJd;  //完善个人简历已完成图片
    @Bind(R.id.rl_person_jds)
    RelativeLayout mRlPersonJd; //完善个人简历按钮
    @Bind(R.id.tv_person_zl)
    TextView mTvPersonZl;  //完善个人资料文字
    @Bind(R.id.img_person_zl)
    ImageView mImgPersonZl; //完善个人资料已完成图片
    @Bind(R.id.rl_person_zl)
    RelativeLayout mRlPersonZl; //完善个人资料按钮
    @Bind(R.id.tv_one_job)
    TextView mTvOneJob;  //投递一次岗位按钮
    @Bind(R.id.img_one_job)
    ImageView mImgOneJob; // 投递一次岗位  文字旁图片
    @Bind(R.id.tv_content3)
    TextView mTvOneJobContent; //投递一次岗位文字说明
    @Bind(R.id.rl_one_job)
    RelativeLayout mRlOneJob; //投递一次岗位按钮
    @Bind(R.id.tv_attche_company)
    TextView mTvAttcheCompany;   //关注企业文字
    @Bind(R.id.tv_content4)
    TextView mTvAttcheCompanyContent; //关注企业说明
    @Bind(R.id.img_attche_company)
    ImageView mImgAttcheCompany; //关注企业已完成图片
    @Bind(R.id.rl_attach_company)
    RelativeLayout mRlAttachCompany; //关注企业按钮
    @Bind(R.id.tv_signd_days)
    TextView mTvSingdDays;   //连续签到几天
    @Bind(R.id.tv_continu_qd)
    TextView mTvContinuQd;   //连续签到按钮
    @Bind(R.id.tv_content5)
    TextView mTvContinuQdContent;  //连续签到说明
    @Bind(R.id.img_continu_qd)
    ImageView mImgContinuQd;   //连续签到已完成图片
    @Bind(R.id.rl_continu_qd)
    RelativeLayout mRlContinuQd;   //连续签到按钮
    @Bind(R.id.tv_post_topic)
    TextView mTvPostTopic;   //发起话题按钮
    @Bind(R.id.tv_content6)
    TextView mTvPostTopicContent;   //发起话题说明
    @Bind(R.id.img_post_topic)
    ImageView mImgPostTopic;  //发起话题已完成图片
    @Bind(R.id.rl_post_topic)
    RelativeLayout mRlPostTopic;  //发起话题按钮
    @Bind(R.id.tv_post_comment_content)
    TextView mCompanyCommentContent;  //参与几个企业点评
    @Bind(R.id.tv_post_comment_gold)
    TextView mCompanyCommentGold;  //参与几个企业点评金币
    @Bind(R.id.img_post_comment)
    ImageView mImgCompanyComment;  //参与几个企业点评已完成图标显示
    /**
     * Extra key shared by newInstance, which stores UserInfo in the Intent, and by onCreate, which
     * reads it back from the Intent or from the saved-state Bundle.
     */
    private static String USERINFO="USERINFO";
    /**
     * Placeholder reward shown by initData until a response supplies the real amounts.
     */
    private final int DEFAULT_GOLD=0;
    /**
     * The field has the same name as its type, so the casts in onCreate spell out the class with
     * its full package to keep the two apart.
     */
    private UserInfo UserInfo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_person_task);
        // A fresh launch reads the UserInfo from the launching Intent, while a recreated activity
        // reads it from the saved Bundle instead.
        if(savedInstanceState==null){
            UserInfo= (com.bm.recruit.mvp.model.enties.UserInfo) getIntent().getSerializableExtra(USERINFO);
        }else {
            UserInfo= (com.bm.recruit.mvp.model.enties.UserInfo) savedInstanceState.getSerializable(USERINFO);
        }
        // Binding must come before initData, which writes to the bound views. Registering with
        // EventBus last means no event reaches reFreshData before the views exist.
        ButterKnife.bind(this);
        initData();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests fresh task status on every resume, so coming back after doing a task elsewhere
        // updates the rows. The analytics page started here is ended in onPause.
        getNewPersonTaskNew();
        MobclickAgent.onPageStart(MobEventConstant.APP_xinshourenwu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so reFreshData is no longer called once the
        // activity is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Fills every row with DEFAULT_GOLD before any response arrives. For example, the new-user row
     * shows '+0' and the get_newcodes string formatted with 0. The signed-days text is formatted
     * with the string '0' rather than an int. The personal-profile row is not touched here.
     */
    public void initData(){
        mTvGetNewcode.setText("+"+DEFAULT_GOLD);  //领取新手红包
        mTvGetNewcodeContent.setText(String.format(Res.getString(R.string.get_newcodes), DEFAULT_GOLD));
        mTvPersonJd.setText("+"+DEFAULT_GOLD);  //完善个人简历
        mTvPersonJdContent.setText(String.format(Res.getString(R.string.complete_user_jds),DEFAULT_GOLD));
        mTvOneJob.setText("+"+DEFAULT_GOLD);   //投递岗位
        mTvOneJobContent.setText(String.format(Res.getString(R.string.use_one_jobs),DEFAULT_GOLD));
        mTvAttcheCompany.setText("+"+DEFAULT_GOLD);  //关注企业
        mTvAttcheCompanyContent.setText(String.format(Res.getString(R.string.attach_companys),DEFAULT_GOLD));
        mTvContinuQd.setText("+"+DEFAULT_GOLD);
        mTvContinuQdContent.setText(String.format(Res.getString(R.string.continue_qds),DEFAULT_GOLD));
        mTvSingdDays.setText(String.format(Res.getString(R.string.continu_qd),"0"));
        mTvPostTopic.setText("+"+DEFAULT_GOLD);  //发起话题
        mTvPostTopicContent.setText(String.format(Res.getString(R.string.post_topic_content),DEFAULT_GOLD));
        mCompanyCommentContent.setText(String.format(Res.getString(R.string.post_companycomment_content),DEFAULT_GOLD));
        mCompanyCommentGold.setText("+"+DEFAULT_GOLD); //参与企业点评
    }

    /**
     * Single handler for every clickable row and the back button, reached through the listeners
     * set in bind; VdsAgent.onClick sees the tap first. Every case except the comment row starts
     * with CommonUtil.isFastDoubleClick and returns on a repeated tap. Cases whose login check
     * fails also return without navigating.
     */
    @OnClick({R.id.rl_back, R.id.rl_get_newcode,
              R.id.rl_person_jds, R.id.rl_person_zl,
              R.id.rl_one_job, R.id.rl_attach_company,
              R.id.rl_continu_qd, R.id.rl_post_topic,R.id.rl_post_comment})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.rl_back:
                //返回键点击事件
                if (CommonUtil.isFastDoubleClick()){
                    return;
                }
                finish();
                break;
            // Opens the web page in WebViewWithTitleActivity with the query string from
            // UserUtils.getWaparameter appended; this row has no login check.
            case R.id.rl_get_newcode:  //领取新手红包
                if (CommonUtil.isFastDoubleClick()){
                    return;
                }
                WebViewWithTitleActivity.newIntance(this, "http://tg.jobs-portal.example/ylapp/appInvitation.html"+ UserUtils.getWaparameter(this), Res.getString(R.string.get_newcodesss),"");
                break;
            case R.id.rl_person_jds:  //完善个人简历
                if (CommonUtil.isFastDoubleClick()){
                    return;
                }
                // Passes true along with the resume task's login and bind codes, and the click
                // ends when the check returns false. Events carrying these two codes are handled
                // in reFreshData, which opens the resume web page rather than
                // MyResumeBaseInfoActivity.
                if (!IsLoginAndBindPhone.isLoginOrBind(true,this,mToLoingJDValue,mToBindJDValue)) {
                    return;
                }
                startActivity(new Intent(this,MyResumeBaseInfoActivity.class));
                break;
            case R.id.rl_person_zl:   //完善个人资料
                if (CommonUtil.isFastDoubleClick()){
                    return;
                }
                    break;
            case R.id.rl_one_job: //新用户投递一次岗位
                if (CommonUtil.isFastDoubleClick()){
                    return;
                }
                startActivity(new Intent(this,BestJobActivity.class));
                break;
            case R.id.rl_attach_company: //新用户关注企业
                if (CommonUtil.isFastDoubleClick()){
                    return;
                }
                // Same check, but with false and a bind code of 0, unlike the resume row.
                // mAttarchValue is the code that reFreshData matches to open UserAttarchCompany
                // afterwards.
                if (!IsLoginAndBindPhone.isLoginOrBind(false,this,mAttarchValue,0)) return;
                startActivity(new Intent(this,UserAttarchCompany.class));
                break;
            case R.id.rl_continu_qd:
                //连续签到
                if (CommonUtil.isFastDoubleClick()){
                    return;
                }
                // The sign-in row simply closes this screen and returns to the previous one.
                finish();
                break;
            case R.id.rl_post_topic:
                //发贴
                if (CommonUtil.isFastDoubleClick()){
                    return;
                }
                if (!IsLoginAndBindPhone.isLoginOrBind(false,this,mToLoginPostTopic,0)){
                    return;
                }
                // The topic screen is opened with the extra TYPE set to the string '2'. The event
                // path in reFreshData opens it through PostTopicActivity.newIntance with three
                // empty strings instead.
                Intent intent=new Intent(this, PostTopicActivity.class);
                intent.putExtra("TYPE","2");
                startActivity(intent);
                break;
            // No double-click check here; toPageComment runs its own login and bind check.
            case R.id.rl_post_comment:
                //参与一次点评
                toPageComment();

                break;
        }
    }
    /**
     * 到企业点评
     */
    private void toPageComment() {
        // Opens the comment web view only when isLoginOrBind(true, ...) passes with the comment
        // codes. The URL carries the device id from UserUtils.getDeviceIds and the token stored
        // under 'token' in AbSharedUtil. The Bundle passes type 10, the URL under 'weburl' and a
        // title. Both comment codes in reFreshData call back here, so the check runs again on each
        // event.
        if (IsLoginAndBindPhone.isLoginOrBind(true, this, mToLoginComment, mToBindComment)) {
            String path = "https://life-api.jobs-portal.example/IntegrationPlatform/views/search.html?pcommunity_key=pComment&appSource=android&appkey=YOUR_APP_KEY"
                    + "&client_id=" + UserUtils.getDeviceIds(this) + "&token=" + AbSharedUtil.getString(this, "token");
            Bundle mbundle = new Bundle();
            mbundle.putInt("type", 10);
            mbundle.putString("weburl", path);
            mbundle.putString("title", "\u4f01\u4e1a\u641c\u7d22");
            WebviewForPaltformActivity.newIntance(this, mbundle);
        }
    }

    /**
     * EventBus subscriber, live from onCreate to onDestroy, called with default threading on
     * whatever thread posts the RefreshUrl. It switches on the carried code, re-runs isLoginOrBind
     * and opens a target only when the check passes. For example, an event with mToBindJDValue
     * calls isLoginOrBind(true, this, mToLoingJDValue, mToBindJDValue) and, on true, opens the
     * resume page with the stored token and device id. Codes not listed are ignored.
     */
    @Subscribe
    public void reFreshData(RefreshUrl refreshUrl){
        switch (refreshUrl.getmValue()){
            // Both new-user reward codes share one check and, when it passes, open
            // UseGoldRecordingActivity rather than the web page that the row tap opens.
            case mToLoginNewCodeValue:  //判断   有没有绑定手机号 是否领取了新手红包？
                if (IsLoginAndBindPhone.isLoginOrBind(true,this,mToLoginNewCodeValue,mToBindNewCodeValue)){
                    //如果都完成就直接跳转到明细页面
                    startActivity(new Intent(this,UseGoldRecordingActivity.class));
                }
                break;
            case mToBindNewCodeValue:  //判断   有没有绑定手机号 是否领取新手红包？
                if (IsLoginAndBindPhone.isLoginOrBind(true,this,mToLoginNewCodeValue,mToBindNewCodeValue)){
                    //如果都完成就直接跳转到明细页面
                    startActivity(new Intent(this,UseGoldRecordingActivity.class));
                }
                break;
            case mToBindJDValue:  //判断 有没有用户信息 或者 基础用户信息
                // Re-checks login and binding with the resume codes. The resume web page opens
                // only when this check returns true.
                if (IsLoginAndBindPhone.isLoginOrBind(true,this,mToLoingJDValue,mToBindJDValue)) {
                    WebViewWithTitleActivity.newIntance(this,"https://app.m.jobs-portal.example/app//resumeDetail?&token="+AbSharedUtil.getString(this, "token")+"&client_id="+ UserUtils.getDeviceIds(this), Res.getString(R.string.tv_me_topic),"h5_ucenter_resume",true);
                }
                break;
            // The resume task's login code runs the identical check and opens the same page as the
            // bind code above.
            case mToLoingJDValue:
                if (IsLoginAndBindPhone.isLoginOrBind(true,this,mToLoingJDValue,mToBindJDValue)) {
                    WebViewWithTitleActivity.newIntance(this,"https://app.m.jobs-portal.example/app//resumeDetail?&token="+AbSharedUtil.getString(this, "token")+"&client_id="+ UserUtils.getDeviceIds(this), Res.getString(R.string.tv_me_topic),"h5_ucenter_resume",true);
                }
                break;
            case mAttarchValue:   //登陆后 刷新值
                // Returning here has the same effect as break, since nothing follows the switch.
                if (!IsLoginAndBindPhone.isLoginOrBind(false,this,mAttarchValue,0)){
                    return;
                }
                startActivity(new Intent(this,UserAttarchCompany.class));
                break;
            case mToLoginPostTopic: //发布论坛话题
                if (!IsLoginAndBindPhone.isLoginOrBind(false, this, mToLoginPostTopic, 0)) {
                    return;
                }
                PostTopicActivity.newIntance(this,"","","");
                break;
            case mToLoginComment:
                //评论
                toPageComment();

                break;
            case mToBindComment:
                //评论
                toPageComment();
                break;
        }
    }




    /**
     * Starts this screen with userInfo stored as a Serializable extra under USERINFO, which
     * onCreate reads back.
     */
    public static void newInstance(Context context, UserInfo userInfo){
        Intent intent=new Intent(context,NewPersonTaskActivity.class);
        intent.putExtra(USERINFO,userInfo);
        context.startActivity(intent);
    }


    /**
     * Posts the type=1 request with the appkey, device id and stored token as query parameters
     * through RequestRewardTaskInfoTask, then rewrites the rows in onPostExecute. The log line
     * prints only the URL path, so the query values do not appear in it. Each of line1 to line7 in
     * the response maps to one row; a null line leaves that row as it was, and this response never
     * touches the personal-profile row.
     */
    private void getNewPersonTaskNew(){
        TaskHelper taskHelper=new TaskHelper();
        Uri.Builder builder = Uri.parse("https://life-api.task-platform.example/api/platform/v1/showIntegral").buildUpon();
        builder.appendQueryParameter("type","1");
        builder.appendQueryParameter("appkey","YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(this));
        builder.appendQueryParameter("token",AbSharedUtil.getString(this, "token"));
        Log.d("getNewPersonTaskNew",builder.build().getPath());
        taskHelper.setTask(new RequestRewardTaskInfoTask(this,"getNewPersonTaskNew",builder,Request.Method.POST));
        taskHelper.setCallback(new com.bm.recruit.mvp.task.Callback<RewardTaskInfo,String>(){
            @Override
            public void onPreExecute() {
            }

            // Ignores code and e and acts only on a non-null result; a null result leaves the
            // screen as it was.
            @Override
            public void onPostExecute(Code code, Exception e, RewardTaskInfo result, String other) {
                if (result==null) { return; }
                //token失效
                if (result.getStatus().equals(Res.getString(R.string.faliure))&&result.getMsg().contains(Res.getString(R.string.msg))){
                    LoginWithThirdActivity.newIntent(NewPersonTaskActivity.this,mLoginValue);
                    return;
                }
                //领取新手红包
                if (result.getLine1()!=null){
                    mTvGetNewcodeContent.setText(String.format(Res.getString(R.string.get_newcodes),result.getLine1().getIntegral()));
                    if (result.getLine1().getIscomplete()==1){
                        mImgGetNewcode.setVisibility(View.VISIBLE);
                        mTvGetNewcode.setVisibility(View.GONE);
                    }else {
                        mTvGetNewcode.setText("+"+result.getLine1().getIntegral());
                        mTvGetNewcode.setVisibility(View.VISIBLE);
                        mImgGetNewcode.setVisibility(View.GONE);
                    }
                }
                //投递一次岗位
                if (result.getLine2()!=null){
                    mTvOneJobContent.setText(String.format(Res.getString(R.string.use_one_jobs),result.getLine2().getIntegral()));
                    // Unlike line1, this row sets the reward text in both branches, so the text is
                    // already current if it is shown again later.
                    if (result.getLine2().getIscomplete()==1){
                        mTvOneJob.setText("+"+result.getLine2().getIntegral());
                        mTvOneJob.setVisibility(View.GONE);
                        mImgOneJob.setVisibility(View.VISIBLE);
                    }else {
                        mTvOneJob.setText("+"+result.getLine2().getIntegral());
                        mTvOneJob.setVisibility(View.VISIBLE);
                        mImgOneJob.setVisibility(View.GONE);
                    }
                }
                //关注企业
                if (result.getLine3()!=null){
                    mTvAttcheCompanyContent.setText(String.format(Res.getString(R.string.attach_companys),result.getLine3().getIntegral()));
                    if (result.getLine3().getIscomplete()==1){
                        mImgAttcheCompany.setVisibility(View.VISIBLE);
                        mTvAttcheCompany.setVisibility(View.GONE);
                    }else {
                        mTvAttcheCompany.setVisibility(View.VISIBLE);
                        mTvAttcheCompany.setText("+"+result.getLine3().getIntegral());
                    }

                }
                //连续签到
                if (result.getLine4()!=null){
                    // The sign-in line also carries the number of signed days, which is formatted
                    // into the continu_qd string.
                    mTvSingdDays.setText(String.format(Res.getString(R.string.continu_qd),result.getLine4().getSigndays()));
                    mTvContinuQdContent.setText(String.format(Res.getString(R.string.continue_qds),result.getLine4().getIntegral()));
                    if (result.getLine4().getIscomplete()==1){
                        mImgContinuQd.setVisibility(View.VISIBLE);
                        mTvContinuQd.setVisibility(View.GONE);
                    }else {
                        mTvContinuQd.setText("+"+result.getLine4().getIntegral());
                        mTvContinuQd.setVisibility(View.VISIBLE);
                        mImgContinuQd.setVisibility(View.GONE);
                    }
                }
                //发表话题
                if (result.getLine5()!=null){
                    mTvPostTopicContent.setText(String.format(Res.getString(R.string.post_topic_content),result.getLine5().getIntegral()));
                    if (result.getLine5().getIscomplete()==1){
                        mTvPostTopic.setVisibility(View.GONE);
                        mImgPostTopic.setVisibility(View.VISIBLE);
                    }else {
                        mImgPostTopic.setVisibility(View.GONE);
                        mTvPostTopic.setVisibility(View.VISIBLE);
                        mTvPostTopic.setText("+"+result.getLine5().getIntegral());

                    }
                }
                //完善个人简历
                if (result.getLine6()!=null){
                    mTvPersonJdContent.setText(String.format(Res.getString(R.string.complete_user_jds),result.getLine6().getIntegral()));
                    if (result.getLine6().getIscomplete()==1){
                        mTvPersonJd.setVisibility(View.GONE);
                        mImgPersonJd.setVisibility(View.VISIBLE);
                    }else {
                        mImgPersonJd.setVisibility(View.GONE);
                        mTvPersonJd.setText("+"+result.getLine6().getIntegral());
                        mTvPersonJd.setVisibility(View.VISIBLE);
                    }

                }
                //企业点评
                if (result.getLine7()!=null) {
                    // For the comment row the '+N' text is set before the branch, so both states
                    // keep the current amount.
                    mCompanyCommentContent.setText(String.format(Res.getString(R.string.post_companycomment_content), result.getLine7().getIntegral()));
                    mCompanyCommentGold.setText("+"+result.getLine7().getIntegral());
                    if (result.getLine7().getIscomplete()==1){
                        mCompanyCommentGold.setVisibility(View.GONE);
                        mImgCompanyComment.setVisibility(View.VISIBLE);
                    }else {
                        mCompanyCommentGold.setVisibility(View.VISIBLE);
                        mImgCompanyComment.setVisibility(View.GONE);
                    }
                }
                
            }
            @Override
            public void onProgressUpdate(int percent, long current, long total, Object other) {
            }
        });
        taskHelper.execute();
    }

    /**
     * 获取新手任务完成状态
     */
    private void getNewPersonTask() {
        // Status check by GET with the appkey, device id and token, whose result carries yes/no
        // flags instead of amounts. Each flag switches its row between the reward text and the
        // done icon. Unlike getNewPersonTaskNew it also covers the personal-profile row, and it
        // leaves the amounts and descriptions unchanged.
        TaskHelper taskHelper = new TaskHelper();
        Uri.Builder builder = Uri.parse("https://life-api.task-platform.example/api/v5/integral/newManTask").buildUpon();
        builder.appendQueryParameter("appkey","YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(this));
        builder.appendQueryParameter("token",AbSharedUtil.getString(this, "token"));
        Log.d("userGetTask",""+builder.build().getPath());
        taskHelper.setTask(new RequestBasicTask(this,"getTask", builder,Request.Method.GET));
        taskHelper.setCallback(new com.bm.recruit.mvp.task.Callback<BasicRequestResult, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onPostExecute(Code code, Exception e, BasicRequestResult result, String other) {
                // Same guards as in getNewPersonTaskNew: a null result is ignored, and an expired
                // token sends the user to LoginWithThirdActivity before any row changes.
                if (result==null) { return; }
                //token失效
                if (result.getStatus().equals(Res.getString(R.string.faliure))&&result.getMsg().contains(Res.getString(R.string.msg))){
                    LoginWithThirdActivity.newIntent(NewPersonTaskActivity.this,mLoginValue);
                    return;
                }
                //领取新手礼包
                if(result.isHasReceiveNewmanPackage()){
                    mTvGetNewcode.setVisibility(View.GONE);
                    mImgGetNewcode.setVisibility(View.VISIBLE);
                }else {
                    mTvGetNewcode.setVisibility(View.VISIBLE);
                    mImgGetNewcode.setVisibility(View.GONE);
                }
                //完善个人资料
                if (result.isHasCompleteProfile()){
                    mTvPersonZl.setVisibility(View.GONE);
                    mImgPersonZl.setVisibility(View.VISIBLE);
                }else {
                    mTvPersonZl.setVisibility(View.VISIBLE);
                    mImgPersonZl.setVisibility(View.GONE);
                }
                //完善简历
                if (result.isHasCompleteResume()){
                    mTvPersonJd.setVisibility(View.GONE);
                    mImgPersonJd.setVisibility(View.VISIBLE);
                }else {
                    mTvPersonJd.setVisibility(View.VISIBLE);
                    mImgPersonJd.setVisibility(View.GONE);
                }
                //快捷投递
                if (result.isHasQuickPost()){
                    mTvOneJob.setVisibility(View.GONE);
                    mImgOneJob.setVisibility(View.VISIBLE);
                }else {
                    mTvOneJob.setVisibility(View.VISIBLE);
                    mImgOneJob.setVisibility(View.GONE);
                }
                //关注企业
                if (result.isHasFollowEnterprise()){
                    mTvAttcheCompany.setVisibility(View.GONE);
                    mImgAttcheCompany.setVisibility(View.VISIBLE);
                }else {
                    mTvAttcheCompany.setVisibility(View.VISIBLE);
                    mImgAttcheCompany.setVisibility(View.GONE);
                }
                Log.d("userHasPost",""+result.isHasPostArticle());
                //发表文章
                if (result.isHasPostArticle()){
                    mTvPostTopic.setVisibility(View.GONE);
                    mImgPostTopic.setVisibility(View.VISIBLE);
                }else {
                    mTvPostTopic.setVisibility(View.VISIBLE);
                    mImgPostTopic.setVisibility(View.GONE);
                }
                Log.d("userGold==",result.getContinueSignCount());
                //连续签到
                if (result.isHasSignWeek()){
                    // Both branches set the signed-days text the same way; only the visibility of
                    // the reward text and icon depends on the weekly flag.
                    mTvContinuQd.setVisibility(View.GONE);
                    mImgContinuQd.setVisibility(View.VISIBLE);
                    mTvSingdDays.setText(String.format(Res.getString(R.string.continu_qd), result.getContinueSignCount()));
                }else {
                    mTvContinuQd.setVisibility(View.VISIBLE);
                    mImgContinuQd.setVisibility(View.GONE);
                    mTvSingdDays.setText(String.format(Res.getString(R.string.continu_qd),result.getContinueSignCount()));
                }
            }
            @Override
            public void onProgressUpdate(int percent, long current, long total, Object other) {
            }
        });
        taskHelper.execute();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Ends the analytics page started in onResume, so each visible period has one page start
        // and one page end.
        MobclickAgent.onPageEnd(MobEventConstant.APP_xinshourenwu);
        MobclickAgent.onPause(this);
    }
}
