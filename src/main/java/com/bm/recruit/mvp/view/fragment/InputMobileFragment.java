/*
 * Collects a phone number and requests a verification code for it. The DivisionEditText calls
 * changeColor, which arms the get-code button only for type 2. A debounced click runs getCode,
 * which checks the number, saves it and posts the request through TaskHelper. The shared callback
 * shows a toast for failures or for the "duplicate" and "frozen" statuses; otherwise it stores the
 * first-login flag and the returned code, then posts SelectView(1) on EventBus. The host activity
 * must implement Godown, which onAttach enforces by casting.
 */
package com.bm.recruit.mvp.view.fragment;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.bm.recruit.R;
import com.bm.recruit.mvp.data.SelectView;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.task.RequestBasicTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.activity.CompanyDetailActivity;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.witgets.DivisionEditText;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

/**
 * 输入手机号
 * A simple {@link Fragment} subclass.
 * Use the {@link InputMobileFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
@Instrumented
public class InputMobileFragment extends Fragment implements DivisionEditText.changeBtnColor{
    // 获取验证码标签
    private static final String Tag = "getCodes";
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    
    // 输入手机号
    private DivisionEditText edt_input_phone_number;
    // 获取验证码按钮
    private Button btn_get_code;
    // 底部规则
    private TextView tvRule;
    
    private String mParam1;
    private String mParam2;

    /**
     * The host activity, cast in onAttach and cleared in onDetach; onButtonPressed does nothing
     * while it is null.
     */
    private Godown mListener;
    /**
     * Created in onViewCreated before the edit text is wired to this fragment, so it already
     * exists whenever changeColor can register the listener that calls getCode.
     */
    private TaskHelper<BasicRequestResult, String> taskHelper;

    public InputMobileFragment() {
        // Required empty public constructor
    }
    
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment InputMobileFragment.
     */
    public static InputMobileFragment newInstance(String param1, String param2) {
        InputMobileFragment fragment = new InputMobileFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onResume() {
        // The page name "log_inputmp" here must match the one in onPause so MobclickAgent pairs
        // the start and end of the page.
        VdsAgent.onFragmentResume(this);
        super.onResume();
        MobclickAgent.onPageStart("log_inputmp");
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onPause() {
        VdsAgent.onFragmentPause(this);
        super.onPause();
        MobclickAgent.onPageEnd("log_inputmp");
        MobclickAgent.onPause(getActivity());
    }

    /**
     * 获取验证码
     */
    Callback<BasicRequestResult, String> callback=new Callback<BasicRequestResult, String>() {
        @Override
        public void onPreExecute() {
        }
    
        @Override
        public void onProgressUpdate(int percent, long current, long count, Object data) {
        }
    
        @Override
        public void onPostExecute(Code code, Exception e, BasicRequestResult result, String o) {
            // The response can arrive after the fragment is detached; without an activity there is
            // no context for the toast or for the shared-preference writes below, so the result is
            // dropped.
            if (getActivity() == null) {
                return;
            }
            switch (code) {
                case EXCEPTION:
                // EXCEPTION and FAIL share one network-error toast, and nothing is saved.
                case FAIL: {
                    Toast toast = Toast.makeText(getActivity(), Res.getString(R.string.nrtwork_erro), Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                    break;
                }
                case SUCESS:
                    if (result != null) {
                        // A null status ends quietly, with no toast, no saved values and no event.
                        if(result.status == null){
                            return;
                        }else if(result.status.equals("duplicate")){
                            Toast toast = Toast.makeText(getActivity(), Res.getString(R.string.operationfrequent), Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                            return;
                        }else if(result.status.equals("frozen")){
                            Toast toast = Toast.makeText(getActivity(), Res.getString(R.string.user_frozen), Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                            return;
                        }
                        // The first-login flag is written before SelectView(1) is posted, and the
                        // code is saved afterwards.
                        AbSharedUtil.putBoolean(getActivity(),"ISFIRSTLOGIN", result.is_first_login);
                        EventBus.getDefault().post(new SelectView(1));
                        Log.d("user_infos", result.getStatus() + "  " + result.getMsg());
                        // A null code is stored as an empty string, so a later read of "code"
                        // never gets null from this path.
                        AbSharedUtil.putString(getActivity(), "code", result.getCode() == null ? "" : result.getCode());
                    }
                    break;
            }
        }
    };
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_fragment_input_mobile, container, false);
    }
    
    public void onButtonPressed(int potion) {
        if (mListener != null) {
            mListener.Godown(potion);
        }
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // log
        MobclickAgent.onEvent(getActivity(), "start_register01");
        taskHelper = new TaskHelper<>();
        // getView() here returns the view that onCreateView inflated, so these lookups need that
        // layout to contain all three ids.
        btn_get_code = (Button) getView().findViewById(R.id.btn_get_code);
        tvRule=(TextView)getView().findViewById(R.id.tv_rule);
        edt_input_phone_number = (DivisionEditText) getView().findViewById(R.id.edt_input_phone_number);
        edt_input_phone_number.setChangeColor(this);
        edt_input_phone_number.setFocusable(true);
        tvRule.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // isFastDoubleClick filters repeated taps, so a double tap opens the rules screen
                // only once.
                if (!CommonUtils.isFastDoubleClick()){
                    CompanyDetailActivity.newInatance(getActivity(), Res.getString(R.string.user_a),"2");
                }
            }
        });
    }
    
    private void getCode() {
        // log
        MobclickAgent.onEvent(getActivity(), "start_register01");
        // All spaces are removed before validation, so input such as "12 34" is checked and sent
        // as "1234".
        String strInputMobile = edt_input_phone_number.getText().toString().replaceAll(" ", "").trim();
        // An empty or invalid number shows a toast and returns before the number is saved or any
        // request is built.
        if (TextUtils.isEmpty(strInputMobile) || !UserUtils.isMobileNo(strInputMobile)) {
            Toast toast = Toast.makeText(getActivity(), Res.getString(R.string.tv_please_inout_phone), Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        }
        // The number, app key, type and device id are sent as query parameters on a POST.
        Uri.Builder builder = Uri.parse("https://api.example/api/v8/account/register/valimobile").buildUpon();
        builder.appendQueryParameter("mobile", strInputMobile);
        builder.appendQueryParameter("appkey",  "YOUR_APP_KEY");
        builder.appendQueryParameter("type", "4");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(getActivity()));

        // The number is saved before the request runs, so it stays stored even if the request
        // later fails.
        AbSharedUtil.putString(getActivity(), "PHONENUMBER", strInputMobile);
        // A new RequestBasicTask is built on each call and tagged with Tag; callback then receives
        // its result.
        taskHelper.setTask(new RequestBasicTask(getActivity(), Tag, builder, Request.Method.POST));
        taskHelper.setCallback(callback);
        taskHelper.execute();
    }
    
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that does not implement Godown fails here when attached, with a message
            // naming the activity.
            mListener = (Godown)activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement Godown");
        }
    }
    
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }
    
    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface Godown {
        void Godown(int type);
    }

    @Override
    public void changeColor(int type) {
        // Only type 2 sets the gold background and a click listener; any other value sets the
        // unpressed background and removes the listener, so the button does nothing.
        if (type==2){
            btn_get_code.setBackground(Res.getDrawable(R.drawable.btn_select_gold));
            btn_get_code.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // The same debounce as the rules link applies, so a fast second tap does not
                    // send a second code request.
                    if (!CommonUtils.isFastDoubleClick()){
                        MobclickAgent.onEvent(getActivity(), "log_inputmp_fasongyzm");
                        getCode();
                    }
                }
            });
        }else{
            btn_get_code.setBackground(Res.getDrawable(R.drawable.btn_select_unpressed_normal));
            btn_get_code.setOnClickListener(null);
        }
    }
    @Override public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }
    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }
}
