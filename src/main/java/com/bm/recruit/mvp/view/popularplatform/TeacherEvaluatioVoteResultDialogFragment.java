/*
 * Shows a bottom-anchored dialog that cannot be cancelled and congratulates the user on a vote,
 * using the teacher name, teacher id and course id that newInstance puts in the arguments. The
 * share button opens a share board with a link built from the course id. A completed share is
 * reported either by a WxShareType event on the EventBus whose index matches mToShareIndex or by
 * the listener placed in the share bundle. Both paths call shareSuccess, which sends a GET request
 * and shows a coin toast when the server answers code 0 with data 1. onCreateView binds the views
 * and registers on the bus, and onDestroyView releases both and cancels pending requests tagged
 * shareSuccess.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.app.Dialog;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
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
import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.mvp.data.WxShareType;
import com.bm.recruit.mvp.model.enties.platform.SurplusVotesShare;
import com.bm.recruit.mvp.model.enties.platform.TeacherEvalutionShareResultListener;
import com.bm.recruit.mvp.model.task.JoneBaseRequestTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.MyApplication;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.witgets.CustomShareBoard;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 定制dialog,当用户投票成功时会弹出这个
 */

public class TeacherEvaluatioVoteResultDialogFragment extends DialogFragment {
    /**
     * Filled in onCreate from the arguments. A missing key gives an empty string, but all three
     * stay null when no arguments bundle was set at all.
     */
    private String teacherId;
    private String teacherName;
    private String courseId;
    @Bind(R.id.bt_share)
    Button bt_share;

    @Bind(R.id.tv_congration)
    TextView tv_congration;

    /**
     * Callers must supply teacherName in the bundle, because initView formats it into the tip and
     * reads its length.
     */
    public static TeacherEvaluatioVoteResultDialogFragment newInstance(Bundle bundle){
        TeacherEvaluatioVoteResultDialogFragment fragment = new TeacherEvaluatioVoteResultDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run in onCreate, before the dialog is built, for the no-title
        // full-screen style to apply.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Vote_Dialog_Fullscreen);
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            teacherId = arguments.getString("teacherId", "");
            teacherName = arguments.getString("teacherName", "");
            courseId = arguments.getString("courseId", "");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The dialog already exists at this point, so its window can be set to full width, content
        // height, pinned to the bottom, with the bottom in/out animation style and a transparent
        // background.
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // 置于底部
        window.setBackgroundDrawableResource(R.color.transparent);
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.windowAnimations = R.style.dialog_bottom_in_out_anim;
        window.setAttributes(layoutParams);
        // Neither the back key nor a touch outside closes it, so in this class closing goes
        // through the img_close click.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View view = inflater.inflate(R.layout.dialog_teacber_evalution_vote_result, container, false);
        ButterKnife.bind(this, view);
        // Paired with unregister in onDestroyView; while registered, wxShareRefresh receives
        // WxShareType events.
        EventBus.getDefault().register(this);
        initView();
        return view;
    }

    /**
     * 初始化view
     */
    private void initView() {
        // The tip is a format string with a %s slot for the name, and the first place the name
        // occurs is coloured. For example, if the name "Li" lands at index 5, i is 5 and end is 7,
        // so characters 5 and 6 get the green span. If the tip text itself contained the name
        // earlier, that earlier place would be coloured instead.
        String congrationInfo = String.format(getString(R.string.vote_success_tip), teacherName);
        int i = congrationInfo.indexOf(teacherName);
        int end = i + teacherName.length();
        SpannableString spannableString = new SpannableString(congrationInfo);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#6bad7a")), i, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_congration.setText(spannableString);
    }

    @OnClick({R.id.img_close, R.id.bt_share})
    @Instrumented
    public void onClick(View v) {
        // The click is reported to the analytics agent before the fast double-click guard, so
        // suppressed clicks are still recorded.
        VdsAgent.onClick(this, v);
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.img_close:
                //关闭对话框
                dismiss();
                break;
            case R.id.bt_share:
                // 分享
                //【有人@你】快来跟我一起为%s老师投票吧 	很多人赞赏了这个教学视频，加入我们一起为老师助力加油！
                Bundle bundle = new Bundle();
                // The share link carries the course id, and the title inserts the teacher name
                // into the same wording as the comment above.
                bundle.putString("targetUrl", "https://ad.recruit.example/act/360Teacher/personal.html?courseId=" + courseId);
                bundle.putString("title", String.format("【有人@你】快来跟我一起为%s老师投票吧", teacherName));
                bundle.putString("content", "很多人赞赏了这个教学视频，加入我们一起为老师助力加油！");
                bundle.putString("imageUrl", "");
                // Stored as a Serializable so the share board can report back to this dialog; its
                // success callback leads to shareSuccess.
                bundle.putSerializable("OnShareResultListener", onShareResultListener);
                CustomShareBoard.share(getContext(), getView(), bundle);
                //设置分享来源的类型
                MyApplication.setOtherIndex(mToShareIndex);
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration and the binding made in onCreateView. The cancel tag matches the
        // one that shareSuccess gives its request, so a reward request still in flight is dropped.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
        MyVolley.cancleQueue("shareSuccess");
    }

    /**
     * Identifies shares started from this dialog. It is set on the application when sharing and
     * compared with WxShareType.getIndex in wxShareRefresh.
     */
    private int mToShareIndex = 65001;

    @Subscribe
    public void wxShareRefresh(WxShareType mShareType) {
        // Events with any other index belong to other share sources and are ignored.
        if (mShareType.getIndex() == mToShareIndex) {
            Log.d("TAG", "微信分享回调ok");
            shareSuccess();
        }
    }

    /**
     * 分享成功
     */
    private void shareSuccess() {
        // The user id goes in as a query parameter. The "shareSuccess" tag passed to the task is
        // what onDestroyView cancels by.
        Uri.Builder builder = Uri.parse("https://c-appapi.recruit.example/api/v1/vote/share").buildUpon();
        builder.appendQueryParameter("ylUserId", ParamUtils.getUserId());
        Log.d("url==", builder.toString());
        TaskHelper<SurplusVotesShare, String> taskHelper = new TaskHelper<>();
        taskHelper.setTask(new JoneBaseRequestTask(getContext(), builder, "shareSuccess",
                Request.Method.GET, SurplusVotesShare.class));
        taskHelper.setCallback(new Callback<SurplusVotesShare, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onPostExecute(Code code, Exception e, SurplusVotesShare result, String json) {
                switch (code) {
                    case SUCESS:
                        // A successful response with no parsed body gives no feedback.
                        if (result == null) {
                            return;
                        }
                        // The toast appears only when code is 0 and data is 1. Any other answer,
                        // and the FAIL and EXCEPTION cases, stay silent.
                        if (result.code == 0 && result.data == 1) {
                            //分享给+2
                            Toast toast = Toast.makeText(getContext(), "分享成功，金币+2", Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                        }
                        break;
                    case FAIL:
                    case EXCEPTION:

                        break;
                }

            }

            @Override
            public void onProgressUpdate(int progress, long total, long max, Object obj) {
            }
        });
        taskHelper.execute();
    }

    /**
     * Put into the share bundle in onClick. On success it calls shareSuccess only when
     * CommonUtil.isTooFastDoubleShare returns false. On failure it only logs.
     */
    private TeacherEvalutionShareResultListener onShareResultListener = new TeacherEvalutionShareResultListener() {
        @Override
        public void success(int index) {
            Log.d("TAG", "QQ分享回调ok");
            if (!CommonUtil.isTooFastDoubleShare()){
                //和微信分享的有重复 避免多次请求重复加币
                shareSuccess();
            }
        }

        @Override
        public void failure(String errMsg) {
            Log.d("TAG", "QQ分享回调failuer");
        }
    };

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }
}
