/*
 * Shows the user's cash balance and links to the history, earning and withdrawal screens.
 * onCreateView inflates and binds the layout. Every onResume fetches the cash detail through a
 * TaskHelper running a GET request tagged "requestCashDetail", and onPostExecute writes the
 * balance into tv_num or shows a network-failure toast. onDestroyView unbinds the views and
 * cancels requests queued under that tag.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.bm.recruit.R;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.model.enties.VaultCashDetailModel;
import com.bm.recruit.mvp.model.task.JoneBaseRequestTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.Res;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class MyVaultFragment extends BaseFragment {



    @Bind(R.id.tv_num)
    TextView tv_num;

    public static MyVaultFragment newInstance() {
        return new MyVaultFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_vault, container, false);
        // Binding here pairs with ButterKnife.unbind in onDestroyView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, not just the first display, so the balance is fetched again
        // each time the fragment returns to the foreground.
        requestCashDetail();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @OnClick({R.id.rl_back, R.id.tv_history, R.id.tv_earn_gold, R.id.tv_wechat_out})
    public void onViewClicked(View view) {
        // The three links open fragments through start(); rl_back goes back through the activity.
        switch (view.getId()) {
            case R.id.rl_back:
                _mActivity.onBackPressed();
                break;
            case R.id.tv_history:
                start(VaultHistoryFragment.newInstance());
                break;
            case R.id.tv_earn_gold:
                start(EveryDayRedPacketFragment.newInstance());
                break;
            case R.id.tv_wechat_out:
                start(VaultOutFragment.newInstance());
                break;
            default:
                break;
        }
    }

    /**
     * 我的钱包(现金账户)
     */
    private void requestCashDetail() {
        // clientId and token are appended as query parameters to the cash-detail endpoint.
        Uri.Builder builders = Uri.parse("https://api.service.example/rest/v1/cashAccount/cashDetail").buildUpon();
        builders.appendQueryParameter("clientId", ParamUtils.getClientId());
        builders.appendQueryParameter("token", ParamUtils.getToken());
        TaskHelper<VaultCashDetailModel, String> taskHelper = new TaskHelper<>();
        // The tag given here is the same one onDestroyView passes to MyVolley.cancleQueue; the two
        // strings must stay equal.
        taskHelper.setTask(new JoneBaseRequestTask(_mActivity, builders, "requestCashDetail", Request.Method.GET, VaultCashDetailModel.class));
        taskHelper.setCallback(new Callback<VaultCashDetailModel, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onProgressUpdate(int percent, long cur, long count, Object tag) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, VaultCashDetailModel result, String tag) {
                switch (code) {
                    case SUCESS:
                        // The text is only updated when the result is present, successful and
                        // carries data; otherwise tv_num keeps whatever it showed before.
                        if (result != null && result.isSuccess() && result.getData() != null) {
                            // A null or empty balance is shown as "0元".
                            if (TextUtils.isEmpty(result.getData().getBalance())){
                                tv_num.setText("0"+"元");
                            }else{
                                // 保留两位小数
                                if (result.getData().getBalance().contains(".")){
                                    // The balance is cut off, not rounded: "12.3456" has its dot
                                    // at 2 and length 7, which is greater than 4, so substring(0,
                                    // 5) shows "12.34元"; "12.3" has length 4 and is shown
                                    // unchanged.
                                    int start = result.getData().getBalance().indexOf(".");
                                    int end = result.getData().getBalance().length();
                                    if (end > start+2){
                                        tv_num.setText(result.getData().getBalance().substring(0, start+2+1)+"元");
                                    }else{
                                        tv_num.setText(result.getData().getBalance()+"元");
                                    }
                                }else if (result.getData().getBalance().contains(".")){
                                    int start = result.getData().getBalance().indexOf(".");
                                    int end = result.getData().getBalance().length();
                                    if (end > start+2){
                                        tv_num.setText(result.getData().getBalance().substring(0, start+2+1)+"元");
                                    }else{
                                        tv_num.setText(result.getData().getBalance()+"元");
                                    }
                                }else{
                                    // A balance with no dot is shown as it is, for example "15"
                                    // becomes "15元".
                                    tv_num.setText(result.getData().getBalance()+"元");
                                }
                            }
                        }
                        break;
                    case FAIL:
                    // Both failure codes show the same toast and leave tv_num unchanged.
                    case EXCEPTION:
                        Toast toast1 = Toast.makeText(_mActivity, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT);
                        toast1.show();
                        VdsAgent.showToast(toast1);
                        break;
                    default:
                        break;

                }
            }
        });

        taskHelper.execute();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, tv_num is null; cancelling the tagged request follows so the request stops
        // with the view.
        ButterKnife.unbind(this);
        MyVolley.cancleQueue("requestCashDetail");
    }
}
