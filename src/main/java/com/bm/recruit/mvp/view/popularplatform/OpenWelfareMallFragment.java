/*
 * Shows a full-screen dialog that can't be cancelled, where the user enters a real name and an ID
 * card number to activate a welfare account. onCreateView styles the dialog window and binds the
 * views. Tapping activate hides the keyboard, then welfareActive validates both inputs, posts them
 * and reports the result to the registered OnClickActiveListener. The close control reports cancel
 * and dismisses. The validator is created in onCreate, which runs before onCreateView, so it
 * exists by the time any click reaches welfareActive.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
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
import com.bm.recruit.mvp.model.enties.platform.WelFareActiveData;
import com.bm.recruit.mvp.model.task.JoneBaseRequestTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.util.IdcardValidator;
import com.bm.recruit.util.MyApplication;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.StringUtils;
import com.bm.recruit.witgets.dialog.CustomProgressDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述：开通福利商城
 */

public class OpenWelfareMallFragment extends DialogFragment {

    @Bind(R.id.et_activation_name)
    EditText mEtActivationName;
    @Bind(R.id.et_activation_id)
    EditText mEtActivationId;
    @Bind(R.id.tv_activation_welfare)
    TextView mTvActivationWelfare;
    @Bind(R.id.iv_close)
    ImageView mIvClose;
    @Bind(R.id.ll_close)
    LinearLayout mLlClose;

    private IdcardValidator mIdcardValidator;
    private InputMethodManager mImm;
    private  String  mName;
    private String mId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog() is already available here because DialogFragment creates the dialog before
        // onCreateView. requestWindowFeature has to run before the dialog's content is set, which
        // happens after this method returns.
        Dialog dialog = getDialog();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams attrs = window.getAttributes();
        attrs.width = WindowManager.LayoutParams.MATCH_PARENT;
        attrs.height = WindowManager.LayoutParams.MATCH_PARENT;
        attrs.gravity = Gravity.CENTER;
        window.setAttributes(attrs);
        // 设置不能用返回键关闭
        dialog.setCancelable(false);
        // With touches outside ignored as well, the dialog closes only through the dismiss() calls
        // in this class.
        dialog.setCanceledOnTouchOutside(false);
        View view = inflater.inflate(R.layout.layout_open_welfare_mall, container, false);
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One validator per fragment instance, reused for every activation attempt.
        mIdcardValidator = new IdcardValidator();
    }

    /**
     * Fetches the input-method service from the application context only once; hideSoftInput calls
     * this again so mImm is never null when used.
     */
    private void initData(){
        if (mImm == null) {
            mImm = (InputMethodManager) MyApplication.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        }
    }


    /**
     * Uses the host activity's decor-view window token; getActivity() is dereferenced directly, so
     * this must only run while the fragment is attached.
     */
    private void hideSoftInput() {
        if (getActivity().getWindow().getDecorView() != null) {
            initData();
            mImm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields after the view is destroyed, so the fragment keeps no views
        // past this point.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.ll_close, R.id.tv_activation_welfare})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_close:
                // cancel is sent before dismiss, and only when a listener is set; dismiss runs
                // either way.
                if(mOnClickActiveListener != null){
                    mOnClickActiveListener.cancel();
                }
                dismiss();
                break;
            case R.id.tv_activation_welfare:
                // 发送请求 请求开通
                hideSoftInput();
                welfareActive();
                break;
        }
    }

    /**
     * 福利开通接口
     */
    private void welfareActive() {
        // Both inputs are kept in fields so the fail callback can hand back what was submitted.
        mName = mEtActivationName.getText().toString();
        mId = mEtActivationId.getText().toString();
        // The name is checked first. An empty or invalid name shows its toast and the ID card is
        // never checked; only when both pass is the request built and sent.
        if(!TextUtils.isEmpty(mName) && StringUtils.verifyRealName(mName)){
            if(!TextUtils.isEmpty(mId) && mIdcardValidator.isValidatedAllIdcard(mId)){
                Uri.Builder baseUri = Uri.parse("https://life-api.recruit.example/api/platform/v1/welfareAccount/activate").buildUpon();

                // The name and the id card number go in the form body, so neither is in the URL
                // or in the URL written to the log.
                baseUri.appendQueryParameter("user_id", ParamUtils.getUserId());
                Map<String, String> params = new HashMap<>();
                params.put("name", mName);
                params.put("id_card", mId);
                Log.d("builder==", baseUri.toString());
                // The response class given to the task matches the callback's first type argument,
                // which onPostExecute receives as activeData.
                TaskHelper welfareActiveTaskHelper = new TaskHelper<>();
                welfareActiveTaskHelper.setTask(new JoneBaseRequestTask(MyApplication.getContext(),baseUri,params,"activewelfare", Request.Method.POST, WelFareActiveData.class));
                welfareActiveTaskHelper.setCallback(new Callback<WelFareActiveData,String>() {
                    @Override
                    public void onPreExecute() {
                        // The loading indicator uses the application context and is stopped as the
                        // first step of onPostExecute, whatever the result code.
                        CustomProgressDialog.showLoading(MyApplication.getContext(),false);
                    }

                    @Override
                    public void onProgressUpdate(int percent, long current, long total, Object tag) {

                    }

                    @Override
                    public void onPostExecute(Code code, Exception e, WelFareActiveData activeData, String tag) {
                        CustomProgressDialog.stopLoading();
                        // FAIL and EXCEPTION share one network-failure toast and leave the dialog
                        // open so the user can submit again; any other code does nothing.
                        switch (code) {
                            case FAIL:
                            case EXCEPTION:
                                Toast toast = Toast.makeText(MyApplication.getContext(), Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT);
                                toast.show();
                                VdsAgent.showToast(toast);
                                break;
                            case SUCESS:
                                // Only a status of exactly success counts. Any other status under
                                // a SUCESS code is reported as fail with the submitted name and
                                // ID. On success the balance is passed as its String.valueOf text.
                                if(TextUtils.equals(activeData.getStatus(),"success")){
                                    if(mOnClickActiveListener != null){
                                        // dismiss runs before the listener is notified, and
                                        // neither happens without a listener, so with no listener
                                        // the dialog stays open after a reply.
                                        dismiss();
                                        mOnClickActiveListener.success(String.valueOf(activeData.getBalance()));
                                    }
                                }else{
                                    if(mOnClickActiveListener != null){
                                        dismiss();
                                        mOnClickActiveListener.fail(mName,mId);
                                    }
                                }
                                break;
                        }
                    }
                });
                welfareActiveTaskHelper.execute();
            }else{
                Toast toast = Toast.makeText(MyApplication.getContext(), "请填写正确的身份证号", Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
        }else{
            Toast toast = Toast.makeText(MyApplication.getContext(), "请填写正确的姓名", Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
        }
    }

    /**
     * Set it before the dialog is shown: every outcome callback is skipped while it is null.
     */
    public OnClickActiveListener mOnClickActiveListener;

    public void setOnClickActiveListener(OnClickActiveListener onClickActiveListener) {
        mOnClickActiveListener = onClickActiveListener;
    }

    /**
     * Takes no arguments; the caller attaches the listener after creating the fragment.
     */
    public static OpenWelfareMallFragment newInstance() {
        OpenWelfareMallFragment fragment = new OpenWelfareMallFragment();
        return fragment;
    }

    /**
     * fail receives the name and ID card number that were submitted, success receives the balance
     * as text, and cancel comes only from the close control.
     */
    public interface OnClickActiveListener{
        void fail(String agentName,String agentId);
        void success(String balance);
        void cancel();
    }
}
