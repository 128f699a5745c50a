/*
 * Shows a screen with a tv_go text view, a refresh layout and a recycler list, backed by
 * TestPresenter. When onLazyInitView runs, it gives the list a vertical layout manager and asks
 * the presenter for shops for the current branch id. Results come back through refreshYouLanShops
 * and messages through showToast. Tapping tv_go posts a RefreshUrl event on the default EventBus.
 */
package com.bm.recruit.rxmvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.recruit.R;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.model.enties.platform.YanlanShopList;
import com.bm.recruit.rxmvp.base.BaseMvpFragment;
import com.bm.recruit.rxmvp.contract.TestContract;
import com.bm.recruit.rxmvp.presenter.TestPresenter;
import com.bm.recruit.util.ParamUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class TestFragment extends BaseMvpFragment<TestPresenter> implements TestContract.View {
    @Bind(R.id.tv_go)
    TextView tv_go;
    @Bind(R.id.refreshlayout)
    TwinklingRefreshLayout refresh_Layout;
    @Bind(R.id.recycler_view)
    RecyclerView recycler_view;

    /**
     * The platform needs this public no-argument constructor to recreate the fragment; newInstance
     * passes no arguments.
     */
    public TestFragment() {
    }

    public static TestFragment newInstance() {
        TestFragment testFragment = new TestFragment();
        return testFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test;
    }

    @Override
    protected TestPresenter getPresenter() {
        return new TestPresenter(_mActivity, this);
    }

    @Override
    public void showToast(String info) {
        // Null and empty messages are skipped, and a toast that is shown is also reported to the
        // analytics agent.
        if (!TextUtils.isEmpty(info)) {
            Toast toast = Toast.makeText(_mActivity, info, Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
        }

    }

    @Override
    public void refreshYouLanShops(YanlanShopList yanlanShopList) {

    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The request carries only branch_id, and its response arrives in refreshYouLanShops.
        intAdapter();
        Map<String, String> params = new HashMap<>();
        params.put("branch_id", ParamUtils.getBranchId());
        getPresenter().requestYouLanShops(params);

    }

    //初始化adapter
    private void intAdapter() {
        //LinearLayoutManager
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        recycler_view.setLayoutManager(mLinearLayoutManager);

    }

    @OnClick({R.id.tv_go})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_go:
                // Every subscriber to RefreshUrl on the default bus receives this event, which is
                // built with the value 1000.
                EventBus.getDefault().post(new RefreshUrl(1000));
                break;
            default:
                break;
        }
    }
}
