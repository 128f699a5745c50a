/*
 * Connects the allowance fragment's fields and click handler to the views of its inflated layout.
 * bind looks up each view by id, casts it into the matching field on the target, and routes clicks
 * from six views into the single target.onViewClicked, which switches on the view id. unbind
 * clears the fifteen view fields again, so bind must run before the fragment touches any of them
 * and unbind after it stops.
 */
package com.bm.recruit.rxmvp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Bound to UserEmploymentAllowanceFragment or a subclass, so every field and onViewClicked written
 * here must exist with a matching type there.
 */
public class UserEmploymentAllowanceFragment$$ViewBinder<T extends UserEmploymentAllowanceFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // fl_close is both a field and a click source, so one lookup serves both and its
        // description names both.
        view = finder.findRequiredView(source, R.id.fl_close, "field 'flClose' and method 'onViewClicked'");
        target.flClose = finder.castView(view, R.id.fl_close, "field 'flClose'");
        // The debouncing listener swallows rapid repeat taps, so a quick double tap reaches
        // onViewClicked once instead of, say, sending back twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // castView converts the found View to the field's declared type, such as TextView here; a
        // layout element of another type fails with the field description.
        target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvSave = finder.castView((View) finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'"), R.id.tv_save, "field 'tvSave'");
        target.rvUserExpMoney = finder.castView((View) finder.findRequiredView(source, R.id.rv_user_exp_money, "field 'rvUserExpMoney'"), R.id.rv_user_exp_money, "field 'rvUserExpMoney'");
        target.mRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.twinkling_refreshlayout, "field 'mRefreshLayout'"), R.id.twinkling_refreshlayout, "field 'mRefreshLayout'");
        target.mLinEmptyView = finder.castView((View) finder.findRequiredView(source, R.id.lin_empty_view, "field 'mLinEmptyView'"), R.id.lin_empty_view, "field 'mLinEmptyView'");
        target.tvDaiNumber = finder.castView((View) finder.findRequiredView(source, R.id.tv_dai_number, "field 'tvDaiNumber'"), R.id.tv_dai_number, "field 'tvDaiNumber'");
        target.tvDai = finder.castView((View) finder.findRequiredView(source, R.id.tv_dai, "field 'tvDai'"), R.id.tv_dai, "field 'tvDai'");
        target.tvFaNumber = finder.castView((View) finder.findRequiredView(source, R.id.tv_fa_number, "field 'tvFaNumber'"), R.id.tv_fa_number, "field 'tvFaNumber'");
        target.tvFa = finder.castView((View) finder.findRequiredView(source, R.id.tv_fa, "field 'tvFa'"), R.id.tv_fa, "field 'tvFa'");
        target.tvYiNumber = finder.castView((View) finder.findRequiredView(source, R.id.tv_yi_number, "field 'tvYiNumber'"), R.id.tv_yi_number, "field 'tvYiNumber'");
        target.tvYi = finder.castView((View) finder.findRequiredView(source, R.id.tv_yi, "field 'tvYi'"), R.id.tv_yi, "field 'tvYi'");
        target.tvShiNumber = finder.castView((View) finder.findRequiredView(source, R.id.tv_shi_number, "field 'tvShiNumber'"), R.id.tv_shi_number, "field 'tvShiNumber'");
        target.tvShi = finder.castView((View) finder.findRequiredView(source, R.id.tv_shi, "field 'tvShi'"), R.id.tv_shi, "field 'tvShi'");
        target.imgSave = finder.castView((View) finder.findRequiredView(source, R.id.img_save, "field 'imgSave'"), R.id.img_save, "field 'imgSave'");
        // The four tab rows and fl_save are click sources only, so the fragment keeps no field for
        // them and reaches them through the id passed to onViewClicked.
        view = finder.findRequiredView(source, R.id.lin_dai, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lin_fa, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lin_yi, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lin_shi, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // fl_save is the tappable area around the visible tvSave text, which is why the feedback
        // action is wired to this id and not to tv_save.
        view = finder.findRequiredView(source, R.id.fl_save, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the fragment's references to the destroyed view tree; any
        // later use of these fields sees null.
        target.flClose = null;
        target.tvTitle = null;
        target.tvSave = null;
        target.rvUserExpMoney = null;
        target.mRefreshLayout = null;
        target.mLinEmptyView = null;
        target.tvDaiNumber = null;
        target.tvDai = null;
        target.tvFaNumber = null;
        target.tvFa = null;
        target.tvYiNumber = null;
        target.tvYi = null;
        target.tvShiNumber = null;
        target.tvShi = null;
        target.imgSave = null;
    }
}
