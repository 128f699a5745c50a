/*
 * Connects the views of the comment-posting screen to the fields of a PostcommentActivity and
 * releases them again. bind looks up each id in the source through the ButterKnife Finder, casts
 * the found view to the declared field type and stores it on the target. unbind clears the same
 * fourteen fields. bind has to run after the layout is set, because every lookup is required, and
 * unbind drops the view references once the screen goes away.
 */
package com.bm.recruit.mvp.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.recruit.R;

public class PostcommentActivity$$ViewBinder<T extends PostcommentActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One reused local holds each found view between its lookup and its cast.
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.tv_complete, "field 'tvComplete'");
        target.tvComplete = finder.castView(view, R.id.tv_complete, "field 'tvComplete'");
        view = finder.findRequiredView(source, R.id.rb_one_pj, "field 'rbOnePj'");
        target.rbOnePj = finder.castView(view, R.id.rb_one_pj, "field 'rbOnePj'");
        view = finder.findRequiredView(source, R.id.tv_one_hj, "field 'tvOneHj'");
        target.tvOneHj = finder.castView(view, R.id.tv_one_hj, "field 'tvOneHj'");
        view = finder.findRequiredView(source, R.id.rb_two_dy, "field 'rbTwoDy'");
        target.rbTwoDy = finder.castView(view, R.id.rb_two_dy, "field 'rbTwoDy'");
        view = finder.findRequiredView(source, R.id.tv_two_dy, "field 'tvTwoDy'");
        target.tvTwoDy = finder.castView(view, R.id.tv_two_dy, "field 'tvTwoDy'");
        view = finder.findRequiredView(source, R.id.rb_three_fl, "field 'rbThreeFl'");
        target.rbThreeFl = finder.castView(view, R.id.rb_three_fl, "field 'rbThreeFl'");
        view = finder.findRequiredView(source, R.id.tv_three_fl, "field 'tvThreeFl'");
        target.tvThreeFl = finder.castView(view, R.id.tv_three_fl, "field 'tvThreeFl'");
        view = finder.findRequiredView(source, R.id.rv_gllary_pic, "field 'rvGllaryPic'");
        target.rvGllaryPic = finder.castView(view, R.id.rv_gllary_pic, "field 'rvGllaryPic'");
        view = finder.findRequiredView(source, R.id.rl_back, "field 'mRlBack'");
        target.mRlBack = finder.castView(view, R.id.rl_back, "field 'mRlBack'");
        view = finder.findRequiredView(source, R.id.edt_content, "field 'edtContent'");
        target.edtContent = finder.castView(view, R.id.edt_content, "field 'edtContent'");
        view = finder.findRequiredView(source, R.id.tv_sy, "field 'tvSy'");
        target.tvSy = finder.castView(view, R.id.tv_sy, "field 'tvSy'");
        view = finder.findRequiredView(source, R.id.ck_is_nm, "field 'ckIsNm'");
        target.ckIsNm = finder.castView(view, R.id.ck_is_nm, "field 'ckIsNm'");
        view = finder.findRequiredView(source, R.id.tv_publish, "field 'tv_publish'");
        target.tv_publish = finder.castView(view, R.id.tv_publish, "field 'tv_publish'");
    }

    @Override
    public void unbind(T target) {
        target.tv_title = null;
        target.tvComplete = null;
        target.rbOnePj = null;
        target.tvOneHj = null;
        target.rbTwoDy = null;
        target.tvTwoDy = null;
        target.rbThreeFl = null;
        target.tvThreeFl = null;
        target.rvGllaryPic = null;
        target.mRlBack = null;
        target.edtContent = null;
        target.tvSy = null;
        target.ckIsNm = null;
        target.tv_publish = null;
    }
}
