/*
 * Shows the user's gold log as a pull-to-refresh list. onCreate takes the user id from saved state
 * or the intent and reads the token. initView sets up the toolbar, refresh header and recycler
 * layout. initEvent then joins the refresh frame, data source and adapter in an MVC helper and
 * starts the first load. The order matters because initEvent uses the frame found in initView.
 * Page timing for analytics runs from onResume to onPause.
 */
package com.bm.recruit.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.adapter.UserUseGoldeListAdapter;
import com.bm.recruit.mvp.MVCHelper;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.mvp.imp.BasicLoadMoreView;
import com.bm.recruit.mvp.imp.FindLoadView;
import com.bm.recruit.mvp.model.datasource.GetUserIntegralogDataSource;
import com.bm.recruit.mvp.model.enties.UserIntegralLogItem;
import com.bm.recruit.mvp.recyclerview.MVCUltraHelper;
import com.bm.recruit.ptr.PtrClassicFrameLayout;
import com.bm.recruit.ptr.PtrFrameLayout;
import com.bm.recruit.ptr.header.MaterialHeader;
import com.bm.recruit.util.DensityUtil;
import com.bm.recruit.util.MobEventConstant;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class UserGoldActivity extends BaseActivity {


    private static final String Tag = "getuserIntegralog";
    private PtrClassicFrameLayout mPtrFrameLayout;
    private TextView tv_user_gold_num;
    private TextView tv_empty_user_gold_num;
    private TextView tv_user_gold;
    private RelativeLayout rl_empty_go_goldshoping;
    private RelativeLayout rl_go_goldshoping;
    private Toolbar toolbar;
    private MVCHelper<List<UserIntegralLogItem>> getUserIntegralogMvcHelper;
    private RecyclerView rec_user_gold;
    private List<UserIntegralLogItem> userIntegralLogItemList;
    private UserUseGoldeListAdapter userUseGoldeListAdapter;
    private static final String USERID = "USERID";
    private String userId;
    private View emptyView;
    private String tokenAndClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_gold);
        // The bundle is non-null only when the activity is recreated, and onSaveInstanceState
        // writes USERID, so the id survives recreation without relying on the intent.
        if (null != savedInstanceState) {
            userId = savedInstanceState.getString(USERID);
        } else {
            userId = getIntent().getStringExtra(USERID);
        }
        // The token is read once at creation and is not refreshed while the screen stays open.
        tokenAndClient = UserUtils.getTokenANDclient(this);
        // initView must come first: initEvent hands mPtrFrameLayout to the helper, which would
        // otherwise be null.
        initView();
        initEvent();
    }

    private void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Looked up inside the toolbar rather than the whole window, so this id is expected within
        // the toolbar's layout.
        tv_user_gold = (TextView) toolbar.findViewById(R.id.tv_user_gold);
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
        mPtrFrameLayout = (PtrClassicFrameLayout) findViewById(R.id.rotate_header_list_view_frame);
        final MaterialHeader header = new MaterialHeader(getApplicationContext());
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Top and bottom padding are given in dp (15 and 10) and converted through DensityUtil so
        // the spacing scales with screen density.
        header.setPadding(0, DensityUtil.dip2px(getApplicationContext(), 15), 0, DensityUtil.dip2px(getApplicationContext(), 10));
        header.setPtrFrameLayout(mPtrFrameLayout);
        // Both timings are 800, so even a quick refresh keeps the header showing for that minimum
        // and then closes it over the same span.
        mPtrFrameLayout.setLoadingMinTime(800);
        mPtrFrameLayout.setDurationToCloseHeader(800);
        mPtrFrameLayout.setHeaderView(header);
        // setHeaderView only places the header; addPtrUIHandler lets it receive the frame's pull
        // and refresh callbacks so it can animate.
        mPtrFrameLayout.addPtrUIHandler(header);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rec_user_gold = (RecyclerView) findViewById(R.id.rec_user_gold);
        rec_user_gold.setLayoutManager(manager);
        tv_user_gold.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // A tap on the title opens CompanyDetailActivity with the gold title string and
                // the argument "3".
                CompanyDetailActivity.newInatance(UserGoldActivity.this,
                        Res.getString(R.string.tv_gold), "3");
            }
        });
    }

    private void initEvent() {
        // The adapter is built around this empty list before the helper exists, so the helper
        // receives an adapter that already holds its backing list.
        userIntegralLogItemList = new ArrayList<>();
        userUseGoldeListAdapter = new UserUseGoldeListAdapter(this, userIntegralLogItemList);
        // The helper drives loading through the refresh frame and shows a "no records" empty view
        // built from R.string.no_cord, plus a load-more footer.
        getUserIntegralogMvcHelper = new MVCUltraHelper<>(mPtrFrameLayout, new FindLoadView(Res.getString(R.string.no_cord), false), new BasicLoadMoreView());
        getUserIntegralogMvcHelper.setDataSource(new GetUserIntegralogDataSource(this, Tag));
        getUserIntegralogMvcHelper.setAdapter(userUseGoldeListAdapter);
        // refresh() is called last, after both the data source and the adapter are set, to start
        // the first load.
        getUserIntegralogMvcHelper.refresh();
    }


    /**
     * Stores the id under the same USERID key that onCreate reads when there is no saved state.
     */
    public static void newIntance(Context context, String userId) {
        Intent intent = new Intent(context, UserGoldActivity.class);
        intent.putExtra(USERID, userId);
        context.startActivity(intent);
    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(MobEventConstant.APP_shouzhimingxi); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Uses the same page name as onResume so the analytics start and end calls pair up.
        MobclickAgent.onPageEnd(MobEventConstant.APP_shouzhimingxi); // 保证 onPageEnd 在onPause 之前调用
        MobclickAgent.onPause(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the id that onCreate restores from a non-null bundle after recreation.
        outState.putString(USERID, userId);
    }
}
