/*
 * Lists companies near the user. On view creation, ButterKnife binds the views. A swipe-refresh
 * MVCHelper is then wired to a NearCompanyAdapter and a FindNearCompanyDataSource and refreshed
 * once. A location request is also started through LocationMyaddress, with this fragment as its
 * listener. On a location fix, the stored USER_ADDRESS is shown and the list refreshes again. On
 * failure, a fixed message is shown. Both callbacks hop onto the UI thread and return early if the
 * activity is gone or the views are unbound. Tapping the retry layout requests location again.
 */
package com.bm.recruit.mvp.view.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.LocationClientOption;
import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.adapter.NearCompanyAdapter;
import com.bm.recruit.mvp.MVCHelper;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.model.datasource.FindNearCompanyDataSource;
import com.bm.recruit.mvp.model.enties.EnterpriseItem;
import com.bm.recruit.mvp.recyclerview.MVCSwipeRefreshHelper;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.LocationMyaddress;
import com.bm.recruit.util.MyApplication;
import com.bm.recruit.util.Res;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近企业列表
 */
public class NearCompanyListFragemnt extends BaseFragment implements LocationMyaddress.locatioMyAddress {

    /**
     * These package-private fields are assigned directly by the generated ViewBinder during
     * ButterKnife.bind. They are set back to null by ButterKnife.unbind in onDestroyView.
     */
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.tv_user_address)
    TextView mTvUserAddress;
    @Bind(R.id.lin_re_try)
    LinearLayout mLinReTry;
    @Bind(R.id.lin_location)
    LinearLayout mLinLocation;
    @Bind(R.id.content_nerar_compnay)
    RelativeLayout mContentNerarCompnay;

    private NearCompanyAdapter mNearCompanyAdapter;
    /**
     * Starts as an empty list, is created in initData and is shared with the adapter.
     */
    private List<EnterpriseItem> mEnterpriseItemList;
    private MVCHelper<List<EnterpriseItem>> mListNearCompany;
    /**
     * Created lazily on the first initLocation and reused for every retry, so only one listener
     * registration is made per fragment instance.
     */
    private LocationMyaddress mLocationMyAddress;
    // 默认坐标系
    private String tempcoor = "gcj02";
    // 定位模式
    private LocationClientOption.LocationMode tempMode = LocationClientOption.LocationMode.Hight_Accuracy;
    public MyApplication app;

    /**
     * The application instance is read once here, when the fragment is constructed.
     */
    public NearCompanyListFragemnt() {
        app = MyApplication.getInstance();
    }

    /**
     * Attaches an empty Bundle as arguments; neither string parameter is stored.
     */
    public static NearCompanyListFragemnt newInstance(String param1, String param2) {
        NearCompanyListFragemnt fragment = new NearCompanyListFragemnt();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_near_company_list_fragemnt, container, false);
        // Binding has to come first because initData uses mSwipeRefreshLayout and mRecyclerView.
        ButterKnife.bind(this, view);
        initData();
        initLocation();
        return view;
    }

    private void initData() {
        mEnterpriseItemList = new ArrayList<>();
        mNearCompanyAdapter = new NearCompanyAdapter(getActivity(), mEnterpriseItemList);
        mListNearCompany = new MVCSwipeRefreshHelper<List<EnterpriseItem>>(mSwipeRefreshLayout);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mListNearCompany.setAdapter(mNearCompanyAdapter);
        mListNearCompany.setDataSource(new FindNearCompanyDataSource(getActivity()));
        // This first refresh starts before any location fix. onSuccess later triggers a second
        // refresh.
        mListNearCompany.refresh();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields. A late location callback after this point must skip the
        // null views.
        ButterKnife.unbind(this);
    }

    //重新定位
    @OnClick(R.id.lin_re_try)
    public void onClick() {
        // CommonUtil.isFastDoubleClick skips repeat taps on top of the debouncing listener that
        // ButterKnife attaches.
        if (CommonUtil.isFastDoubleClick()) {
            return;
        }
        initLocation();
    }

    //定位到当前位置
    private void initLocation() {
        if (mLocationMyAddress == null) {
            mLocationMyAddress = new LocationMyaddress();
            mLocationMyAddress.setmLoactionMyAddress(this);
        }
        mLocationMyAddress.initLocation();
    }

    /**
     * The callback may arrive on any thread, so the UI work is posted to the activity. If the
     * fragment is detached, getActivity() is null and nothing happens. If the activity is alive
     * but the view was destroyed, mTvUserAddress is null and the run returns before refreshing.
     */
    @Override
    public void onSuccess() {
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                    if (mTvUserAddress == null) {
                        return;
                    }
                    // The address is read from shared preferences under USER_ADDRESS rather than
                    // passed in by the callback.
                    mTvUserAddress.setText(AbSharedUtil.getString(getActivity(), "USER_ADDRESS"));
                    mListNearCompany.refresh();
            }
        });

    }

    @Override
    public void onFailue(String msg) {
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mTvUserAddress == null) {
                    return;
                }
                mTvUserAddress.setText(Res.getString(R.string.location_failue));
            }
        });

    }
}
