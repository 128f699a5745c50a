/*
 * Looks up the search fragment's views by resource id and stores them in its fields. It also
 * routes clicks on three of those views into the fragment's single onViewClicked handler. Each
 * lookup goes through findRequiredView, so a missing id fails binding instead of leaving a null
 * field. The description string names the field or method for that failure message. unbind later
 * clears the six stored views.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;
import com.bm.recruit.witgets.LoadingLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Generic over any WeekSearchFragment subtype, so every field and the click method are reached
 * through the target passed in.
 */
public class WeekSearchFragment$$ViewBinder<T extends WeekSearchFragment>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target,
            Object source) {

        // The view is found first and then passed to castView, which checks its type against the
        // field before assignment.
        target.ll_loading = (LoadingLayout) finder
                .castView((View) finder.findRequiredView(source, R.id.ll_loading, "field 'll_loading'"),
                        R.id.ll_loading, "field 'll_loading'");
        target.recyclerView = (RecyclerView) finder
                .castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"),
                        R.id.recyclerView, "field 'recyclerView'");
        target.mRefreshLayout = (TwinklingRefreshLayout) finder
                .castView((View) finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'"),
                        R.id.refresh_layout, "field 'mRefreshLayout'");
        target.et_search = (EditText) finder
                .castView((View) finder.findRequiredView(source, R.id.et_search, "field 'et_search'"),
                        R.id.et_search, "field 'et_search'");
        // One lookup serves two purposes: this view is stored in iv_search_clear and also gets the
        // click listener, so the description names both the field and the method.
        View view = (View) finder.findRequiredView(source, R.id.iv_search_clear, "field 'iv_search_clear' and method 'onViewClicked'");

        target.iv_search_clear = (ImageView) finder
                .castView( view,R.id.iv_search_clear, "field 'iv_search_clear'");
        // The debouncing listener filters repeated rapid clicks before they reach onViewClicked,
        // which then tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View view1 = (View) finder.findRequiredView(source, R.id.tv_gojob_home, "field 'tv_gojob_home' and method 'onViewClicked'");

       target.tv_gojob_home = (TextView) finder
                .castView( view1,R.id.tv_gojob_home, "field 'tv_gojob_home'");
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // img_back has no field, only a click listener, which is why unbind has nothing to clear
        // for it.
        View view2 = (View) finder.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Nulling the fields is what lets the fragment's response callbacks detect an unbound view
     * through their null checks and return early. The click listeners stay on the views
     * themselves.
     */
    @Override
    public void unbind(T target) {
        target.ll_loading = null;
        target.recyclerView = null;
        target.mRefreshLayout = null;
        target.et_search = null;
        target.iv_search_clear = null;
        target.tv_gojob_home = null;
    }
}
