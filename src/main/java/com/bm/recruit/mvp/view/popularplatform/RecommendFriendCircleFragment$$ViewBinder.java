/*
 * Connects the fragment's six view fields to their layout views by id and clears them again. bind
 * finds each required view in the source, casts it to the field's type and stores it on the
 * target. The home-top image also gets a click listener that forwards to the target's
 * onViewClicked. unbind nulls the same six fields, so the fields can only be used between bind and
 * unbind.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class RecommendFriendCircleFragment$$ViewBinder<T extends RecommendFriendCircleFragment>
    implements ButterKnife.ViewBinder<T>
{

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source)
    {
        // findRequiredView reports the quoted field description if the id is not in the inflated
        // layout, so each id here must exist in the fragment's layout.
        target.mTvTitle = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        target.mFlColse = (FrameLayout)finder.castView((View)finder.findRequiredView(source, R.id.fl_close, "field 'mFlColse'"), R.id.fl_close, "field 'mFlColse'");
        target.mAppbar = (AppBarLayout)finder.castView((View)finder.findRequiredView(source, R.id.appbar, "field 'mAppbar'"), R.id.appbar, "field 'mAppbar'");
        target.mRvDetails = (RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.rv_details, "field 'mRvDetails'"), R.id.rv_details, "field 'mRvDetails'");
        target.mRefreshLayout = (TwinklingRefreshLayout)finder.castView((View)finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'"), R.id.refresh_layout, "field 'mRefreshLayout'");
        // The view is looked up once, so the field and the click listener refer to the same view.
        View view = (View)finder.findRequiredView(source, R.id.iv_home_top, "field 'mIvHomeTop' and method 'onViewClicked'");
        target.mIvHomeTop = (ImageView)finder.castView(view, R.id.iv_home_top, "field 'mIvHomeTop'");
        // The debouncing listener drops a repeated click that arrives before the previous one has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView)
            {
                target.onViewClicked(clickedView);
            }

        });
    }

    @Override
    public void unbind(T target)
    {
        // Clearing these references lets the old view hierarchy be collected while the fragment
        // instance lives on.
        target.mTvTitle = null;
        target.mFlColse = null;
        target.mAppbar = null;
        target.mRvDetails = null;
        target.mRefreshLayout = null;
        target.mIvHomeTop = null;
    }
}
