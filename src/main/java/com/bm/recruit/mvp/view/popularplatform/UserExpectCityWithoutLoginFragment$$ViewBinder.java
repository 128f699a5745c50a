/*
 * Binds the city picker fragment's views from its layout into the fragment's fields, and routes
 * clicks on the back, close and save icons to its onClick method. unbind clears the same eight
 * fields again. bind must run before the fragment touches any of these fields. Every lookup is
 * required, so a layout that lacks one of these ids fails at bind time rather than leaving a field
 * null.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

import zhouyou.flexbox.widget.TagFlowLayout;

public class UserExpectCityWithoutLoginFragment$$ViewBinder<T extends UserExpectCityWithoutLoginFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The one view that is found is both cast into the field and given the click listener, so
        // the field and the handler always refer to the same view.
        view = (View) finder.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
        target.img_back = (ImageView) finder.castView(view, R.id.img_back, "field 'img_back'");
        // DebouncingOnClickListener ignores further taps until the current one has been handled,
        // and only then forwards to onClick, which applies its own fast-double-click check as
        // well.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.img_colose, "field 'img_colose' and method 'onClick'");
        target.img_colose = (ImageView) finder.castView(view, R.id.img_colose, "field 'img_colose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views that have no click handler are looked up and cast in a single expression. castView
        // names the field in its error if the view has the wrong type.
        target.tv_toolbar_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'"), R.id.tv_toolbar_title, "field 'tv_toolbar_title'");
        view = (View) finder.findRequiredView(source, R.id.img_save, "field 'img_save' and method 'onClick'");
        target.img_save = (ImageView) finder.castView(view, R.id.img_save, "field 'img_save'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_desc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_desc, "field 'tv_desc'"), R.id.tv_desc, "field 'tv_desc'");
        target.ll_expect_city = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_expect_city, "field 'll_expect_city'"), R.id.ll_expect_city, "field 'll_expect_city'");
        target.tv_select_province = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_select_province, "field 'tv_select_province'"), R.id.tv_select_province, "field 'tv_select_province'");
        target.flow_layout = (TagFlowLayout) finder.castView((View) finder.findRequiredView(source, R.id.flow_layout, "field 'flow_layout'"), R.id.flow_layout, "field 'flow_layout'");
    }

    @Override
    public void unbind(T target) {
        // Nulls every field that bind set, so the fragment stops holding views from a torn-down
        // layout.
        target.img_back = null;
        target.img_colose = null;
        target.tv_toolbar_title = null;
        target.img_save = null;
        target.tv_desc = null;
        target.ll_expect_city = null;
        target.tv_select_province = null;
        target.flow_layout = null;
    }
}
