/*
 * Binds nine view fields of PublishCircleFragment from its inflated layout and sends clicks on
 * five of them to the fragment's onClick; unbind clears the same nine fields. bind looks up each
 * view by id through the Finder and casts it to the field's type. The quoted descriptions only
 * label each lookup. Every clickable view gets a DebouncingOnClickListener, so rapid repeat taps
 * are dropped before they reach onClick.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

public class PublishCircleFragment$$ViewBinder<T extends PublishCircleFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The looked-up view serves as both the field value and the click source, so each
        // clickable view is found once and the local is reused.
        view = finder.findRequiredView(source, R.id.publish, "field 'tvPublish' and method 'onClick'");
        target.tvPublish = finder.castView(view, R.id.publish, "field 'tvPublish'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        // Views with no click handling are looked up and cast in one expression, since no listener
        // is attached to them afterwards.
        target.edTitle = finder.castView((View) finder.findRequiredView(source, R.id.circle_title, "field 'edTitle'"), R.id.circle_title, "field 'edTitle'");
        target.edIntro = finder.castView((View) finder.findRequiredView(source, R.id.circle_intro, "field 'edIntro'"), R.id.circle_intro, "field 'edIntro'");
        target.tvPublishTo = finder.castView((View) finder.findRequiredView(source, R.id.publish_toname, "field 'tvPublishTo'"), R.id.publish_toname, "field 'tvPublishTo'");
        view = finder.findRequiredView(source, R.id.addlayout, "field 'addPhotoLayout' and method 'onClick'");
        target.addPhotoLayout = finder.castView(view, R.id.addlayout, "field 'addPhotoLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.circle_img, "field 'imgAdd' and method 'onClick'");
        target.imgAdd = finder.castView(view, R.id.circle_img, "field 'imgAdd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tip_layout, "field 'addTipLayout' and method 'onClick'");
        target.addTipLayout = finder.castView(view, R.id.tip_layout, "field 'addTipLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        // No listener is attached to mRlBack here; the fragment sets its click handler itself in
        // initView.
        target.mRlBack = finder.castView((View) finder.findRequiredView(source, R.id.rl_back, "field 'mRlBack'"), R.id.rl_back, "field 'mRlBack'");
        view = finder.findRequiredView(source, R.id.publishto_layout, "field 'publishtoLayout' and method 'onClick'");
        target.publishtoLayout = finder.castView(view, R.id.publishto_layout, "field 'publishtoLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling every bound field drops the fragment's references to the destroyed view
        // hierarchy; the listeners set in bind are not removed here.
        target.tvPublish = null;
        target.edTitle = null;
        target.edIntro = null;
        target.tvPublishTo = null;
        target.addPhotoLayout = null;
        target.imgAdd = null;
        target.addTipLayout = null;
        target.mRlBack = null;
        target.publishtoLayout = null;
    }
}
