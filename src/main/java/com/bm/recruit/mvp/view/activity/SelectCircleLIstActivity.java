/*
 * Lets the user pick a circle from one of two lists, chosen by whether a category id was supplied.
 * With a CATEGROYID, read from the intent or from saved state after recreation, it loads that
 * category's circles with SearchSubClassDataSource into SelectCircleListAdapter. Without one, it
 * loads the user's own circles with HomeGroupAsyncDataSource into AdapterHomeGroup. Both lists use
 * an MVCUltraHelper over the same pull-to-refresh frame, which initView builds. The back arrow
 * returns RESULT_OK to the caller that started the screen with newIntance.
 */
package com.bm.recruit.mvp.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bm.recruit.R;
import com.bm.recruit.adapter.AdapterHomeGroup;
import com.bm.recruit.adapter.SelectCircleListAdapter;
import com.bm.recruit.mvp.MVCHelper;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.mvp.model.datasource.HomeGroupAsyncDataSource;
import com.bm.recruit.mvp.model.datasource.SearchSubClassDataSource;
import com.bm.recruit.mvp.model.enties.SearchSubclass;
import com.bm.recruit.mvp.model.enties.UserAddCircleLItem;
import com.bm.recruit.mvp.recyclerview.MVCUltraHelper;
import com.bm.recruit.ptr.PtrClassicFrameLayout;
import com.bm.recruit.ptr.PtrFrameLayout;
import com.bm.recruit.ptr.header.MaterialHeader;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.DensityUtil;
import com.bm.recruit.util.UserUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * describe:获取子类专道
 */
public class SelectCircleLIstActivity extends BaseActivity {
    private RecyclerView re_circle_list;
    private Toolbar toolbar;
    private MVCHelper<List<SearchSubclass>> getCircleListHelper;
    private String cateGroyID;
    /**
     * One key serves both the intent extra and the saved instance state.
     */
    private static String CATEGROYID = "CATEGROYID";
    private String Tag = "getCircleList";
    private List<SearchSubclass> mlist;
    private SelectCircleListAdapter selectCircleListAdapter;
    private MVCHelper<List<UserAddCircleLItem>> mvcHelper;
    private AdapterHomeGroup adapterHomeGroup;
    private List<UserAddCircleLItem> mList = new ArrayList<>();
    private View emptyView;
    private PtrClassicFrameLayout mPtrFrameLayout;
    private static final String userAddcircleTag = "userAddcircleTag";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_circle_list);
        // After recreation the id comes from the bundle that onSaveInstanceState wrote, not from
        // the intent.
        if (savedInstanceState != null) {
            cateGroyID = savedInstanceState.getString(CATEGROYID);

        } else {
            cateGroyID = getIntent().getStringExtra(CATEGROYID);
        }
        getPhoneData();
        // finish() only marks the activity to close; the rest of onCreate below still runs.
        if (liteOrm == null) {
            finish();
        }
        initToolbar();
        initView();
        // A null or empty id selects the user's own circles; any other value loads that category's
        // list.
        if (TextUtils.isEmpty(cateGroyID)) {
            initUserAddcircle();
        } else {
            intEvent();
        }
    }

    private void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.menu_back);
        toolbar.setNavigationOnClickListener(
                new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // RESULT_OK is sent before closing, so the caller's onActivityResult for
                        // request 20 sees success even without a selection.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    private void initView() {
        mPtrFrameLayout = (PtrClassicFrameLayout) findViewById(R.id.rotate_header_list_view_frame);
        MaterialHeader header = new MaterialHeader(getApplicationContext());
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Padding is given in dp and converted to pixels: 15 dp above and 10 dp below become 30 px
        // and 20 px on a density-2.0 screen.
        header.setPadding(0, DensityUtil.dip2px(getApplicationContext(), 15), 0, DensityUtil.dip2px(getApplicationContext(), 10));
        header.setPtrFrameLayout(mPtrFrameLayout);
        // The refresh spinner stays at least 800 ms, and the header takes 800 ms to close.
        mPtrFrameLayout.setLoadingMinTime(800);
        mPtrFrameLayout.setDurationToCloseHeader(800);
        mPtrFrameLayout.setHeaderView(header);
        mPtrFrameLayout.addPtrUIHandler(header);


        re_circle_list = (RecyclerView) findViewById(R.id.re_circle_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        re_circle_list.setLayoutManager(linearLayoutManager);
    }

    private void initUserAddcircle() {

        adapterHomeGroup = new AdapterHomeGroup(this, mList);
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_home_circle, null);
        // The helper is bound to mPtrFrameLayout, so initView must have run before either list is
        // set up.
        mvcHelper = new MVCUltraHelper<List<UserAddCircleLItem>>(mPtrFrameLayout);
        // The data source receives the request tag, a no-op false flag and the liteOrm instance
        // from the base activity.
        mvcHelper.setDataSource(new HomeGroupAsyncDataSource(this, "https://service.example/api/v1/circle/mycircleAll",
                userAddcircleTag, false, liteOrm));

        adapterHomeGroup.setSelectCircle(true);
        mvcHelper.setAdapter(adapterHomeGroup);
        mvcHelper.refresh();


    }


    private void intEvent() {
        mlist = new ArrayList<>();
        selectCircleListAdapter = new SelectCircleListAdapter(this, mlist);
        getCircleListHelper = new MVCUltraHelper<List<SearchSubclass>>(mPtrFrameLayout);
        // The request carries the tag, the stored login token, the category id and the device id.
        getCircleListHelper.setDataSource(new SearchSubClassDataSource(this, Tag, "https://service.example/api/v1/circle/list",
                AbSharedUtil.getString(this, "token"), cateGroyID, UserUtils.getDeviceIds(this)));
        getCircleListHelper.setAdapter(selectCircleListAdapter);
        getCircleListHelper.refresh();
    }


    /**
     * The context is cast to Activity, so calling this with any other Context throws
     * ClassCastException; 20 is the request code the caller must match.
     */
    public static void newIntance(Context context, String s) {
        Intent intent = new Intent(context, SelectCircleLIstActivity.class);
        intent.putExtra(CATEGROYID, s);
        ((Activity) context).startActivityForResult(intent, 20);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the id lets onCreate pick the same list after the activity is recreated.
        outState.putString(CATEGROYID, cateGroyID);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page "topic_chosecirl" starts here and ends in onPause, so each visit is reported as one
        // page view.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("topic_chosecirl");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("topic_chosecirl");
    }
}
