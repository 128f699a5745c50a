/*
 * Binds the notification fragment's views from its layout by id and casts each to its field type:
 * the refresh layout, the list and the empty-state container. Clicks on the appointment button go
 * to the fragment's onClick through a debouncing listener. unbind clears the three view fields so
 * the fragment holds no views after teardown; the click listener stays on the view.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class NotificationFragment$$ViewBinder<T extends NotificationFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails when the id is absent from the source view, so every id bound
        // here must exist in the fragment's layout.
        target.refresh_layout = (TwinklingRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh_layout, "field 'refresh_layout'"), R.id.refresh_layout, "field 'refresh_layout'");
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        target.ll_empty = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_empty, "field 'll_empty'"), R.id.ll_empty, "field 'll_empty'");
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_go_appointment, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View paramView) {
                target.onClick(paramView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.refresh_layout = null;
        target.recyclerView = null;
        target.ll_empty = null;

    }
}
