/*
 * BGABanner page adapter in which each page view holds two RecyclerViews. Position 0 shows a
 * two-column grid of resource titles, position 1 shows a single-column list of resource
 * descriptions, and any other position is left as it was. An inner adapter is built the first time
 * a page view is filled and reused on later binds. Item clicks in either list are forwarded to an
 * optional FreeEducationItemClickListener set through the setter.
 */
package com.bm.recruit.mvp.view.popularplatform.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;
import cn.bingoogolapple.bgabanner.BGABanner;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.platform.FreeEducation;
import com.bm.recruit.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.bm.recruit.util.DensityUtil;
import com.bm.recruit.util.LogJoneUtil;
import com.bm.recruit.witgets.GridSpacingItemDecoration;

import java.util.List;

public class PlatformFreeEducationAdapter implements BGABanner.Adapter<View, List<FreeEducation.Resource>> {


    /**
     * Used to build the grid layout managers and to convert the 10dp spacing into pixels.
     */
    private Context mContext;

    public PlatformFreeEducationAdapter(Context context) {
        mContext = context;
    }


    /**
     * Overwritten on every page-0 bind, so it refers to the adapter of the page-0 view bound most
     * recently.
     */
    private JoneBaseAdapter<FreeEducation.Resource> joneBaseAdapter_01;

    private JoneBaseAdapter<FreeEducation.Resource> joneBaseAdapter_02;

    @Override
    public void fillBannerItem(BGABanner banner, View itemView, List<FreeEducation.Resource> resources, int position) {

        LogJoneUtil.d("<fillBannerItem>" + position);


        // Both lists are looked up in every page view. The one not used by the current position is
        // set to GONE below.
        RecyclerView recyclerView_01 = (RecyclerView) itemView.findViewById(R.id.recycler_view_01);

        RecyclerView recyclerView_02 = (RecyclerView) itemView.findViewById(R.id.recycler_view_02);


        if (position == 0) {
            recyclerView_01.setVisibility(View.VISIBLE);
            recyclerView_02.setVisibility(View.GONE);


            // Each item view keeps its own adapter; a newly inflated item view for page 0 gets a
            // fresh one, otherwise the view's adapter is reused and only its data is swapped.
            if (null == recyclerView_01.getAdapter()) {

                // Two columns, vertical scrolling, not reversed.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false);

                joneBaseAdapter_01 = new JoneBaseAdapter<FreeEducation.Resource>(recyclerView_01, R.layout.adapter_interview_free_education) {
                    @Override
                    public void fillItemData(BGAViewHolderHelper helper, int position, FreeEducation.Resource resource) {
                        // The grid on page 0 shows each resource's title.
                        helper.setText(R.id.tv_free_education, resource.title);
                    }
                };

                // Spacing decoration for 2 spans, with 10dp converted to pixels for the current
                // screen density.
                GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(2, DensityUtil.dip2px(mContext, 10), true);


                joneBaseAdapter_01.setData(resources);
                recyclerView_01.setLayoutManager(gridLayoutManager);
                // The decoration is added only when the adapter is first created, so binding the
                // same page view again does not stack extra spacing.
                recyclerView_01.addItemDecoration(gridSpacingItemDecoration);
                recyclerView_01.setAdapter(joneBaseAdapter_01);
                joneBaseAdapter_01.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
                    @Override
                    public void onRVItemClick(ViewGroup viewGroup, View view, int i) {
                        // A null listener means the click is ignored. The field is read at click
                        // time, so a listener set after the lists are built still receives clicks.
                        if (null != mFreeEducationItemClickListener) {
                            mFreeEducationItemClickListener.onItemClickListener(joneBaseAdapter_01.getItem(i));
                        }

                    }
                });
            } else {
                // The cast holds because the only adapter this class sets on recyclerView_01 is a
                // JoneBaseAdapter of resources. Only the data is replaced, which keeps the
                // existing layout manager, decoration and click listener.
                joneBaseAdapter_01 = (JoneBaseAdapter<FreeEducation.Resource>) recyclerView_01.getAdapter();
                joneBaseAdapter_01.setData(resources);
            }
        } else if (position == 1) {

            recyclerView_01.setVisibility(View.GONE);
            recyclerView_02.setVisibility(View.VISIBLE);

            if (null == recyclerView_02.getAdapter()) {

                // A single column, so page 1 works as a vertical list.
                GridLayoutManager gridLayoutManager02 = new GridLayoutManager(mContext, 1, GridLayoutManager.VERTICAL, false);

                joneBaseAdapter_02 = new JoneBaseAdapter<FreeEducation.Resource>(recyclerView_02, R.layout.adapter_interview_free_education) {
                    @Override
                    public void fillItemData(BGAViewHolderHelper helper, int position, FreeEducation.Resource resource) {
                        // Page 1 shows each resource's description instead of its title, using the
                        // same item layout as page 0.
                        helper.setText(R.id.tv_free_education, resource.description);
                    }
                };

                // The same 10dp spacing as page 0, applied to 1 span.
                GridSpacingItemDecoration gridSpacingItemDecoration02 = new GridSpacingItemDecoration(1, DensityUtil.dip2px(mContext, 10), true);

                joneBaseAdapter_02.setData(resources);

                recyclerView_02.addItemDecoration(gridSpacingItemDecoration02);
                recyclerView_02.setLayoutManager(gridLayoutManager02);
                recyclerView_02.setAdapter(joneBaseAdapter_02);
                joneBaseAdapter_02.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
                    @Override
                    public void onRVItemClick(ViewGroup viewGroup, View view, int i) {
                        if (null != mFreeEducationItemClickListener) {
                            mFreeEducationItemClickListener.onItemClickListener(joneBaseAdapter_02.getItem(i));
                        }
                    }
                });
            } else {
                // Rebinding reuses the adapter built earlier for this page view and only swaps in
                // the new resource list.
                joneBaseAdapter_02 = (JoneBaseAdapter<FreeEducation.Resource>) recyclerView_02.getAdapter();
                joneBaseAdapter_02.setData(resources);
            }


        }

    }


    /**
     * Stays null until setFreeEducationItemClickListener is called. The click handlers check it
     * before each call.
     */
    private FreeEducationItemClickListener mFreeEducationItemClickListener;

    public static interface FreeEducationItemClickListener {
        void onItemClickListener(FreeEducation.Resource resource);
    }


    /**
     * Can be called before or after the banner pages are filled, because the click handlers read
     * the field when a click happens.
     */
    public void setFreeEducationItemClickListener(FreeEducationItemClickListener freeEducationItemClickListener) {
        this.mFreeEducationItemClickListener = freeEducationItemClickListener;
    }
}
