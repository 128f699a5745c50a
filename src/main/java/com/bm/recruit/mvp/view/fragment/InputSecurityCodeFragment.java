/*
 * Shows the code-entry page of a two-step phone login and logs in with the typed code and the
 * number saved under "PHONENUMBER". When the host activity implements Callbackprevious, it is
 * asked to go to page 0. EventBus delivers TimeStart only between onStart and onStop, and each
 * TimeStart restarts a 60-second countdown on the resend text, which stays disabled until it ends.
 * The host must be a BaseActivity, since the toast and login calls cast to it.
 */
package com.bm.recruit.mvp.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.mvp.data.TimeStart;
import com.bm.recruit.mvp.view.activity.LoginWithThirdActivity;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.Res;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The second login page: the SMS code sent to the number from the first page. TimeStart (posted
 * when the code was sent) starts the 60-second wait; going back, or tapping once the wait is over,
 * returns to the number page to send another code.
 */
public class InputSecurityCodeFragment extends Fragment {

    /**
     * Implemented by the host to switch pages; this fragment only ever asks for position 0.
     */
    public interface Callbackprevious {
        void onFragmentInteraction(int position);
    }

    private Callbackprevious mListener;
    private TextView mTvPhone;
    private TextView mTvTime;
    private EditText mEdtCode;
    private CountDownTimer mTimer;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host without the interface leaves mListener null, and the back and resend taps then do
        // nothing.
        if (context instanceof Callbackprevious) {
            mListener = (Callbackprevious) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_input_security_code, container, false);
        mTvPhone = (TextView) view.findViewById(R.id.tv_security_phone);
        mTvTime = (TextView) view.findViewById(R.id.tv_security_time);
        mEdtCode = (EditText) view.findViewById(R.id.edt_security_code);
        View.OnClickListener previous = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.onFragmentInteraction(0);
            }
        };
        view.findViewById(R.id.tv_security_previous).setOnClickListener(previous);
        // The resend text shares the back action. It takes no taps while disabled during the
        // countdown, so it only leads back once the wait is over or before any TimeStart has
        // arrived.
        mTvTime.setOnClickListener(previous);
        view.findViewById(R.id.btn_security_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops a second tap in quick succession so the same code is not sent to login
                // twice.
                if (CommonUtils.isFastDoubleClick()) return;
                String code = mEdtCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ((BaseActivity) getActivity()).ToastUtil(Res.getString(R.string.input_security_code));
                    return;
                }
                // The number is read from shared preferences at tap time rather than from
                // mTvPhone, so it is whatever the first page last saved.
                LoginWithThirdActivity.login((BaseActivity) getActivity(), AbSharedUtil.getString(getActivity(), "PHONENUMBER"), code, null, null, 0);
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and removed in onStop, so a TimeStart posted while the page is
        // stopped is not seen here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onTimeStart(TimeStart timeStart) {
        mTvPhone.setText(AbSharedUtil.getString(getActivity(), "PHONENUMBER"));
        mTvTime.setEnabled(false);
        // Cancelling the old timer first keeps two timers from writing to the same text when
        // another code is sent.
        if (mTimer != null) mTimer.cancel();
        mTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors the seconds: 59,400 ms left shows 59.
                mTvTime.setText(getString(R.string.login_with_third_resend, (int) (millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                // Re-enabling the text lets the user tap it to go back and ask for a new code.
                mTvTime.setEnabled(true);
                mTvTime.setText(R.string.get_code);
            }
        }.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the ticks so they don't update views whose layout has been torn down.
        if (mTimer != null) mTimer.cancel();
    }
}
