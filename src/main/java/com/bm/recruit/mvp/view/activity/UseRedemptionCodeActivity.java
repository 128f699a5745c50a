/*
 * Shows the user's reward codes in a pull-to-refresh list. MVCUltraHelper links the refresh frame,
 * a data source and an adapter, and its first load is started from onCreate. The class also has a
 * getReward routine that POSTs a code through a TaskHelper created once and reused. Its callback
 * reports the server status by toast.
 */
package com.bm.recruit.mvp.view.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.android.volley.Request;
import com.bm.recruit.R;
import com.bm.recruit.adapter.UseRedemptionCodeAdapter;
import com.bm.recruit.mvp.MVCHelper;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.mvp.imp.BasicLoadMoreView;
import com.bm.recruit.mvp.imp.BasicLoadView;
import com.bm.recruit.mvp.model.datasource.UseRewardCodeDetailDataSource;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.enties.UseWelfarePackageCode;
import com.bm.recruit.mvp.model.task.BasicRequestTask;
import com.bm.recruit.mvp.recyclerview.MVCUltraHelper;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.ptr.PtrClassicFrameLayout;
import com.bm.recruit.ptr.PtrFrameLayout;
import com.bm.recruit.ptr.header.MaterialHeader;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.DensityUtil;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 领取奖励
 */

public class UseRedemptionCodeActivity extends BaseActivity {
    private PtrClassicFrameLayout mPtrFrameLayout;
    private RelativeLayout mRlBack;
    /**
     * Drives loading: it pulls pages from the data source into the adapter and shows the empty or
     * load-more views as needed.
     */
    private MVCHelper<List<UseWelfarePackageCode>> getCodeMvcHelper;
    /**
     * Starts empty and is shared with the adapter at construction.
     */
    private List<UseWelfarePackageCode> useWelfarePackageCodeList;
    private RecyclerView rec_user_exchange_code;
    private UseRedemptionCodeAdapter useRedemptionCodeAdapter;
    /**
     * Request tag handed to the list's data source.
     */
    private static final String Tag = "getUseRewardlist";
    private static final String TagPost = "postCodeTag";
    /**
     * Created once in onCreate and reused for each getReward call, so it must exist before any
     * call.
     */
    private TaskHelper<BasicRequestResult, String> getRewardHelper;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use_redemption_code);
        getRewardHelper = new TaskHelper<>();
        // Shows the soft keyboard as soon as the screen is created.
        CommonUtils.showSoftInput(this);
        // initView must run before initEvent, because initEvent passes mPtrFrameLayout to the
        // helper. Reversing them would hand the helper a null frame.
        initView();
        initEvent();
    }

    private void initView() {
        mPtrFrameLayout = (PtrClassicFrameLayout) findViewById(R.id.rotate_header_list_view_frame);
        MaterialHeader header = new MaterialHeader(getApplicationContext());
        PtrFrameLayout.LayoutParams params = new PtrFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        header.setLayoutParams(params);
        // Padding is given in dp and converted to pixels: 15 dp above and 10 dp below the header.
        header.setPadding(0, DensityUtil.dip2px(getApplicationContext(), 15), 0, DensityUtil.dip2px(getApplicationContext(), 10));
        header.setPtrFrameLayout(mPtrFrameLayout);
        // The loading state stays visible for at least 800 ms, and the header takes 800 ms to
        // close, even when the data returns sooner.
        mPtrFrameLayout.setLoadingMinTime(800);
        mPtrFrameLayout.setDurationToCloseHeader(800);
        mPtrFrameLayout.setHeaderView(header);
        // Registers the header to receive the frame's pull and refresh UI events, so its animation
        // follows the gesture.
        mPtrFrameLayout.addPtrUIHandler(header);
        mRlBack = (RelativeLayout) findViewById(R.id.rl_back);
        mRlBack.setOnClickListener(new View.OnClickListener() {
            @Instrumented
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this,view);
                finish();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rec_user_exchange_code = (RecyclerView) findViewById(R.id.rec_user_exchange_code);
        rec_user_exchange_code.setLayoutManager(linearLayoutManager);
    }

    private void initEvent() {
        // The empty-state layout is inflated with no parent and given to BasicLoadView for display
        // when the list is empty.
        View view = LayoutInflater.from(this).inflate(R.layout.empty_nobutton_view, null);
        getCodeMvcHelper = new MVCUltraHelper<>(mPtrFrameLayout, new BasicLoadView(view), new BasicLoadMoreView());
        useWelfarePackageCodeList = new ArrayList<>();
        useRedemptionCodeAdapter = new UseRedemptionCodeAdapter(this, useWelfarePackageCodeList);
        getCodeMvcHelper.setDataSource(new UseRewardCodeDetailDataSource(this, Tag));
        getCodeMvcHelper.setAdapter(useRedemptionCodeAdapter);
        // Starts the first load; later loads come from pulling the frame.
        getCodeMvcHelper.refresh();
    }

    /**
     * Same endpoint and parameters as the gift-code screen, but sent through a BasicRequestTask
     * built without a context or tag.
     */
    private void getReward(String code) {
        Uri.Builder builder = Uri.parse("https://api.company.example/api/v1/reward/useShareCode").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(this));
        builder.appendQueryParameter("token", AbSharedUtil.getString(this, "token"));
        builder.appendQueryParameter("code", code);
        getRewardHelper.setTask(new BasicRequestTask(builder, Request.Method.POST));
        getRewardHelper.setCallback(getRewardCallback);
        getRewardHelper.execute();
    }

    Callback<BasicRequestResult, String> getRewardCallback = new Callback<BasicRequestResult, String>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onPostExecute(Code code, Exception e, BasicRequestResult result, String requestParam) {
            // The status mapping matches the gift-code screen. Here no success screen opens and no
            // input is reset, and an unrecognised status shows nothing.
            switch (code) {
                case FAIL:
                case EXCEPTION:
                    ToastUtil(Res.getString(R.string.networkfailure));
                    break;
                case SUCESS:
                    if (result.status.equals("success")) {
                        Toast toast = Toast.makeText(UseRedemptionCodeActivity.this, Res.getString(R.string.codesucess), Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                    } else if (result.status.equals("duplicate")) {
                        Toast toast = Toast.makeText(UseRedemptionCodeActivity.this, Res.getString(R.string.codeerror), Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                    } else if (result.status.equals("expired")) {
                        Toast toast = Toast.makeText(UseRedemptionCodeActivity.this, Res.getString(R.string.codeerrgq), Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                    } else if (result.status.equals("notfound")) {
                        Toast toast = Toast.makeText(UseRedemptionCodeActivity.this, Res.getString(R.string.codeggq), Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                    }

                    break;
            }
        }

        @Override
        public void onProgressUpdate(int percent, long current, long total, Object object) {

        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // The page name is a literal here, paired with the same literal in onPause.
        MobclickAgent.onPageStart("other_getreward");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("other_getreward");
        MobclickAgent.onPause(this);
    }
}
