/*
 * Shows the circles the user has joined in a pull-to-refresh RecyclerView, topped by up to three
 * dismissable hint banners. onCreate builds the views in initView and then the data wiring in
 * initEnvet. If liteOrm already holds items, initEnvet shows them at once; otherwise it asks the
 * MVC helper to load from the server. Every onResume then installs a fresh data source and
 * reloads. Each banner is inflated twice, once in the list header and once in the empty view, and
 * its visibility is driven by a flag string kept in AbSharedUtil.
 */
package com.bm.recruit.mvp.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.adapter.AdapterHomeGroup;
import com.bm.recruit.dao.ACache;
import com.bm.recruit.mvp.MVCHelper;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.mvp.imp.BasicLoadMoreView;
import com.bm.recruit.mvp.imp.BasicLoadView;
import com.bm.recruit.mvp.model.datasource.HomeGroupAsyncDataSource;
import com.bm.recruit.mvp.model.enties.UserAddCircleLItem;
import com.bm.recruit.mvp.model.enties.UserAddCircleList;
import com.bm.recruit.mvp.model.task.GetUserAddCircleTask;
import com.bm.recruit.mvp.recyclerview.MVCUltraHelper;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.ptr.PtrClassicFrameLayout;
import com.bm.recruit.ptr.PtrFrameLayout;
import com.bm.recruit.ptr.header.MaterialHeader;
import com.bm.recruit.service.StopUpdataer;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.DensityUtil;
import com.bm.recruit.util.MyApplication;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.witgets.PopupWindowHelper;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

//查看已加入圈子
public class MeAddCircleActivity extends BaseActivity implements View.OnClickListener, StopUpdataer {
    /**
     * Passed to the AdapterHomeGroup constructor in initEnvet and not otherwise touched in this
     * class.
     */
    private List<UserAddCircleLItem> mList = new ArrayList<>();
    private boolean isHiden;
    private Toolbar toolbar;
    private PtrClassicFrameLayout mPtrFrameLayout;
    private MVCHelper<List<UserAddCircleLItem>> mvcHelper;
    private RelativeLayout rl_join_circle;
    private RelativeLayout rl_greet;
    private RelativeLayout rl_complete_userinfo;
    private RelativeLayout img_colose_add;
    private RelativeLayout img_colose_complete;
    private RelativeLayout img_colose_newperson;
    private View headView;
    /**
     * Banner flags read in initEnvet. A banner is shown only when its flag holds the first value
     * ("1" join, "3" complete, "5" greet). The handlers in onClick write the paired value ("2",
     * "4", "6") back, so initEnvet no longer shows it.
     */
    private String isShowJoin;
    private String isShowComplete;
    private String isShownewperson;
    private AdapterHomeGroup adapterHomeGroup;
    /**
     * Passed to BasicLoadView in initEnvet; it holds its own copy of the three banners, and the
     * rl_empty_ and img_empty_ fields point into it.
     */
    private View emptyView;
    private Button btn_empty_add_circle;
    private RelativeLayout rl_more_detail;
    private ACache aCache;
    private RelativeLayout rl_empty_complete_userinfo;
    private RelativeLayout rl_empty_greet;
    private RelativeLayout rl_empty_join_circle;
    private RelativeLayout img_empty_colose_add;
    private RelativeLayout img_empty_colose_complete;
    private RelativeLayout img_empty_colose_newperson;
    /**
     * Tag handed to HomeGroupAsyncDataSource along with the endpoint; both places that build the
     * data source pass it.
     */
    private static final String userAddcircleTag = "userAddcircleTag";
    private UserAddCircleList userAddCircleList;

    /**
     * No work is done on this notification; the list is reloaded through getInitData on every
     * onResume instead.
     */
    @Override
    public void updateNotify(boolean isUpdate) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_home_groups);
        // initView must run first, because initEnvet reads the banners and emptyView that initView
        // inflates.
        initView();
        initEnvet();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also runs right after onCreate, so on first open the list is requested here, as well as
        // in initEnvet when the cache is empty.
        getInitData();
        MobclickAgent.onPageStart("circle_follow");
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The page name must match the onPageStart call in onResume for Umeng to pair the start
        // and end of this page.
        MobclickAgent.onPageEnd("circle_follow");
        MobclickAgent.onPause(this);
    }

    private void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        rl_more_detail = (RelativeLayout) toolbar.findViewById(R.id.rl_more_detail);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.menu_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the click to the GrowingIO agent before handling it; every listener in
                // this activity does the same.
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        mPtrFrameLayout = (PtrClassicFrameLayout) findViewById(R.id.rotate_header_list_view_frame);
        // Pull-to-refresh header with 15 dp top and 10 dp bottom padding, converted to pixels by
        // DensityUtil.
        final MaterialHeader header = new MaterialHeader(getApplicationContext());
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        header.setPadding(0, DensityUtil.dip2px(getApplicationContext(), 15), 0, DensityUtil.dip2px(getApplicationContext(), 10));
        header.setPtrFrameLayout(mPtrFrameLayout);
        // Keeps the refresh indicator up for at least 800 ms and animates the header closed over
        // 800 ms.
        mPtrFrameLayout.setLoadingMinTime(800);
        mPtrFrameLayout.setDurationToCloseHeader(800);
        mPtrFrameLayout.setHeaderView(header);
        // Registered as a UI handler so the header receives the layout's pull and refresh state
        // changes; setPtrFrameLayout above links it back to the same layout.
        mPtrFrameLayout.addPtrUIHandler(header);
        // Logs only whether a token is stored, not the token itself.
        Log.d("wodehi sdasd", TextUtils.isEmpty(AbSharedUtil.getString(this, "token")) ? "no token" : "token present");
        // Both views are inflated with no parent, so they stay detached until the adapter header
        // and the load view use them.
        headView = LayoutInflater.from(this).inflate(R.layout.head_frist_task, null);
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_home_circle, null);
        btn_empty_add_circle = (Button) emptyView.findViewById(R.id.btn_add_circle);
        rl_join_circle = (RelativeLayout) headView.findViewById(R.id.rl_join_circle);
        rl_greet = (RelativeLayout) headView.findViewById(R.id.rl_greet);
        rl_complete_userinfo = (RelativeLayout) headView.findViewById(R.id.rl_complete_userinfo);
        rl_empty_complete_userinfo = (RelativeLayout) emptyView.findViewById(R.id.rl_complete_userinfo);
        rl_empty_greet = (RelativeLayout) emptyView.findViewById(R.id.rl_greet);
        rl_empty_join_circle = (RelativeLayout) emptyView.findViewById(R.id.rl_join_circle);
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
        // The empty-view close buttons hide only their own banner and record the dismissal in
        // aCache. aCache is assigned in initEnvet, which runs right after initView within
        // onCreate, so it is set before any click can arrive.
        img_empty_colose_add.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // isFastDoubleClick guards each action so that a repeated tap does not hide or
                // navigate twice.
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
                    // Dismissing the empty-view completion banner also opens
                    // CompletePersonInfoActivity.
                    startActivity(new Intent(MeAddCircleActivity.this, CompletePersonInfoActivity.class));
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
                }
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    private void initEnvet() {
        getPhoneData();
        // The helper drives pull-to-refresh on mPtrFrameLayout and uses emptyView for its
        // load-state view.
        mvcHelper = new MVCUltraHelper<>(mPtrFrameLayout, new BasicLoadView(emptyView), new BasicLoadMoreView());
        // Items previously stored by liteOrm; their count decides below whether to refresh now or
        // show the cache.
        ArrayList<UserAddCircleLItem> list = liteOrm.query(UserAddCircleLItem.class);
        Log.d("listss", TextUtils.isEmpty(AbSharedUtil.getString(this, "token")) ? "no token" : "token present");
        aCache = MyApplication.getInstance().getAcache();
        isShowJoin = AbSharedUtil.getString(this, "ISSHOWJoin");
        isShowComplete = AbSharedUtil.getString(this, "ISSHOWComplete");
        isShownewperson = AbSharedUtil.getString(this, "ISSHOWInterest");
        // Each flag controls the header copy and the empty-view copy of its banner together.
        if (isShowJoin.equals("1")) {
            rl_join_circle.setVisibility(View.VISIBLE);
            rl_empty_join_circle.setVisibility(View.VISIBLE);
        }
        // The completion banner also needs no USERIMGPATH to be stored; once an image path is
        // saved it stays hidden even when the flag is "3".
        if (isShowComplete.equals("3") && TextUtils.isEmpty(AbSharedUtil.getString(this, "USERIMGPATH"))) {
            rl_complete_userinfo.setVisibility(View.VISIBLE);
            rl_empty_complete_userinfo.setVisibility(View.VISIBLE);
        }
        if (isShownewperson.equals("5")) {
            rl_greet.setVisibility(View.VISIBLE);
            rl_empty_greet.setVisibility(View.VISIBLE);
        }
        adapterHomeGroup = new AdapterHomeGroup(this, mList);
        // Adds headView, which carries the three header banners, as the adapter's header.
        adapterHomeGroup.addHeader(headView);
        MeAddCircleActivity.this.mvcHelper.setDataSource(new HomeGroupAsyncDataSource(MeAddCircleActivity.this, "https://api.example/api/v2/circle/mycircle", userAddcircleTag, false, liteOrm));
        mvcHelper.setAdapter(adapterHomeGroup);
        // Example: with no stored rows the helper loads from the server at once. With, say, 5
        // stored rows, those rows are shown through addCacheData and the reload waits for
        // onResume.
        if (list.size() <= 0) {
            mvcHelper.refresh();
        } else {
            adapterHomeGroup.addCacheData(list);
        }
        // Looks up rl_more_detail again across the whole activity rather than only in the toolbar,
        // replacing the reference set in initView before attaching the listener that opens
        // MeCircleActivity.
        rl_more_detail = (RelativeLayout) findViewById(R.id.rl_more_detail);
        rl_more_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (!CommonUtils.isFastDoubleClick())
                    startActivity(new Intent(MeAddCircleActivity.this, MeCircleActivity.class));
            }
        });
    }

    private void showPopView() {
        // Drop-down menu anchored under rl_more_detail with no offset. The use-code item closes it
        // and opens UseRedemptionCodeActivity, while the join item only closes it.
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_add_menu, null);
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
                    startActivity(new Intent(MeAddCircleActivity.this, UseRedemptionCodeActivity.class));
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

    private void getInitData() {
        // A new data source is set on every call before refresh, replacing the one installed in
        // initEnvet.
        MeAddCircleActivity.this.mvcHelper.setDataSource(new HomeGroupAsyncDataSource(MeAddCircleActivity.this, "https://api.example/api/v2/circle/mycircle", userAddcircleTag, false, liteOrm));
        mvcHelper.refresh();
        Log.d("呵呵呵", "");
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Header banner taps write the banner's dismissed flag value to AbSharedUtil, so initEnvet
        // keeps that banner hidden the next time the activity is created.
        switch (v.getId()) {
            case R.id.rl_join_circle:
                if (!CommonUtils.isFastDoubleClick()) {
                    AbSharedUtil.putString(this, "ISSHOWJoin", "2");
                    rl_join_circle.setVisibility(View.GONE);
                }
                break;
            case R.id.rl_greet:
                if (!CommonUtils.isFastDoubleClick()) {
                    // The greet banner records its dismissal and opens a circle list by a fixed
                    // id, but does not hide its view here.
                    AbSharedUtil.putString(this, "ISSHOWInterest", "6");
                    CircleHomeCircleListActivity.newIntance(this,"565bef5fc4aae15967757b7e");
                }
                break;
            case R.id.rl_complete_userinfo:
                if (!CommonUtils.isFastDoubleClick()) {
                    AbSharedUtil.putString(this, "ISSHOWComplete", "4");
                    rl_complete_userinfo.setVisibility(View.GONE);
                    startActivity(new Intent(MeAddCircleActivity.this, CompletePersonInfoActivity.class));
                }
                break;
            case R.id.img_colose_add:
                if (!CommonUtils.isFastDoubleClick()) {
                    rl_join_circle.setVisibility(View.GONE);
                    AbSharedUtil.putString(this, "ISSHOWJoin", "2");
                }
                break;
            case R.id.img_colose_complete:
                if (!CommonUtils.isFastDoubleClick()) {
                    rl_complete_userinfo.setVisibility(View.GONE);
                    AbSharedUtil.putString(this, "ISSHOWComplete", "4");
                }
                break;
            case R.id.img_colose_newperson:
                if (!CommonUtils.isFastDoubleClick()) {
                    rl_greet.setVisibility(View.GONE);
                    AbSharedUtil.putString(this, "ISSHOWInterest", "6");
                }
                break;
            // The empty view's add button only records the join banner as dismissed; it neither
            // hides a view nor navigates.
            case R.id.btn_add_circle:
                if (!CommonUtils.isFastDoubleClick()) {
                    AbSharedUtil.putString(this, "ISSHOWJoin", "2");
                }
                break;
        }
    }


    /**
     * Builds a request to the same endpoint with token, client_id, uid and appkey query
     * parameters, then runs GetUserAddCircleTask with the callback below.
     */
    private void getuserAddCircle() {
        TaskHelper taskHelper = new TaskHelper<>();
        Uri.Builder builder = Uri.parse("https://api.example/api/v2/circle/mycircle").buildUpon();
        builder.appendQueryParameter("token", AbSharedUtil.getString(this, "token"));
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(this));
        builder.appendQueryParameter("uid", AbSharedUtil.getString(this, "uid"));
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        taskHelper.setTask(new GetUserAddCircleTask(this, "userAddcircleTags", builder));
        taskHelper.setCallback(userAddCircleLItemStringCallback);
        taskHelper.execute();
    }

    com.bm.recruit.mvp.task.Callback<List<UserAddCircleLItem>, String> userAddCircleLItemStringCallback = new com.bm.recruit.mvp.task.Callback<List<UserAddCircleLItem>, String>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onPostExecute(Code code, Exception e, List<UserAddCircleLItem> data, String msg) {
            switch (code) {
                case SUCESS:
                    adapterHomeGroup.addUserCreatCricleList(data, true);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onProgressUpdate(int percent, long current, long total, Object object) {
        }
    };
}
