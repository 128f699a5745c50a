/*
 * Wires the salary fragment's views and clicks to the fragment. bind looks up each required view
 * by id in the inflated layout and casts it into the matching fragment field. For clickable ids it
 * also attaches a listener that forwards to the single onViewClicked handler, which dispatches on
 * the view id. unbind clears the stored fields so the fragment no longer holds the destroyed
 * views. bind must run before any field is read, and unbind only after bind.
 */
package com.bm.recruit.mvp.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;
import com.bm.recruit.witgets.SimpleLineView;

public class CheckSalaryBaseInfoFragment$$ViewBinder<T extends CheckSalaryBaseInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description in its message when the id is absent from
    // the layout, so every id listed here must exist in the fragment's layout.
    view = finder.findRequiredView(source, R.id.simplelineview, "field 'simpleLineView'");
    target.simpleLineView = finder.castView(view, R.id.simplelineview, "field 'simpleLineView'");
    // This view is both stored in a field and clickable, so it is found once and then given its
    // listener.
    view = finder.findRequiredView(source, R.id.choose_time_layout, "field 'choose_time_layout' and method 'onViewClicked'");
    target.choose_time_layout = finder.castView(view, R.id.choose_time_layout, "field 'choose_time_layout'");
    // The debouncing listener drops a further click that arrives before the previous one has been
    // dispatched; the fragment's own fast-double-click check comes on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_salarydetail, "field 'tv_salarydetail' and method 'onViewClicked'");
    target.tv_salarydetail = finder.castView(view, R.id.tv_salarydetail, "field 'tv_salarydetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_currentsalary, "field 'tv_currentsalary'");
    target.tv_currentsalary = finder.castView(view, R.id.tv_currentsalary, "field 'tv_currentsalary'");
    view = finder.findRequiredView(source, R.id.tv_model, "field 'tv_currentsalary_model'");
    target.tv_currentsalary_model = finder.castView(view, R.id.tv_model, "field 'tv_currentsalary_model'");
    view = finder.findRequiredView(source, R.id.tv_averagesalary, "field 'tv_averagesalary'");
    target.tv_averagesalary = finder.castView(view, R.id.tv_averagesalary, "field 'tv_averagesalary'");
    view = finder.findRequiredView(source, R.id.tv_totalsalary, "field 'tv_totalsalary'");
    target.tv_totalsalary = finder.castView(view, R.id.tv_totalsalary, "field 'tv_totalsalary'");
    // These three ids are click targets only and are never stored in fields, so unbind has nothing
    // to clear for them.
    view = finder.findRequiredView(source, R.id.img_service, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.goto_financing, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.simpleLineView = null;
    target.choose_time_layout = null;
    target.tv_time = null;
    target.tv_salarydetail = null;
    target.tv_currentsalary = null;
    target.tv_currentsalary_model = null;
    target.tv_averagesalary = null;
    target.tv_totalsalary = null;
  }
}
