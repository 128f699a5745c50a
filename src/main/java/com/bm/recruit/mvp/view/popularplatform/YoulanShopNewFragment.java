/*
 * Shows the store page for the current city. It has a city-name title, a back button, tab and
 * pager views, and a data view or an empty view. On first display, onLazyInitView sets up the
 * toolbar, fires one store request for the stored city code, then starts location. The request
 * only decides which of the data and empty views is visible, and a progress dialog stays up while
 * it runs. The fragment is also the callback target for LocationMyaddress, whose success and
 * failure hooks take no action.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.bm.recruit.R;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.model.enties.platform.YanlanShopList;
import com.bm.recruit.mvp.model.task.JoneBaseRequestTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.LocationMyaddress;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.ViewUtils;
import com.bm.recruit.witgets.dialog.CustomProgressDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * It implements LocationMyaddress.locatioMyAddress so it can register itself as the location
 * callback in initLoacationAddress.
 */
public class YoulanShopNewFragment extends BaseFragment implements LocationMyaddress.locatioMyAddress {


    @Bind(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @Bind(R.id.rl_more_detail)
    RelativeLayout mRlMoreDetail;
    @Bind(R.id.viewpagertab)
    SmartTabLayout mViewpagertab;
    @Bind(R.id.viewpager)
    ViewPager mViewpager;
    @Bind(R.id.rl_back)
    RelativeLayout mRlBack;
    @Bind(R.id.btn_home_fast_find_job)
    Button mBtnHomeFastFindJob;
    @Bind(R.id.ll_job_no_data)
    LinearLayout mLlJobNoData;
    @Bind(R.id.rl_job_data)
    RelativeLayout mRlJobData;
    /**
     * Created lazily and reused, so repeat calls to initLoacationAddress register the callback
     * only once.
     */
    private LocationMyaddress mLocationMyAddress;


    public static final YoulanShopNewFragment newInstance() {
        Bundle args = new Bundle();
        YoulanShopNewFragment fragment = new YoulanShopNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_youlan_shop_new, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // initToolbar runs before getShops, so the title and back button are ready while the
        // loading dialog is shown.
        initToolbar();
        getShops();
        initLoacationAddress();
    }

    private void initLoacationAddress() {
        if (null == mLocationMyAddress) {
            mLocationMyAddress = new LocationMyaddress();
            mLocationMyAddress.setmLoactionMyAddress(this);

        }
        // Location is started on each call, even when the helper object already existed.
        mLocationMyAddress.initLocation(); // 定位
    }

    private void getShops() {
        Uri.Builder builder = Uri.parse("https://api.stores.example/rest/v1/storeInfo/hasStore").buildUpon();
        builder.appendQueryParameter("branch_id", AbSharedUtil.getString(_mActivity, "cityCodeSecond"));

        Log.d("builder==", builder.toString());

        TaskHelper vheck = new TaskHelper();
        vheck.setTask(new JoneBaseRequestTask(_mActivity, builder, "youlanshopnew", Request.Method.GET, YanlanShopList.class));
        vheck.setCallback(new Callback<YanlanShopList, String>() {
            @Override
            public void onPreExecute() {
                // Shown before the request runs and stopped first thing in onPostExecute, so the
                // dialog closes on success and on failure alike.
                CustomProgressDialog.showLoading(_mActivity);
            }

            @Override
            public void onPostExecute(Code what, Exception e, YanlanShopList result, String message) {
                CustomProgressDialog.stopLoading();
                switch (what) {
                    case FAIL:
                    case EXCEPTION:
                        // On failure only a toast appears; neither the data view nor the empty
                        // view is changed.
                        ToastUtil(Res.getString(R.string.nrtwork_erro));
                        break;
                    case SUCESS:
                        // Only a non-null result with code "10000" shows the data view; any other
                        // result shows the empty view. The store list itself is not read here.
                        if (result != null && result.getCode().equals("10000")) {
                            setViewViable(true);
                        } else {
                            setViewViable(false);
                        }
                        break;
                }
            }

            @Override
            public void onProgressUpdate(int p, long speed, long pecent, Object message) {

            }
        });
        vheck.execute();
    }

    private void initToolbar() {
        // The title comes from ParamUtils.getCityName rather than from a fixed string, so it
        // follows the current city.
        mTvToolbarTitle.setText(ParamUtils.getCityName());
        mRlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Each click is passed to the analytics agent before the fragment acts on it.
                VdsAgent.onClick(this, v);
                _mActivity.onBackPressed();
            }
        });
        mRlMoreDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
            }
        });
    }

    /**
     * 设置视图显示
     *
     * @param isShow
     */
    private void setViewViable(boolean isShow) {
        // The two views are switched in opposite directions, so the data view and the empty view
        // are never both visible.
        if (isShow) {
            ViewUtils.setViewVisable(mRlJobData);
            ViewUtils.setViewGone(mLlJobNoData);
        } else {
            ViewUtils.setViewGone(mRlJobData);
            ViewUtils.setViewVisable(mLlJobNoData);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound field, so code that runs after this point must not use the views.
        ButterKnife.unbind(this);
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFailue(String s) {

    }

}
