/*
 * Attaches the fragment's four layout views to its fields and wires the back-to-top button's
 * click. bind finds each required view by id under source, casts it to the field's type and stores
 * it on target; the quoted description names the field in the error raised when the view is
 * missing or of the wrong type. unbind clears the same four fields.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class TrainingInstitutionFragment$$ViewBinder<T extends TrainingInstitutionFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_institution_list, "field 'mRvInstitutionList'");
    target.mRvInstitutionList = finder.castView(view, R.id.rv_institution_list, "field 'mRvInstitutionList'");
    view = finder.findRequiredView(source, R.id.iv_home_top, "field 'mIvHomeTop' and method 'onViewClicked'");
    target.mIvHomeTop = finder.castView(view, R.id.iv_home_top, "field 'mIvHomeTop'");
    // The debouncing listener drops rapid repeat clicks before it forwards the tap to the
    // fragment's onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bottom_float_content, "field 'mLlBottomFloatContent'");
    target.mLlBottomFloatContent = finder.castView(view, R.id.ll_bottom_float_content, "field 'mLlBottomFloatContent'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // The fragment's onDestroyView calls this through ButterKnife.unbind, so these fields are null
    // once its view is gone.
    target.mRvInstitutionList = null;
    target.mIvHomeTop = null;
    target.mLlBottomFloatContent = null;
    target.mRefreshLayout = null;
  }
}
