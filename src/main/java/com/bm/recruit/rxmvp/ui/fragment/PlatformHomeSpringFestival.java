/*
 * Shows a pull-to-refresh list of activity entries under a fixed header, and opens an entry's link
 * in a browser when it is tapped. A refresh calls getActvitys, which hands a request map to the
 * presenter. The presenter replies through freshActivity, which refills mList and the adapter, or
 * through showToast, which also ends the refresh. initRefresh ends by starting a refresh, so the
 * first load happens as soon as the view is lazily set up. Links get a clientId and an encoded
 * token only when isOwnHost accepts their host.
 */
package com.bm.recruit.rxmvp.ui.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.adapter.SpringFespringActivityAdapter;
import com.bm.recruit.mvp.model.enties.AdvResourcePubRecord;
import com.bm.recruit.mvp.model.enties.AdvResourcePubRecordList;
import com.bm.recruit.rxmvp.base.BaseMvpFragment;
import com.bm.recruit.rxmvp.contract.SpringFestivalContract;
import com.bm.recruit.rxmvp.presenter.SpringFertivalPresenter;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.ParamUtils;
import com.bumptech.glide.Glide;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlatformHomeSpringFestival extends BaseMvpFragment<SpringFertivalPresenter> implements SpringFestivalContract.View{

    @Bind(R.id.rl_back)
    RelativeLayout mRlBack;
    @Bind(R.id.rv_activity)
    RecyclerView mRvActivity;
    @Bind(R.id.twinkling_refreshlayout)
    TwinklingRefreshLayout mTwinklingRefreshlayout;
    private View mHeaderView;
    private SpringFespringActivityAdapter mAdapter;
    /**
     * Backing list for the adapter and the click handler. It is cleared and refilled in place on
     * each successful load, so a click reads the entry at the tapped position from the latest
     * data.
     */
    private List<AdvResourcePubRecord> mList = new ArrayList<>();

    /**
     * Arguments are an empty Bundle; the fragment reads nothing from them.
     */
    public static PlatformHomeSpringFestival newInstance() {
        Bundle args = new Bundle();
        PlatformHomeSpringFestival fragment = new PlatformHomeSpringFestival();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_platformhomespringfestival;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The header is inflated with no parent, so no layout params come from a parent; they are
        // set on the next line to make it full width and as tall as its content.
        mHeaderView = LayoutInflater.from(_mActivity).inflate(R.layout.header_activity_springfestival,null);
        mHeaderView.setLayoutParams(new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        initRefresh();
    }
    /**
     * Order matters here: the listener, layout manager and adapter must all exist before
     * startRefresh at the end, because that refresh triggers the first getActvitys and the later
     * freshActivity call uses mAdapter.
     */
    private void initRefresh() {
        ProgressLayout headerView = new ProgressLayout(_mActivity);
        mTwinklingRefreshlayout.setHeaderView(headerView);
        mTwinklingRefreshlayout.setFloatRefresh(true);
        mTwinklingRefreshlayout.setEnableOverScroll(false);
        //设置头部高度
        mTwinklingRefreshlayout.setHeaderHeight(100);
        mTwinklingRefreshlayout.setMaxHeadHeight(120);
        //设置底部高度
        mTwinklingRefreshlayout.setBottomHeight(40);
        mTwinklingRefreshlayout.setMaxBottomHeight(80);
        mTwinklingRefreshlayout.setTargetView(mRvActivity);
        // Load-more is switched off, and onLoadMore below only calls super, so only pull-down
        // refresh reaches the presenter.
        mTwinklingRefreshlayout.setEnableLoadmore(false);
        mTwinklingRefreshlayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                getActvitys();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity,LinearLayoutManager.VERTICAL,false);
        mRvActivity.setLayoutManager(layoutManager);
        mAdapter = new SpringFespringActivityAdapter<AdvResourcePubRecord>(mRvActivity,R.layout.adapter_springfestival_item){

            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, AdvResourcePubRecord model) {
                // The same drawable serves as both the loading placeholder and the error image, so
                // a failed thumbnail looks the same as one still loading.
                Glide.with(_mActivity)
                        .load(model.getResource().getThumbImageUrl())
                        .placeholder(R.mipmap.bg_default_springfretvai)
                        .error(R.mipmap.bg_default_springfretvai)
                        .into(helper.getImageView(R.id.img_activity));

                helper.setText(R.id.tv_title,model.getResource().getTitle());
            }
        };
        // The header must be added before the wrapped header-and-footer adapter is handed to the
        // RecyclerView.
        mAdapter.addHeaderView(mHeaderView);
        mRvActivity.setAdapter(mAdapter.getHeaderAndFooterAdapter());
        mAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Any exception in reading the entry or building the URL, such as a position
                // outside mList or a missing resource, ends in the same failure toast as an empty
                // URL.
                try {
                    String url = mList.get(position).getResource().getLinkUrl();
                    if (!TextUtils.isEmpty(url)){
                        // Only links to the app's own hosts get the login token.
                        if(isOwnHost(url)){
                            if(url.contains("?")){
                                url = url + "&clientId=" +ParamUtils.getClientId() +"&token="+ Uri.encode(AbSharedUtil.getString(_mActivity,"token"));
                            }else{
                                url = url + "?clientId=" +ParamUtils.getClientId() +"&token="+Uri.encode(AbSharedUtil.getString(_mActivity,"token"));
                            }
                        }
                        CommonUtil.openBrowser(_mActivity,url);
                    }else {
                        ToastUtil("载入活动失败请重试");
                    }
                }catch (Exception e){
                    ToastUtil("载入活动失败请重试");
                }

            }
        });
        mTwinklingRefreshlayout.startRefresh();
    }

    @OnClick({R.id.rl_back})
    public void onViewClicked(View view) {
        // Clicks that CommonUtil.isFastDoubleClick reports as too quick are dropped before the
        // switch.
        if (CommonUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
        }
    }

    @Override
    public void freshActivity(AdvResourcePubRecordList activity) {
        // The refresh spinner is stopped first, whatever the result, so it also ends when no data
        // arrives.
        mTwinklingRefreshlayout.finishRefreshing();
        // A null response or null data keeps the previous list and shows a toast. A non-null empty
        // list clears the screen.
        if (activity!=null&&activity.getData()!=null){
            mList.clear();
            mList.addAll(activity.getData());
            mAdapter.setData(mList);
        }else {
            ToastUtil("暂时没有活动");
        }
    }

    @Override
    public void showToast(String toast) {
        ToastUtil(toast);
        // Both refresh and load-more states are finished here, because an error can end either
        // kind of request.
        if (mTwinklingRefreshlayout!=null){
            mTwinklingRefreshlayout.finishRefreshing();
            mTwinklingRefreshlayout.finishLoadmore();
        }
    }

    @Override
    protected SpringFertivalPresenter getPresenter() {
        return new SpringFertivalPresenter(_mActivity,this);
    }

    /**
     * Accepts the exact host or any subdomain of it. "m.recruit.example" passes, while
     * "xrecruit.example" fails because the suffix check needs the leading dot. A URL without a
     * parsable host gives null and is rejected.
     */
    private static boolean isOwnHost(String url) {
        String host = Uri.parse(url).getHost();
        return host != null && (host.equals("recruit.example") || host.endsWith(".recruit.example"));
    }

    /**
     * Always asks for page 1 with size 100, so at most one page of up to 100 entries is shown. The
     * result arrives later through freshActivity or showToast.
     */
    private void getActvitys(){
        Map<String,String> param = new HashMap<>();
        param.put("page","1");
        param.put("size","100");
        param.put("positionCode","5c482b6771d03f4a37a1625d");

        getPresenter().getActivity(param);
    }
}
