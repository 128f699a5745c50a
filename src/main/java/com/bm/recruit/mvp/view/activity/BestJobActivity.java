/*
 * Runs a chat with a job-search robot, shown as a RecyclerView conversation that is restored from
 * and saved to a per-user cache. onCreate binds views, registers with EventBus and requests the
 * user's default resume, which sets the day count checked on back. It then calls initData, which
 * restores the history and decides whether to fetch a robot message and play a greeting sound.
 * Each answer the user picks in the adapter arrives in bPostAnswer, which appends the user's
 * message and asks getMessage for the next reply. Login-gated actions resume in refreshData when a
 * RefreshUrl event returns a matching request code. Leaving through back caches the history and
 * may show a resume prompt.
 */
package com.bm.recruit.mvp.view.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.adapter.BestJobAdapter;
import com.bm.recruit.dao.ACache;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.model.enties.AiRobotAnswer;
import com.bm.recruit.mvp.model.enties.AiRobotItemMessage;
import com.bm.recruit.mvp.model.enties.AiRobotMessage;
import com.bm.recruit.mvp.model.enties.userresume.ResumeInfo;
import com.bm.recruit.mvp.model.enties.userresume.UserResumeInfos;
import com.bm.recruit.mvp.model.task.GetMessageRoBotTask;
import com.bm.recruit.mvp.model.task.GetUserResumeInfosTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.fragment.UserResumeDialogFragment;
import com.bm.recruit.util.APPConfig;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.Constant;
import com.bm.recruit.util.DateUtils;
import com.bm.recruit.util.EmbeddingPoint;
import com.bm.recruit.util.IsLoginAndBindPhone;
import com.bm.recruit.util.MobEventConstant;
import com.bm.recruit.util.MyApplication;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.util.permission.AfterPermissionGranted;
import com.bm.recruit.util.permission.EasyPermissions;
import com.bm.recruit.util.scroller.SnapperSmoothScroller;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as the adapter's answer callback (BPostAnswer) and as the receiver of permission results
 * for the phone-call request.
 */
public class BestJobActivity extends BaseActivity implements BestJobAdapter.BPostAnswer, EasyPermissions.PermissionCallbacks {


    @Bind(R.id.tv_complaint)
    TextView mTvComplaint;
    @Bind(R.id.rv_message)
    RecyclerView mRvMessage;//消息列表
    @Bind(R.id.content_bsat_job)
    RelativeLayout mContentBsatJob;
    @Bind(R.id.tv_title)
    TextView mTvTitle;//标题
    @Bind(R.id.tv_updata_jd)
    TextView mTvUpdataJd;
    @Bind(R.id.tv_job_list)
    TextView mTvJobList;//面试
    @Bind(R.id.tv_rgkf)
    TextView mTvRgkf;//人工客服
    /**
     * Kept as a field so attemptSmoothScrollToBottom can ask it for the last visible position.
     */
    private LinearLayoutManager mLinearLayout;
    /**
     * Backs the adapter and holds everything on screen; it starts as a copy of the restored
     * history.
     */
    private List<AiRobotItemMessage> messageList;//消息集合
    /**
     * History written to the ACache on back under the uid preference. It receives the same item
     * objects as messageList, and its last item is the one whose check flag is adjusted.
     */
    private List<AiRobotItemMessage> mSaveMessageList;//消息集合
    private BestJobAdapter mBestjobAdapter;//适配器
    private ACache mACache;//缓存
    private SnapperSmoothScroller snapperSmoothScroller;
    //App Indexing 客户端
    private GoogleApiClient client;
    /**
     * Request codes handed to IsLoginAndBindPhone and matched in refreshData when a RefreshUrl
     * event arrives. Each login/bind pair names the action to resume, so all values must stay
     * distinct.
     */
    private static final int mLoginBestvalue = 907554;
    private static final int mBindBestvalue = 96436;

    /**
     * Resume-page codes; within this class they are matched only in refreshData.
     */
    private static final int mLoginMeResumeValue = 9807654;
    private static final int mBindMeResumeValue = 9012321;

    private static final int mLoginSignupValue = 9087654;
    private static final int mBindSignupValue = 987076;

    /**
     * Customer service needs only login (its check passes false and 0 for bind), so it has no bind
     * code.
     */
    private static final int mLoginKFValue = 9088766;

    /**
     * Request code for CALL_PHONE, shared by both request sites, the AfterPermissionGranted
     * annotation and onPermissionsGranted.
     */
    private static final int PHONE_STATE_PREM = 0x7e;
    /**
     * Built in initData with a call button and an online-feedback button.
     */
    private AlertDialog.Builder mAlertDialog;
    /**
     * Plays the greeting sound from initData.
     */
    private MediaPlayer player;
    /**
     * Filled by getUserResumeInfo and passed to the resume status screen from the back prompt.
     */
    private String mUserResumeId;//用户简历id
    /**
     * Gap since the last robot-message fetch, as computed by DateUtils.calculateTimeGap; 30 or
     * more triggers a new fetch.
     */
    private int time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The resume request runs asynchronously. Until it answers, times stays 0 and back closes
        // the screen without the resume prompt.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bsat_job);
        // Binding has to come before initData, which sets up mRvMessage.
        ButterKnife.bind(this);
        // Undone in onDestroy; refreshData receives RefreshUrl events only while registered.
        EventBus.getDefault().register(this);
        //获取简历id
        getUserResumeInfo();
        //初始化顺数据
        initData();

        // Connected in onStart and disconnected in onStop for App Indexing.
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();

    }

    /**
     * 初始化顺数据
     */
    private void initData() {
        // Reads the cached history for the current uid. A failed read is only logged and leaves
        // mSaveMessageList null, which is treated below as no history.
        mACache = MyApplication.getAcache();
        try {
            mSaveMessageList = (List<AiRobotItemMessage>) mACache.getAsObject(AbSharedUtil.getString(this, "uid"));
        } catch (Exception e) {
            Log.d("userUId", "我出错了");
        }
        Log.d("userUId", AbSharedUtil.getString(this, "uid"));
        // A separate list that gets the same item objects as the saved history. A flag set on an
        // item shows through both lists, but each addition has to be made to both.
        messageList = new ArrayList<>();
        //判断消息根
        if (mSaveMessageList == null) {
            Log.d("userId===", "数据为空了");
            mSaveMessageList = new ArrayList<>();
        } else {
            Log.d("userId===", "数据不为空了");
            messageList.addAll(mSaveMessageList);
        }
        //初始化适配器
        mBestjobAdapter = new BestJobAdapter(this, messageList);
        // Answers picked inside a message item come back through bPostAnswer.
        mBestjobAdapter.setmBPostAnswer(this);
        //初始化dialog
        mAlertDialog = new AlertDialog.Builder(this);
        // The buttons repeat two other actions: the negative one places the same call as
        // tv_updata_jd, and the positive one runs goKefu.
        mAlertDialog.setTitle(Res.getString(R.string.tips));
        mAlertDialog.setMessage(Res.getString(R.string.tstps));
        mAlertDialog.setNegativeButton(Res.getString(R.string.tpts),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // After the double-click guard, it calls only with CALL_PHONE granted and
                        // a SIM present. Without the permission it requests it, and
                        // onPermissionsGranted then places the call.
                        if (!CommonUtil.isFastDoubleClick()) {
                            if (EasyPermissions.hasPermissions(BestJobActivity.this, Manifest.permission.CALL_PHONE)) {
                                if (UserUtils.hasSimCard()) {
                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000"));
                                    startActivity(intent);
                                } else {
                                    Toast.makeText(BestJobActivity.this, Res.getString(R.string.nosim), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                EasyPermissions.requestPermissions(BestJobActivity.this, getString(R.string.phone_telpe), PHONE_STATE_PREM, Manifest.permission.CALL_PHONE);
                            }
                        }
                    }
                });
        mAlertDialog.setPositiveButton(Res.getString(R.string.online_ts), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (!com.bm.recruit.util.CommonUtils.isFastDoubleClick()) {
                    goKefu();
                }
            }
        });
        mLinearLayout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // A vertical, non-reversed layout puts the newest message at the end of the list.
        mRvMessage.setLayoutManager(mLinearLayout);
        mRvMessage.setAdapter(mBestjobAdapter);
        //网络请求
        if (!TextUtils.isEmpty(AbSharedUtil.getString(this, "USERGETMESSAGE"))) {
            // Turns the stored millisecond timestamp into a gap in DateUtils' unit. Long.parseLong
            // throws if the preference holds non-numeric text.
            time = DateUtils.calculateTimeGap(Long.parseLong(AbSharedUtil.getString(this, "USERGETMESSAGE")));
            // A stale fetch is stamped now, and the opening message is requested with empty ids.
            // Example: a gap of 45 fetches here, while a gap of 10 falls to the else branch.
            if (time >= 30) {
                AbSharedUtil.putString(BestJobActivity.this, "USERGETMESSAGE", System.currentTimeMillis() + "");
                getMessage("", "", "", "");
                Log.d("times时间==", "" + time);
            } else {
                // After a recent fetch, a new request goes out only when there is no history. A
                // history ending in a user message (type 0) sends nothing. One ending in a robot
                // message has that message's check flag cleared.
                if (mSaveMessageList == null || mSaveMessageList.isEmpty() || mSaveMessageList.get(mSaveMessageList.size() - 1).getmType() == 0) {
                    if (mSaveMessageList == null || mSaveMessageList.isEmpty()) {
                        AbSharedUtil.putString(BestJobActivity.this, "USERGETMESSAGE", System.currentTimeMillis() + "");
                        getMessage("", "", "", "");
                    }
                } else {
                    mSaveMessageList.get(mSaveMessageList.size() - 1).setChekOn(false);
                }
            }
        } else {
            // First visit: no stamp exists yet, so store one and fetch.
            AbSharedUtil.putString(BestJobActivity.this, "USERGETMESSAGE", System.currentTimeMillis() + "");
            getMessage("", "", "", "");
        }
        //声音
        if (!TextUtils.isEmpty(AbSharedUtil.getString(this, "USERCHATTIME"))) {
            // The sound follows the same pattern on its own stamp: it plays on the first visit or
            // once the gap reaches 120. The stamp is refreshed before playing.
            int usertime = DateUtils.calculateTimeGap(Long.parseLong(AbSharedUtil.getString(this, "USERCHATTIME")));
            // spanDay2 is only logged.
            long spanDay2 = DateUtils.getTimeSpan(new Date(Long.parseLong(AbSharedUtil.getString(this, "USERCHATTIME"))), new Date(System.currentTimeMillis()), Constant.TimeUnit.MIN);
            Log.d("usetime==", usertime + "后一个时间是 " + spanDay2);
            if (usertime >= 120) {
                try {
                    AbSharedUtil.putString(this, "USERCHATTIME", System.currentTimeMillis() + "");
                    // An asset inside the APK is read through its descriptor's start offset and
                    // length. Any failure while preparing or starting is printed only, so the
                    // screen opens silently.
                    AssetFileDescriptor fileDescriptor = getAssets().openFd("ylvoice.mp3");
                    player = new MediaPlayer();
                    player.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                    player.setLooping(false);
                    player.prepare();
                    player.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                AbSharedUtil.putString(this, "USERCHATTIME", System.currentTimeMillis() + "");
                AssetFileDescriptor fileDescriptor = getAssets().openFd("ylvoice.mp3");
                player = new MediaPlayer();
                player.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                player.setLooping(false);
                player.prepare();
                player.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Scrolls only when history was restored; a fetched reply scrolls on its own in
        // getMessage.
        if (!messageList.isEmpty()) {
            attemptSmoothScrollToBottom();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields after the base class has run its teardown.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        // Cancels queued Volley requests by tag; getMessage creates its task with the
        // getMessageRobort tag.
        MyVolley.cancleQueue("getMessageRobort");
        MyVolley.cancleQueue("getUserResumeInfos");
    }

    /**
     * 发送答疑
     */
    @Override
    public void bPostAnswer(String ylJobId, String answer, String questionId, String answerId, boolean isLast) {
        // Wraps the single chosen answer (question id, answer id, text) in a list, as setmSend
        // expects.
        List<AiRobotAnswer> aiRobotAnswers = new ArrayList<>();
        AiRobotItemMessage message = new AiRobotItemMessage();
        // Type 0 marks the user's own messages; replies get 1 or 2 in getMessage.
        message.setmType(0);//用户发送
        AiRobotAnswer mAiRobotAnswer = new AiRobotAnswer();
        mAiRobotAnswer.setQuestionId(questionId);
        mAiRobotAnswer.setId(answerId);
        mAiRobotAnswer.setOptionText(answer);
        aiRobotAnswers.add(mAiRobotAnswer);
        message.setmSend(aiRobotAnswers);
        // Shows the waiting title; getMessage's callback sets ghost_job again when the request
        // fails or a reply arrives.
        mTvTitle.setText(Res.getString(R.string.now_input));
        messageList.add(message);
        // Before appending, a non-user last item in the history gets its check flag set.
        // getMessage and onBackPressedSupport do the same step.
        if (mSaveMessageList != null && !mSaveMessageList.isEmpty()) {
            Log.d("Type", mSaveMessageList.get(mSaveMessageList.size() - 1).getmType() + "");
            if (mSaveMessageList.get(mSaveMessageList.size() - 1).getmType() != 0) {
                mSaveMessageList.get(mSaveMessageList.size() - 1).setChekOn(true);
            }
        }
        // Not null here, because initData replaces a missing history with an empty list.
        mSaveMessageList.add(message);
        mBestjobAdapter.notifyDataSetChanged();
        //重新请求
        getMessage(ylJobId, answer, questionId, answerId);
        attemptSmoothScrollToBottom();
        Log.d("messageList.size()111", messageList.size() + "");
    }

    /**
     * 快速滚动到底部
     */
    private void attemptSmoothScrollToBottom() {
        // Jumps without animation, and only when the last item is not already visible. Example:
        // with 12 items and item 8 the last visible, it scrolls to 11. With an empty list the
        // position is -1 and the layout manager also reports -1, so nothing moves.
        int position = messageList.size() - 1;
        int lastVisiblePosition = mLinearLayout.findLastVisibleItemPosition();
        if (lastVisiblePosition < position) {
            mRvMessage.scrollToPosition(position);
            mRvMessage.getLayoutManager().scrollToPosition(position);
        }
    }

    @OnClick({R.id.rl_back, R.id.tv_complaint, R.id.tv_job_list, R.id.tv_updata_jd, R.id.tv_rgkf})
    public void onClick(View view) {
        // Every branch checks the double-click guard before acting.
        switch (view.getId()) {
            case R.id.rl_back:
                if (!CommonUtil.isFastDoubleClick())
                    onBackPressed();
                break;
            case R.id.tv_complaint:
            // Complaint and human support share one action: open the chat screen with a fixed
            // customer-service id, but only once logged in. Otherwise mLoginKFValue goes to
            // IsLoginAndBindPhone, and refreshData repeats these steps when a RefreshUrl event
            // carries that code.
            case R.id.tv_rgkf:

                //投诉
                if (!CommonUtil.isFastDoubleClick()) {
                    if (IsLoginAndBindPhone.isLoginOrBind(false, this, mLoginKFValue, 0)) {
                        Intent intent = new Intent(BestJobActivity.this, ChatActivity.class);////启动客服窗口
                        intent.putExtra("toUserName", Res.getString(R.string.ylkf));//"人工客服"
                        intent.putExtra("userId", "kefuchannelimid_917132");
                        intent.putExtra("userid", "kefuchannelimid_917132");
                        intent.putExtra("fromUserid", "kefuchannelimid_917132");
                        intent.putExtra("nickName", AbSharedUtil.getString(BestJobActivity.this, "USERNAME"));
                        // userLogo is added only when a picture path is stored.
                        if (!TextUtils.isEmpty(AbSharedUtil.getString(BestJobActivity.this, "USERIMGPATH")))
                            intent.putExtra("userLogo", AbSharedUtil.getString(BestJobActivity.this, "USERIMGPATH"));
                        intent.putExtra("toUserLogo", "");
                        startActivity(intent);
                    }
                }
                break;
            case R.id.tv_job_list://我的面试
                if (!CommonUtil.isFastDoubleClick()) {
                    // Needs login and a bound phone. The page URL carries the token and device id,
                    // and mLoginSignupValue/mBindSignupValue are handed over otherwise.
                    if (IsLoginAndBindPhone.isLoginOrBind(true, this, mLoginSignupValue, mBindSignupValue)) {
                        //面试报名列表
                        WebViewWithTitleActivity.newIntance(BestJobActivity.this, "https://m.jobsite.example/app//signup/recordApp?&token="
                                        + AbSharedUtil.getString(BestJobActivity.this, "token") + "&client_id=" + UserUtils.getDeviceIds(this)
                                , Res.getString(R.string.record_listsa), "h5_interviewlist");
                    }
                }
                break;
            case R.id.tv_updata_jd:
                //打电话的权限
                if (!CommonUtil.isFastDoubleClick()) {
                    // Same permission and SIM checks as the dialog's call button.
                    if (EasyPermissions.hasPermissions(BestJobActivity.this, Manifest.permission.CALL_PHONE)) {
                        if (UserUtils.hasSimCard()) {
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000"));
                            startActivity(intent);
                        } else {
                            Toast.makeText(this, Res.getString(R.string.nosim), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        EasyPermissions.requestPermissions(BestJobActivity.this, getString(R.string.phone_telpe), PHONE_STATE_PREM, Manifest.permission.CALL_PHONE);
                    }
                }
                break;

        }
    }

    /**
     * 获取职位消息
     */
    private void getMessage(String ylJobId, String answer, String questionId, String answerId) {
        // The request carries app, device, token, version and branch parameters plus the question
        // and answer ids. initData and refreshData pass empty ids for the opening message.
        final TaskHelper<AiRobotMessage, String> helper = new TaskHelper<>();
        Uri.Builder builder = Uri.parse("https://api.jobsite.example/api/v5/ai/chatList").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(this));
        builder.appendQueryParameter("token", AbSharedUtil.getString(this, "token"));
        builder.appendQueryParameter("version_code", APPConfig.getVersionCode());
        builder.appendQueryParameter("client_type", "3");
        builder.appendQueryParameter("branch_id", AbSharedUtil.getString(this, "cityCodeSecond"));
        builder.appendQueryParameter("question_id", questionId);
        builder.appendQueryParameter("answer_id", answerId);
        Log.d("userTag==", builder.build().getPath());
        // The tag lets onDestroy cancel this request when the screen closes.
        helper.setTask(new GetMessageRoBotTask(this, "getMessageRobort", builder, Request.Method.POST));
        helper.setCallback(new Callback<AiRobotMessage, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onPostExecute(Code code, Exception e, AiRobotMessage data, String extra) {
                // EXCEPTION and FAIL share one path: reset the title and show a network-error
                // toast.
                switch (code) {
                    case EXCEPTION:
                    case FAIL:
                        try {
                            mTvTitle.setText(Res.getString(R.string.ghost_job));
                        } catch (Exception fa) {
                        }
                        Toast.makeText(BestJobActivity.this, Res.getString(R.string.error_network), Toast.LENGTH_SHORT).show();
                        break;
                    case SUCESS:
                        try {
                            // A null body ends the callback silently: no toast and no title
                            // change.
                            if (data == null)
                                return;
                        } catch (Exception bf) {
                        }
                        try {
                            //20000没有登陆
                            if (TextUtils.equals(data.getCode(), "20000")) {
                                LoginWithThirdActivity.newIntent(BestJobActivity.this, mLoginBestvalue);
                                BestJobActivity.this.finish();
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                            BestJobActivity.this.finish();
                        }
                        AiRobotItemMessage dataMessage = data.getData();
                        // Only code 10000 adds a reply. Any other code shows data's msg, or a
                        // default text when it is empty.
                        if (TextUtils.equals(data.getCode(), "10000")) {
                            if (dataMessage == null)
                                return;
                            // A job_apply reply becomes type 2 and any other reply type 1, which
                            // keeps type 0 for the user's own messages.
                            if (!TextUtils.isEmpty(dataMessage.getMsg_type()) && dataMessage.getMsg_type().equals("job_apply")) {
                                dataMessage.setmType(2);
                            } else {
                                dataMessage.setmType(1);
                            }
                            // Analytics: when the answer was either sign-up text and both the job
                            // id and user id are known, report the sign-up with this reply's job
                            // application id.
                            if (TextUtils.equals(answer, Res.getString(R.string.immediately_sign_up)) || TextUtils.equals(answer, Res.getString(R.string.immediately_sign_up2))) {
                                //埋点 验证
                                String userId = com.bm.recruit.util.ParamUtils.getUserId();
                                if (!TextUtils.isEmpty(ylJobId) && !TextUtils.isEmpty(userId)) {
                                    EmbeddingPoint.postEmbeddingPointNew("求职者", userId, "",
                                            MobEventConstant.zhaopin_yijianqiuzhi, "2", ylJobId, "", "已验证", "robot_seekjob",
                                            "被动", dataMessage.getJob_apply_id(), "");
                                }
                            }
                            // When the answer was order_job_seekers, report with the resume id
                            // instead. It is skipped when either id is empty.
                            if (TextUtils.equals(answer, Res.getString(R.string.order_job_seekers))) {
                                //埋点 验证
                                String userId = com.bm.recruit.util.ParamUtils.getUserId();
                                String resumeid = ParamUtils.getResumeId();
                                if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(resumeid)) {
                                    EmbeddingPoint.postEmbeddingPointNew("求职者", userId, "",
                                            MobEventConstant.zhaopin_yijianqiuzhi, "1", resumeid, "", "已验证", "robot_seekjob",
                                            "被动", "", "");
                                }
                            }
                            mTvTitle.setText(Res.getString(R.string.ghost_job));
                            messageList.add(dataMessage);
                            // Marks the previous robot message before the new reply is appended,
                            // as bPostAnswer does.
                            if (mSaveMessageList != null && !mSaveMessageList.isEmpty()) {
                                Log.d("Type", mSaveMessageList.get(mSaveMessageList.size() - 1).getmType() + "");
                                if (mSaveMessageList.get(mSaveMessageList.size() - 1).getmType() != 0) {
                                    mSaveMessageList.get(mSaveMessageList.size() - 1).setChekOn(true);
                                }
                            }
                            mSaveMessageList.add(dataMessage);
                            Log.d("messageList.size()", messageList.size() + "");
                            mBestjobAdapter.notifyDataSetChanged();
                            // Runs after notifyDataSetChanged so the new last position is the
                            // target.
                            attemptSmoothScrollToBottom();
                        } else {
                            // 失败
                            String msg = "出错了！";
                            if (data != null && !TextUtils.isEmpty(data.getMsg())) {
                                msg = data.getMsg();
                            }
                            Toast.makeText(BestJobActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object extra) {

            }

        });
        helper.execute();
    }

    @Override
    public void onBackPressedSupport() {
        // Saving and finishing both sit inside this check, so closing happens only when the cache
        // was obtained in initData.
        if (mACache != null) {
            if (mSaveMessageList != null && !mSaveMessageList.isEmpty()) {
                // The last robot message is flagged before saving, so a restored history starts
                // with it flagged. initData clears the flag when a recent reopen skips the fetch.
                if (mSaveMessageList.get(mSaveMessageList.size() - 1).getmType() != 0) {
                    mSaveMessageList.get(mSaveMessageList.size() - 1).setChekOn(true);
                }
                // Stored under the uid preference, the same key initData reads.
                mACache.put(AbSharedUtil.getString(this, "uid"), (Serializable) mSaveMessageList);
                Log.d("useridsize===", mSaveMessageList.size() + "");
            }

            // times is the day count set by getUserResumeInfo. At 7 or more the resume prompt is
            // shown. Example: a resume updated 10 days ago prompts, while 3 days, or no response
            // yet (0), finishes directly.
            if (times >= 7) {
                // Both dialog buttons dismiss it and finish the screen; the edit button first
                // opens the resume status screen for mUserResumeId.
                final UserResumeDialogFragment userResumeDialogFragment = UserResumeDialogFragment.getInstance(2);
                userResumeDialogFragment.setEditUserResume(new UserResumeDialogFragment.EditUserResume() {
                    @Override
                    public void edtiResume(int type) {
                        userResumeDialogFragment.dismiss();
                        //完善简历
                        UserResumeJobStatusActivity.newInstance(BestJobActivity.this, mUserResumeId, 1);
                        BestJobActivity.this.finish();
                    }

                    @Override
                    public void colose(int type) {
                        userResumeDialogFragment.dismiss();
                        BestJobActivity.this.finish();
                    }
                });
                FragmentManager fragmentTransaction = getSupportFragmentManager();
                userResumeDialogFragment.show(fragmentTransaction, "test_time_dialog_tag");
            } else {
                BestJobActivity.this.finish();
            }
        }
    }

    public Action getIndexApiAction() {
        // Describes this page for App Indexing as a completed view action. The same description is
        // used when indexing starts and ends.
        Thing object = new Thing.Builder()
                .setName("BestJob Page")
                .setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
                .build();
        return new Action.Builder(Action.TYPE_VIEW)
                .setObject(object)
                .setActionStatus(Action.STATUS_TYPE_COMPLETED)
                .build();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The client connects before indexing starts; onStop ends indexing before disconnecting.
        client.connect();
        AppIndex.AppIndexApi.start(client, getIndexApiAction());
    }

    @Override
    public void onStop() {
        super.onStop();

        AppIndex.AppIndexApi.end(client, getIndexApiAction());
        client.disconnect();
    }

    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
        // Resumes the action whose request code the event carries; any other code is ignored. Each
        // case checks login again, so acting happens only once the user really is logged in.
        switch (refreshUrl.getmValue()) {
            case mLoginBestvalue:
            case mBindBestvalue:
                // After login or binding, the conversation restarts with an opening request.
                if (IsLoginAndBindPhone.isLoginOrBind(true, this, mLoginBestvalue, mBindBestvalue)) {
                    //刷新
                    mTvTitle.setText(Res.getString(R.string.now_input));
                    getMessage("", "", "", "");
                }
                break;
            case mLoginMeResumeValue:
            case mBindMeResumeValue:
                // Opens the resume page with the token and device id once login and binding both
                // pass.
                if (IsLoginAndBindPhone.isLoginOrBind(true, this, mLoginMeResumeValue, mBindMeResumeValue)) {
                    //我的简历
                    WebViewWithTitleActivity.newIntance(BestJobActivity.this, "https://m.jobsite.example/app//resumeDetail?&token="
                                    + AbSharedUtil.getString(BestJobActivity.this, "token") + "&client_id=" + UserUtils.getDeviceIds(this)
                            , Res.getString(R.string.tv_me_topic), "h5_ucenter_resume");
                }
                break;
            case mLoginKFValue:
                // Repeats the customer-service chat launch from onClick.
                if (IsLoginAndBindPhone.isLoginOrBind(false, this, mLoginKFValue, 0)) {
                    Intent intent = new Intent(BestJobActivity.this, ChatActivity.class);////启动客服窗口
                    intent.putExtra("toUserName", Res.getString(R.string.ylkf));//"人工客服"
                    intent.putExtra("userId", "kefuchannelimid_917132");
                    intent.putExtra("userid", "kefuchannelimid_917132");
                    intent.putExtra("fromUserid", "kefuchannelimid_917132");
                    intent.putExtra("nickName", AbSharedUtil.getString(BestJobActivity.this, "USERNAME"));
                    if (!TextUtils.isEmpty(AbSharedUtil.getString(BestJobActivity.this, "USERIMGPATH")))
                        intent.putExtra("userLogo", AbSharedUtil.getString(BestJobActivity.this, "USERIMGPATH"));
                    intent.putExtra("toUserLogo", "");
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * The annotation ties this method to the PHONE_STATE_PREM request code. When run, it asks
     * again only if CALL_PHONE is still missing.
     */
    @AfterPermissionGranted(PHONE_STATE_PREM)
    @Override
    public void getPhoneData() {
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.CALL_PHONE)) {
            EasyPermissions.requestPermissions(this, getString(R.string.phone_telpe), PHONE_STATE_PREM, Manifest.permission.CALL_PHONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d("SplashActivity", "haahahahahahah");
        // Hands the result to EasyPermissions with this activity as the receiver of
        // onPermissionsGranted and onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // A grant for the phone request goes straight to the call the user asked for.
        if (requestCode == PHONE_STATE_PREM) {
            goTelphone();
        }
    }

    /**
     * A denial leaves the screen unchanged, with no message.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    /**
     * ACTION_CALL dials directly, so it relies on CALL_PHONE already being granted. Without a SIM,
     * only a toast appears.
     */
    private void goTelphone() {
        //权限已经申请ok了
        if (UserUtils.hasSimCard()) {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000"));
            startActivity(intent);
        } else {
            Toast.makeText(this, Res.getString(R.string.nosim), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 联系客服
     */
    private void goKefu() {
        //客服
        if (!TextUtils.isEmpty(AbSharedUtil.getString(this, "cityCodeSecond"))) {
            // Token, device id and mobile are appended only when a token is stored. The stored
            // city code is sent as b.
            String xToken = "";
            if (!TextUtils.isEmpty(AbSharedUtil.getString(this, "token"))) {
                xToken = "&token=" + AbSharedUtil.getString(this, "token") + "&client_id="
                        + UserUtils.getDeviceIds(this) + "&mobile=" + ParamUtils.getMobilePhone();
            }
            WebViewWithTitleActivity.newIntance(this, "https://h5.jobsite.example/app/feedback.html?appSource=android" + xToken + "&b=" + AbSharedUtil.getString(this, "cityCodeSecond")
                    , Res.getString(R.string.fkyi), "h5_feedback");
        } else {
            String xToken = "";
            if (!TextUtils.isEmpty(AbSharedUtil.getString(BestJobActivity.this, "token"))) {
                xToken = "&token=" + AbSharedUtil.getString(BestJobActivity.this, "token") + "&client_id="
                        + UserUtils.getDeviceIds(this) + "&mobile=" + ParamUtils.getMobilePhone();
            }
            // No city code is stored, so b falls back to 1.
            WebViewWithTitleActivity.newIntance(this, "https://h5.jobsite.example/app/feedback.html?appSource=android" + xToken + "&b=1"
                    , Res.getString(R.string.fkyi), "h5_feedback");
        }
    }

    /**
     * 获取简历状态的是时间
     */
    private void getUserResumeInfo() {
        // Fetches the default resume. A failed request, or a status other than the success text,
        // finishes this screen.
        final TaskHelper<UserResumeInfos, String> helper = new TaskHelper<>();
        Uri.Builder builder = Uri.parse("https://api.jobsite.example/api/v8/resume/defaultResume").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("token", AbSharedUtil.getString(BestJobActivity.this, "token"));
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(this));
        Log.d("url===", builder.build().getPath());
        // The task is built without a tag argument, unlike GetMessageRoBotTask.
        helper.setTask(new GetUserResumeInfosTask(this, builder));
        helper.setCallback(new Callback<UserResumeInfos, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onPostExecute(Code code, Exception e, final UserResumeInfos data, String extra) {
                switch (code) {
                    case EXCEPTION:
                    case FAIL:
                        BestJobActivity.this.finish();
                        break;
                    case SUCESS:
                        // The result is applied through BaseActivity's enqueueAction instead of
                        // directly in the callback.
                        enqueueAction(new Runnable() {
                            @Override
                            public void run() {
                                if (data.getStatus().equals(Res.getString(R.string.sucess))) {
                                    ResumeInfo resumeInfo = data.getResume();
                                    if (resumeInfo != null) {
                                        mUserResumeId = resumeInfo.getId();
                                        // The resume id is also written to preferences under
                                        // resume_id.
                                        AbSharedUtil.putString(BestJobActivity.this, "resume_id", mUserResumeId);
                                    }
                                    // The update time is millisecond text. An empty value or the
                                    // literal "null" counts as no update and sets times to 7,
                                    // which is enough for the back prompt.
                                    if (resumeInfo != null && !TextUtils.isEmpty(resumeInfo.getUpdateTime()) && !TextUtils.equals("null", resumeInfo.getUpdateTime())) {
                                        String updateTimes = resumeInfo.getUpdateTime();
                                        String createTime = resumeInfo.getCreateTime();
                                        // Whole days between the last update and now, in DAY
                                        // units.
                                        times = DateUtils.getTimeSpan(new Date(Long.parseLong(updateTimes)), new Date(System.currentTimeMillis()), Constant.TimeUnit.DAY);
                                    } else {
                                        times = 7;
                                    }
                                } else {
                                    BestJobActivity.this.finish();
                                }
                            }
                        });
                        break;
                }
            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object extra) {
            }
        });
        helper.execute();
    }

    /**
     * 0 until getUserResumeInfo answers; read only in onBackPressedSupport.
     */
    private long times = 0;

    @Override
    protected void onResume() {
        super.onResume();
        // MobclickAgent page tracking: this onPageStart pairs with onPageEnd in onPause under the
        // same event name.
        MobclickAgent.onPageStart(MobEventConstant.zhaopin_yijianqiuzhi);
        MobclickAgent.onResume(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the page before the session pause, reversing the order used in onResume.
        MobclickAgent.onPageEnd(MobEventConstant.zhaopin_yijianqiuzhi);
        MobclickAgent.onPause(this);
    }
}
