/*
 * Lets a user enter an ID-card number for an existing resume during on-site sign-in. newInstance
 * puts the resume id in the arguments, onCreate copies it into mResumeId, and onCreateView binds
 * the views and creates the validator. Pressing confirm normalises the typed text into mId, checks
 * it with IdcardValidator, and only then calls updateUserResumeId. That method POSTs the card
 * number, resume id, device id and stored token through TaskHelper. On a success status the
 * callback saves mId to shared preferences and replaces this fragment with the interview list;
 * otherwise it shows a toast.
 */
package com.bm.recruit.mvp.view.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.bm.recruit.R;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.task.RequestBasicTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.IdcardValidator;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class UserLocaleSigninSystemFragment extends BaseFragment {


    public static final String RESUME_ID = "resume_id";
    public static final String TAG = UserLocaleSigninSystemFragment.class.getSimpleName();

    @Bind(R.id.img_close)
    ImageView mImgClose;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.et_locale_signin_id)
    EditText mEtLocaleSigninId;
    @Bind(R.id.btn_locale_signin_sure)
    Button mBtnLocaleSigninSure;
    @Bind(R.id.ll_locale_signin_logo)
    LinearLayout mLlLocaleSigninLogo;
    @Bind(R.id.tv_locale_signin_into)
    TextView mTvLocaleSigninInto;
    @Bind(R.id.tv_locale_signin_phone)
    TextView mTvLocaleSigninPhone;
    /**
     * Resume id taken from the arguments; sent as resume_id with each request.
     */
    private String mResumeId;
    /**
     * Set on each confirm click and read again by the success callback, which stores it under
     * id_card.
     */
    private String mId;

    /**
     * Created in initData during onCreateView, so it exists by the time a confirm click reaches
     * onViewClicked.
     */
    private IdcardValidator mIdcardInfoExtractor;


    public static UserLocaleSigninSystemFragment newInstance(String resumeId) {
        UserLocaleSigninSystemFragment fragment = new UserLocaleSigninSystemFragment();
        Bundle args = new Bundle();
        args.putString(RESUME_ID,resumeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws if the fragment was created without arguments; a missing key leaves mResumeId
        // null.
        mResumeId = getArguments().getString(RESUME_ID);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_locale_signin, container, false);
        ButterKnife.bind(this, view);
        initData();
        return view;

    }

    private void initData() {
        mIdcardInfoExtractor = new IdcardValidator();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        initToolBar();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * All parameters go into the query string of the Uri builder, and the reply is handled in the
     * callback given to TaskHelper rather than returned from this method.
     */
    private void updateUserResumeId(String idCard) {

        TaskHelper taskHelper = new TaskHelper<>();
        Uri.Builder builder = Uri.parse("https://api.recruit.example/api/v8/resume/modifyIdcardByResumeId").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceId(_mActivity));
        builder.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        builder.appendQueryParameter("id_card", idCard);
        builder.appendQueryParameter("resume_id", mResumeId);

        Log.d(TAG,UserUtils.getDeviceId(_mActivity));
        Log.d(TAG,mResumeId);

        taskHelper.setTask(new RequestBasicTask(this._mActivity, "localesingin", builder, Request.Method.POST));
        taskHelper.setCallback(new Callback<BasicRequestResult, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute(Code code, Exception e, BasicRequestResult basicRequestResult, String obj) {
                // EXCEPTION and FAIL share one network-error toast; any other code reaches default
                // and does nothing.
                switch (code) {
                    case EXCEPTION:
                    case FAIL:
                        Toast toast = Toast.makeText(_mActivity,
                                Res.getString(R.string.error_network), Toast.LENGTH_SHORT);
                        toast.show();
                        // Each toast in this class is passed to VdsAgent.showToast right after
                        // show().
                        VdsAgent.showToast(toast);
                        break;
                    case SUCESS:
                        // A SUCESS code is not enough on its own: the server's status must also
                        // equal the R.string.sucess text, and TextUtils.equals treats a null
                        // status as a mismatch instead of throwing.
                        if (TextUtils.equals(basicRequestResult.getStatus(), Res.getString(R.string.sucess))) {
                            //保存身份证号
                            AbSharedUtil.putString(_mActivity, "id_card", mId);
                            hideSoftInput();
                            // startWithPop opens the interview list, built with a title string and
                            // 0, in place of this fragment, so going back does not return to ID
                            // entry.
                            startWithPop(UserInterviewListFragment.newInstance(Res.getString(R.string.title_please_select_num), 0));
                        } else {
                            // A completed call with any other status keeps the user on this screen
                            // with a save-failed toast, and id_card is not stored.
                            Toast toast1 = Toast.makeText(_mActivity, Res.getString(R.string.id_card_No_save_fail), Toast.LENGTH_SHORT);
                            toast1.show();
                            VdsAgent.showToast(toast1);
                        }
                        break;
                    default:
                        break;
                }


            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object obj) {

            }
        });
        taskHelper.execute();
    }

    private void initToolBar() {
        mTvTitle.setText(R.string.locale_signin_title);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the seven bound fields; they stay null until the next onCreateView.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.img_close, R.id.btn_locale_signin_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                _mActivity.onBackPressed();
                break;
            case R.id.btn_locale_signin_sure:
                // Trims the ends and removes every plain space inside, e.g. " 1101 0519 " becomes
                // "11010519"; inner tabs or dashes are kept.
                mId = mEtLocaleSigninId.getText().toString().trim().replace(" ","");
                // The check is local, so an invalid number only shows a toast and no request is
                // made.
                if (!mIdcardInfoExtractor.isValidatedAllIdcard(mId)) {
                    Toast toast = Toast.makeText(_mActivity, Res.getString(R.string.id_card_No_error), Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                } else {
                    hideSoftInput();
                    updateUserResumeId(mId);
                }
                break;
        }
    }

    public TextWatcher idTextChangeListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
}
