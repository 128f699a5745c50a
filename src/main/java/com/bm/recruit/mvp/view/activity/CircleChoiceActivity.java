/*
 * Shows a horizontally paged carousel of article cards loaded from an API url given at launch,
 * with pull-to-refresh at both ends. onCreate reads the url from saved state or the intent.
 * initView then builds a WanRecycleView in code, picks the title and empty texts by comparing the
 * url with the hot-hire endpoint, and configures the inner RecyclerViewPager. initData next
 * creates an MVCPullrefshHelper with those texts and starts loading, so it must follow initView. A
 * scroll listener and a layout listener shrink the side cards toward 0.9 so the centered card
 * stands out.
 */
package com.bm.recruit.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.adapter.AdapterHomeFind;
import com.bm.recruit.mvp.MVCHelper;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.mvp.imp.FindLoadMoreView;
import com.bm.recruit.mvp.imp.FindLoadView;
import com.bm.recruit.mvp.model.datasource.HomeFindAsyncDataSource;
import com.bm.recruit.mvp.model.enties.CircleArticleListItem;
import com.bm.recruit.mvp.model.enties.CircleCasuallyStrollItem;
import com.bm.recruit.mvp.recyclerview.MVCPullrefshHelper;
import com.bm.recruit.mvp.viewhandler.RecyclerViewHorizontalHandler;
import com.bm.recruit.util.DensityUtil;
import com.bm.recruit.util.Res;
import com.bm.recruit.witgets.pulltorefresh.WanRecycleView;
import com.bm.recruit.witgets.pulltorefresh.library.PullToRefreshBase;
import com.bm.recruit.witgets.pulltorefresh.library.RecyclerViewPager;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/****
 * 热门招聘  热门圈子
 */
public class CircleChoiceActivity extends BaseActivity {
    private WanRecycleView mainView;
    private Toolbar toolbar;
    private RecyclerViewPager recyclerView;
    private AdapterHomeFind mAdapterHomeFinad;
    private MVCHelper<List<CircleArticleListItem>> lsithelpr;
    private String empty_topic;
    private String emptyNomoreTopic;
    /**
     * Replaced in onCreate; it can become null when the extra is missing, and initData then falls
     * back to a default endpoint.
     */
    private String url = "";
    private LinearLayout lin_choice_find;
    private TextView tv_title;
    /**
     * Key shared by the launch intent and the saved-state bundle.
     */
    private static String APiUrl = "APIURL";
    private List<CircleCasuallyStrollItem> circleCasuallyStrollItems;
    private boolean isFirstUsed = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_choice);
        if (savedInstanceState != null) {
            url = savedInstanceState.getString(APiUrl);
        } else {
            url = getIntent().getStringExtra(APiUrl);
        }
        initView();
        initData();
    }

    private void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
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
        tv_title = (TextView) toolbar.findViewById(R.id.tv_title);
        // Mode.BOTH allows pulling at either end to refresh or load more.
        mainView = new WanRecycleView(this, PullToRefreshBase.Mode.BOTH, PullToRefreshBase.AnimationStyle.ROTATE);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mainView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        lin_choice_find = (LinearLayout) findViewById(R.id.lin_choice_find);
        mainView.setId(R.id.re_find_circle);
        lin_choice_find.addView(mainView);
        // Blocks scrolling while a refresh is running.
        mainView.setScrollingWhileRefreshingEnabled(false);
        mainView.setLoadingDrawable(Res.getDrawable(R.mipmap.loading_1));
        mainView.setPadding(DensityUtil.dip2px(this, 30), DensityUtil.dip2px(this, 0), DensityUtil.dip2px(this, 30), DensityUtil.dip2px(this, DensityUtil.dip2px(this, 0)));
        //判断链接  如果是 热门招聘就修改标题
        if (!TextUtils.isEmpty(url) && url.equals("https://api.recruit.example/api/v1/article/dailyHotHire")) {
            tv_title.setText(Res.getString(R.string.hot_job));
            empty_topic = Res.getString(R.string.no_jobs);
            emptyNomoreTopic = Res.getString(R.string.no_nomorejob);
        } else {
            empty_topic = Res.getString(R.string.find_content_empty);
            emptyNomoreTopic = Res.getString(R.string.nonomoretopic);
        }
        // The refreshable view is the inner pager that the rest of this method configures.
        recyclerView = mainView.getRefreshableView();
        recyclerView.setTriggerOffset(0.2f);
        recyclerView.setSinglePageFling(false);
        // With clipToPadding off, the neighbouring cards draw into the side padding and stay
        // partly visible.
        recyclerView.setClipToPadding(false);
        ViewGroup.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        ((FrameLayout.LayoutParams) layoutParams2).setMargins(DensityUtil.dip2px(this, 10), DensityUtil.dip2px(this, 0), DensityUtil.dip2px(this, 10), DensityUtil.dip2px(this, DensityUtil.dip2px(this, 0)));
        recyclerView.setLayoutParams(layoutParams2);
        recyclerView.setPadding(DensityUtil.dip2px(this, 10), DensityUtil.dip2px(this, 0), DensityUtil.dip2px(this, 10), DensityUtil.dip2px(this, DensityUtil.dip2px(this, 0)));
        LinearLayoutManager findLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(findLinearLayoutManager);
        // Created with no data; the helper fills it once loads complete.
        mAdapterHomeFinad = new AdapterHomeFind(this, null);
        recyclerView.setlayoutManager(findLinearLayoutManager);
        recyclerView.setFlingFactor(0.25f);
        recyclerView.setHasFixedSize(false);
        recyclerView.setLongClickable(false);
        // Scales each visible card by its distance from the centered slot, taking the first
        // child's width as every card's width.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int childCount = recyclerView.getChildCount();
                if (childCount == 0) {
                    return;
                }
                int width = recyclerView.getChildAt(0).getWidth();
                // Left edge of the centered slot: a 1000 px pager with 600 px cards gives padding
                // 200.
                int padding = (recyclerView.getWidth() - width) / 2;
                for (int j = 0; j < childCount; j++) {
                    View v = recyclerView.getChildAt(j);
                    //往左 从 padding 到 padding-v.getWidth() 的过程中，缩放比例从 1~0.9
                    if (v.getLeft() <= padding) {
                        float rate = (float) 1;
                        if (v.getLeft() >= padding - v.getWidth()) {
                            rate = (float) (padding - v.getLeft()) * 1f / v.getWidth();
                        }
                        float scale = 1 - 0.1f * rate;

                        v.setScaleY(scale);
                        v.setScaleX(scale);
                    } else {
                        //往右 从 padding 到 recyclerView.getWidth()-padding 的过程中，缩放比例从 1~0.9
                        float rate = (float) 0;
                        // A card on the right grows from 0.9 toward 1: left 500 gives rate
                        // (1000-200-500)/600 = 0.5 and scale 0.95, while left beyond 800 keeps
                        // rate 0 and scale 0.9.
                        if (v.getLeft() <= recyclerView.getWidth() - padding) {
                            rate = (float) (recyclerView.getWidth() - padding - v.getLeft()) * 1f / v.getWidth();
                        }
                        float scale = 0.9f + 0.1f * rate;
                        v.setScaleY(scale);
                        v.setScaleX(scale);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }
        });

        // Sets the side-card scales after each layout, since onScrolled has not run yet when the
        // pager first lays out.
        recyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // With two children, the card not at the current position shrinks: child 1 when at
                // position 0, otherwise child 0.
                if (recyclerView.getChildCount() < 3) {
                    if (recyclerView.getChildAt(1) != null) {
                        if (recyclerView.getCurrentPosition() == 0) {
                            View v1 = recyclerView.getChildAt(1);
                            v1.setScaleY(0.9f);
                            v1.setScaleX(0.9f);
                        } else {
                            View v1 = recyclerView.getChildAt(0);
                            v1.setScaleY(0.9f);
                            v1.setScaleX(0.9f);
                        }
                    }
                } else {
                    // With three or more children, the first and third shrink and the middle card
                    // keeps full size.
                    if (recyclerView.getChildAt(0) != null) {
                        View v1 = recyclerView.getChildAt(0);
                        v1.setScaleY(0.9f);
                        v1.setScaleX(0.9f);
                    }
                    if (recyclerView.getChildAt(2) != null) {
                        View v1 = recyclerView.getChildAt(2);
                        v1.setScaleY(0.9f);
                        v1.setScaleX(0.9f);
                    }
                }
            }
        });
    }

    private void initData() {
        // The load view shows empty_topic when there are no results, and the load-more view shows
        // emptyNomoreTopic at the end, so initView must have set both first.
        lsithelpr = new MVCPullrefshHelper<>(mainView, new FindLoadView(empty_topic, true), new FindLoadMoreView(emptyNomoreTopic));
        if (!TextUtils.isEmpty(url)) {
            lsithelpr.setDataSource(new HomeFindAsyncDataSource(this, url));
        } else {
            // A null or empty url falls back to the hot-ramble endpoint.
            lsithelpr.setDataSource(new HomeFindAsyncDataSource(this, "https://api.recruit.example/api/v1/article/hotRamble"));
        }
        // The horizontal handler lets the helper drive this horizontal pager.
        lsithelpr.setAdapter(mAdapterHomeFinad, new RecyclerViewHorizontalHandler());
        lsithelpr.refresh();
    }

    /**
     * The url given here decides both what loads and which title and empty texts appear.
     */
    public static void newIntance(Context context, String apiUrl) {
        Intent intent = new Intent(context, CircleChoiceActivity.class);
        intent.putExtra(APiUrl, apiUrl);
        context.startActivity(intent);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Each page start here is paired with the page end in onPause.
        MobclickAgent.onPageStart("browse_hotpic");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("browse_hotpic");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so a recreated activity reloads the same endpoint with the same title.
        outState.putString(APiUrl, url);
    }
}
