/*
 * Connects the fragment's view fields to views in an inflated layout and later disconnects them.
 * bind looks up each required id in source through the ButterKnife Finder, casts the view to the
 * field's type and assigns it. unbind sets the same thirteen fields back to null.
 */
package com.bm.recruit.mvp.view.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.recruit.R;
import com.bm.recruit.mvp.view.StickyHeaderListView.view.FilterView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Works for HomeFindJobFragment and any subclass of it, because it writes only the package-private
 * fields declared in that class.
 */
public class HomeFindJobFragment$$ViewBinder<T extends HomeFindJobFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field description when the id is missing from
        // source. castView reports the same description when the view has another type. A layout
        // change that drops or retypes one of these ids therefore breaks binding at once instead
        // of leaving a null field behind.
        target.refreshLayout = (TwinklingRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh, "field 'refreshLayout'"), R.id.refresh, "field 'refreshLayout'");
        target.smoothListView = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.recycler, "field 'smoothListView'"), R.id.recycler, "field 'smoothListView'");
        target.textView20 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textView20, "field 'textView20'"), R.id.textView20, "field 'textView20'");
        target.tvAddress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'"), R.id.tv_address, "field 'tvAddress'");
        target.rlEarnGold = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_earn_gold, "field 'rlEarnGold'"), R.id.rl_earn_gold, "field 'rlEarnGold'");
        target.edtSearchJob = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.edt_search_job, "field 'edtSearchJob'"), R.id.edt_search_job, "field 'edtSearchJob'");
        target.linSerch = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.lin_serch, "field 'linSerch'"), R.id.lin_serch, "field 'linSerch'");
        target.imgAdd = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_add, "field 'imgAdd'"), R.id.img_add, "field 'imgAdd'");
        target.rlMoreDetail = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_more_detail, "field 'rlMoreDetail'"), R.id.rl_more_detail, "field 'rlMoreDetail'");
        target.rlBar = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_bar, "field 'rlBar'"), R.id.rl_bar, "field 'rlBar'");
        target.fvTopFilter = (FilterView) finder.castView((View) finder.findRequiredView(source, R.id.fv_top_filter, "field 'fvTopFilter'"), R.id.fv_top_filter, "field 'fvTopFilter'");
        target.tvRedPornt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_red_pornt, "field 'tvRedPornt'"), R.id.tv_red_pornt, "field 'tvRedPornt'");
        target.frameLayout = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fram_detail, "field 'frameLayout'"), R.id.fram_detail, "field 'frameLayout'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the fragment's references to the old view tree, so any code
        // that runs after unbinding must expect these fields to be null.
        target.refreshLayout = null;
        target.smoothListView = null;
        target.textView20 = null;
        target.tvAddress = null;
        target.rlEarnGold = null;
        target.edtSearchJob = null;
        target.linSerch = null;
        target.imgAdd = null;
        target.rlMoreDetail = null;
        target.rlBar = null;
        target.fvTopFilter = null;
        target.tvRedPornt = null;
        target.frameLayout = null;
    }
}
