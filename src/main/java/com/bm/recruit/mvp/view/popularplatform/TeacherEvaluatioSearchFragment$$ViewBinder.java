/*
 * Binds the fragment's views: each one is looked up by id in the inflated layout, cast to its type
 * and stored in the matching field of the target. It also attaches click handlers that forward to
 * the target's onClick. bind must run before the fragment reads any of these fields. unbind clears
 * the same six fields, so the fragment keeps no reference to the old view tree.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;
import com.bm.recruit.witgets.LoadingLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class TeacherEvaluatioSearchFragment$$ViewBinder<T extends TeacherEvaluatioSearchFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with this description if the layout lacks the id, so a renamed or
    // removed view fails at bind time instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
    target.et_search = finder.castView(view, R.id.et_search, "field 'et_search'");
    view = finder.findRequiredView(source, R.id.iv_search_clear, "field 'iv_search_clear' and method 'onClick'");
    target.iv_search_clear = finder.castView(view, R.id.iv_search_clear, "field 'iv_search_clear'");
    // The debouncing listener drops rapid repeat clicks before calling doClick, which hands the
    // view to the fragment so it can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_loading_vague_search, "field 'll_loading_vague_search'");
    target.ll_loading_vague_search = finder.castView(view, R.id.ll_loading_vague_search, "field 'll_loading_vague_search'");
    view = finder.findRequiredView(source, R.id.recycler_teacher_vague_search, "field 'recycler_teacher_vague_search'");
    target.recycler_teacher_vague_search = finder.castView(view, R.id.recycler_teacher_vague_search, "field 'recycler_teacher_vague_search'");
    view = finder.findRequiredView(source, R.id.refreshLayout_result, "field 'refreshLayout_result'");
    target.refreshLayout_result = finder.castView(view, R.id.refreshLayout_result, "field 'refreshLayout_result'");
    view = finder.findRequiredView(source, R.id.recycler_result, "field 'recycler_result'");
    target.recycler_result = finder.castView(view, R.id.recycler_result, "field 'recycler_result'");
    // fl_close and tv_cancle get only a click handler and no field, so unbind has nothing of
    // theirs to clear.
    view = finder.findRequiredView(source, R.id.fl_close, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancle, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only field references are nulled here; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.et_search = null;
    target.iv_search_clear = null;
    target.ll_loading_vague_search = null;
    target.recycler_teacher_vague_search = null;
    target.refreshLayout_result = null;
    target.recycler_result = null;
  }
}
