/*
 * A full-screen dialog that cannot be cancelled by back or outside touch; it shows one interview's
 * position, company, date/time and address and reports the user's choice. getInstance stores the
 * interview in the arguments, and onCreate reads it back. onCreateView sets up the window,
 * inflates and binds the layout, then fills the text views from that object. onClick tells the
 * optional listener close or confirm and then dismisses, so the dialog closes even when no
 * listener is set.
 */
package com.bm.recruit.mvp.view.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.userresume.UserInterviewBean;

/**
 * Describe: 面试确认弹框
 */

public class UserInterviewConfirmDialogFragment extends DialogFragment {

    /**
     * Optional; onClick checks it for null, so setting it is not required before show.
     */
    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * confirm receives the same InterviewInfo the dialog was built with; close carries no data.
     */
    public interface OnClickListener {
        void confirm(UserInterviewBean.InterviewInfo interviewInfo);

        void close();
    }

    private static final String KEY_INTERVIEW = "key_interview";


    @Bind(R.id.tv_position)
    TextView tv_position;

    @Bind(R.id.tv_company)
    TextView tv_company;

    @Bind(R.id.tv_date_time)
    TextView tv_date_time;

    @Bind(R.id.tv_address)
    TextView tv_address;

    /**
     * Read from the arguments in onCreate; onCreateView dereferences it, so the dialog must be
     * created through getInstance.
     */
    private UserInterviewBean.InterviewInfo interviewInfo;


    /**
     * Puts the interview in the arguments bundle as a Serializable, so onCreate can read it even
     * when the fragment is recreated from its arguments.
     */
    public static UserInterviewConfirmDialogFragment getInstance(UserInterviewBean.InterviewInfo interviewInfo) {
        UserInterviewConfirmDialogFragment dialog = new UserInterviewConfirmDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_INTERVIEW, interviewInfo);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        interviewInfo = (UserInterviewBean.InterviewInfo) getArguments().getSerializable(KEY_INTERVIEW);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // A window feature must be requested before content is attached, which is why this comes
        // first in onCreateView.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        //修改使弹窗宽满因为window默认是包裹内容的，
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wlp = getDialog().getWindow().getAttributes();
        // MATCH_PARENT in both directions, together with the transparent background above, lets
        // the inflated layout's own drawing fill the screen.
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.gravity = Gravity.CENTER;
        wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(wlp);
        // With both flags off, only the close and confirm views can dismiss the dialog.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        View view = inflater.inflate(R.layout.diaglog_interview_confirm, container, false);
        // Binding must happen before the setText calls below, since the fields are null until
        // then.
        ButterKnife.bind(this, view);
        tv_position.setText(interviewInfo.demandName);
        tv_company.setText(interviewInfo.corpName);
        tv_date_time.setText(interviewInfo.formatDate);
        tv_address.setText(interviewInfo.interviewAdress);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so they do not outlive the destroyed view.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.iv_close, R.id.tv_confirm, R.id.tv_close})
    public void onClick(View view) {
        if (CommonUtil.isFastDoubleClick()) return;
        int i = view.getId();
        // iv_close and tv_close share the close path; any other id falls through both branches and
        // does nothing.
        if (i == R.id.iv_close || i == R.id.tv_close) {
            if (onClickListener != null)
                onClickListener.close();
            dismiss();
        } else if (i == R.id.tv_confirm) {
            if (onClickListener != null)
                onClickListener.confirm(interviewInfo);
            dismiss();
        }
    }
}
