/*
 * Shows a bottom-anchored, non-cancelable vote dialog for one teacher's course. The teacher and
 * course ids come from the arguments and feed two requests. After the activity is created, the
 * dialog fetches the user's remaining free votes and coins, fills three highlighted lines, and
 * enables the vote button only if a free vote or coin is left. Pressing vote posts the vote; on
 * result code 0 it posts a VotePlus event, opens the result dialog with the same arguments and
 * dismisses itself. Between onCreateView and onDestroyView it listens on EventBus, so a RefreshUrl
 * event can open the gold detail page.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.bm.recruit.R;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.data.VotePlus;
import com.bm.recruit.mvp.model.enties.platform.SurplusVotes;
import com.bm.recruit.mvp.model.task.JoneBaseRequestTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.activity.UserGoldDetailActivity;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.IsLoginAndBindPhone;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.witgets.dialog.CommonProgressDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TeacherEvaluatioVoteDialogFragment extends DialogFragment {
    @Bind(R.id.tv_intro)
    TextView tv_intro;
    @Bind(R.id.today_intro)
    TextView today_intro;
    @Bind(R.id.info_intro)
    TextView info_intro;
    @Bind(R.id.bt_vote)
    Button bt_vote;
    /**
     * Read once in onCreate. Each one defaults to empty when its key is missing, but all three
     * stay null when there are no arguments at all. They are sent as query parameters and handed
     * on to the result dialog.
     */
    private String teacherId;
    private String teacherName;
    private String courseId;
    /**
     * These two codes are passed to the login/bind check in onClick and matched again in
     * refreshData, so both places rely on the same values.
     */
    private final int mToLoginUserGold = 33001;//需要登录跳转我的金币界面
    private final int mToBindUserGold = 33002;//需要绑定手机号跳转我的金币界面

    public TeacherEvaluatioVoteDialogFragment() {
    }


    /**
     * The bundle is read for the teacherId, teacherName and courseId strings; other keys are
     * ignored.
     */
    public static TeacherEvaluatioVoteDialogFragment newInstance(Bundle bundle) {
        TeacherEvaluatioVoteDialogFragment teacherEvalutionVoteDialogFragment = new TeacherEvaluatioVoteDialogFragment();
        teacherEvalutionVoteDialogFragment.setArguments(bundle);
        return teacherEvalutionVoteDialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {//设置样式
        super.onCreate(savedInstanceState);
        // Must run here, before the dialog is created, for the title-less full-screen vote theme
        // to take effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Vote_Dialog_Fullscreen);
        if (getArguments() != null) {
            teacherId = getArguments().getString("teacherId", "");
            teacherName = getArguments().getString("teacherName", "");
            courseId = getArguments().getString("courseId", "");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //初始化dialog样式
        Dialog dialog = getDialog();
        // The dialog already exists at this point, so its window is restyled in place before the
        // content view is inflated.
        Window win = dialog.getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        win.setBackgroundDrawableResource(R.color.transparent);// 设置背景透明
        params.gravity = Gravity.BOTTOM;//对齐方式
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;//全屏
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;//包裹内容
        params.windowAnimations = R.style.dialog_bottom_in_out_anim;//弹出动画从下到上
        win.setAttributes(params);
        // Neither back nor an outside tap closes it. Only the close image, the gold paths and a
        // successful vote dismiss it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false); //取消/关闭对话框的触摸外点击功能。默认允许
        View view = inflater.inflate(R.layout.dialog_teacber_evalution_vote, container, false);
        ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so refreshData only receives events
        // while the view exists. EventBus throws if the same subscriber registers twice without
        // unregistering.
        EventBus.getDefault().register(this);
        initView();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The query runs after binding, because refreshView writes into the bound text views and
        // the button.
        super.onActivityCreated(savedInstanceState);
        //查询投票数量
        actionBeforeVote();
    }

    private void initView() {
        // Stays disabled until refreshView sees a free vote or coin, so the user cannot vote
        // before the counts arrive.
        bt_vote.setEnabled(false);
    }

    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
        //刷新我的金币页面
        if (refreshUrl == null) {
            return;
        }
        // Values other than the two gold codes are ignored.
        switch (refreshUrl.getmValue()) {
            case mToLoginUserGold:
            case mToBindUserGold:
                // Does the same jump as the go_gold click when an event carries one of that
                // click's codes.
                UserGoldDetailActivity.newInstance(getContext(), "0", ParamUtils.getUid());
                dismiss();
                break;

            default:
                break;
        }
    }

    @OnClick({R.id.go_gold, R.id.img_close, R.id.bt_vote})
    @Instrumented
    public void onClick(View view) {
        // The analytics hook is called before the double-click guard, so it also sees clicks the
        // guard then drops.
        VdsAgent.onClick(this, view);
        // A second guard on top of the binder's debounced listeners.
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.go_gold:
                // The page opens at once only on a true result. Otherwise, the two codes given
                // here are the ones refreshData waits for.
                if (IsLoginAndBindPhone.isLoginOrBind(true, getContext(), mToLoginUserGold, mToBindUserGold)) {//需要登录和绑定手机号
                    UserGoldDetailActivity.newInstance(getContext(), "0", ParamUtils.getUid());
                    dismiss();
                }
                break;
            case R.id.bt_vote:
                actionToVote();
                break;
            default:
                break;
        }
    }

    //投票
    private void actionToVote() {
        // The vote is a POST with the user, teacher and course ids as query parameters. It is
        // tagged actionToVote so the loader's cancel and onDestroyView can both target it.
        Uri.Builder uriBuilder = Uri.parse("https://c-appapi.jobs.example/api/v1/vote/videoVote").buildUpon()
                .appendQueryParameter("ylUserId", ParamUtils.getUserId())
                .appendQueryParameter("teacherId", teacherId)//老师Id
                .appendQueryParameter("courseId", courseId);
        Log.d("url==", uriBuilder.toString());
        TaskHelper<SurplusVotes, String> taskHelper = new TaskHelper<>();
        JoneBaseRequestTask<SurplusVotes> task = new JoneBaseRequestTask<>(getContext(), uriBuilder, "actionToVote", Request.Method.POST, SurplusVotes.class);
        taskHelper.setTask(task);

        taskHelper.setCallback(new Callback<SurplusVotes, String>() {
            @Override
            public void onPreExecute() {
                // Cancelling the loader also asks MyVolley to cancel requests tagged actionToVote.
                CommonProgressDialog.showLoading(getActivity(), new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        CommonProgressDialog.stopLoading();
                        MyVolley.cancleQueue("actionToVote");
                    }
                });
            }

            @Override
            public void onProgressUpdate(int progress, long total, long totalSize, Object object) {

            }

            @Override
            public void onPostExecute(Code code, Exception exception, SurplusVotes result, String tag) {
                // The loader is stopped first on every outcome, including the silent return below.
                CommonProgressDialog.stopLoading();
                switch (code) {
                    case EXCEPTION:
                    case FAIL:
                        Toast toast = Toast.makeText(getContext(), getString(R.string.networkfailure), Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                        break;
                    case SUCESS:
                        // A missing body or a non-zero code returns without a message and leaves
                        // the dialog open with the button still enabled.
                        if (result == null || result.code != 0) {
                            return;
                        }
                        //弹出结果Dialog

                        EventBus.getDefault().post(new VotePlus(0, courseId));//更新排行榜
                        // The result dialog receives the same three arguments this dialog was
                        // given.
                        Bundle bundle = new Bundle();
                        bundle.putString("teacherId", teacherId);
                        bundle.putString("teacherName", teacherName);
                        bundle.putString("courseId", courseId);
                        TeacherEvaluatioVoteResultDialogFragment voteResultDialogFragment = TeacherEvaluatioVoteResultDialogFragment.newInstance(bundle);
                        // The result dialog is shown through this fragment's own manager before
                        // this one dismisses itself.
                        FragmentManager fragmentManager1 = TeacherEvaluatioVoteDialogFragment.this.getFragmentManager();
                        voteResultDialogFragment.show(fragmentManager1, "TeacherEvaluatioVoteResultDialogFragment");
                        VdsAgent.showDialogFragment(voteResultDialogFragment, fragmentManager1, "TeacherEvaluatioVoteResultDialogFragment");
                        TeacherEvaluatioVoteDialogFragment.this.dismiss();
                        break;
                    default:
                        break;
                }

            }

        }
        );
        taskHelper.execute();

    }

    private void actionBeforeVote() {
        // The remaining-vote query is a GET carrying only the user id. It is tagged
        // actionBeforeVote so onDestroyView can cancel it; cancelling its loader only hides the
        // loader.
        Uri.Builder uriBuilder = Uri.parse("https://c-appapi.jobs.example/api/v1/vote/getSurplusVotes").buildUpon()
                .appendQueryParameter("ylUserId", ParamUtils.getUserId());
        Log.d("url==", uriBuilder.toString());
        TaskHelper<SurplusVotes, String> taskHelper = new TaskHelper<>();
        JoneBaseRequestTask<SurplusVotes> task = new JoneBaseRequestTask<>(getContext(), uriBuilder, "actionBeforeVote", Request.Method.GET, SurplusVotes.class);
        taskHelper.setTask(task);

        taskHelper.setCallback(new Callback<SurplusVotes, String>() {
            @Override
            public void onPreExecute() {
                CommonProgressDialog.showLoading(getActivity(), new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        CommonProgressDialog.stopLoading();
                    }
                });
            }

            @Override
            public void onProgressUpdate(int progress, long total, long totalSize, Object object) {

            }

            @Override
            public void onPostExecute(Code code, Exception exception, SurplusVotes result, String tag) {
                CommonProgressDialog.stopLoading();

                switch (code) {
                    case EXCEPTION:
                    case FAIL:
                        Toast toast = Toast.makeText(getContext(), getString(R.string.networkfailure), Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                        break;
                    case SUCESS:
                        // A null body or null data leaves the view as initView set it: button
                        // disabled and texts unchanged.
                        if (result == null) {
                            return;
                        }
                        if (result.data == null)
                            return;
                        //填充数据到当前控件
                        refreshView(result);
                        break;
                    default:
                        break;
                }

            }

        }
        );
        taskHelper.execute();
    }

    private void refreshView(SurplusVotes result) {
        // Either a free vote or any coin is enough to vote. The button is only enabled here, so
        // once enabled it stays enabled.
        if (result.data.freeVotes > 0 ||
                result.data.surplusCoin > 0)
            bt_vote.setEnabled(true);
        //修改可用金币兑换投赠数量（num1，num2）
        String text1 = String.format(getString(R.string.vote_dialog_intro), String.valueOf(result.data.allFreeVotes), String.valueOf(result.data.coinToVote));
        int index1 = text1.indexOf(String.valueOf(result.data.allFreeVotes));
        int length1 = String.valueOf(result.data.allFreeVotes).length() + index1;
        //改变文字颜色
        SpannableString sp = new SpannableString(text1);
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#6bad7a")), index1, length1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //改变文字颜色
        int index2 = text1.lastIndexOf(String.valueOf(result.data.coinToVote));
        int length2 = String.valueOf(result.data.coinToVote).length() + index2;
        //改变文字颜色
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#6bad7a")), index2, length2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_intro.setText(sp);
        //刷新用户今日还剩多少票
        //今天还可以投*票；
        String text2 = String.format(getString(R.string.vote_today_tip), String.valueOf(result.data.freeVotes >= 0 ? result.data.freeVotes : 0));
        int index3 = text2.indexOf(String.valueOf(result.data.freeVotes >= 0 ? result.data.freeVotes : 0));
        int length3 = String.valueOf(result.data.freeVotes >= 0 ? result.data.freeVotes : 0).length() + index3;
        //改变文字颜色
        SpannableString sp1 = new SpannableString(text2);
        sp1.setSpan(new ForegroundColorSpan(Color.parseColor("#6bad7a")), index3, length3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        today_intro.setText(sp1);
        //你当前拥有*优币，可以兑投*次
        String text3 = String.format(getString(R.string.vote_userinfo_tip), String.valueOf(result.data.surplusCoin), String.valueOf(result.data.surplusCoin / result.data.coinToVote));
        int index4 = text3.indexOf(String.valueOf(result.data.surplusCoin));
        int length4 = String.valueOf(result.data.surplusCoin).length() + index4;
        //改变文字颜色
        SpannableString sp2 = new SpannableString(text3);
        sp2.setSpan(new ForegroundColorSpan(Color.parseColor("#6bad7a")), index4, length4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // lastIndexOf aims this span at the vote count rather than the coin figure printed before
        // it.
        int index5 = text3.lastIndexOf(String.valueOf(result.data.surplusCoin / result.data.coinToVote));
        int length5 = String.valueOf(result.data.surplusCoin / result.data.coinToVote).length() + index5;
        sp2.setSpan(new ForegroundColorSpan(Color.parseColor("#6bad7a")), index5, length5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        info_intro.setText(sp2);
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Returns the default dialog; all window styling happens in onCreateView.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the four view fields. The two cancels use the same tag strings passed to
        // each JoneBaseRequestTask.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        MyVolley.cancleQueue("actionBeforeVote");
        MyVolley.cancleQueue("actionToVote");
    }
}
