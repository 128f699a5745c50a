/*
 * Shows a list from UserBlackListDataSource inside a pull-to-refresh frame with a Material-style
 * header, and a custom empty message when there is nothing to show. initView builds the empty
 * view, toolbar, refresh frame and list layout. initData then wires an MVCUltraHelper to the
 * frame, the data source and UserBlackListAdapter and starts the first load. onResume and onPause
 * report page start and end to MobclickAgent.
 */
package com.bm.recruit.mvp.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.adapter.UserBlackListAdapter;
import com.bm.recruit.mvp.MVCHelper;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.mvp.imp.BasicLoadMoreView;
import com.bm.recruit.mvp.imp.BasicLoadView;
import com.bm.recruit.mvp.model.datasource.UserBlackListDataSource;
import com.bm.recruit.mvp.model.enties.UserBlackLIstItem;
import com.bm.recruit.mvp.recyclerview.MVCUltraHelper;
import com.bm.recruit.ptr.PtrClassicFrameLayout;
import com.bm.recruit.ptr.PtrFrameLayout;
import com.bm.recruit.ptr.header.MaterialHeader;
import com.bm.recruit.util.DensityUtil;
import com.bm.recruit.util.Res;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class UserBlackListActivity extends BaseActivity {

    private Toolbar toolbar;
    private RecyclerView re_user_black;
    private PtrClassicFrameLayout mPtrFrameLayout;
    private List<UserBlackLIstItem> usersBlacklistItemList;
    private UserBlackListAdapter userBlackListAdapter;
    private MVCHelper<List<UserBlackLIstItem>> mvcHelper;
    private static final String tag = "getuserblacklist";
    private TextView tv_empty;
    private View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_black_list);
        initView();
        initData();

    }

    private void initView() {
        // Inflated without a parent for BasicLoadView to use; its text is replaced with the
        // blacklist empty message.
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_object_view, null);
        tv_empty=(TextView)emptyView.findViewById(R.id.tv_empty_boject);
        tv_empty.setText(Res.getString(R.string.empty_black_list));
        toolbar = (Toolbar) this.findViewById(R.id.toolbar);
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
        mPtrFrameLayout = (PtrClassicFrameLayout) this.findViewById(R.id.rotate_header_list_view_frame);
        // The header is both the frame's header view and a UI handler, so it is drawn inside the
        // frame and follows its pull and refresh state changes.
        MaterialHeader header = new MaterialHeader(getApplicationContext());
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Padding is converted from dp to pixels: 15 dp above and 10 dp below.
        header.setPadding(0, DensityUtil.dip2px(getApplicationContext(), 15), 0, DensityUtil.dip2px(getApplicationContext(), 10));
        header.setPtrFrameLayout(mPtrFrameLayout);
        // A refresh keeps the header shown for at least 800 ms and then closes it over 800 ms.
        mPtrFrameLayout.setLoadingMinTime(800);
        mPtrFrameLayout.setDurationToCloseHeader(800);
        mPtrFrameLayout.setHeaderView(header);
        mPtrFrameLayout.addPtrUIHandler(header);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        re_user_black = (RecyclerView) this.findViewById(R.id.re_user_black);
        re_user_black.setLayoutManager(linearLayoutManager);

    }

    private void initData() {
        // mPtrFrameLayout and emptyView come from initView, which must run first.
        mvcHelper = new MVCUltraHelper<>(mPtrFrameLayout,new BasicLoadView(emptyView),new BasicLoadMoreView());
        usersBlacklistItemList = new ArrayList<>();
        // The adapter starts with an empty list; the helper supplies its items after refresh.
        userBlackListAdapter = new UserBlackListAdapter(this, usersBlacklistItemList);
        // tag is handed to the data source along with this activity.
        mvcHelper.setDataSource(new UserBlackListDataSource(this, tag));
        mvcHelper.setAdapter(userBlackListAdapter);
        mvcHelper.refresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("message_blacklist");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("message_blacklist");
        MobclickAgent.onPause(this);
    }
}
