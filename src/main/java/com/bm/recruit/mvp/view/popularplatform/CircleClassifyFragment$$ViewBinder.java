/*
 * Connects CircleClassifyFragment's publish label, list and refresh layout to its fields and sends
 * clicks on publish and the back area to its onClick. Each view is found with findRequiredView,
 * which throws if it is absent, and then cast into the field. unbind nulls the three stored
 * fields; the back area is never stored.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class CircleClassifyFragment$$ViewBinder<T extends CircleClassifyFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The publish view serves as both a field and a click target, so a single lookup feeds the
        // cast and the listener.
        view = finder.findRequiredView(source, R.id.publish, "field 'tvPublish' and method 'onClick'");
        target.tvPublish = finder.castView(view, R.id.publish, "field 'tvPublish'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
        target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
        // The back area is looked up only to attach a debounced click handler that forwards to the
        // same onClick as publish.
        view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvPublish = null;
        target.recyclerview = null;
        target.mRefreshLayout = null;
    }
}
