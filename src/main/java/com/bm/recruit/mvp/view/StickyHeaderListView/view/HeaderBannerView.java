/*
 * Builds a banner header for a ListView from a ViewPager two-fifths of the screen width tall.
 * notifyData makes one ImageView per ad record, has Glide load each thumbnail, and installs a new
 * HeaderBannerAdapter whose page clicks are forwarded to the registered listener. When there is
 * more than one picture it jumps to an index near Integer.MAX_VALUE / 2. A main-looper Handler
 * runs mLoop, which moves one page forward and posts itself again; enqueueBannerLoopMessage starts
 * this cycle and removeBannerLoopMessage stops it.
 */
package com.bm.recruit.mvp.view.StickyHeaderListView.view;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import com.bm.recruit.mvp.model.enties.AdvResourcePubRecord;
import com.bm.recruit.mvp.view.StickyHeaderListView.adapter.HeaderBannerAdapter;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * List header with the banner pictures in a pager that moves on by itself every few seconds
 * while the loop is queued; a tapped picture is reported by its position in the list.
 */
public class HeaderBannerView extends FrameLayout {
    /**
     * Milliseconds between automatic page moves, and also the first delay after enqueueing.
     */
    private static final long LOOP_INTERVAL = 4000;
    private final Activity mActivity;
    private final ViewPager mViewPager;
    /**
     * Bound to the main looper, so the loop's setCurrentItem runs on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mLoop = new Runnable() {
        @Override
        public void run() {
            // With no adapter, or only one page, nothing moves, but the loop still reposts itself
            // below and keeps running until it is removed.
            if (mViewPager.getAdapter() != null && mViewPager.getAdapter().getCount() > 1) {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
            }
            mHandler.postDelayed(this, LOOP_INTERVAL);
        }
    };
    private onViewPageItemLisenter mListener;

    public HeaderBannerView(Activity activity) {
        super(activity);
        mActivity = activity;
        mViewPager = new ViewPager(activity);
        // For example, a screen 1080 pixels wide gives a pager 432 pixels tall.
        int height = activity.getResources().getDisplayMetrics().widthPixels * 2 / 5;
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, height));
        // List-type layout params, because this view is added to a ListView as a header.
        setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
    }

    public void fillView(List<AdvResourcePubRecord> list, ListView listView) {
        notifyData(list);
        // The pager is filled before this view is added as a header of the given list.
        listView.addHeaderView(this);
    }

    public void notifyData(List<AdvResourcePubRecord> list) {
        List<ImageView> images = new ArrayList<>();
        if (list != null) {
            for (AdvResourcePubRecord record : list) {
                // Each record gets an ImageView even when it has no resource, so page positions
                // stay aligned with the record list.
                ImageView iv = new ImageView(mActivity);
                if (record.getResource() != null) {
                    Glide.with(mActivity).load(record.getResource().getThumbImageUrl()).into(iv);
                }
                images.add(iv);
            }
        }
        // A null or empty list clears the adapter and returns before any click wiring.
        if (images.isEmpty()) {
            mViewPager.setAdapter(null);
            return;
        }
        HeaderBannerAdapter adapter = new HeaderBannerAdapter(mActivity, images);
        adapter.setmViewPageOnItemCileck(new HeaderBannerAdapter.viewPagerAdapterOnItemCilck() {
            @Override
            public void onItemPageCileck(int currentPosition) {
                if (mListener != null) {
                    mListener.onViewPageSelectItem(currentPosition);
                }
            }
        });
        mViewPager.setAdapter(adapter);
        if (images.size() > 1) {
            int middle = Integer.MAX_VALUE / 2;
            // The start index is rounded down to a multiple of the picture count. 1073741823 % 3
            // is 0, so three pictures start at 1073741823; with four pictures the remainder is 3,
            // giving 1073741820. Passing false jumps there without animating.
            mViewPager.setCurrentItem(middle - middle % images.size(), false);
        }
    }

    public void setOnViewPageItemLisenter(onViewPageItemLisenter listener) {
        mListener = listener;
    }

    public void enqueueBannerLoopMessage() {
        // Any pending run is removed first, so repeated calls leave a single loop and do not speed
        // it up.
        mHandler.removeCallbacks(mLoop);
        mHandler.postDelayed(mLoop, LOOP_INTERVAL);
    }

    public void removeBannerLoopMessage() {
        mHandler.removeCallbacks(mLoop);
    }

    public void setGone() {
        mViewPager.setVisibility(GONE);
    }

    public void setVisable() {
        mViewPager.setVisibility(VISIBLE);
    }

    public interface onViewPageItemLisenter {
        void onViewPageSelectItem(int position);
    }
}
