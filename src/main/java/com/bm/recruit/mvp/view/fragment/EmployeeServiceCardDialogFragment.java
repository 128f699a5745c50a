/*
 * Shows a full-screen, non-cancelable card built from an InnerCircleMenu passed in the arguments.
 * newIntance puts the menu into a Bundle under CUSTOMER, onCreate reads it back, and onCreateView
 * sets up the window, binds the views and fills the phone, description and title. The close area
 * tells an optional listener and dismisses. The contact view passes the trimmed phone text to the
 * listener when it is not empty, then dismisses. The listener is a plain field set through
 * setOnClickListener and is not kept in the arguments.
 */
package com.bm.recruit.mvp.view.fragment;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.InnerCircleMenu;

public class EmployeeServiceCardDialogFragment extends DialogFragment {

    /**
     * Bundle key that newIntance writes and onCreate reads; both must use the same key.
     */
    public static final String CUSTOMER = "customer";

    @Bind(R.id.close_leader)
    ImageView mCloseLeader;
    @Bind(R.id.tv_contact_leader)
    TextView mTvContactLeader;
    @Bind(R.id.tv_leader_phone)
    TextView mTvLeaderPhone;
    @Bind(R.id.rl_leader_close)
    RelativeLayout mRlLeaderClose;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.rl_leader_close, R.id.tv_contact_leader})
    public void onViewClicked(View view) {
        // The default branch does nothing, so any other id sent here is ignored.
        switch (view.getId()) {
            case R.id.rl_leader_close:
                if (mOnClickListener != null) {
                    mOnClickListener.closeDialog();
                }
                // The dialog is dismissed whether or not a listener is set.
                dismiss();
                break;
            case R.id.tv_contact_leader:
                if (mOnClickListener != null) {
                    // The text comes from mTvLeaderPhone, which onCreateView filled with the menu
                    // link. For example, "  " trims to "", so contactLeader is skipped but the
                    // dialog still dismisses.
                    String link = mTvLeaderPhone.getText().toString().trim();
                    if (!TextUtils.isEmpty(link)) {
                        mOnClickListener.contactLeader(link);
                    }
                }

                dismiss();
                break;
            default:
        }
    }

    public interface OnCardClickListener {

        void contactLeader(String link);

        void closeDialog();
    }

    /**
     * Null until setOnClickListener is called; both click branches check it first.
     */
    private OnCardClickListener mOnClickListener;

    public void setOnClickListener(OnCardClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    private InnerCircleMenu mInnerCircleMenu;

    /**
     * This is the path that supplies arguments. onCreate expects them to be present.
     */
    public static EmployeeServiceCardDialogFragment newIntance(InnerCircleMenu menu) {
        EmployeeServiceCardDialogFragment fragment = new EmployeeServiceCardDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(CUSTOMER, menu);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null unless the fragment was built through newIntance, so creating it
        // any other way makes this line throw.
        mInnerCircleMenu = (InnerCircleMenu) getArguments().getSerializable(CUSTOMER);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        // Removing the title must happen before the dialog's content is set, which is why it runs
        // before inflation.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        // ColorDrawable(0) is fully transparent, so only the layout's own background shows on the
        // match-parent window.
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics d = new DisplayMetrics();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        // Back presses and outside touches are ignored, so the two click targets are the only way
        // to close the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View view = inflater.inflate(R.layout.dialog_employee_service_id, container, false);
        ButterKnife.bind(this, view);
        // These two views have no bound field, so they are looked up directly in the inflated
        // view.
        TextView tv_leader_content = (TextView) view.findViewById(R.id.tv_leader_content);
        TextView card_title = (TextView) view.findViewById(R.id.tv_card_title);
        // With no menu, the three texts keep whatever the layout defines.
        if (mInnerCircleMenu != null) {
            mTvLeaderPhone.setText(mInnerCircleMenu.getLink());
            tv_leader_content.setText(mInnerCircleMenu.getDescription());
            card_title.setText(mInnerCircleMenu.getTitle());
        }
        return view;
    }


}
