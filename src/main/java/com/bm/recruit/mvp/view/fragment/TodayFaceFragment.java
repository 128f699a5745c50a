/*
 * Lays out a horizontally paging card strip and a three-column grid, each fed by its own adapter.
 * The strip is padded 30 dp on both sides with clipping off, so neighbouring cards stay visible. A
 * scroll listener scales each visible card by its distance from the centre slot, from full size
 * down to 0.9. A layout-change listener also shrinks the side cards to 0.9 after each layout, not
 * only while scrolling. The views are looked up in initView, which onActivityCreated calls after
 * onCreateView has returned the layout.
 */
package com.bm.recruit.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bm.recruit.R;
import com.bm.recruit.adapter.CitySelectJobAdapter;
import com.bm.recruit.adapter.TodayFaceAdapter;
import com.bm.recruit.mvp.base.lce.BaseFragment;
import com.bm.recruit.util.DensityUtil;
import com.bm.recruit.witgets.pulltorefresh.library.RecyclerViewPager;

public class TodayFaceFragment extends BaseFragment {

    private TodayFaceAdapter mTodayFaceAdapter;
    private CitySelectJobAdapter mCitySelectJobAdapter;
    private RecyclerViewPager mRecyclerViewPager;
    private RecyclerView mRecyclerView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_today_face, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }


    /**
     * getView() returns the layout here only because onActivityCreated runs after onCreateView has
     * returned the inflated view.
     */
    private void initView() {
        mRecyclerView = (RecyclerView) getView().findViewById(R.id.rec_no_city_select);
        mRecyclerViewPager = (RecyclerViewPager) getView().findViewById(R.id.rec_today_face);
        mRecyclerViewPager.setTriggerOffset(0.2f);    //设置手指拖动到下一个Item的偏移量
        mRecyclerViewPager.setSinglePageFling(false); //关闭单页滑动
        mRecyclerViewPager.setClipToPadding(false);    //允许Item绘制到Padding区域

        mTodayFaceAdapter = new TodayFaceAdapter(getActivity());
        FrameLayout.LayoutParams fp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
                Gravity.CENTER_HORIZONTAL);
        fp.setMargins(DensityUtil.dip2px(getActivity(), 30), DensityUtil.dip2px(getActivity(), 0),
                DensityUtil.dip2px(getActivity(), 30), DensityUtil.dip2px(getActivity(), DensityUtil.dip2px(getActivity(), 0)));
        // The 30 dp horizontal padding leaves room for the neighbouring cards, which
        // setClipToPadding(false) above lets draw inside it.
        mRecyclerViewPager.setPadding(DensityUtil.dip2px(getActivity(), 30), DensityUtil.dip2px(getActivity(), 0),
                DensityUtil.dip2px(getActivity(), 30), DensityUtil.dip2px(getActivity(), DensityUtil.dip2px(getActivity(), 0)));
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        // Horizontal orientation makes the pager move left and right; the scaling maths below uses
        // only x positions.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewPager.setLayoutManager(manager);
        mRecyclerViewPager.setlayoutManager(manager);
        mRecyclerViewPager.setAdapter(mTodayFaceAdapter);
        mRecyclerViewPager.setFlingFactor(0.25f);
        mRecyclerViewPager.setHasFixedSize(false);
        mRecyclerViewPager.setLongClickable(false); // 禁止长按

        mCitySelectJobAdapter = new CitySelectJobAdapter(getActivity());
        // Three cells per row for the grid; it shares no state with the pager.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(mCitySelectJobAdapter);

        mRecyclerViewPager.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // margin is where a card's left edge sits when it is centred: with a 1080 px list
                // and 900 px cards it is 90. It assumes every card has the first child's width.
                int count = recyclerView.getChildCount();
                int firstWidth = recyclerView.getChildAt(0).getWidth();
                int margin = (recyclerView.getWidth() - firstWidth) / 2;
                for (int i = 0; i < count; i++) {
                    View child = recyclerView.getChildAt(i);
                    // Cards at or left of the centre slot shrink linearly with distance: left 90
                    // gives 1.0, left -360 gives 0.95, and left -810 or less stays at 0.9.
                    if (child.getLeft() <= margin) {
                        float t = 1 - 0.1f;
                        if (child.getLeft() >= margin - child.getWidth()) {
                            t = 1 - 0.1f * (margin - child.getLeft()) / (child.getWidth() * 1.0f);
                        }
                        child.setScaleY(t);
                        child.setScaleX(t);
                    } else {
                        // Cards right of the slot grow as they approach it, with t = (1080 - 90 -
                        // left) / 900. So left 540 gives t 0.5 and scale 0.95, and left 990 or
                        // beyond gives 0.9.
                        float t = 0f;
                        if (child.getLeft() <= recyclerView.getWidth() - margin) {
                            t = (recyclerView.getWidth() - margin - child.getLeft()) / (child.getWidth() * 1.0f);
                        }
                        child.setScaleY(0.9f + 0.1f * t);
                        child.setScaleX(0.9f + 0.1f * t);
                    }
                }
            }
        });
        mRecyclerViewPager.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
                // With fewer than three children, such as at either end of the list, only the card
                // that is not current is shrunk. That is child 1 when position 0 is current,
                // otherwise child 0.
                if (mRecyclerViewPager.getChildCount() < 3) {
                    if (mRecyclerViewPager.getChildAt(1) != null) {
                        if (mRecyclerViewPager.getCurrentPosition() == 0) {
                            View v1 = mRecyclerViewPager.getChildAt(1);
                            v1.setScaleY(0.9f);
                            v1.setScaleX(0.9f);
                        } else {
                            View v1 = mRecyclerViewPager.getChildAt(0);
                            v1.setScaleY(0.9f);
                            v1.setScaleX(0.9f);
                        }
                    }
                } else {
                    if (mRecyclerViewPager.getChildAt(0) != null) {
                        View v0 = mRecyclerViewPager.getChildAt(0);
                        v0.setScaleY(0.9f);
                        v0.setScaleX(0.9f);
                    }

                    if (mRecyclerViewPager.getChildAt(2) != null) {
                        View v2 = mRecyclerViewPager.getChildAt(2);
                        v2.setScaleY(0.9f);
                        v2.setScaleX(0.9f);
                    }
                }
            }
        });
    }
}
