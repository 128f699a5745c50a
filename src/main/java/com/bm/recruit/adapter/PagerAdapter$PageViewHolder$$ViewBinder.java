/*
 * Connects the eight views of an interview row holder to its fields. bind finds each view by id in
 * the source as a required view and casts it to the field's type. It assigns, in turn, the five
 * texts, the clickable item frame, the comment button and the navigation row. unbind sets all
 * eight fields back to null.
 */
package com.bm.recruit.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.recruit.R;

public class PagerAdapter$PageViewHolder$$ViewBinder<T extends PagerAdapter.PageViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required, so a layout that lacks one of these ids fails here during
        // binding instead of leaving a null field for later.
        view = finder.findRequiredView(source, R.id.tv_job_stutas, "field 'mTvJobStutas'");
        target.mTvJobStutas = finder.castView(view, R.id.tv_job_stutas, "field 'mTvJobStutas'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany'");
        target.mTvCompany = finder.castView(view, R.id.tv_company, "field 'mTvCompany'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
        target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
        target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
        view = finder.findRequiredView(source, R.id.fram_item, "field 'mFramItem'");
        target.mFramItem = finder.castView(view, R.id.fram_item, "field 'mFramItem'");
        view = finder.findRequiredView(source, R.id.btn_user_post_commend, "field 'mBtnUserPostCommend'");
        target.mBtnUserPostCommend = finder.castView(view, R.id.btn_user_post_commend, "field 'mBtnUserPostCommend'");
        view = finder.findRequiredView(source, R.id.lin_take_navigation, "field 'mLinTakeNavigation'");
        target.mLinTakeNavigation = finder.castView(view, R.id.lin_take_navigation, "field 'mLinTakeNavigation'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field releases the holder's hold on the row views after unbinding, so
        // none of them can be reached through the holder anymore.
        target.mTvJobStutas = null;
        target.mTvTitle = null;
        target.mTvCompany = null;
        target.mTvTime = null;
        target.mTvAddress = null;
        target.mFramItem = null;
        target.mBtnUserPostCommend = null;
        target.mLinTakeNavigation = null;
    }
}
