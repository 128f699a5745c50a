/*
 * Shows the outcome of an interview sign-in and offers ways to leave it. newInstance stores a
 * result string in the arguments, and onCreate reads it into mResult. onCreateView inflates and
 * binds the views, then onLazyInitView uses them to set the title and to switch between a success
 * layout and a failure layout. Clicks arrive through onViewClicked, which closes the screen, opens
 * the home activity, or finishes the host and opens the resume editor.
 */
package com.bm.recruit.mvp.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bm.recruit.R;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.view.activity.HomeAlexLazzyActivity;
import com.bm.recruit.mvp.view.activity.MyResumeBaseInfoActivity;

public class UserInterviewerSigninResultFragment extends BaseFragment {


    /**
     * Argument key for the result; SUCCESS and FAIL are the only values initResultStatus acts on.
     */
    public static final String RESULT = "result";
    public static final String SUCCESS = "success";
    public static final String FAIL = "fail";

    @Bind(R.id.img_close)
    ImageView mImgClose;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.iv_signin_result_fail)
    ImageView mIvSigninResultFail;
    @Bind(R.id.iv_signin_result_success)
    ImageView mIvSigninResultSuccess;
    @Bind(R.id.tv_signin_result_info)
    TextView mTvSigninResultInfo;
    @Bind(R.id.tv_signin_contact)
    TextView mTvSigninContact;
    @Bind(R.id.btn_interviewer_perfect_resume)
    Button mBtnInterviewerPerfectResume;
    @Bind(R.id.btn_interviewer_back_homepage)
    Button mBtnInterviewerBackHomepage;

    /**
     * Read once in onCreate and never null after that, because a missing or null argument falls
     * back to SUCCESS.
     */
    private String mResult;

    public static UserInterviewerSigninResultFragment newInstance(String result) {
        UserInterviewerSigninResultFragment fragment = new UserInterviewerSigninResultFragment();
        Bundle args = new Bundle();
        args.putString(RESULT,result);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null, so the fragment has to be created through newInstance;
        // getString with a default returns SUCCESS both when the key is missing and when
        // newInstance was given null.
        mResult = getArguments().getString(RESULT,SUCCESS);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.fragment_user_interviewer_signin_result, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // Both steps touch bound views, so this relies on ButterKnife.bind in onCreateView having
        // run first.
        initToolBar();
        //根据面签结果初始化界面
        initResultStatus();
    }

    private void initToolBar() {
        mTvTitle.setText(R.string.interview_signin_title);
    }

    private void initResultStatus () {
        // An empty string returns here and leaves the layout's own visibilities and texts in
        // place; any other unknown string does the same by matching neither branch below.
        if (TextUtils.isEmpty(mResult)){
            return;
        }

        // Both branches set the same five views (two images, the contact text, the info text and
        // the resume button) to opposite states, so each result fully overrides the other.
        if (SUCCESS.equals(mResult)){
            mIvSigninResultFail.setVisibility(View.GONE);
            mIvSigninResultSuccess.setVisibility(View.VISIBLE);
            mTvSigninContact.setVisibility(View.GONE);
            mTvSigninResultInfo.setText(R.string.signin_success);
            // The next line converts 20 dp to pixels with the screen density, e.g. 40 px at
            // density 2.0; the cast assumes the home button's parent gives it MarginLayoutParams.
            mBtnInterviewerPerfectResume.setVisibility(View.VISIBLE);
            ((ViewGroup.MarginLayoutParams) mBtnInterviewerBackHomepage.getLayoutParams()).topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,20,_mActivity.getResources().getDisplayMetrics());
        } else if (FAIL.equals(mResult)){
            mIvSigninResultFail.setVisibility(View.VISIBLE);
            mIvSigninResultSuccess.setVisibility(View.GONE);
            mTvSigninContact.setVisibility(View.VISIBLE);
            mTvSigninResultInfo.setText(R.string.no_interviewer);
            // The failure margin below uses 30 dp instead, e.g. 90 px at density 3.0; the (int)
            // cast drops any fractional pixel.
            mBtnInterviewerPerfectResume.setVisibility(View.GONE);
            ((ViewGroup.MarginLayoutParams) mBtnInterviewerBackHomepage.getLayoutParams()).topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,30,_mActivity.getResources().getDisplayMetrics());
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the eight bound fields once the view hierarchy is gone; they stay null until the
        // next onCreateView binds again.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.img_close, R.id.tv_signin_contact, R.id.btn_interviewer_back_homepage, R.id.btn_interviewer_perfect_resume})
    public void onViewClicked(View view) {
        // The four bound views share this handler, so the view id selects the action.
        switch (view.getId()) {
            case R.id.img_close:
                _mActivity.onBackPressed();
                break;
            case R.id.btn_interviewer_back_homepage:
                // The home activity is started without finishing the host, so the host stays on
                // the back stack.
                startActivity(new Intent(_mActivity, HomeAlexLazzyActivity.class));
                break;
            case R.id.btn_interviewer_perfect_resume:
                // finish only schedules the host's teardown, so the startActivity on the next line
                // still launches the resume editor from it.
                _mActivity.finish();
                startActivity(new Intent(_mActivity, MyResumeBaseInfoActivity.class));
                break;
        }
    }
}
