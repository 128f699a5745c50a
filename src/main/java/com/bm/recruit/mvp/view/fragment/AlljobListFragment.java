/*
 * Shows a filterable, pull-to-refresh job list and a chat shortcut. onCreateView binds the views.
 * initData then wires the filter bar, adapter and list helper and starts the first load, and
 * findCityByBranchid fetches the city list that fills the first filter tab. Filter choices are
 * saved to shared storage, and each choice calls mMvcHelper.refresh(), which takes no arguments,
 * so the list source sees the choices only through the stored values. EventBus events, received
 * from onCreate until onDestroy, can open the chat after a login check or relabel the city tab.
 */
package com.bm.recruit.mvp.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.bm.recruit.R;
import com.bm.recruit.adapter.AlljobListAdapter;
import com.bm.recruit.mvp.MVCHelper;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.data.changeCity;
import com.bm.recruit.mvp.imp.BasicLoadMoreView;
import com.bm.recruit.mvp.imp.BasicLoadView;
import com.bm.recruit.mvp.model.datasource.GetAlljobListSource;
import com.bm.recruit.mvp.model.enties.EnterpriseItem;
import com.bm.recruit.mvp.model.enties.FindCityByBranchId;
import com.bm.recruit.mvp.model.enties.FindCityByBranchIdItem;
import com.bm.recruit.mvp.model.enties.FindDistrictByCityItem;
import com.bm.recruit.mvp.model.task.FindCityByBrachIdTask;
import com.bm.recruit.mvp.recyclerview.MVCSwipeRefreshHelper;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.StickyHeaderListView.model.FilterData;
import com.bm.recruit.mvp.view.StickyHeaderListView.model.FilterEntity;
import com.bm.recruit.mvp.view.StickyHeaderListView.util.ModelUtil;
import com.bm.recruit.mvp.view.StickyHeaderListView.view.FilterView;
import com.bm.recruit.mvp.view.StickyHeaderListView.view.HeaderFilterViewView;
import com.bm.recruit.mvp.view.activity.ChatActivity;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.IsLoginAndBindPhone;
import com.bm.recruit.util.Res;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AlljobListFragment extends BaseFragment implements OnFilterDoneListener, FilterView.onChangeCityIds {


    /**
     * Request value passed to the login check in the empty-view button and compared in
     * reFreshData, so only a RefreshUrl event carrying this exact value opens the chat.
     */
    private static final int mLoginChatValue=9012213;


    /**
     * The four bound fields are filled by the binder in onCreateView and reset to null in
     * onDestroyView, so code that can run outside that window must check them.
     */
    @Bind(R.id.re_refresh)
    SwipeRefreshLayout mReRefresh;
    @Bind(R.id.rv_all_job)
    RecyclerView mListView;
    @Bind(R.id.fv_top_filter)
    FilterView mFvTopFilter;
    @Bind(R.id.go_top)
    FloatingActionButton mFabGoTop;

    private AlljobListAdapter mAdapter;
    private MVCHelper<List<EnterpriseItem>> mMvcHelper;

    private LinearLayoutManager mLinearLayoutManager;

    /**
     * Empty-state layout, inflated without a parent and handed to BasicLoadView; its button leads
     * to the chat.
     */
    private View mEmptyViwe;
    private TextView mTvFindCompany;
    private Button mBtnGoChat;

    private int mindex;

    private TaskHelper<FindCityByBranchId, String> findCityByBranchIdTaskHelper;//区域对应分站城市列表
    /**
     * City list shared by reference with filterData; the task callback refills this same instance
     * instead of replacing it.
     */
    private List<FindCityByBranchIdItem> findCityByBranchIdItems;
    private FilterData filterData;


    private boolean isRefresh;
    private HeaderFilterViewView headerFilterViewView;
    private int filterPosition;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts for the whole fragment lifetime, which is longer than the view's, so
        // subscribers can fire while the bound fields are null.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_alljob_list, container, false);
        // Binding must come before initData, which uses the bound views at once.
        ButterKnife.bind(this, view);
        initData();
        // Runs after initData because its callback writes into findCityByBranchIdItems and
        // filterData, which initData creates.
        findCityByBranchid();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, so callbacks that finish later see mFvTopFilter as null.
        ButterKnife.unbind(this);
    }

    private void initData() {
        mEmptyViwe = LayoutInflater.from(getActivity()).inflate(R.layout.item_no_data_layout, null);
        mTvFindCompany = ButterKnife.findById(mEmptyViwe, R.id.tv_look);
        mBtnGoChat = ButterKnife.findById(mEmptyViwe, R.id.btn_lx);
        mTvFindCompany.setText(Res.getString(R.string.not_find_company));
        mBtnGoChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the check fails, the chat is not opened here; reFreshData opens it when a
                // matching RefreshUrl event arrives.
                if (IsLoginAndBindPhone.isLoginOrBind(false,getActivity(), AlljobListFragment.mLoginChatValue,0)){
                    goChat();
                }
            }
        });

        mFabGoTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smoothMoveToPosition(0);
            }
        });


        findCityByBranchIdItems=new ArrayList<>();
        filterData =new FilterData();
        filterData.setCategory(findCityByBranchIdItems);
        // Every 市 is removed from the stored city name, and one is appended again when the label
        // is set; an empty stored value gives 上海市.
        String cityName = "";
        if (!TextUtils.isEmpty(AbSharedUtil.getString(getContext(), "cityName")))
            cityName = AbSharedUtil.getString(getActivity(), "cityName").replace("市", "");
        else
            cityName = "上海";

        headerFilterViewView=new HeaderFilterViewView(getActivity());
        filterData.setSorts(ModelUtil.getSortData());
        filterData.setCategorys(ModelUtil.getCatesxData());
        // The category list is still empty here; the city task fills it later and calls
        // setFilterData again.
        mFvTopFilter.setFilterData(_mActivity, filterData);
        mFvTopFilter.setOnFilterDoneListener(this);
        mFvTopFilter.setOnChangeCityIds(this);
        mFvTopFilter.setTvCategoryName(cityName+"市");
        mAdapter=new AlljobListAdapter(getActivity());
        mLinearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mListView.setLayoutManager(mLinearLayoutManager);

        //--------MVC框架格式---------------------
        mMvcHelper = new MVCSwipeRefreshHelper<>(mReRefresh, new BasicLoadView(mEmptyViwe), new BasicLoadMoreView());
        mMvcHelper.setDataSource(new GetAlljobListSource(getActivity()));
        mMvcHelper.setAdapter(mAdapter);
        // The first load starts right away with whatever filter values are already stored.
        mMvcHelper.refresh();

        mFvTopFilter.setOnItemCategoryClickListener(new FilterView.OnItemCategoryClickListener() {
            @Override
            public void onItemCategoryClick(FindDistrictByCityItem item) {
                // Each filter listener stores its choice under a shared key and then refreshes,
                // because refresh() takes no arguments and the stored value is the only way the
                // choice is passed on.
                AbSharedUtil.putString(getActivity(),"district_no",item.getDivisionsNo());
                mindex=1;
                isRefresh=true;
                mMvcHelper.refresh();
            }
        });

        mFvTopFilter.setOnItemSortClickListener(new FilterView.OnItemSortClickListener() {

            @Override
            public void onItemSortClick(FilterEntity item) {

                AbSharedUtil.putString(getActivity(),"SEQUENCE",item.getValue());
                Log.d("suerEn",item.getValue());
                mindex=1;
                isRefresh=true;
                mMvcHelper.refresh();

            }
        });

        mFvTopFilter.setOnFilterClickListener(new FilterView.OnFilterClickListener() {
            @Override
            public void onFilterClick(int index) {
                // Remembers the tapped tab; tab 0 depends on the fetched city list.
                filterPosition=index;

                if(index==0){
                    // If no cities are loaded yet, or the last fetch was empty or failed, tapping
                    // tab 0 retries the fetch and does not open the panel; the user must tap again
                    // once the data arrives.
                    if (findCityByBranchIdItems.isEmpty()){
                        findCityByBranchid();
                    }else{
                        mFvTopFilter.showFilterLayout(index);
                        mMvcHelper.refresh();
                    }
                }else {
                    mFvTopFilter.showFilterLayout(index);
                    mMvcHelper.refresh();
                }

            }
        });

    }



    /**
     * Builds a new TaskHelper on each call, so a retry from the filter bar starts a new request;
     * the result updates only the filter data and never refreshes the job list.
     */
    public void findCityByBranchid() {

        findCityByBranchIdTaskHelper=new TaskHelper<>();
        findCityByBranchIdTaskHelper.setTask(new FindCityByBrachIdTask(getActivity()));
        findCityByBranchIdTaskHelper.setCallback(new Callback<FindCityByBranchId, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onProgressUpdate(int progress, long current, long total, Object values) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, FindCityByBranchId response, String values) {
                // The task can finish after onDestroyView has nulled the bound views, and
                // returning here keeps the callback from using them.
                if (mFvTopFilter == null) {
                    return;
                }

                switch (code) {
                    case SUCESS:
                        // A non-empty result replaces the list contents in place (5 old cities and
                        // 3 new ones leave 3). An empty result clears the list, so tab 0 will
                        // retry.
                        if (response.data!=null&&!response.data.isEmpty()){
                            findCityByBranchIdItems.clear();
                            findCityByBranchIdItems.addAll(response.data);
                            Log.d("城市分站size",findCityByBranchIdItems.size()+"");
                            filterData.setCategory(findCityByBranchIdItems);
                            mFvTopFilter.setFilterData(_mActivity, filterData);

                        }else{
                            Log.d("城市分站size","为空了");
                            findCityByBranchIdItems.clear();
                            filterData.setCategory(findCityByBranchIdItems);
                            mFvTopFilter.setFilterData(_mActivity, filterData);
                        }
                        break;
                    // On error, the previously loaded cities are kept and pushed back to the
                    // filter view unchanged.
                    case EXCEPTION:
                    case FAIL:
                        Log.d("城市分站size","失败了");
                        filterData.setCategory(findCityByBranchIdItems);
                        mFvTopFilter.setFilterData(_mActivity, filterData);
                        break;

                }

            }
        });
        findCityByBranchIdTaskHelper.execute();
    }


    @Override
    public void onFilterDone(int position, String positionTitle, String urlValue,String noSort) {
        // positionTitle is stored as nature. urlValue is mapped to a server key, and any value
        // that matches none of the three is stored as an empty string.
        AbSharedUtil.putString(getActivity(),"nature",positionTitle);

        if (urlValue.equals("在招"))
            AbSharedUtil.putString(getActivity(),"server","recruit");
        else if (urlValue.equals("借贷"))
            AbSharedUtil.putString(getActivity(),"server","loan");
        else if(urlValue.equals("返现"))
            AbSharedUtil.putString(getActivity(),"server","kickback");
        else
            AbSharedUtil.putString(getActivity(),"server","");

        mMvcHelper.refresh();

    }

    @Override
    public void changeCityIds() {
        // A city id change from the filter view only reloads the list; no data is passed along.
        mMvcHelper.refresh();
    }

    /**
     * Records an analytics event, then opens ChatActivity with one fixed id in all three id extras
     * and the stored user name; the avatar extra is added only when a path is stored.
     */
    private void goChat(){

        MobclickAgent.onEvent(getActivity(), "home_index_qiuzhiguwen");

        Intent intent = new Intent(getActivity(), ChatActivity.class);
        intent.putExtra("toUserName", Res.getString(R.string.ylkf));
        intent.putExtra("userId", "kefuchannelimid_917132");
        intent.putExtra("userid", "kefuchannelimid_917132");
        intent.putExtra("fromUserid", "kefuchannelimid_917132");
        intent.putExtra("nickName", AbSharedUtil.getString(getActivity(), "USERNAME"));
        if (!TextUtils.isEmpty(AbSharedUtil.getString(getActivity(), "USERIMGPATH")))
            intent.putExtra("userLogo", AbSharedUtil.getString(getActivity(), "USERIMGPATH"));
        intent.putExtra("toUserLogo", "");
        getActivity().startActivity(intent);
    }

    @Subscribe
    public void reFreshData(RefreshUrl refreshUrl){
        if (refreshUrl.getmValue()==mLoginChatValue){
            goChat();
        }
    }

    /**
     * Chooses how to scroll by where item n sits relative to the visible range. For example, with
     * items 4 to 9 visible, n 2 and n 12 use smoothScrollToPosition, while n 6 scrolls by the top
     * offset of its on-screen child, say 300 px, to bring it to the top.
     */
    private void smoothMoveToPosition(int n) {

        int firstItem = mLinearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = mLinearLayoutManager.findLastVisibleItemPosition();
        if (n <= firstItem ){
            mListView.smoothScrollToPosition(n);
        }else if ( n <= lastItem ){
            // Child indices count from the first visible item, so n - firstItem turns the adapter
            // position into the on-screen child index.
            int top = mListView.getChildAt(n - firstItem).getTop();
            mListView.smoothScrollBy(0, top);
        }else{
            mListView.smoothScrollToPosition(n);
        }
    }


    @Subscribe
    public void changeCityd(changeCity mchangeCity){
        // The city event can arrive after the view is destroyed, because the registration outlives
        // the view.
        if (mFvTopFilter != null) {
            mFvTopFilter.setTvCategoryName(mchangeCity.getmCityName()+"市");
        }
    }

}
