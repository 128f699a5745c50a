/*
 * Shows a paged, pull-to-refresh list of company activity entries and opens a matching screen when
 * an entry is tapped. onLazyInitView sets the title, wires the refresh layout and the adapter,
 * then starts a refresh whose listener fetches page 1. Pulling up moves mIndex to the next page
 * and fetches it. requestCompanyActivities posts the page request, and its callback either
 * replaces or appends entries, switches between the data and empty layouts through setViewViable,
 * and ends the running refresh or load-more animation. mIsRefresh and mIndex are shared between
 * the refresh listener and that callback and tell it which case it is handling.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.android.volley.Request;
import com.bm.recruit.R;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.model.enties.platform.CompanyActivityData;
import com.bm.recruit.mvp.model.enties.platform.CompanyActivityDataList;
import com.bm.recruit.mvp.model.task.JoneBaseRequestTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.activity.CircledoingActivity;
import com.bm.recruit.mvp.view.popularplatform.adapter.CompanyActivityAdapter;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.MobEventConstant;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.util.ViewUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * fragment：企业活动列表
 */
public class CompanyActivityFragment extends BaseFragment {


    @Bind(R.id.tv_title)
    TextView mTvTitle;

    @Bind(R.id.nodata_layout)
    LinearLayout mNoDataLinearLayout;//无数据
    @Bind(R.id.data_layout)
    LinearLayout mDataLinearLayout;//有数据
    @Bind(R.id.data_recycler)
    RecyclerView mRecyclerView;
    /**
     * Drives both the pull-down refresh and the pull-up load more. It is null once
     * ButterKnife.unbind has run, which the request callback checks before touching any view.
     */
    @Bind(R.id.refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;

    /**
     * Passed to the adapter with setData. The refresh branch clears and refills it, and the item
     * click handler reads the tapped entry from it by position.
     */
    private List<CompanyActivityData> mCompanyActivityDatas;
    private LinearLayoutManager mLayoutManager;
    private CompanyActivityAdapter mCompanyActivityAdapter;
    /**
     * True while the pending request is a pull-down refresh and false for a load more. The
     * callback uses it to choose replace or append and which animation to finish.
     */
    private boolean mIsRefresh = true;
    /**
     * Starts at 1 and is reset to 1 on refresh. It is incremented before each load more and
     * decremented again if that load fails.
     */
    private int mIndex = 1;//当前加载的页数

    public static CompanyActivityFragment newInstance() {
        return new CompanyActivityFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false, so the container adds the view itself. Binding here makes the
        // fields ready before onLazyInitView uses them.
        View view = inflater.inflate(R.layout.fragment_company_activity, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initToolbar();
        initRefresh();

        initCompanyActivityAdapter();

        // Must come after initRefresh and initCompanyActivityAdapter. The refresh triggers
        // onRefresh, whose request callback writes into the list and adapter those methods create.
        mRefreshLayout.startRefresh();
    }

    private void initToolbar() {
        mTvTitle.setText(_mActivity.getResources().getString(R.string.activity));
    }


    /**
     * Creates an empty list, a vertical LinearLayoutManager and the adapter, then maps each tap to
     * a screen according to the entry's resource type.
     */
    private void initCompanyActivityAdapter() {
        mCompanyActivityDatas = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        mCompanyActivityAdapter = new CompanyActivityAdapter(mRecyclerView);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mCompanyActivityAdapter.setData(mCompanyActivityDatas);
        mRecyclerView.setAdapter(mCompanyActivityAdapter);

        mCompanyActivityAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup viewGroup, View view, int i) {
                // Switches on the tapped entry's resource type string. Any value other than "1" to
                // "4" matches no case and does nothing. Every case checks isFastDoubleClick, so a
                // quick second tap opens nothing.
                switch (mCompanyActivityDatas.get(i).getResource().getResourceType()) {
                    case "1":
//                        职位详情
                        if (!CommonUtils.isFastDoubleClick()) {
                            // The job page link is built from the entry's resource value, with the
                            // string from getWaparameter appended after ".html".
                            String waparameter = UserUtils.getWaparameter(CompanyActivityFragment.this._mActivity, false);
                            CircledoingActivity.newIntance(CompanyActivityFragment.this._mActivity,
                                    "https://app.m.recruit-site.example/app/zhaopin_" + mCompanyActivityDatas.get(i).getResource().getResourceValue() + ".html" + waparameter, "", "");
                        }
                        break;
                    case "2":
//                        圈子
                        if (!CommonUtils.isFastDoubleClick()) {
                            Bundle bundle = new Bundle();
                            // Passes type 30 together with the entry's resource value as
                            // circle_id.
                            bundle.putInt("type", 30);
                            bundle.putString("circle_id", mCompanyActivityDatas.get(i).getResource().getResourceValue());
                            PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                        }

                        break;
                    case "3":
//                        资讯文章
                        if (!CommonUtils.isFastDoubleClick()) {
                            Bundle bundle = new Bundle();
                            // Passes type 21 together with the entry's resource value as
                            // article_id.
                            bundle.putInt("type", 21);
                            bundle.putString("article_id", mCompanyActivityDatas.get(i).getResource().getResourceValue());
                            PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                        }
                        break;
                    case "4":
//                        网页
                        if (!CommonUtils.isFastDoubleClick()) {
                            // The resource value is handed to getWaparameters with true, and the
                            // string it returns is the address that gets opened.
                            String url = UserUtils.getWaparameters(CompanyActivityFragment.this._mActivity, mCompanyActivityDatas.get(i).getResource().getResourceValue(), true);
                            CircledoingActivity.newIntance(CompanyActivityFragment.this._mActivity, url, "", "");
                        }
                        break;
                }
            }
        });
    }

    /**
     * Installs a ProgressLayout header that floats over the list, with overscroll turned off. Each
     * height pair sets the normal and the maximum height, 100/120 for the header and 40/80 for the
     * footer.
     */
    private void initRefresh() {
        ProgressLayout header = new ProgressLayout(_mActivity);
        mRefreshLayout.setHeaderView(header);
        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);

        mRefreshLayout.setHeaderHeight(100);
        mRefreshLayout.setMaxHeadHeight(120);
        mRefreshLayout.setBottomHeight(40);
        mRefreshLayout.setMaxBottomHeight(80);

        // Points the layout at the RecyclerView so it knows which child's scroll position to
        // track.
        mRefreshLayout.setTargetView(mRecyclerView);

        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A refresh always starts over from page 1, whatever was loaded before.
                mIsRefresh = true;
                mIndex = 1;
                requestCompanyActivities();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                mIsRefresh = false;
                // Example: with pages 1 and 2 loaded, mIndex becomes 3 and page 3 is requested.
                mIndex++;
                requestCompanyActivities();
            }
        });
    }

    /**
     * Builds a POST request for page mIndex with a limit of 10, the device id and the stored
     * token, then runs it through TaskHelper. The result is parsed into CompanyActivityDataList.
     */
    private void requestCompanyActivities() {
        Uri.Builder builder = Uri.parse("https://life-api.platform-host.example/api/platform/v1/advpositionList").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("page", mIndex + "");
        // The limit of 10 must match the size check in the success branch, which reads a full page
        // as a sign that more pages may follow.
        builder.appendQueryParameter("limit", "10");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
        builder.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        // 只记录路径，不记录带 token 的查询参数
        Log.d("builder==",builder.build().getPath());
        TaskHelper<CompanyActivityDataList, String> helper = new TaskHelper<>();
        helper.setTask(new JoneBaseRequestTask(_mActivity, builder, "requestCompanyActivities", Request.Method.POST, CompanyActivityDataList.class));
        helper.setCallback(new Callback<CompanyActivityDataList, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onProgressUpdate(int plan, long responseNumber, long totalNumber, Object tag) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, CompanyActivityDataList result, String message) {
                // FAIL and EXCEPTION share one path: show a toast, finish the animation and keep
                // whatever is already listed.
                switch (code) {
                    case FAIL:
                    case EXCEPTION:
                        Log.v("TAG", "sam errorrrrr");
                        // The bound fields are null once unbind has run, so a response that
                        // arrives after the fragment is destroyed stops here.
                        if(mRefreshLayout==null){
                            return;
                        }
                        ToastUtil(Res.getString(R.string.nrtwork_erro));
                        if(mIsRefresh){
                            mRefreshLayout.finishRefreshing();
                        }else{
                            // Undoes the increment from onLoadMore so the next pull asks for the
                            // same page. For example, a failure on page 3 sets mIndex back to 2,
                            // and the next load more requests page 3 again.
                            mIndex--;
                            mRefreshLayout.finishLoadmore();
                        }

                        // Keeps the list visible if earlier entries exist. Otherwise the empty
                        // layout is shown.
                        if (mCompanyActivityDatas!=null&&mCompanyActivityDatas.size()>0) {
                            setViewViable(true);
                        } else {
                            setViewViable(false);
                        }
                        break;
                    case SUCESS:
                        if(mRefreshLayout==null){
                            return;
                        }
                        Log.v("TAG", "sam SUCESS");
                        if (result.getData() != null && result.getData().size() > 0) {
                            Log.v("TAG", "sam SUCESS  >>> 00");
                            //当前已加载数据
                            if (mIsRefresh) {
                                setViewViable(true);
                                mCompanyActivityDatas.clear();
                                mCompanyActivityDatas.addAll(result.getData());
                                Log.v("TAG", "sam SUCESS size ==" + mCompanyActivityDatas.size());
                                // A full page of 10 means more may follow, so auto load more is
                                // turned on. Seven items, for example, mean the last page, so it
                                // is turned off.
                                if (result.getData().size() == 10) {
                                    mRefreshLayout.setAutoLoadMore(true);
                                } else {
                                    mRefreshLayout.setAutoLoadMore(false);
                                }

                                // setData is called again after the list is refilled, so the
                                // adapter redraws with the new page 1.
                                mCompanyActivityAdapter.setData(mCompanyActivityDatas);

                                mRefreshLayout.finishRefreshing();
                                mRefreshLayout.setEnableLoadmore(true);
                            } else {
                                Log.v("TAG", "sam SUCESS add more size ==" + result.getData().size());
                                // Load more appends through the adapter, not by adding to
                                // mCompanyActivityDatas here.
                                mCompanyActivityAdapter.addMoreData(result.getData());
                                mRefreshLayout.setEnableLoadmore(true);
                                mRefreshLayout.finishLoadmore();
                            }
                        } else {
                            // An empty first page shows the empty layout. An empty later page
                            // keeps the current items. Both disable load more so no further pages
                            // are requested.
                            if (mIsRefresh) {
                                setViewViable(false);
                                mRefreshLayout.finishRefreshing();
                                mRefreshLayout.setEnableLoadmore(false);
                            } else {
                                mRefreshLayout.finishLoadmore();
                                mRefreshLayout.setEnableLoadmore(false);
                            }
                        }
                        break;

                }
            }


        });
        helper.execute();
    }

    /**
     * 是否显示数据
     *
     * @param aviable true：有数据 false：没数据
     */
    private void setViewViable(boolean aviable) {
        // Shows exactly one of the two layouts: the list when true, the empty view when false.
        if (aviable) {
            ViewUtils.setViewVisable(mDataLinearLayout);
            ViewUtils.setViewGone(mNoDataLinearLayout);
        } else {
            ViewUtils.setViewGone(mDataLinearLayout);
            ViewUtils.setViewVisable(mNoDataLinearLayout);
        }
    }

    @OnClick({R.id.fl_close, R.id.tv_title})
    public void onViewClicked(View view) {
        // Only fl_close has a case, and it goes back. tv_title clicks arrive here too but match no
        // case.
        switch (view.getId()) {

            case R.id.fl_close:
                _mActivity.onBackPressed();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulls the bound fields, which is what the request callback's null check relies on.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start here and page end in onPause are paired under the same event name, so Umeng
        // records each visible stretch of this list.
        MobclickAgent.onPageStart(MobEventConstant.shequ_huodong_liebiao);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(MobEventConstant.shequ_huodong_liebiao);
    }
}
