/*
 * Shows a full-width, centred dialog that asks for a phone number and a real name and posts them
 * as a training sign-up. The submit click validates both inputs, stores them in fields and calls
 * submitData, which builds the request from those fields and shows a loading dialog while it runs.
 * When the server answers with the expected status text, the host registered through
 * setOnResultListener is told of the success. onDestroyView unbinds the views and cancels the
 * pending request.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.platform.TrainingProfessional;
import com.bm.recruit.mvp.model.task.JoneBasePostRequestTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.LogJoneUtil;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.StringUtils;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.witgets.dialog.CustomProgressDialog;

public class TrainingSignUpFragment extends DialogFragment {

    //活动弹窗的描述
    @Bind(R.id.tv_limit_description)
    TextView tv_limit_description;

    @Bind(R.id.login_editText_phone)
    EditText login_editText_phone;//手机号码

    @Bind(R.id.login_real_name)
    EditText login_real_name;//真实名称

    /**
     * Optional host callback; a null listener simply means no one is told of the result.
     */
    private OnResultListener onResultListener;

    /**
     * Set by onClick just before submitData runs, which reads them when it builds the request
     * query.
     */
    private String phoneNumber;
    private String signUpName;//报名人名称

    public static TrainingSignUpFragment newInstance(Bundle bundle) {
        TrainingSignUpFragment fragment = new TrainingSignUpFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog is created, for the no-title and
        // fullscreen theme to apply.
        setStyle(STYLE_NO_TITLE, R.style.Dialog_Fullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // By the time onCreateView runs, DialogFragment has already created the dialog, so its
        // window can be sized: full width, height to fit content, centred.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(params);
        // Neither back nor a tap outside closes the dialog.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        View view = inflater.inflate(R.layout.fragment_training_sign_up, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }


    @OnClick({R.id.tv_button_in})
    public void onClick(View view) {
        // A second tap that comes too soon after the first is ignored, which keeps a double tap
        // from posting the sign-up twice.
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_button_in://提交数据
                phoneNumber = login_editText_phone.getText().toString().trim();
                // The phone is checked first and must be non-empty and pass isMobileNo; only then
                // is the name read and checked, so one toast shows at a time and submitData runs
                // only when both checks pass.
                if (TextUtils.isEmpty(phoneNumber) || !UserUtils.isMobileNo(phoneNumber)) {
                    Toast.makeText(this.getContext(), Res.getString(R.string.tv_please_inout_phone), Toast.LENGTH_SHORT).show();
                    return;
                }
                signUpName = login_real_name.getText().toString().trim();
                if (!StringUtils.matchRealName(signUpName)) {
                    Toast.makeText(this.getContext(), Res.getString(R.string.ed_login_input_name_toast), Toast.LENGTH_SHORT).show();
                    return;
                }
                submitData();
                break;
        }
    }

    private void submitData() {
        TaskHelper taskHelper = new TaskHelper<>();
        // Posted beside the training list's endpoint, with the phone and name the user entered.
        Uri.Builder builder = Uri.parse("https://life-api.platform-service.example/api/platform/v1/training/signUp").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("token", AbSharedUtil.getString(getContext(), "token"));
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(getContext()));
        builder.appendQueryParameter("mobile", phoneNumber);
        builder.appendQueryParameter("name", signUpName);
        // 只打印路径，避免把 token 写进日志
        LogJoneUtil.d("url==submitData>", String.valueOf(builder.build().getPath()));
        taskHelper.setTask(new JoneBasePostRequestTask(getContext(), builder, "submitData", TrainingProfessional.class));
        taskHelper.setCallback(new Callback<TrainingProfessional, String>() {
            @Override
            public void onPreExecute() {
                // The loading dialog opens before the request and stopLoading runs first in
                // onPostExecute, so it closes whichever code comes back.
                CustomProgressDialog.showLoading(getContext());
            }

            @Override
            public void onPostExecute(Code code, Exception exception, TrainingProfessional response, String msg) {
                CustomProgressDialog.stopLoading();
                switch (code) {
                    case SUCESS:
                        if (response == null) {
                            return;
                        }
                        // Success counts only when response.status equals the R.string.sucess
                        // text; any other status returns quietly, with no toast and no callback.
                        if (!TextUtils.equals(Res.getString(R.string.sucess), response.status)) {
                            return;
                        }
                        if (onResultListener != null) {
                            onResultListener.success();
                        }
                        break;
                    case FAIL:
                    case EXCEPTION:
                        Toast.makeText(getContext(), Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object obj) {

            }
        });
        taskHelper.execute();
    }


    private void initView() {
        // The arguments bundle is read here but its value is not kept.
        getArguments();
    }

    /**
     * Host callbacks for the dialog's outcome; submitData calls success once the server's status
     * text matches.
     */
    public interface OnResultListener {
        void success();

        void failed();

        void close();
    }

    public void setOnResultListener(OnResultListener onResultListener) {
        this.onResultListener = onResultListener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Uses the same "submitData" name given to the post task, so a sign-up still in flight is
        // cancelled with the view.
        MyVolley.cancleQueue("submitData");
    }
}
