/*
 * Shows the outcome of a training sign-up as a full-width, centred dialog that back presses and
 * outside touches cannot cancel. The dialog has a success area and a failure area, with text
 * fields for order, company and position, prices, address and phone. onCreate sets the style, and
 * onCreateView sizes the window, inflates and binds the layout through the generated binder, then
 * runs initView. onDestroyView unbinds and cancels requests tagged "getSignUpResult".
 * getSignUpResult sends that tagged request, shows a loading indicator, and calls the host's
 * listener only when the response status matches the success string.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.platform.TrainingProfessional;
import com.bm.recruit.mvp.model.task.JoneBaseRequestTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.LogJoneUtil;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.witgets.dialog.CustomProgressDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class TrainingSignUpResultFragment extends DialogFragment {

    /**
     * The bundle goes through setArguments so the framework restores it when it recreates the
     * fragment.
     */
    public static TrainingSignUpResultFragment newInstance(Bundle bundle) {
        TrainingSignUpResultFragment fragment = new TrainingSignUpResultFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * These fields are filled by the generated binder in onCreateView and nulled in onDestroyView,
     * so they are usable only while the view exists.
     */
    @Bind(R.id.iv_result_failed)
    ImageView iv_result_failed;
    @Bind(R.id.iv_result_success)
    ImageView iv_result_success;
    @Bind(R.id.tv_result_title)
    TextView tv_result_title;
    @Bind(R.id.iv_result_avauter_01)
    ImageView iv_result_avauter_01;
    @Bind(R.id.iv_result_avauter_02)
    ImageView iv_result_avauter_02;
    @Bind(R.id.iv_result_avauter_03)
    ImageView iv_result_avauter_03;
    @Bind(R.id.tv_result_desc)
    TextView tv_result_desc;
    @Bind(R.id.tv_result_failed)
    TextView tv_result_failed;
    @Bind(R.id.ll_result_success)
    LinearLayout ll_result_success;

    @Bind(R.id.tv_result_success_order)
    TextView tv_result_success_order;
    @Bind(R.id.tv_result_success_company_position)
    TextView tv_result_success_company_position;
    @Bind(R.id.tv_result_success_currentprices)
    TextView tv_result_success_currentprices;
    @Bind(R.id.tv_result_success_oldprices)
    TextView tv_result_success_oldprices;
    @Bind(R.id.tv_result_success_address)
    TextView tv_result_success_address;
    @Bind(R.id.tv_result_success_phone)
    TextView tv_result_success_phone;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, which is why it is called from onCreate
        // rather than onCreateView.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_Fullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // Window attributes are changed here, after the dialog exists, so the dialog spans the
        // full width, takes only the height its content needs and sits centred.
        WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(attributes);
        // With both back-press and outside-touch cancelling disabled, the close icon's dismiss is
        // the only exit path in this class.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        // attachToRoot is false because DialogFragment attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_training_sign_up_result, container, false);
        // Binding comes before initView so the view fields are already set when it runs.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Cancels any request queued under the tag that getSignUpResult's task is created with,
        // since that request's callback works with this fragment.
        MyVolley.cancleQueue("getSignUpResult");
    }

    @OnClick({R.id.iv_result_close})
    @Instrumented
    public void onClick(View v) {
        // The tap is reported to the analytics agent before the double-click guard, so discarded
        // taps are recorded too.
        VdsAgent.onClick(this, v);
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        // Only the close icon is bound to this handler, so the switch has a single case.
        switch (v.getId()) {
            case R.id.iv_result_close:
                dismiss();
                break;
        }
    }

    private void getSignUpResult() {

        TaskHelper<TrainingProfessional, String> helper = new TaskHelper<TrainingProfessional, String>();
        // Uri.Builder encodes each appended query value.
        Uri.Builder builder = Uri.parse("").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("token", AbSharedUtil.getString(getContext(), "token"));
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(getContext()));
        LogJoneUtil.d("url==getSignUpResult>", builder.toString());
        // The tag passed here is the one onDestroyView cancels, and TrainingProfessional.class is
        // the type the callback receives its result as.
        JoneBaseRequestTask<TrainingProfessional> task = new JoneBaseRequestTask<TrainingProfessional>(getContext(), builder, "getSignUpResult", 0, TrainingProfessional.class);
        helper.setTask(task);
        helper.setCallback(new Callback<TrainingProfessional, String>() {
            @Override
            public void onPreExecute() {
                // The loading indicator started here is stopped first in onPostExecute for every
                // result code, including failures.
                CustomProgressDialog.showLoading(getContext());
            }

            @Override
            public void onPostExecute(Code code, Exception exception, TrainingProfessional result, String parameter) {
                CustomProgressDialog.stopLoading();
                // EXCEPTION and FAIL share one network-failure toast. SUCESS reaches the listener
                // only when the result is non-null and its status equals the success string; a
                // null result or any other status returns silently.
                switch (code) {
                    case EXCEPTION:
                    case FAIL:
                        Toast toast = Toast.makeText(getContext(), Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT);
                        toast.show();
                        // The toast is passed to the analytics agent after being shown.
                        VdsAgent.showToast(toast);
                        break;
                    case SUCESS:
                        if (result == null) {
                            return;
                        }
                        if (!TextUtils.equals(Res.getString(R.string.sucess), result.status)) {
                            return;
                        }
                        // The listener is optional, so a host that never registers one gets no
                        // notification.
                        if (onResultListener != null) {
                            onResultListener.success();
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onProgressUpdate(int progress, long loaded, long total, Object object) {

            }
        });
        helper.execute();
    }

    private void initView() {
        getArguments();
    }

    /**
     * The host sets this before the dialog is shown; within this class only success() is ever
     * invoked on it.
     */
    private OnResultListener onResultListener;

    public void setOnResultListener(OnResultListener onResultListener) {
        this.onResultListener = onResultListener;
    }

    public interface OnResultListener {
        void close();

        void success();

        void failed();

    }
}
