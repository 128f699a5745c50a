/*
 * Shows one entry of an association rating contest, its video, rank, vote count and teacher
 * details, and lets the user vote for it or share it. The detail request runs once the enter
 * animation ends and fills courseId-related fields (teacherId, teacherName, videoUrl) that the
 * vote, share and video actions read later. Voting first asks the server for the remaining votes,
 * then either votes directly or opens a vote dialog. Login or phone binding is gated through
 * request codes that come back as RefreshUrl events on EventBus. Every network task carries a tag
 * so onDestroyView can cancel it.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.IsLoginAndBindPhone;
import com.bm.recruit.util.MyApplication;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.witgets.CustomShareBoard;
import com.bm.recruit.witgets.dialog.CommonProgressDialog;
import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AssociationEvalutionDetailFragment extends BaseFragment {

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
     * Read from the arguments in onCreate; sent with the detail, vote and share requests and
     * passed to the vote dialog.
     */
    private String courseId;
    /**
     * Filled only by a successful detail response; until then they stay null, and toShare,
     * actionToVote and showVoteDialog use whatever is here.
     */
    private String teacherName;
    private String teacherId;
    private String videoUrl;
    /**
     * These are constant variables, which is what lets refreshUrl use them as switch case labels.
     * The login/bind pairs are handed to IsLoginAndBindPhone and come back as the value of a
     * RefreshUrl event.
     */
    private final int mToShareIndex = 75011;
    private final int mShareLogin = 75012;
    private final int mShareBind = 75013;
    private final int mVoteLogin = 75014;
    private final int mVoteBind = 75015;

    /**
     * 分享回调监听
     */
    private TeacherEvalutionShareResultListener onShareResultListener = new
            TeacherEvalutionShareResultListener() {

                // Runs after a platform reports success; the double-share check lets only the
                // first of two quick callbacks report the share to the server.
                @Override
                public void success(int platform) {
                    Log.d("TAG", "QQ分享回调ok");
                    if (!CommonUtil.isTooFastDoubleShare()) {
                        shareSuccess();
                    }
                }

                @Override
                public void failure(String msg) {
                    Log.d("TAG", "QQ分享回调failuer");
                }
            };

    /**
     * Puts the id under the "courseId" key, which onCreate reads back, so the value survives the
     * fragment being recreated from its arguments.
     */
    public static AssociationEvalutionDetailFragment newInstance(String id) {
        AssociationEvalutionDetailFragment fragment = new AssociationEvalutionDetailFragment();
        Bundle args = new Bundle();
        args.putString("courseId", id);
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_association_evaluation_detail, container, false);
        // Binding must come before registering, since event handlers such as votePlus write to the
        // bound views.
        ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // initView runs here, once the views are bound and the lazy-init point is reached, before
        // any data has loaded.
        initView();
    }

    @Override
    protected void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);
        // Loading waits for the enter animation so the progress dialog and the view updates start
        // after the transition.
        requestTeacherEvaluatioDetailInfo();
    }

    private void initView() {
        tv_save.setVisibility(View.VISIBLE);
        tv_save.setText("拉票");
        tv_title.setText("十佳魅力社团评比");
    }

    @OnClick({R.id.img_close, R.id.img_pause, R.id.tv_save, R.id.tv_vote})
    public void onClick(View v) {
        // A second tap that comes too soon after the previous one is ignored on top of the
        // listener's own debouncing.
        if (CommonUtils.isFastDoubleClick()) return;
        switch (v.getId()) {
            case R.id.img_close:
                _mActivity.onBackPressed();
                break;

            case R.id.img_pause:
                // videoUrl stays null if the detail request has not yet succeeded.
                TalentLiveWebviewActivity.newIntance(_mActivity,videoUrl,"社团评比");
                break;

            case R.id.tv_save:
                // When the user is not logged in or bound, nothing more happens here; sharing
                // resumes only if a RefreshUrl event later brings back mShareLogin or mShareBind.
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mShareLogin, mShareBind)) {
                    //分享
                    toShare();
                }
                break;

            case R.id.tv_vote:
                // Same gate for voting, with the vote codes, so a completed login or bind resumes
                // at actionBeforeVote.
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mVoteLogin, mVoteBind)) {
                    actionBeforeVote();
                }
                break;
        }
    }

    @Subscribe
    public void refreshUrl(RefreshUrl refreshUrl) {
        // Any other value, for example a code that another screen passed, falls through the switch
        // with no effect.
        switch (refreshUrl.getmValue()) {
            //登录或绑定回调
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

    private void toShare() {
        Bundle bundle = new Bundle();
        // The share link carries courseId; the title puts teacherName into the %s, which the
        // detail response supplies.
        bundle.putString("targetUrl", "https://life-api.jobportal.example/ae/personal.html?courseId=" + courseId);
        bundle.putString("title", String.format("%s正参加天坤【十佳魅力社团评比】，需要你宝贵的投票!", teacherName));
        bundle.putString("content", "邀请好友为TA投票吧");
        bundle.putString("imageUrl", "");
        // The listener goes in the Bundle as a Serializable so the share board can report success
        // or failure back to shareSuccess.
        bundle.putSerializable("OnShareResultListener", onShareResultListener);
        CustomShareBoard.share(getContext(), bundle);
        // Records mToShareIndex app-wide; wxShareRefresh compares a WxShareType's index with this
        // same value to recognise a callback for this share.
        MyApplication.setOtherIndex(mToShareIndex);
    }

    @Subscribe
    public void wxShareRefresh(WxShareType shareType) {
        // Only logs for a matching index; it does not call shareSuccess.
        if (shareType.getIndex() == mToShareIndex) {
            Log.d("TAG", "微信分享回调ok");
        }
    }

    /**
     * 获取社团评比详情
     */
    private void requestTeacherEvaluatioDetailInfo() {
        // Sent as POST but with courseId in the query string rather than a body.
        Uri.Builder builder = Uri.parse("https://life-api.votehub.example/api/v1/vote/getCourseDetail").buildUpon();
        builder.appendQueryParameter("courseId", courseId);
        TaskHelper<TeacherEvaluatioDetailData, String> helper = new TaskHelper<>();
        Log.d("kevin builder=", builder.toString());

        // The "requestTeacherEvaluatioDetailInfo" tag must match the string used in onDestroyView
        // so this request can be cancelled there.
        helper.setTask(new JoneBaseRequestTask<TeacherEvaluatioDetailData>(
                _mActivity, builder, "requestTeacherEvaluatioDetailInfo", com.android.volley.Request.Method.POST, TeacherEvaluatioDetailData.class));
        helper.setCallback(new Callback<TeacherEvaluatioDetailData, String>() {
            @Override
            public void onPreExecute() {
                // Cancelling the dialog only closes it; this request is not removed from the queue
                // here.
                CommonProgressDialog.showLoading(_mActivity, true, true, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        CommonProgressDialog.stopLoading();
                    }
                });
            }

            @Override
            public void onProgressUpdate(int percent, long speed, long networkTime, Object extraInfo) {

            }

            @Override
            public void onPostExecute(Code resultCode, Exception e, TeacherEvaluatioDetailData result, String extraInfo) {
                // The dialog is closed first, whatever the result code, so an early return below
                // never leaves it on screen.
                CommonProgressDialog.stopLoading();
                switch (resultCode) {
                    case SUCESS:
                        if (result == null) {
                            return;
                        }
                        // A non-zero business code or missing data leaves the screen empty with no
                        // message, unlike a network failure.
                        if (result.getCode() != 0 || result.getData() == null) {
                            return;
                        }
                        // These three values feed later actions: teacherId goes to the vote
                        // request and dialog, teacherName to the share title, videoUrl to the play
                        // button.
                        teacherId = result.getData().getTeacherInfoId();
                        teacherName = result.getData().getTeacherName();
                        videoUrl = result.getData().getVideoUrl();
                        Glide.with(_mActivity).load(result.getData().getVideoImg()).placeholder(R.mipmap.association_default_img).error(R.mipmap
                                .association_default_img).
                                into(img_video);
                        tv_videotype.setText(result.getData().getType());
                        course_name.setText(result.getData().getName());
                        tv_ranking.setText(result.getData().getRank());
                        // An empty count is shown as "0" so that votePlus can always parse the
                        // text as a number.
                        if (TextUtils.isEmpty(result.getData().getVoteCount())) {
                            tv_votenum.setText("0");
                        } else {
                            tv_votenum.setText(result.getData().getVoteCount());
                        }
                        Glide.with(_mActivity).load(result.getData().getTeacherImg()).placeholder(R.mipmap.icon_avatar).error(R.mipmap.icon_avatar).
                                into(img_teacher);
                        teacher_name.setText(result.getData().getTeacherName());
                        teacher_school.setText(result.getData().getSchoolName());
                        // INVISIBLE, not GONE, keeps the empty major's space in the layout; the
                        // same holds for the intro block below.
                        if (TextUtils.isEmpty(result.getData().getMajor())) {
                            teacher_major.setVisibility(View.INVISIBLE);
                            teacher_major.setText(result.getData().getMajor());
                        } else {
                            teacher_major.setVisibility(View.VISIBLE);
                            teacher_major.setText(result.getData().getMajor());
                        }
                        if (TextUtils.isEmpty(result.getData().getTeacherIntroduce())) {
                            intro_content.setText(result.getData().getTeacherIntroduce());
                            ll_intro.setVisibility(View.INVISIBLE);
                        } else {
                            ll_intro.setVisibility(View.VISIBLE);
                            intro_content.setText(result.getData().getTeacherIntroduce());
                        }

                        break;

                    // FAIL and EXCEPTION share one toast; other codes are ignored.
                    case FAIL:
                    case EXCEPTION:
                        Toast.makeText(_mActivity, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });
        helper.execute();
    }

    /**
     * 投票前，查询剩余票数
     */
    private void actionBeforeVote() {
        String url = "https://life-api.votehub.example/api/v1/vote/getSurplusVotes";
        Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.appendQueryParameter("ylUserId", ParamUtils.getUserId());
        Log.d("url==", builder.toString());
        TaskHelper<SurplusVotes, String> helper = new TaskHelper<>();
        // The "actionBeforeVote" tag is used both by the dialog's cancel handler and by
        // onDestroyView to cancel this request.
        helper.setTask(new JoneBaseRequestTask<SurplusVotes>(_mActivity, builder, "actionBeforeVote",
                com.android.volley.Request.Method.GET, SurplusVotes.class));
        helper.setCallback(new Callback<SurplusVotes, String>() {
            @Override
            public void onPreExecute() {
                // Here cancelling the dialog also removes the pending request, so onPostExecute
                // should not run for it afterwards.
                CommonProgressDialog.showLoading(_mActivity, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        CommonProgressDialog.stopLoading();
                        MyVolley.cancleQueue("actionBeforeVote");
                    }
                });
            }

            @Override
            public void onProgressUpdate(int percent, long speed, long networkTime, Object extraInfo) {

            }

            @Override
            public void onPostExecute(Code resultCode, Exception e, SurplusVotes result, String extraInfo) {
                CommonProgressDialog.stopLoading();
                switch (resultCode) {
                    case SUCESS:
                        if (result == null) {
                            return;
                        }
                        // A business error shows the server's msg and stops; a null data field
                        // stops silently.
                        if (result.code != 0) {
                            ToastUtil(result.msg);
                            return;
                        }
                        if (result.data == null) {
                            return;
                        }

                        //判断是否有剩余票数
                        if (result.data.freeVotes <= 1) {  //当日票数不足
                            // With freeVotes 1 or 0 the vote dialog opens instead of a direct
                            // vote; with 2 or more, actionToVote runs. The else-if test is always
                            // true when reached, so every value takes one of the two paths.
                            showVoteDialog();
                        } else if (result.data.freeVotes > 1) { //当日票数大于1
                            actionToVote();
                        }
                        break;

                    case FAIL:
                    case EXCEPTION:
                        ToastUtil(Res.getString(R.string.networkfailure));
                        break;
                }
            }
        });
        helper.execute();
    }

    /**
     * 投票
     */
    private void actionToVote() {
        String url = "https://life-api.votehub.example/api/v1/vote/videoVote";
        Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.appendQueryParameter("ylUserId", ParamUtils.getUserId());
        // teacherId comes from the detail response; voting before that response arrives sends it
        // unset.
        builder.appendQueryParameter("teacherId", teacherId);
        builder.appendQueryParameter("courseId", courseId);
        Log.d("url==", builder.toString());
        TaskHelper<SurplusVotes, String> helper = new TaskHelper<>();
        helper.setTask(new JoneBaseRequestTask<SurplusVotes>(_mActivity, builder, "actionToVote",
                com.android.volley.Request.Method.POST, SurplusVotes.class));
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
            public void onProgressUpdate(int percent, long speed, long networkTime, Object extraInfo) {

            }

            @Override
            public void onPostExecute(Code resultCode, Exception e, SurplusVotes result, String extraInfo) {
                CommonProgressDialog.stopLoading();
                switch (resultCode) {
                    case SUCESS:
                        if (result == null) {
                            return;
                        }
                        // The server's message is shown for success and failure alike; only code 0
                        // goes on to post the VotePlus event.
                        ToastUtil(result.msg);
                        // The VotePlus event goes to the default EventBus, where this fragment's
                        // own votePlus subscriber, and any other subscriber, receives it.
                        if (result.code == 0) {  //投票成功
                            //刷新票数
                            EventBus.getDefault().post(new VotePlus(0, courseId));
                        }
                        break;

                    case FAIL:
                    case EXCEPTION:
                        ToastUtil(Res.getString(R.string.networkfailure));
                        break;
                }
            }
        });
        helper.execute();
    }

    /**
     * 刷新票数
     */
    @Subscribe
    public void votePlus(VotePlus votePlus) {
        // Only type 0 with a non-empty vote id changes the count.
        if (votePlus.getType() == 0) {
            if (TextUtils.isEmpty(votePlus.getVoteId())) return;
            // Adds one locally instead of reloading the detail: a shown "12" becomes "13". This
            // works because the detail callback always writes a number, "0" for an empty count.
            String vote = tv_votenum.getText().toString().trim();
            tv_votenum.setText(String.valueOf((Integer.valueOf(vote)) + 1));
        }
    }

    /**
     * 分享成功接口
     */
    private void shareSuccess() {
        // Called only from the share listener; the request needs the user id and no course id.
        String url = "https://c-appapi.jobportal.example/api/v1/vote/share";
        Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.appendQueryParameter("ylUserId", ParamUtils.getUserId());
        Log.d("url==", builder.toString());
        TaskHelper<SurplusVotesShare, String> helper = new TaskHelper<>();
        helper.setTask(new JoneBaseRequestTask<SurplusVotesShare>(_mActivity, builder, "shareSuccess",
                com.android.volley.Request.Method.GET, SurplusVotesShare.class));
        helper.setCallback(new Callback<SurplusVotesShare, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onProgressUpdate(int percent, long speed, long networkTime, Object extraInfo) {
            }

            @Override
            public void onPostExecute(Code resultCode, Exception e, SurplusVotesShare result, String extraInfo) {
                switch (resultCode) {
                    case SUCESS:
                        if (result == null) {
                            return;
                        }
                        // A toast appears only for code 0 together with data 1, which the server
                        // returns for a rewarded share; everything else, network failures
                        // included, is silent.
                        if (result.code == 0 && result.data == 1) {  //data==1 分享成功，+2
                            ToastUtil("分享成功，金币+2");
                        }
                        break;

                }
            }
        });
        helper.execute();
    }

    /**
     * Passes the same three values the direct vote uses, so the dialog can vote for this entry
     * itself.
     */
    private void showVoteDialog(){
        Bundle bundle = new Bundle();
        bundle.putString("teacherId",teacherId);
        bundle.putString("teacherName",teacherName);
        bundle.putString("courseId",courseId);
        // Shown through the fragment manager under a fixed tag.
        AssociationEvalutionVoteDialogFragment voteDialogFragment = AssociationEvalutionVoteDialogFragment.newInstance(bundle);
        voteDialogFragment.show(getFragmentManager(),"AssociationEvalutionVoteDialogFragment");
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls the view fields and unregistering stops events, so no handler can touch
        // a released view after this point.
        super.onDestroyView();
        //解除注册
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        //取消网络请求
        MyVolley.cancleQueue("actionBeforeVote");
        // The four tags match those given to each JoneBaseRequestTask, so any request still
        // pending cannot call back into a destroyed view.
        MyVolley.cancleQueue("actionToVote");
        MyVolley.cancleQueue("requestTeacherEvaluatioDetailInfo");
        MyVolley.cancleQueue("shareSuccess");
    }
}
