/*
 * Shows the circles the signed-in user belongs to in a vertical list with swipe-to-refresh and an
 * empty-state view. onCreate builds the toolbar and views, then initData wires an
 * MVCSwipeRefreshHelper to a HomeGroupAsyncDataSource and the shared AdapterHomeGroup and starts
 * the first refresh. Each onResume also runs a one-off TaskHelper request against the same
 * endpoint with is_admin=true. Its success callback hands the items to the same adapter, and
 * onResume then refreshes the helper again. Page start and end events go to MobclickAgent in
 * onResume and onPause.
 */
package com.bm.recruit.mvp.view.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.bm.recruit.R;
import com.bm.recruit.adapter.AdapterHomeGroup;
import com.bm.recruit.mvp.MVCHelper;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.mvp.imp.BasicLoadMoreView;
import com.bm.recruit.mvp.imp.BasicLoadView;
import com.bm.recruit.mvp.model.datasource.HomeGroupAsyncDataSource;
import com.bm.recruit.mvp.model.enties.UserAddCircleLItem;
import com.bm.recruit.mvp.model.task.GetUserAddCircleTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.viewhandler.MVCSwipeRefreshHelper;
import com.bm.recruit.ptr.PtrClassicFrameLayout;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.UserUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class UserAttachCircleActivity extends BaseActivity {


    private Toolbar toolbar;
    private RecyclerView rec_user_circle;
    private SwipeRefreshLayout swipeRefreshLayout;
    private PtrClassicFrameLayout mPtrFrameLayout;
    private Button btn_add_circle;
    /**
     * Backing list for adapterHomeGroup. initView replaces it with a fresh list just before
     * building the adapter, so the adapter holds that later instance.
     */
    private List<UserAddCircleLItem> mList = new ArrayList<>();
    private List<UserAddCircleLItem> usecirclerList = new ArrayList<>();
    private AdapterHomeGroup adapterHomeGroup;
    /**
     * Tag passed to the list's data source; userAddcircleTags below is the separate tag for the
     * one-off task in getuserAddCircle.
     */
    private static final String userAddcircleTag = "userAddcircleTag";
    private static final String userAddcircleTags = "userAddcircleTags";
    /**
     * Drives loading, refresh, load-more and the empty state for the list. It is created in
     * initData, so every call to refresh must come after that.
     */
    MVCHelper<List<UserAddCircleLItem>> getUserCircleHelper;
    /**
     * Inflated with no parent and handed to BasicLoadView for the empty state; it also holds
     * btn_add_circle.
     */
    private View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_attach_circle);
        initToolbar();
        initView();
        // The views must exist before initData builds the helper on them.
        getPhoneData();
        // liteOrm comes from BaseActivity and is handed to the data source; when it is null the
        // activity is asked to finish.
        if (liteOrm == null) {
            finish();
        }
        initData();
    }

    private void initToolbar() {
        toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        toolbar.setVisibility(View.VISIBLE);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.menu_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
    }

    private void initView() {
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);

        rec_user_circle = (RecyclerView) findViewById(R.id.rec_user_circle);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rec_user_circle.setLayoutManager(linearLayoutManager);
        mList = new ArrayList<>();
        usecirclerList = new ArrayList<>();
        // The adapter is created here but only attached through the helper in initData.
        adapterHomeGroup= new AdapterHomeGroup(this,mList);
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_home_circle, null);
        btn_add_circle=(Button)emptyView.findViewById(R.id.btn_add_circle);
    }

    private void initData() {
        getUserCircleHelper=new MVCSwipeRefreshHelper<>(swipeRefreshLayout,new BasicLoadView(emptyView),new BasicLoadMoreView());
        getUserCircleHelper.setAdapter(adapterHomeGroup);
        // Loading goes through the helper: refresh asks this data source for data, and the helper
        // drives adapterHomeGroup and the empty view.
        getUserCircleHelper.setDataSource(new HomeGroupAsyncDataSource(this, "https://api.recruit.example/api/v2/circle/mycircle", userAddcircleTag, false, liteOrm));
        getUserCircleHelper.refresh();
        btn_add_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
            }
        });
    }

    /**
     * Builds the circle endpoint URL with the token and uid from shared preferences, the device id
     * and is_admin=true, then runs it asynchronously. The outcome arrives in
     * userAddCircleLItemStringCallback.
     */
    private void getuserAddCircle() {
        TaskHelper taskHelper = new TaskHelper<>();
        Uri uri = Uri.parse("https://api.recruit.example/api/v2/circle/mycircle");
        Uri.Builder circleBuilder = uri.buildUpon();
        circleBuilder.appendQueryParameter("token", AbSharedUtil.getString(this, "token"));
        circleBuilder.appendQueryParameter("client_id", UserUtils.getDeviceIds(this));
        circleBuilder.appendQueryParameter("uid", AbSharedUtil.getString(this, "uid"));
        circleBuilder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        circleBuilder.appendQueryParameter("is_admin", "true");
        taskHelper.setTask(new GetUserAddCircleTask(this, userAddcircleTags, circleBuilder));
        taskHelper.setCallback(userAddCircleLItemStringCallback);
        taskHelper.execute();


    }

    /**
     * Only a SUCESS code has an effect; on any other code the exception and message are dropped
     * and the list stays as it is.
     */
    Callback<List<UserAddCircleLItem>, String> userAddCircleLItemStringCallback = new Callback<List<UserAddCircleLItem>, String>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onProgressUpdate(int percent, long current, long total, Object tag) {
        }

        @Override
        public void onPostExecute(Code code, Exception e, List<UserAddCircleLItem> result                                  , String message) {
            switch (code) {
                case SUCESS:
                    // Hands the task's items to the same adapter the helper fills.
                    adapterHomeGroup.addUserCreatCricleList(result,true);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // onResume always follows onCreate, so getUserCircleHelper is already built when refresh
        // runs here.
        getuserAddCircle();
        MobclickAgent.onPageStart("circle_follow");
        getUserCircleHelper.refresh();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("circle_follow");
        MobclickAgent.onPause(this);
    }
}
