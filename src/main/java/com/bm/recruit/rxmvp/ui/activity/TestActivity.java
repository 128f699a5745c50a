/*
 * Activity whose tv_go click posts a RefreshUrl event on the default EventBus. Its @Bind fields
 * and click handler are wired by TestActivity$$ViewBinder, and getPresenter and getLayoutId hand
 * BaseMvpActivity a TestPresenter and the fragment_test layout.
 */
package com.bm.recruit.rxmvp.ui.activity;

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
import com.bm.recruit.rxmvp.base.BaseMvpActivity;
import com.bm.recruit.rxmvp.contract.TestContract;
import com.bm.recruit.rxmvp.presenter.TestPresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.greenrobot.eventbus.EventBus;

public class TestActivity extends BaseMvpActivity<TestPresenter> implements TestContract.View {
    /**
     * These fields stay package-visible because the generated binder assigns them directly.
     */
    @Bind(R.id.tv_go)
    TextView tv_go;
    @Bind(R.id.refreshlayout)
    TwinklingRefreshLayout refresh_Layout;
    @Bind(R.id.recycler_view)
    RecyclerView recycler_view;

    @Override
    protected TestPresenter getPresenter() {
        // Each call builds a new presenter, passing this activity for both arguments.
        return new TestPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test;
    }

    /**
     * The binder attaches the click listener, so this id must match the one it looks up.
     */
    @OnClick({R.id.tv_go})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_go:
                // Subscribers to RefreshUrl on the default bus handle this event; nothing here
                // reacts to it.
                EventBus.getDefault().post(new RefreshUrl(1000));
                break;
        }
    }

    @Override
    public void refreshYouLanShops(YanlanShopList bean) {

    }

    @Override
    public void showToast(String msg) {
        // A null or empty message shows no toast.
        if (!TextUtils.isEmpty(msg)) {
            Toast toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
            toast.show();
            // VdsAgent gets the toast only after it is shown.
            VdsAgent.showToast(toast);
        }
    }
}
