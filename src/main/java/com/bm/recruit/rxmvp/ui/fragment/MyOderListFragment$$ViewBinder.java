/*
 * Binds the five view fields of MyOderListFragment to their views by id in bind, and sets them
 * back to null in unbind. findRequiredView fails when an id is missing from the inflated layout,
 * and castView converts each found view to the type of the field it is assigned to.
 */
package com.bm.recruit.rxmvp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.recruit.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class MyOderListFragment$$ViewBinder<T extends MyOderListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The quoted field name is only used in the error ButterKnife reports when the view is
        // missing or has the wrong type; the id is passed twice because findRequiredView and
        // castView each report errors on their own.
        target.rvMessage = finder.castView(finder.<View>findRequiredView(source, R.id.rv_message, "field 'rvMessage'"), R.id.rv_message, "field 'rvMessage'");
        target.mRefreshLayout = finder.castView(finder.<View>findRequiredView(source, R.id.twinkling_refreshlayout, "field 'mRefreshLayout'"), R.id.twinkling_refreshlayout, "field 'mRefreshLayout'");
        target.tvTitle = finder.castView(finder.<View>findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.linEmptyView = finder.castView(finder.<View>findRequiredView(source, R.id.lin_empty_view, "field 'linEmptyView'"), R.id.lin_empty_view, "field 'linEmptyView'");
        target.flColse = finder.castView(finder.<View>findRequiredView(source, R.id.fl_close, "field 'flColse'"), R.id.fl_close, "field 'flColse'");
    }

    @Override
    public void unbind(T target) {
        // After unbind the fragment's fields are null, which is why MyOderListFragment's response
        // callbacks check mRefreshLayout for null before using any view.
        target.rvMessage = null;
        target.mRefreshLayout = null;
        target.tvTitle = null;
        target.linEmptyView = null;
        target.flColse = null;
    }
}
