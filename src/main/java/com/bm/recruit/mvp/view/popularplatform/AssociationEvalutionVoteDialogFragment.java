/*
 * A bottom sheet dialog that lets the user cast a vote for a teacher's course. The teacher and
 * course ids come from the arguments. Once the activity exists it asks the server how many free
 * votes the user has left, writes highlighted counts into two text views, and enables the vote
 * button only if votes remain. Pressing vote POSTs the vote. When the reply has code 0, it posts a
 * VotePlus event, opens the result dialog with the same ids and dismisses itself. Each request
 * carries a tag so onDestroyView can cancel it, and the EventBus registration made in onCreateView
 * is undone there too.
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
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.witgets.dialog.CommonProgressDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The view fields are filled by the binder in ButterKnife.bind and set back to null in
 * onDestroyView.
 */
public class AssociationEvalutionVoteDialogFragment extends DialogFragment {

    @Bind(R.id.tv_intro)
    TextView tv_intro;
    @Bind(R.id.today_intro)
    TextView today_intro;
    @Bind(R.id.bt_vote)
    Button bt_vote;

    /**
     * These three values default to empty strings when their keys are missing. They stay null if
     * there are no arguments at all. They feed the vote request and are handed on to the result
     * dialog.
     */
    private String teacherId;
    private String teacherName;
    private String courseId;
    /**
     * The bundle is expected to hold the string keys teacherId, teacherName and courseId, which
     * onCreate reads.
     */
    public static AssociationEvalutionVoteDialogFragment newInstance(Bundle bundle) {
        AssociationEvalutionVoteDialogFragment fragment = new AssociationEvalutionVoteDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run in onCreate, before the dialog is built, or the full-screen no-title
        // style is not applied.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Vote_Dialog_Fullscreen);
        if (getArguments() != null) {

            Bundle bundle = getArguments();
            teacherId = bundle.getString("teacherId", "");
            teacherName = bundle.getString("teacherName", "");
            courseId = bundle.getString("courseId", "");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The dialog already exists by the time the view is inflated, so its window can be styled
        // here.
        Dialog dialog = getDialog();

        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        window.setBackgroundDrawableResource(R.color.transparent);
        // Full width, content height, pinned to the bottom, with a slide animation and a
        // transparent background around the layout.
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.windowAnimations = R.style.dialog_bottom_in_out_anim;
        window.setAttributes(attributes);
        // The back key and outside taps cannot close the dialog. Only the close image or a
        // successful vote dismisses it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        View view = inflater.inflate(R.layout.dialog_association_evalution_vote, container, false);
        // Binding has to happen before initView, which touches bt_vote.
        ButterKnife.bind(this, view);

        // This is paired with the unregister call in onDestroyView, so every view creation
        // registers exactly once.
        EventBus.getDefault().register(this);

        initView();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The fetch starts after the view is built, so refreshView can write to the bound views
        // when the reply arrives.
        actionBeforeVote();
    }

    @OnClick({R.id.img_close, R.id.bt_vote})
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // A second debounce on top of the listener's own, so a double tap cannot send two votes.
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.bt_vote:
                actionToVote();
                break;
        }
    }

    private void initView() {
        // The button starts disabled and is only enabled by refreshView when freeVotes is above
        // zero.
        bt_vote.setEnabled(false);
    }

    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
        if (refreshUrl == null) {
            return;
        }
        refreshUrl.getmValue();
    }

    private void actionToVote() {
        // The POST carries its parameters in the query string: the user id, teacherId and
        // courseId.
        Uri.Builder builder = Uri.parse("https://api.example/api/v1/vote/videoVote").buildUpon();
        builder.appendQueryParameter("ylUserId", ParamUtils.getUserId());
        builder.appendQueryParameter("teacherId", teacherId);
        builder.appendQueryParameter("courseId", courseId);
        Log.d("url==", builder.toString());
        TaskHelper taskHelper = new TaskHelper<SurplusVotes, String>();
        // The tag "actionToVote" is the key used by the loading cancel listener and by
        // onDestroyView to cancel this request.
        taskHelper.setTask(new JoneBaseRequestTask(getContext(), builder, "actionToVote", Request.Method.POST, SurplusVotes.class));
        taskHelper.setCallback(new Callback<SurplusVotes, String>() {
            @Override
            public void onPreExecute() {
                // Cancelling the loading dialog also cancels the queued vote request, so the user
                // can back out of a slow call.
                CommonProgressDialog.showLoading(getActivity(), new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        CommonProgressDialog.stopLoading();
                        MyVolley.cancleQueue("actionToVote");
                    }
                });
            }

            @Override
            public void onPostExecute(Code resultCode, Exception e, SurplusVotes surplusVotes, String error) {
                CommonProgressDialog.stopLoading();
                switch (resultCode) {
                    case FAIL:
                    case EXCEPTION:
                        Toast toast = Toast.makeText(getContext(), getString(R.string.networkfailure), Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                        break;
                    case SUCESS:
                        // A null body ends silently. Any code other than 0 also leaves the dialog
                        // open with no message.
                        if (surplusVotes == null) {
                            return;
                        }
                        if (surplusVotes.code == 0) {
                            // The event carries courseId, so subscribers elsewhere can update that
                            // course's vote count.
                            EventBus.getDefault().post(new VotePlus(0, courseId));

                            Bundle bundle = new Bundle();
                            bundle.putString("teacherId", teacherId);
                            bundle.putString("teacherName", teacherName);
                            bundle.putString("courseId", courseId);

                            // The result dialog receives the same three ids this dialog was opened
                            // with.
                            AssociationEvaluatioVoteResultDialogFragment fragment = AssociationEvaluatioVoteResultDialogFragment.newInstance(bundle);
                            FragmentManager manager = getFragmentManager();
                            fragment.show(manager, "AssociationEvaluatioVoteResultDialogFragment");
                            VdsAgent.showDialogFragment(fragment,manager, "AssociationEvaluatioVoteResultDialogFragment");

                            // Dismissing comes after show because show uses this fragment's
                            // FragmentManager.
                            dismiss();
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onProgressUpdate(int percent, long fileSize, long networkSpeed, Object obj) {

            }
        });
        taskHelper.execute();
    }

    private void actionBeforeVote() {
        // A GET for the user's remaining votes. Only the user id is sent.
        Uri.Builder builder = Uri.parse("https://api.example/api/v1/vote/getSurplusVotes").buildUpon();
        builder.appendQueryParameter("ylUserId", ParamUtils.getUserId());
        Log.d("url==", builder.toString());
        TaskHelper taskHelper = new TaskHelper<SurplusVotes, String>();
        taskHelper.setTask(new JoneBaseRequestTask(getContext(), builder, "actionBeforeVote", Request.Method.GET, SurplusVotes.class));
        taskHelper.setCallback(new Callback<SurplusVotes, String>() {
            @Override
            public void onPreExecute() {
                CommonProgressDialog.showLoading(getActivity(), new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // This cancel only hides the spinner. The request is not cancelled, so
                        // onPostExecute can still run and fill the views.
                        CommonProgressDialog.stopLoading();
                    }
                });
            }

            @Override
            public void onPostExecute(Code resultCode, Exception e, SurplusVotes surplusVotes, String error) {
                CommonProgressDialog.stopLoading();
                switch (resultCode) {
                    case FAIL:
                    case EXCEPTION:
                        Toast toast = Toast.makeText(getContext(), getString(R.string.networkfailure), Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                        break;
                    case SUCESS:
                        if (surplusVotes == null) {
                            return;
                        }
                        // With no data, the button stays disabled and the texts keep their
                        // inflated content.
                        if (surplusVotes.data == null) {
                            return;
                        }
                        refreshView(surplusVotes);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onProgressUpdate(int percent, long fileSize, long networkSpeed, Object obj) {

            }
        });
        taskHelper.execute();
    }

    private void refreshView(SurplusVotes surplusVotes) {
        // freeVotes of zero or less keeps the button disabled from initView.
        if (surplusVotes.data.freeVotes > 0) {
            bt_vote.setEnabled(true);
        }
        String nowFree = String.valueOf(surplusVotes.data.allFreeVotes);
        String nowFreeVote="每天可免费投"+nowFree+"票";
        // The prefix is 6 characters, so the span runs from 6 to the end of the number. For
        // example, allFreeVotes 3 gives endIndex 7, which colours only "3" and leaves the trailing
        // "票" plain.
        int endIndex = ("每天可免费投"+nowFree).length();
        SpannableString spannableString = new SpannableString(nowFreeVote);
        ForegroundColorSpan highLight = new ForegroundColorSpan(Color.parseColor("#BA36AB"));
        spannableString.setSpan(highLight, 6, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_intro.setText(spannableString);

        // A negative freeVotes is shown as 0. For example, -1 becomes "0" in the formatted text.
        int todayFreeVote = surplusVotes.data.freeVotes >= 0 ? surplusVotes.data.freeVotes : 0;
        String todayFreeVoteString = String.format(getString(R.string.today_free_vote), String.valueOf(todayFreeVote));
        // The span covers the first place the number's text appears in the formatted string. For
        // example, freeVotes 12 highlights the two characters starting at the index of "12".
        int todayStartIndex = todayFreeVoteString.indexOf(String.valueOf(todayFreeVote));
        int todayEndIndex = todayStartIndex + (String.valueOf(todayFreeVote)).length();

        SpannableString spannableStringToday = new SpannableString(todayFreeVoteString);
        ForegroundColorSpan highLightToday = new ForegroundColorSpan(Color.parseColor("#BA36AB"));
        spannableStringToday.setSpan(highLightToday, todayStartIndex, todayEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        today_intro.setText(spannableStringToday);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Returns the default dialog. The style comes from setStyle in onCreate and the window
        // setup from onCreateView.
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, so the callbacks of the two requests are asked to stop
        // by cancelling both tags below.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);

        // Both tags are cancelled whether or not each request was ever sent.
        MyVolley.cancleQueue("actionBeforeVote");
        MyVolley.cancleQueue("actionToVote");
    }
}
