/*
 * Shows the user's joined circles in a pull-to-refresh list, headed by three dismissible prompt
 * cards that also have copies inside a separate empty view. onViewCreated builds the refresh
 * header, inflates the header and empty views and hooks up their clicks. onActivityCreated then
 * builds the list helper, reads the three cached card flags, and either shows locally stored
 * circles or fetches them from the network. The list is fetched again on every onResume and
 * whenever the fragment becomes visible after its first setup. Prompt clicks store a dismissed
 * flag in the shared ACache, so the card is not shown again on later reads.
 */
package com.bm.recruit.mvp.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bm.recruit.R;
import com.bm.recruit.adapter.AdapterHomeGroup;
import com.bm.recruit.dao.ACache;
import com.bm.recruit.mvp.MVCHelper;
import com.bm.recruit.mvp.base.MvpFragment;
import com.bm.recruit.mvp.imp.BasicLoadMoreView;
import com.bm.recruit.mvp.imp.BasicLoadView;
import com.bm.recruit.mvp.model.datasource.HomeGroupAsyncDataSource;
import com.bm.recruit.mvp.model.enties.GroupGam;
import com.bm.recruit.mvp.model.enties.UserAddCircleLItem;
import com.bm.recruit.mvp.model.enties.UserAddCircleList;
import com.bm.recruit.mvp.presenter.presenterimp.HomeGroupPresenter;
import com.bm.recruit.mvp.recyclerview.MVCUltraHelper;
import com.bm.recruit.mvp.view.activity.CircleHomeCircleListActivity;
import com.bm.recruit.mvp.view.activity.CompletePersonInfoActivity;
import com.bm.recruit.mvp.view.activity.UseRedemptionCodeActivity;
import com.bm.recruit.mvp.view.interfaceview.HomeGroupView;
import com.bm.recruit.ptr.PtrClassicFrameLayout;
import com.bm.recruit.ptr.PtrFrameLayout;
import com.bm.recruit.ptr.header.MaterialHeader;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.DensityUtil;
import com.bm.recruit.util.LogUtil;
import com.bm.recruit.util.MyApplication;
import com.bm.recruit.witgets.PopupWindowHelper;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class HomeGroupFragment extends MvpFragment<HomeGroupPresenter>
        implements HomeGroupView, View.OnClickListener {

    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    /**
     * Backing list handed to the adapter when the adapter is created.
     */
    private List<UserAddCircleLItem> mList = new ArrayList<>();
    private MVCHelper<List<UserAddCircleLItem>> mvcHelper;
    private PtrClassicFrameLayout mPtrFrameLayout;
    private AdapterHomeGroup adapterHomeGroup;
    private View emptyView;
    /**
     * 头部View
     */
    private View headView;
    /**
     * Tag passed to every data source this fragment builds for the circle list.
     */
    private static final String userAddcircleTag = "userAddcircleTag";


    private RelativeLayout rl_join_circle, rl_complete_userinfo, rl_greet;
    /**
     * Copies of the three prompt cards inside the empty view; each is made visible together with
     * its header counterpart when the cached flags are read.
     */
    private RelativeLayout rl_empty_join_circle, rl_empty_complete_userinfo, rl_empty_greet;
    private RelativeLayout img_empty_colose_newperson;
    private Button btn_empty_add_circle;
    private RelativeLayout img_empty_colose_add;
    private RelativeLayout img_empty_colose_complete;
    private RelativeLayout rl_more_detail;
    private RelativeLayout img_colose_add;
    private RelativeLayout img_colose_complete;
    private RelativeLayout img_colose_newperson;
    private UserAddCircleList userAddCircleList;
    /**
     * Shared cache taken from MyApplication and set in onActivityCreated, so the click handlers
     * that write to it depend on that method having run.
     */
    private ACache aCache;
    /**
     * Raw flag strings read from the cache: the join, complete and greet cards are shown only for
     * "1", "3" and "5", and dismissing them writes "2", "4" and "6".
     */
    private String isShowJoin;
    private String isShowComplete;
    private String isShownewperson;


    public HomeGroupFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment HomeGroupFragment.
     */
    public static HomeGroupFragment newInstance(String param1, String param2) {
        HomeGroupFragment fragment = new HomeGroupFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built through the empty constructor, which
        // leaves both params null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The layout is inflated without a parent, so the layout params on its root are not
        // applied.
        View view = inflater.inflate(R.layout.fragment_home_circles, null);
        return view;
    }

    /**
     * Set to false on resume and true on pause; it is only logged.
     */
    private boolean isHiden;

    @Override
    public void onResume() {
        super.onResume();
        isHiden = false;
        // Refetches the circle list on every resume, including the first, which comes after
        // onActivityCreated and its own load.
        getInitData();

        Log.d("我没有走吗啊", "" + isHiden);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPtrFrameLayout = (PtrClassicFrameLayout) getView().findViewById(R.id.rotate_header_list_view_frame);

        // The MaterialHeader is built on the application context and padded with dip2px(15) above
        // and dip2px(10) below. It is registered both as the header view and as a UI handler so
        // that it animates with the pull.
        MaterialHeader header = new MaterialHeader(getActivity().getApplicationContext());
        PtrFrameLayout.LayoutParams lp = new PtrFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        header.setLayoutParams(lp);
        header.setPadding(0, DensityUtil.dip2px(getActivity().getApplicationContext(), 15), 0, DensityUtil.dip2px(getActivity().getApplicationContext(), 10));
        header.setPtrFrameLayout(mPtrFrameLayout);
        // Keeps the loading state for at least 800 ms and closes the header over 800 ms, so a fast
        // reply does not just flash the header.
        mPtrFrameLayout.setLoadingMinTime(800);
        mPtrFrameLayout.setDurationToCloseHeader(800);
        mPtrFrameLayout.setHeaderView(header);
        mPtrFrameLayout.addPtrUIHandler(header);
        Log.d("wodehi sdasd", "token loaded");
        // Both views are inflated without a parent: the header is later added to the adapter and
        // the empty view is handed to BasicLoadView.
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.head_frist_task, null);
        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_home_circle, null);
        btn_empty_add_circle = (Button) emptyView.findViewById(R.id.btn_add_circle);
        rl_join_circle = (RelativeLayout) headView.findViewById(R.id.rl_join_circle);
        rl_greet = (RelativeLayout) headView.findViewById(R.id.rl_greet);
        rl_complete_userinfo = (RelativeLayout) headView.findViewById(R.id.rl_complete_userinfo);

        rl_empty_complete_userinfo = (RelativeLayout) emptyView.findViewById(R.id.rl_complete_userinfo);
        rl_empty_greet = (RelativeLayout) emptyView.findViewById(R.id.rl_greet);
        rl_empty_join_circle = (RelativeLayout) emptyView.findViewById(R.id.rl_join_circle);

        //头部的 控制状态的 view
        img_colose_add = (RelativeLayout) headView.findViewById(R.id.img_colose_add);
        img_colose_complete = (RelativeLayout) headView.findViewById(R.id.img_colose_complete);
        img_colose_newperson = (RelativeLayout) headView.findViewById(R.id.img_colose_newperson);

        img_empty_colose_add = (RelativeLayout) emptyView.findViewById(R.id.img_colose_add);
        img_empty_colose_complete = (RelativeLayout) emptyView.findViewById(R.id.img_colose_complete);
        img_empty_colose_newperson = (RelativeLayout) emptyView.findViewById(R.id.img_colose_newperson);


        rl_join_circle.setOnClickListener(this);
        rl_greet.setOnClickListener(this);
        rl_complete_userinfo.setOnClickListener(this);

        img_colose_add.setOnClickListener(this);
        img_colose_complete.setOnClickListener(this);
        img_colose_newperson.setOnClickListener(this);

        rl_empty_complete_userinfo.setOnClickListener(this);
        rl_empty_greet.setOnClickListener(this);
        rl_empty_join_circle.setOnClickListener(this);
        btn_empty_add_circle.setOnClickListener(this);


        // Closing a card inside the empty view hides only that empty-view copy, but the stored
        // flag also keeps the header card from being shown on the next read.
        img_empty_colose_add.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (!CommonUtils.isFastDoubleClick()) {

                    rl_empty_join_circle.setVisibility(View.GONE);
                    aCache.put("ISSHOWJoin", "2");

                }
            }
        });

        img_empty_colose_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (!CommonUtils.isFastDoubleClick()) {
                    rl_empty_complete_userinfo.setVisibility(View.GONE);
                    aCache.put("ISSHOWComplete", "4");
                    // Closing the complete-info card here also opens the profile completion
                    // screen.
                    startActivity(new Intent(getActivity(), CompletePersonInfoActivity.class));

                }
            }
        });

        img_empty_colose_newperson.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (!CommonUtils.isFastDoubleClick()) {
                    rl_empty_greet.setVisibility(View.GONE);
                    aCache.put("ISSHOWInterest", "6");
                    // Opens the circle list screen for a fixed circle id.
                    CircleHomeCircleListActivity.newIntance(getActivity(), "565bef5fc4aae15967757b7e");

                }
            }
        });

        ((RecyclerView) getView().findViewById(R.id.recyclerView)).setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The helper drives pull-to-refresh on mPtrFrameLayout and uses the empty view built in
        // onViewCreated, so it has to be created after onViewCreated.
        mvcHelper = new MVCUltraHelper(mPtrFrameLayout, new BasicLoadView(emptyView), new BasicLoadMoreView());
        getPhoneData();
        //拿本地已经加入的圈子
        ArrayList<UserAddCircleLItem> list = liteOrm.query(UserAddCircleLItem.class);
        Log.d("listss", "token loaded");
        MyApplication.getInstance();
        aCache = MyApplication.getAcache();
        isShowJoin = aCache.getAsString("ISSHOWJoin");
        isShowComplete = aCache.getAsString("ISSHOWComplete");
        isShownewperson = aCache.getAsString("ISSHOWInterest");

        // Each card is shown only while its flag still holds the initial value. For example, once
        // a header close has written "2" to ISSHOWJoin, the next read leaves both join cards at
        // their layout visibility.
        if (isShowJoin.equals("1")) {
            rl_join_circle.setVisibility(View.VISIBLE);
            rl_empty_join_circle.setVisibility(View.VISIBLE);
        }
        if (isShowComplete.equals("3")) {
            rl_complete_userinfo.setVisibility(View.VISIBLE);
            rl_empty_complete_userinfo.setVisibility(View.VISIBLE);
        }
        if (isShownewperson.equals("5")) {
            rl_greet.setVisibility(View.VISIBLE);
            rl_empty_greet.setVisibility(View.VISIBLE);
            // While the greet flag is "5", the circle list screen opens for a fixed id every time
            // this method runs.
            CircleHomeCircleListActivity.newIntance(getActivity(), "565bef5fc4aae15967757b7e");

        }
        adapterHomeGroup = new AdapterHomeGroup(getActivity(), mList);
        adapterHomeGroup.addHeader(headView);
        // Data source for the joined-circle endpoint; getInitData repeats the same construction.
        mvcHelper.setDataSource(new HomeGroupAsyncDataSource(getActivity(), "https://api.example/api/v2/circle/mycircle", userAddcircleTag, false, liteOrm));

        mvcHelper.setAdapter(adapterHomeGroup);
        //这个是刷新
        if (getUserVisibleHint()) {
            if (isFirstUsed) {
                isFirstUsed = false;
                setUserVisibleHint(true);
            }
        } else {
            isFirstUsed = false;
        }
        //如果缓存 没有就请求网络  ，缓存有就本地刷新
        if (list.size() <= 0) {
            mvcHelper.refresh();
        } else {
            adapterHomeGroup.addCacheData(list);
        }
        rl_more_detail = (RelativeLayout) getView().findViewById(R.id.rl_more_detail);
        rl_more_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (!CommonUtils.isFastDoubleClick()) {
                    showPopView();

                }
                // The analytics event is sent on every tap, even when the fast double-click check
                // suppresses the menu.
                MobclickAgent.onEvent(getActivity(), "all_barmenu");
            }
        });
    }

    /**
     * Shows a drop-down menu under the more button. Its redeem-code item opens
     * UseRedemptionCodeActivity, and its join-circle item only dismisses the menu.
     */
    private void showPopView() {
        View popView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_add_menu, null);
        TextView tvJoinCircle = (TextView) popView.findViewById(R.id.tv_join_circlr);
        TextView tvUseCode = (TextView) popView.findViewById(R.id.tv_use_code);
        final PopupWindowHelper popupWindowHelper = new PopupWindowHelper(popView);
        popupWindowHelper.showAsDropDown(rl_more_detail, 0, 0);
        popupWindowHelper.setCancelable(true);
        tvUseCode.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (!CommonUtils.isFastDoubleClick()) {
                    popupWindowHelper.dismiss();
                    startActivity(new Intent(getActivity(), UseRedemptionCodeActivity.class));

                }
            }
        });

        tvJoinCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                popupWindowHelper.dismiss();

            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 当前Fragment是否第一次被使用
     */
    boolean isFirstUsed = true;

    //可见的时候刷新一下
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the hint back after storing it, and refetches only once onActivityCreated has
        // cleared isFirstUsed, because mvcHelper is created there.
        if (getUserVisibleHint()) {
            LogUtil.e("CartVisible");
            if (isFirstUsed == false) {
                getInitData();

            }


        } else {
            LogUtil.e("CartGone");

        }
    }

    /**
     * Replaces the data source with a fresh one before refreshing, so each load starts from a new
     * source object.
     */
    private void getInitData() {
        mvcHelper.setDataSource(new HomeGroupAsyncDataSource(getActivity(), "https://api.example/api/v2/circle/mycircle", userAddcircleTag, false, liteOrm));
        mvcHelper.refresh();
        Log.d("呵呵呵", "");

    }

    @Override
    public void onPause() {
        super.onPause();
        //这是hide状态
        isHiden = true;
        Log.d("Tag", "" + isHiden);
    }

    @Override
    public HomeGroupPresenter createPresenter() {
        return new HomeGroupPresenter();
    }


    @Override
    public void getData(String... params) {
        // Passes the request straight to the presenter.
        presenter.getInitData(params);
    }

    @Override
    public void showTip(String s) {
        // Shows the message as a short toast and reports the toast to VdsAgent after it is shown.
        Toast toast = Toast.makeText(getActivity(), s, Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);

    }

    @Override
    public void showContent() {

    }

    @Override
    public void showLoading(boolean active) {

    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public void setData(GroupGam data) {

    }

    @Override
    public void showError(String errorMsg, Throwable e, boolean pullToRefresh) {

    }

    @Override
    public void setDatas(Object data) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches this view from the presenter built by createPresenter.
        presenter.detachView(true);

    }

    /**
     * Handles the header cards and the empty view's clicks. Header taps hide the header card and
     * write its dismissed flag, while the empty view's add-circle button only writes the join
     * flag. The empty view reuses the header ids, so taps on its cards land in the matching header
     * case and hide the header copy rather than the empty one.
     */
    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.rl_join_circle:
                if (!CommonUtils.isFastDoubleClick()) {
                    aCache.put("ISSHOWJoin", "2");
                    rl_join_circle.setVisibility(View.GONE);
                }

                break;
            case R.id.rl_greet:
                // Tapping the greet card writes its dismissed flag and opens the circle list, but
                // leaves the card visible.
                if (!CommonUtils.isFastDoubleClick()) {
                    aCache.put("ISSHOWInterest", "6");
                    CircleHomeCircleListActivity.newIntance(getActivity(), "565bef5fc4aae15967757b7e");
                }

                break;
            case R.id.rl_complete_userinfo:
                if (!CommonUtils.isFastDoubleClick()) {
                    aCache.put("ISSHOWComplete", "4");
                    rl_complete_userinfo.setVisibility(View.GONE);
                    startActivity(new Intent(getActivity(), CompletePersonInfoActivity.class));
                }

                break;
            case R.id.btn_add_circle:
                if (!CommonUtils.isFastDoubleClick()) {
                    aCache.put("ISSHOWJoin", "2");
                }
                break;
            // Close buttons store the same flags as the card taps, so a card closed here is not
            // shown again by the next onActivityCreated.
            case R.id.img_colose_add:
                if (!CommonUtils.isFastDoubleClick()) {
                    rl_join_circle.setVisibility(View.GONE);
                    aCache.put("ISSHOWJoin", "2");

                }

                break;
            case R.id.img_colose_complete:
                if (!CommonUtils.isFastDoubleClick()) {
                    rl_complete_userinfo.setVisibility(View.GONE);
                    aCache.put("ISSHOWComplete", "4");
                }
                break;
            case R.id.img_colose_newperson:
                if (!CommonUtils.isFastDoubleClick()) {
                    rl_greet.setVisibility(View.GONE);
                    aCache.put("ISSHOWInterest", "6");

                }
                break;

        }
    }


}
