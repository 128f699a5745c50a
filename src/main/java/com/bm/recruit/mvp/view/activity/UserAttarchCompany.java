/*
 * Shows a swipe-to-refresh list loaded from GetUserAttarchCompanyDataSource, plus an empty view
 * holding a tag picker filled from the enterprise-labels endpoint. onCreate binds views with
 * ButterKnife, registers on EventBus and calls initData, which builds the list helper and then the
 * tag picker. Picked tags collect in mLabels, and the empty view's button opens
 * RecommendCompanyActivity with them. Without a token it sends the user to login with mtoLogin
 * first; the matching RefreshUrl event in refreshdatas then resumes the same step. The adapter can
 * ask for a reload through refreshData.
 */
package com.bm.recruit.mvp.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.adapter.HomeUserAttarchCompanyAdapter;
import com.bm.recruit.mvp.MVCHelper;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.mvp.data.RedShowHide;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.imp.BasicLoadMoreView;
import com.bm.recruit.mvp.imp.HomeJobLoadView;
import com.bm.recruit.mvp.model.datasource.GetUserAttarchCompanyDataSource;
import com.bm.recruit.mvp.model.enties.EnterpriseItem;
import com.bm.recruit.mvp.model.enties.EnterpriseLabels;
import com.bm.recruit.mvp.model.task.GetEnterpriseLabelTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.dropmenu.view.doubleGrid.DoubleGridView;
import com.bm.recruit.mvp.viewhandler.MVCSwipeRefreshHelper;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.MyApplication;
import com.bm.recruit.witgets.tagview.StringTagAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import zhouyou.flexbox.interfaces.OnFlexboxSubscribeListener;
import zhouyou.flexbox.widget.TagFlowLayout;

/**
 * 没有关注服务别的时候去搜索了别的公司
 */
public class UserAttarchCompany extends BaseActivity implements View.OnClickListener, HomeUserAttarchCompanyAdapter.RefreshData {

    /**
     * Filled by the generated ViewBinder during ButterKnife.bind, so these are null before
     * onCreate binds them and after onDestroy unbinds them.
     */
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    /**
     * Tag texts shown by mFaAdapter. searchCompanyLabel refills this same list in place, so the
     * adapter sees new labels after notifyDataSetChanged.
     */
    private List<String> mData;
    private StringTagAdapter mFaAdapter;
    private TagFlowLayout fa;
    private View mEmptyView;
    private Button button;
    private MVCHelper<List<EnterpriseItem>> mvcHelper;
    private HomeUserAttarchCompanyAdapter mHomeUserAttarchCompanyAdapter;
    /**
     * Request codes handed to LoginWithThirdActivity and matched against RefreshUrl values in
     * refreshdatas to choose what to resume after login. The two values must differ, or the
     * message branch could never be reached.
     */
    public static int mToLoginMessage = 23423424;
    public static int mtoLogin = 111222;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_attarch_company);
        // Binding must come before initData, which uses recyclerView and swipeRefreshLayout.
        ButterKnife.bind(this);
        // Registering lets refreshdatas receive RefreshUrl events; onDestroy unregisters to match.
        EventBus.getDefault().register(this);
        initData();

    }

    private void initData() {
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        // mEmptyView and the fa and button inside it must exist before the helper and creatData
        // use them.
        mEmptyView = LayoutInflater.from(this).inflate(R.layout.empty_user_attarch_company, null);
        fa = ButterKnife.findById(mEmptyView, R.id.ft_tag_dta);
        button = ButterKnife.findById(mEmptyView, R.id.btn_attarch);
        mData = new ArrayList<>();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        mHomeUserAttarchCompanyAdapter = new HomeUserAttarchCompanyAdapter(this);
        // Lets the adapter call back into refreshData, which reloads through mvcHelper.
        mHomeUserAttarchCompanyAdapter.setRefreshData(this);
        getUserAttarchCompany();
        creatData();

    }

    private void getUserAttarchCompany() {
        HomeJobLoadView homeJobLoadView = new HomeJobLoadView(this, mEmptyView);
        homeJobLoadView.setClic(false);
        mvcHelper = new MVCSwipeRefreshHelper<>(swipeRefreshLayout, new HomeJobLoadView(this, mEmptyView), new BasicLoadMoreView());
        mvcHelper.setDataSource(new GetUserAttarchCompanyDataSource(this));
        mvcHelper.setAdapter(mHomeUserAttarchCompanyAdapter);
        mvcHelper.refresh();
    }

    private void creatData() {
        MyApplication.setmNumber(5);
        new DoubleGridView(this).setTopGridData(mData);
        mFaAdapter = new StringTagAdapter(this, mData, null, 101);
        mFaAdapter.setLineNum(4);
        fa.setMode(0);
        fa.setAdapter(mFaAdapter);
        // Each change of selection rebuilds mLabels from scratch, newest first with a trailing
        // comma. For a selection of A then B the loop gives "A," and then "B,A,". An empty or null
        // selection leaves "".
        mFaAdapter.setOnSubscribeListener(new OnFlexboxSubscribeListener<String>() {
            @Override
            public void onSubscribe(List<String> strings) {
                mLabels = "";
                if (strings != null && strings.size() > 0) {
                    for (String s : strings) {
                        mLabels = s + "," + mLabels;
                    }
                }
                Log.d("tag", "onSubscribe<mLabels>" + mLabels);

            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Taps that CommonUtil.isFastDoubleClick reports as too close together are
                // ignored.
                if (!CommonUtil.isFastDoubleClick()) {
                    // With labels and a stored token the recommendation screen opens directly.
                    // Without a token, login starts with mtoLogin, so refreshdatas can open it
                    // afterwards with the same mLabels.
                    if (!TextUtils.isEmpty(mLabels)) {
                        if (!TextUtils.isEmpty(AbSharedUtil.getString(UserAttarchCompany.this, "token"))) {
                            RecommendCompanyActivity.newInstance(UserAttarchCompany.this, mLabels);
                        } else {
                            LoginWithThirdActivity.newIntent(UserAttarchCompany.this, mtoLogin);
                        }
                    } else {
                        Toast toast = Toast.makeText(UserAttarchCompany.this, "请选择标签", Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                    }
                }
            }
        });
        searchCompanyLabel();
    }

    /**
     * Comma-joined selected tags. It stays null until the first selection callback, and
     * TextUtils.isEmpty treats that null like an empty string.
     */
    private String mLabels;

    /**
     * 搜索公司标签
     */
    private void searchCompanyLabel() {
        // Requests the first page of up to 100 enterprise labels. This runs after creatData has
        // created mFaAdapter, so the callback can notify it.
        TaskHelper taskHelper = new TaskHelper<>();
        Uri parse = Uri.parse("https://api.recruit.example/api/v4/enterprise/enterpriseLabels");
        Uri.Builder jobinfoBuilder = parse.buildUpon();
        jobinfoBuilder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        jobinfoBuilder.appendQueryParameter("limit", "100");
        jobinfoBuilder.appendQueryParameter("page", "1");
        taskHelper.setTask(new GetEnterpriseLabelTask(this, jobinfoBuilder));
        taskHelper.setCallback(new Callback<EnterpriseLabels, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object tag) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, EnterpriseLabels result, String message) {
                switch (code) {
                    case SUCESS:
                        // A successful response with a non-empty comma list replaces all tags:
                        // "A,B,C" yields three tags. Null data or an empty value keeps the current
                        // tags.
                        if (result.data != null && !TextUtils.isEmpty(result.data.value)) {
                            mData.clear();
                            String[] split = result.data.value.split(",");
                            for (int i = 0; i < split.length; i++) {
                                mData.add(split[i]);
                            }
                            if (mFaAdapter != null) {
                                mFaAdapter.notifyDataSetChanged();
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        taskHelper.execute();
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Only rl_more_detail is handled. With a token it posts RedShowHide(false) and opens
        // MessageActivity; otherwise it starts login with mToLoginMessage.
        switch (view.getId()) {
            case R.id.rl_more_detail:
                if (!CommonUtil.isFastDoubleClick()) {
                    if (!CommonUtil.isFastDoubleClick()) {
                        if (!TextUtils.isEmpty(AbSharedUtil.getString(this, "token"))) {
                            EventBus.getDefault().post(new RedShowHide(false));
                            startActivity(new Intent(this, MessageActivity.class));
                        } else {
                            LoginWithThirdActivity.newIntent(this, mToLoginMessage);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Receives RefreshUrl events whose value picks which action to resume; any other value is
     * ignored.
     */
    @Subscribe()
    public void refreshdatas(RefreshUrl refreshData) {
        if (refreshData.getmValue() == mtoLogin) {
                RecommendCompanyActivity.newInstance(this, mLabels);
        } else if (refreshData.getmValue() == mToLoginMessage) {
            // The token is checked again on the UI thread, so MessageActivity opens only if login
            // stored one.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(AbSharedUtil.getString(UserAttarchCompany.this, "token"))) {
                        EventBus.getDefault().post(new RedShowHide(false));
                        startActivity(new Intent(UserAttarchCompany.this, MessageActivity.class));
                    }
                }
            });
        }
    }

    @Override
    public void refreshData() {
        // Reloads the list through the same helper and data source.
        mvcHelper.refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering events to a destroyed activity; unbind then
        // clears the bound view fields.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }
}
