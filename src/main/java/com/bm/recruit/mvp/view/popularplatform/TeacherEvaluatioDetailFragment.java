/*
 * Shows the detail page for one teaching-video entry in a vote event, and lets the user vote for
 * it or share it to gather votes. The course id from the arguments drives a detail request. Its
 * reply fills the views and stores the teacher id, teacher name and video address, which the share
 * text, the vote request and the vote dialog reuse later. Taps arrive in onClick. When login or
 * phone binding must happen first, a request code is handed on, and a RefreshUrl event carrying
 * that code resumes sharing or voting. Vote and share results come back as EventBus events, and
 * every network call carries a tag that onDestroyView cancels.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.data.VotePlus;
import com.bm.recruit.mvp.data.WxShareType;
import com.bm.recruit.mvp.model.enties.platform.SurplusVotes;
import com.bm.recruit.mvp.model.enties.platform.SurplusVotesShare;
import com.bm.recruit.mvp.model.enties.platform.TeacherEvaluatioDetailData;
import com.bm.recruit.mvp.model.enties.platform.TeacherEvalutionShareResultListener;
import com.bm.recruit.mvp.model.task.JoneBaseRequestTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.activity.WebViewWithTitleActivity;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.IsLoginAndBindPhone;
import com.bm.recruit.util.MyApplication;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.witgets.CustomShareBoard;
import com.bm.recruit.witgets.dialog.CommonProgressDialog;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TeacherEvaluatioDetailFragment extends BaseFragment {
    /**
     * Read once in onCreate and stays null when no arguments were set. The detail request, share
     * link, vote request and vote dialog all use it.
     */
    private String courseId;

    @Bind(R.id.img_close)
    ImageView img_close;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_save)
    TextView tv_save;

    @Bind(R.id.img_video)
    ImageView img_video;
    @Bind(R.id.img_pause)
    ImageView img_pause;
    @Bind(R.id.tv_videotype)
    TextView tv_videotype;
    @Bind(R.id.course_name)
    TextView course_name;
    @Bind(R.id.tv_vote)
    TextView tv_vote;
    @Bind(R.id.tv_ranking)
    TextView tv_ranking;
    @Bind(R.id.tv_votenum)
    TextView tv_votenum;
    @Bind(R.id.img_teacher)
    ImageView img_teacher;
    @Bind(R.id.teacher_name)
    TextView teacher_name;
    @Bind(R.id.teacher_school)
    TextView teacher_school;
    @Bind(R.id.teacher_major)
    TextView teacher_major;

    @Bind(R.id.intro_content)
    TextView intro_content;
    @Bind(R.id.ll_intro)
    LinearLayout ll_intro;
    @Bind(R.id.rl_teacher)
    RelativeLayout rl_teacher;

    /**
     * Set only by a successful detail reply, then read by the share, vote and dialog steps.
     */
    private String teacherId;
    private String teacherName;
    private String videoUrl;    //视频地址

    /**
     * These are request codes. The share pair and the vote pair go to the login/bind check, and
     * come back in RefreshUrl events to pick which action to resume. mToShareIndex is registered
     * with the application before sharing and compared with WxShareType events. Being final with
     * literal values, they can serve as switch case labels.
     */
    private final int mToShareIndex = 65011;
    private final int mShareLogin = 65012;
    private final int mShareBind = 65013;
    private final int mVoteLogin = 65014;
    private final int mVoteBind = 65015;
    /**
     * Travels in the share bundle. On success it reports the share to the server, unless
     * CommonUtil.isTooFastDoubleShare says the last share was too recent. Failures are only
     * logged.
     */
    private TeacherEvalutionShareResultListener onShareResultListener = new TeacherEvalutionShareResultListener() {
        @Override
        public void success(int type) {
            Log.d("TAG", "QQ分享回调ok");
            if (!CommonUtil.isTooFastDoubleShare()) {
                shareSuccess();
            }
        }

        @Override
        public void failure(String errorMsg) {
            Log.d("TAG", "QQ分享回调failuer");
        }
    };

    /**
     * The course id goes into the argument bundle so the framework keeps it with the fragment;
     * onCreate reads it back.
     */
    public static TeacherEvaluatioDetailFragment newInstance(String courseId) {
        TeacherEvaluatioDetailFragment fragment = new TeacherEvaluatioDetailFragment();
        Bundle args = new Bundle();
        args.putString("courseId", courseId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            courseId = getArguments().getString("courseId");
        }
    }

    /**
     * Registers with EventBus here and unregisters in onDestroyView, so events only arrive while
     * the view and its bound fields exist.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_teacher_evaluation_detail, container, false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * Fixed titles are set before the detail request starts, and both steps need the views bound
     * in onCreateView.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initView();
        requestTeacherEvaluatioDetailInfo();
    }

    private void initView() {
        tv_save.setVisibility(View.VISIBLE);
        tv_save.setText("拉票");

        tv_title.setText("360教学视频评比");
    }

    /**
     * One handler serves the four clickable views. The fast-click guard returns before any action.
     * Voting and sharing first pass the login and phone binding check, each with its own pair of
     * request codes, so a later RefreshUrl event resumes the right action.
     */
    @OnClick({R.id.img_close, R.id.img_pause, R.id.tv_save, R.id.tv_vote})
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.img_close:
                _mActivity.onBackPressed();
                break;
            case R.id.img_pause:    //播放
                // Opens the video address from the last detail reply in a web page activity;
                // before that reply arrives the address is null.
                WebViewWithTitleActivity.newIntance(_mActivity, videoUrl, "教育培训", "");
                break;
            case R.id.tv_save:      //拉票
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mShareLogin, mShareBind))
                    toShare();
                break;
            case R.id.tv_vote:      //投票
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mVoteLogin, mVoteBind))
                    actionBeforeVote();
                break;
        }
    }

    //    ----------------------------分享---------------------------
    @Subscribe
    public void refreshUrl(RefreshUrl refreshUrl) {
        // Only the four share and vote codes act here. Any other value is ignored, including
        // mToShareIndex.
        switch (refreshUrl.getmValue()) {
            case mShareLogin:
            case mShareBind:
                toShare();
                break;
            case mVoteLogin:
            case mVoteBind:
                actionBeforeVote();
                break;
        }
    }

    /**
     * 分享
     */
    private void toShare() {
        // The share title inserts teacherName, and the result listener travels in the bundle as a
        // Serializable.
        Bundle bundle = new Bundle();
        bundle.putString("targetUrl", "https://ad.jobsite.example/act/360Teacher/personal.html?" + "courseId=" + courseId);
        bundle.putString("title", String.format("【有人@你】快来跟我一起为%s老师投票吧", teacherName));
        bundle.putString("content", "很多人赞赏了这个教学视频，加入我们一起为老师助力加油！");
        bundle.putString("imageUrl", "");
        bundle.putSerializable("OnShareResultListener", onShareResultListener);
        CustomShareBoard.share(getContext(), bundle);

        // Records the share code after the share board opens, so wxShareRefresh can recognise a
        // later WxShareType event carrying the same index.
        MyApplication.setOtherIndex(mToShareIndex);
    }

    @Subscribe
    public void wxShareRefresh(WxShareType wxShareType) {
        // Events with any other index are ignored. Unlike the listener path, this path has no
        // too-fast check before reporting the share.
        if (wxShareType.getIndex() == mToShareIndex) {
            Log.d("TAG", "微信分享回调ok");
            shareSuccess();
        }
    }


    //    ----------------------------数据请求---------------------------//
    private void requestTeacherEvaluatioDetailInfo() {
        // The tag passed to the task below is the method name, and onDestroyView cancels it by
        // that tag. The numeric argument differs between the calls in this class, and its meaning
        // is defined by JoneBaseRequestTask.
        Uri.Builder uri = Uri.parse("https://c-appapi.jobsite.example/api/v1/vote/getCourseDetail").buildUpon();
        uri.appendQueryParameter("courseId", courseId);
        TaskHelper<TeacherEvaluatioDetailData, String> helper = new TaskHelper<>();
        Log.d("mira builder=", uri.toString());
        helper.setTask(new JoneBaseRequestTask<>(_mActivity, uri, "requestTeacherEvaluatioDetailInfo", 1, TeacherEvaluatioDetailData.class));
        helper.setCallback(new Callback<TeacherEvaluatioDetailData, String>() {
            @Override
            public void onPreExecute() {
                // Cancelling this loading dialog only hides it; unlike the vote calls, the request
                // is not cancelled.
                CommonProgressDialog.showLoading(_mActivity, true, true, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        CommonProgressDialog.stopLoading();
                    }
                });
            }

            @Override
            public void onProgressUpdate(int taskId, long progress, long total, Object obj) {
            }

            @Override
            public void onPostExecute(Code code, Exception e, TeacherEvaluatioDetailData data, String params) {
                // The dialog is closed before the switch, so it closes on every outcome, including
                // codes with no case.
                CommonProgressDialog.stopLoading();
                switch (code) {
                    case EXCEPTION:
                    case FAIL:
                        ToastUtil(Res.getString(R.string.networkfailure));
                        break;

                    case SUCESS:
                        // A non-zero server code or a missing payload leaves the page unchanged,
                        // with no message.
                        if (data == null || data.getCode() != 0 || data.getData() == null)
                            return;
                        /**-----------Global Data--------------**/
                        teacherId = data.getData().getTeacherInfoId();
                        teacherName = data.getData().getTeacherName();
                        videoUrl = data.getData().getVideoUrl();
                        Glide.with(_mActivity)
                                .load(data.getData().getVideoImg())
                                .placeholder(R.mipmap.bg_home_banner_default)
                                .error(R.mipmap.bg_home_banner_default)
                                .into(img_video);
                        tv_videotype.setText(data.getData().getType());
                        course_name.setText(data.getData().getName());
                        tv_ranking.setText(data.getData().getRank());
                        // An empty vote count is shown as 0, so votePlus can later parse the text
                        // and add one.
                        if (TextUtils.isEmpty(data.getData().getVoteCount())) {
                            tv_votenum.setText("0");
                        } else {
                            tv_votenum.setText(data.getData().getVoteCount());
                        }

                        Glide.with(_mActivity)
                                .load(data.getData().getTeacherImg())
                                .placeholder(R.mipmap.icon_avatar)
                                .error(R.mipmap.icon_avatar)
                                .into(img_teacher);
                        teacher_name.setText(data.getData().getTeacherName());
                        teacher_school.setText(data.getData().getSchoolName());
                        // Both branches set the same label text. Only the visibility differs, and
                        // INVISIBLE keeps the label's space in the layout.
                        if (TextUtils.isEmpty(data.getData().getMajor())) {
                            teacher_major.setVisibility(View.INVISIBLE);
                            teacher_major.setText("专业：" + data.getData().getMajor());
                        } else {
                            teacher_major.setVisibility(View.VISIBLE);
                            teacher_major.setText("专业：" + data.getData().getMajor());
                        }

                        // An empty introduction hides the whole introduction block but keeps its
                        // space, like the major label.
                        if (TextUtils.isEmpty(data.getData().getTeacherIntroduce())) {
                            intro_content.setText(data.getData().getTeacherIntroduce());
                            ll_intro.setVisibility(View.INVISIBLE);
                        } else {
                            ll_intro.setVisibility(View.VISIBLE);
                            intro_content.setText(data.getData().getTeacherIntroduce());
                        }
                        break;
                }
            }
        });
        helper.execute();
    }

    private void actionBeforeVote() {
        // Fetches the user's remaining free votes and coins before deciding how to vote.
        Uri.Builder uri = Uri.parse("https://c-appapi.jobsite.example/api/v1/vote/getSurplusVotes").buildUpon();
        uri.appendQueryParameter("ylUserId", ParamUtils.getUserId());
        Log.d("url==", uri.toString());
        TaskHelper<SurplusVotes, String> helper = new TaskHelper<>();
        helper.setTask(new JoneBaseRequestTask<>(_mActivity, uri, "actionBeforeVote", 0, SurplusVotes.class));
        helper.setCallback(new Callback<SurplusVotes, String>() {
            @Override
            public void onPreExecute() {
                CommonProgressDialog.showLoading(_mActivity, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        CommonProgressDialog.stopLoading();
                        // Cancelling the dialog also calls cancleQueue with this request's tag,
                        // along with hiding it.
                        MyVolley.cancleQueue("actionBeforeVote");
                    }
                });
            }

            @Override
            public void onProgressUpdate(int taskId, long progress, long total, Object obj) {
            }

            @Override
            public void onPostExecute(Code code, Exception e, SurplusVotes result, String params) {
                CommonProgressDialog.stopLoading();
                switch (code) {
                    case EXCEPTION:
                    case FAIL:
                        ToastUtil(Res.getString(R.string.networkfailure));
                        break;

                    case SUCESS:
                        if (result == null)
                            return;
                        // A non-zero server code shows the server's message and stops before the
                        // vote decision.
                        if (result.code != 0) {
                            ToastUtil(result.msg);
                            return;
                        }

                        if (result.data == null)
                            return;

                        // Chooses between showing a confirmation dialog and voting at once. With
                        // freeVotes 1 the dialog opens, and with freeVotes 3 the vote is sent
                        // directly. With freeVotes 0, surplusCoin 0 or 1 opens the dialog, while
                        // surplusCoin 5 votes directly. Any freeVotes below 1, including a
                        // negative value, goes to the coin check.
                        if (result.data.freeVotes == 1) {       //剩余免费1票
                            showVoteDialog();                   //展示投票窗口
                        } else if (result.data.freeVotes > 1) { //剩余免费票数大于1
                            actionToVote();                     //直接执行投票动作
                        } else {                                //免费票数为0
                            if (result.data.surplusCoin == 1 || result.data.surplusCoin == 0) {   //剩余金币为0或1
                                showVoteDialog();               //展示投票窗口
                            } else {
                                actionToVote();                 //直接执行投票动作
                            }
                        }
                        break;
                }
            }
        });
        helper.execute();
    }

    private void actionToVote() {
        // Sends the vote with the user, teacher and course ids; teacherId comes from the detail
        // reply.
        Uri.Builder uri = Uri.parse("https://c-appapi.jobsite.example/api/v1/vote/videoVote").buildUpon();
        uri.appendQueryParameter("ylUserId", ParamUtils.getUserId());
        uri.appendQueryParameter("teacherId", teacherId);
        uri.appendQueryParameter("courseId", courseId);
        Log.d("url==", uri.toString());
        TaskHelper<SurplusVotes, String> helper = new TaskHelper<>();
        helper.setTask(new JoneBaseRequestTask<>(_mActivity, uri, "actionToVote", 1, SurplusVotes.class));
        helper.setCallback(new Callback<SurplusVotes, String>() {
            @Override
            public void onPreExecute() {
                CommonProgressDialog.showLoading(_mActivity, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        CommonProgressDialog.stopLoading();
                        MyVolley.cancleQueue("actionToVote");
                    }
                });
            }

            @Override
            public void onProgressUpdate(int taskId, long progress, long total, Object obj) {
            }

            @Override
            public void onPostExecute(Code code, Exception e, SurplusVotes result, String params) {
                CommonProgressDialog.stopLoading();
                switch (code) {
                    case EXCEPTION:
                    case FAIL:
                        ToastUtil(Res.getString(R.string.networkfailure));
                        break;

                    case SUCESS:
                        if (result == null)
                            return;
                        // The server message is shown for success and failure alike. Only code 0
                        // posts VotePlus, which raises the displayed count.
                        ToastUtil(result.msg);
                        if (result.code == 0) {
                            // Posts type 0 with the course id as the vote id. Every registered
                            // subscriber receives it, including votePlus in this fragment.
                            EventBus.getDefault().post(new VotePlus(0, courseId));
                        }
                        break;
                }
            }
        });
        helper.execute();
    }

    @Subscribe
    public void votePlus(VotePlus votePlus) {
        // Only type 0 events with a non-empty vote id change the count. The id is not compared
        // with courseId, so any such event adds one here.
        if (votePlus.getType() == 0) {
            if (TextUtils.isEmpty(votePlus.getVoteId())) {
                return;
            }

            // Parses the displayed count and adds one, so 12 becomes 13. The text comes from the
            // detail reply, or is 0 when that reply had no count.
            String votes = tv_votenum.getText().toString().trim();
            tv_votenum.setText(String.valueOf(Integer.valueOf(votes) + 1));
        }
    }

    private void shareSuccess() {
        // Reports a completed share to the server, with no loading dialog.
        Uri.Builder uri = Uri.parse("https://c-appapi.jobsite.example/api/v1/vote/share").buildUpon();
        uri.appendQueryParameter("ylUserId", ParamUtils.getUserId());
        Log.d("url==", uri.toString());
        TaskHelper<SurplusVotesShare, String> helper = new TaskHelper<>();
        helper.setTask(new JoneBaseRequestTask<>(_mActivity, uri, "shareSuccess", 0, SurplusVotesShare.class));
        helper.setCallback(new Callback<SurplusVotesShare, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onProgressUpdate(int taskId, long progress, long total, Object obj) {
            }

            @Override
            public void onPostExecute(Code code, Exception e, SurplusVotesShare result, String params) {
                // Only a successful reply is handled, so a network failure here shows nothing.
                switch (code) {
                    case SUCESS:
                        if (result == null)
                            return;
                        // The reward message appears only when code is 0 and data is 1; any other
                        // reply is silent.
                        if (result.code == 0 && result.data == 1) {
                            ToastUtil("分享成功，金币+2");
                        }
                        break;
                }
            }
        });
        helper.execute();
    }

    /**
     * The dialog receives the same teacher and course ids a direct vote would send, taken from the
     * last detail reply.
     */
    private void showVoteDialog() {
        Bundle bundle = new Bundle();
        bundle.putString("teacherId", teacherId);
        bundle.putString("teacherName", teacherName);
        bundle.putString("courseId", courseId);

        TeacherEvaluatioVoteDialogFragment dialogFragment = TeacherEvaluatioVoteDialogFragment.newInstance(bundle);
        FragmentManager fm = getFragmentManager();
        dialogFragment.show(fm, "TeacherEvaluatioVoteDialogFragment");
        // VdsAgent.showDialogFragment gets the same dialog, manager and tag as the show call just
        // above it.
        VdsAgent.showDialogFragment(dialogFragment, fm, "TeacherEvaluatioVoteDialogFragment");
    }

    /**
     * Undoes onCreateView by clearing the bound view fields and the EventBus registration. It then
     * cancels all four request tags this fragment uses.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        MyVolley.cancleQueue("actionBeforeVote");
        MyVolley.cancleQueue("actionToVote");
        MyVolley.cancleQueue("requestTeacherEvaluatioDetailInfo");
        MyVolley.cancleQueue("shareSuccess");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
