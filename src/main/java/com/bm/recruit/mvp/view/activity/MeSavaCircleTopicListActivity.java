/*
 * Lists the community articles the user has saved from circles, with pull-to-refresh and paging.
 * initView builds the refresh header, the empty view and the adapter. initEvent then hands these
 * to an MVCUltraHelper backed by a GetSaveCircleDataSource and starts the first load. onDestroy
 * releases the helper. onResume and onPause only report the page to analytics, so after the first
 * load the list reloads only when the user pulls.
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
import com.bm.recruit.adapter.MeSaveCircleTopicLIstAdapter;
import com.bm.recruit.mvp.MVCHelper;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.mvp.imp.BasicLoadMoreView;
import com.bm.recruit.mvp.imp.BasicLoadView;
import com.bm.recruit.mvp.model.datasource.GetSaveCircleDataSource;
import com.bm.recruit.mvp.model.enties.SaveCircleTopicItem;
import com.bm.recruit.mvp.recyclerview.MVCUltraHelper;
import com.bm.recruit.ptr.PtrClassicFrameLayout;
import com.bm.recruit.ptr.PtrFrameLayout;
import com.bm.recruit.ptr.header.MaterialHeader;
import com.bm.recruit.util.DensityUtil;
import com.bm.recruit.util.Res;
import com.bm.recruit.witgets.SelectableRoundedImageView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述: 我收藏的圈子的社区文章
 */
public class MeSavaCircleTopicListActivity extends BaseActivity {

    private Toolbar toolbar;
    private RecyclerView re_user_topic_list;
    private TextView tv_user_title;
    /**
     * This list instance is given to the adapter's constructor in initView.
     */
    private List<SaveCircleTopicItem> userTopicsListItemList;
    private View emptyView;
    private MeSaveCircleTopicLIstAdapter meSaveCircleTopicLIstAdapter;
    private TextView tv_empty_boject;
    private MVCHelper<List<SaveCircleTopicItem>> helper;
    /**
     * Request tag passed to the data source.
     */
    private String tag = "MeSavaCircleTopicListActivity";
    private TextView tv_username, tv_user_topic_count;
    private SelectableRoundedImageView img_user_avatar;
    private PtrClassicFrameLayout mPtrFrameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_sava_circle_topic_list);
        initView();
        initEvent();
    }

    private void initView() {
        // Inflated without a parent, because the load view places it. Its text tells the user they
        // have no saved articles.
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_object_view, null);
        tv_empty_boject = (TextView) emptyView.findViewById(R.id.tv_empty_boject);
        tv_empty_boject.setText(Res.getString(R.string.me_not_savetopic));
        mPtrFrameLayout = (PtrClassicFrameLayout) findViewById(R.id.rotate_header_list_view_frame);

        MaterialHeader header = new MaterialHeader(getApplicationContext());
        PtrFrameLayout.LayoutParams lp = new PtrFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        header.setPadding(0, DensityUtil.dip2px(getApplicationContext(), 15), 0, DensityUtil.dip2px(getApplicationContext(), 10));
        header.setPtrFrameLayout(mPtrFrameLayout);
        header.setLayoutParams(lp);
        // The refresh indicator stays for at least 800 ms and closes over 800 ms, with 15dp and
        // 10dp of header padding converted to pixels.
        mPtrFrameLayout.setLoadingMinTime(800);
        mPtrFrameLayout.setDurationToCloseHeader(800);
        mPtrFrameLayout.setHeaderView(header);
        mPtrFrameLayout.addPtrUIHandler(header);
        userTopicsListItemList = new ArrayList<>();
        re_user_topic_list = (RecyclerView) findViewById(R.id.re_user_topic_list);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tv_user_title = (TextView) toolbar.findViewById(R.id.tv_user_title);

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

        // The adapter is not set on re_user_topic_list here. initEvent passes it to
        // helper.setAdapter instead.
        meSaveCircleTopicLIstAdapter = new MeSaveCircleTopicLIstAdapter(this, userTopicsListItemList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        re_user_topic_list.setLayoutManager(linearLayoutManager);
    }


    /**
     * Must run after initView, because it reads mPtrFrameLayout, emptyView and the adapter that
     * initView creates.
     */
    private void initEvent() {
        helper = new MVCUltraHelper(mPtrFrameLayout, new BasicLoadView(emptyView), new BasicLoadMoreView());
        helper.setDataSource(new GetSaveCircleDataSource(this, tag));
        helper.setAdapter(meSaveCircleTopicLIstAdapter);
        // Starts the first load. Further loads come from pulling or paging through the helper.
        helper.refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // helper is always set at this point, because initEvent runs unconditionally in onCreate.
        helper.destory();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page name reported to analytics, paired with onPageEnd in onPause.
        MobclickAgent.onPageStart("ucenter_collection");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ucenter_collection");
        MobclickAgent.onPause(this);
    }
}
