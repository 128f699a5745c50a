/*
 * Binds the views of a UserMessageDetails fragment. bind looks up each required view in the source
 * by id and casts it into the matching target field. For the clickable views it also installs a
 * debounced listener that forwards to target.onClick, and unbind clears the same fields again. The
 * ids and field names used here must match the @Bind and @OnClick annotations on
 * UserMessageDetails, because the two are tied together only by id and field name.
 */
package com.bm.recruit.mvp.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Typed on T so the binder can reach the package-visible fields of UserMessageDetails and of any
 * subclass.
 */
public class UserMessageDetails$$ViewBinder<T extends UserMessageDetails> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local view is reused: a view that is both a field and a click source is looked up
        // once, stored through castView and then given its listener.
        View view;
        // findRequiredView throws when the id is absent from the layout; the description string
        // names the field and method only so that the error message can point at them.
        view = finder.findRequiredView(source, R.id.img_show_more, "field 'mImgShowMore' and method 'onClick'");
        target.mImgShowMore = finder.castView(view, R.id.img_show_more, "field 'mImgShowMore'");
        // The debouncing listener drops a click that arrives while another debounced click is
        // still pending, so a fast double tap across two of these buttons reaches onClick only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The views from here to linInterViewStatus are only stored; this binder gives them no
        // listener.
        target.mRlParent = finder.castView(finder.findRequiredView(source, R.id.rl_parent, "field 'mRlParent'"), R.id.rl_parent, "field 'mRlParent'");
        target.mRlBack = finder.castView(finder.findRequiredView(source, R.id.rl_back, "field 'mRlBack'"), R.id.rl_back, "field 'mRlBack'");
        target.tvConpanyName = finder.castView(finder.findRequiredView(source, R.id.tv_company_name, "field 'tvConpanyName'"), R.id.tv_company_name, "field 'tvConpanyName'");
        target.tvJobName = finder.castView(finder.findRequiredView(source, R.id.tv_job_name, "field 'tvJobName'"), R.id.tv_job_name, "field 'tvJobName'");
        target.rvContent = finder.castView(finder.findRequiredView(source, R.id.rv_content, "field 'rvContent'"), R.id.rv_content, "field 'rvContent'");
        target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refresh, "field 'refreshLayout'"), R.id.refresh, "field 'refreshLayout'");
        target.linInterViewStatus = finder.castView(finder.findRequiredView(source, R.id.lin_interview_status, "field 'linInterViewStatus'"), R.id.lin_interview_status, "field 'linInterViewStatus'");
        view = finder.findRequiredView(source, R.id.btn_post, "field 'btnPost' and method 'onClick'");
        target.btnPost = finder.castView(view, R.id.btn_post, "field 'btnPost'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_daohang, "field 'btnDaoHang' and method 'onClick'");
        target.btnDaoHang = finder.castView(view, R.id.btn_daohang, "field 'btnDaoHang'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_dengji, "field 'btnDengji' and method 'onClick'");
        target.btnDengji = finder.castView(view, R.id.btn_dengji, "field 'btnDengji'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_shensu, "field 'btnShenSu' and method 'onClick'");
        target.btnShenSu = finder.castView(view, R.id.btn_shensu, "field 'btnShenSu'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_ruzhi, "field 'btnRuzhi' and method 'onClick'");
        target.btnRuzhi = finder.castView(view, R.id.btn_ruzhi, "field 'btnRuzhi'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // rl_user_job_name has no field, only a click listener, which is why unbind has nothing to
        // clear for it.
        view = finder.findRequiredView(source, R.id.rl_user_job_name, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mImgShowMore = null;
        target.mRlParent = null;
        target.mRlBack = null;
        target.tvConpanyName = null;
        target.tvJobName = null;
        target.rvContent = null;
        target.refreshLayout = null;
        target.linInterViewStatus = null;
        target.btnPost = null;
        target.btnDaoHang = null;
        target.btnDengji = null;
        target.btnShenSu = null;
        target.btnRuzhi = null;
    }
}
