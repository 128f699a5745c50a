/*
 * Shows the user's blue coin balance, which is handed in as a ready-made string, under a fixed
 * title. Close goes back, the rules link opens a detail page, history pushes a history fragment,
 * and shop POSTs the user's stored credentials to get a store URL that opens in a web view. Page
 * analytics start in onResume and end in onPause. The pending shop request is cancelled by its tag
 * when the view is destroyed.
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

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.bm.recruit.R;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.model.enties.platform.WelfareUrl;
import com.bm.recruit.mvp.model.task.JoneBaseRequestTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.activity.CompanyDetailActivity;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.LogJoneUtil;
import com.bm.recruit.util.MobEventConstant;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.witgets.dialog.CustomProgressDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;

/**
 * @Description: 蓝币
 */
public class BlueCoinsFragment extends BaseFragment {

    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_blue_coins_count)
    TextView tv_blue_coins_count;

    /**
     * The count is stored in the bundle under the key "type" and shown as given, with no parsing.
     */
    private String blueCoinsCount;

    /**
     * The count string is saved under "type", the same key onCreate reads back.
     */
    public static BlueCoinsFragment newInstance(String blueCoinsCount) {
        BlueCoinsFragment fragment = new BlueCoinsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", blueCoinsCount);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {

            // If the key is missing this is null, and the count view then shows no text.
            blueCoinsCount = getArguments().getString("type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_blue_coins, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initView runs once the view exists and ButterKnife has filled the fields.
        initView();
    }

    private void initView() {
        tv_title.setText(Res.getString(R.string.mine_blue_coins));
        tv_blue_coins_count.setText(blueCoinsCount);
    }

    @OnClick({R.id.fl_close, R.id.tv_blue_coins_rule, R.id.fl_blue_coins_history, R.id.fl_blue_coins_shop})
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.fl_close:
                // Close hands off to the activity's back handling instead of popping the fragment
                // here.
                _mActivity.onBackPressed();
                break;
            case R.id.tv_blue_coins_rule:
                // "7" is passed unchanged to CompanyDetailActivity together with the rules title.
                CompanyDetailActivity.newInatance(_mActivity, Res.getString(R.string.blue_coins_title), "7");
                break;
            case R.id.fl_blue_coins_history:
                // Pushes the history screen through the base fragment's start.
                start(BlueCoinsHistoryFragment.newInstance());
                break;
            case R.id.fl_blue_coins_shop:
                // The shop needs a server-issued URL first, so the click starts a request instead
                // of opening a page.
                getWelfareUrl();
                break;
        }
    }

    private void getWelfareUrl() {
        TaskHelper<WelfareUrl, String> taskHelper = new TaskHelper();
        Uri.Builder builder = Uri.parse("https://api.example/api/platform/v1/store/trade/zfl/login").buildUpon();
        // The device id, token, phone and user name are read from local storage at the moment of
        // the click.
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
        builder.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        builder.appendQueryParameter("phone", AbSharedUtil.getString(_mActivity, "securityMobile"));
        builder.appendQueryParameter("name", AbSharedUtil.getString(_mActivity, "USERNAME"));

        // Log only the path so the token and app key stay out of the log
        LogJoneUtil.d("TAG==", builder.build().getPath());

        // The tag "getWelfareUrl" is the one onDestroyView cancels.
        taskHelper.setTask(new JoneBaseRequestTask(_mActivity, builder, "getWelfareUrl", Request.Method.POST, WelfareUrl.class));
        taskHelper.setCallback(new Callback<WelfareUrl, String>() {
            @Override
            public void onPreExecute() {

                // This loading dialog has no cancel listener, so the request runs until it
                // finishes or the view is destroyed.
                CustomProgressDialog.showLoading(_mActivity);

            }

            @Override
            public void onPostExecute(Code resultCode, Exception e, WelfareUrl welfareUrl, String error) {
                CustomProgressDialog.stopLoading();
                switch (resultCode) {
                    case FAIL:
                    case EXCEPTION:
                        ToastUtil(Res.getString(R.string.nrtwork_erro));
                        break;
                    case SUCESS:
                        // The web view opens only for a non-empty URL. Otherwise a success reply
                        // does nothing visible.
                        if (welfareUrl != null && !TextUtils.isEmpty(welfareUrl.getUrl())) {
                            WebviewForPaltformActivity.newIntance(_mActivity, welfareUrl.getUrl(), "福利商城", 11);
                        }

                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onProgressUpdate(int percent, long fileSize, long networkSpeed, Object obj) {

            }
        });
        taskHelper.execute();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The request is cancelled before unbinding, so its callback has a chance to stop before
        // the views are released.
        MyVolley.cancleQueue("getWelfareUrl");
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, so each visible period is counted once under the same
        // page key.
        MobclickAgent.onPageStart(MobEventConstant.HRO_lanbi);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(MobEventConstant.HRO_lanbi);
    }
}
