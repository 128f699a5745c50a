/*
 * Binds the five views of DoubleHomeGridView by id. bind looks up each required view in the source
 * and casts it into the target field of the same name, and unbind sets those same five fields back
 * to null.
 */
package com.bm.recruit.mvp.view.dropmenu.view.doubleGrid;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.recruit.R;

import zhouyou.flexbox.widget.TagFlowLayout;

public class DoubleHomeGridView$$ViewBinder<T extends DoubleHomeGridView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // findRequiredView fails when the id is absent from the source, and the quoted field
        // description is used in that error.
        view = finder.findRequiredView(source, R.id.grid_top, "field 'mTopGrid'");
        target.mTopGrid = finder.castView(view, R.id.grid_top, "field 'mTopGrid'");

        view = finder.findRequiredView(source, R.id.grid_bottom, "field 'mBottomGrid'");
        target.mBottomGrid = finder.castView(view, R.id.grid_bottom, "field 'mBottomGrid'");

        view=finder.findRequiredView(source,R.id.grid_salary,"field 'mGridSalary'");
        target.mGridSalary=(TagFlowLayout)finder.castView(view,R.id.grid_salary,"field 'mGridSalary'");
        view=finder.findRequiredView(source,R.id.bt_confirm,"field 'bt_confirm'");
        target.bt_confirm=(TextView)finder.castView(view,R.id.bt_confirm,"field 'bt_confirm'");
        view=finder.findRequiredView(source,R.id.btn_cancel,"field 'btn_cancel'");
        target.btn_cancel=(TextView)finder.castView(view,R.id.btn_cancel,"field 'btn_cancel'");




    }

    @Override
    public void unbind(T target) {

        // Nulling every bound field lets the target stop holding the views once it is unbound.
        target.mTopGrid = null;
        target.mBottomGrid = null;
        target.mGridSalary=null;
        target.bt_confirm=null;
        target.btn_cancel=null;


    }


}
