/*
 * Connects the employee-helper fragment to its inflated layout. bind looks up each required view
 * in the source, casts it, and stores it in the matching package-private field of the target. It
 * also gives every clickable view a debouncing listener that forwards to the target's single
 * onViewClicked handler, which then switches on the view id. unbind clears the same eleven fields.
 * bind must run after the layout exists and before any field is read.
 */
package com.bm.recruit.mvp.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

/**
 * The type bound lets this binder serve any subclass of the fragment, because every field and
 * onViewClicked is reached through the target reference.
 */
public class EmploHelperFragement$$ViewBinder<T extends EmploHelperFragement> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for each view that needs both a field and a listener, or only a
        // listener, so each of those ids is looked up once.
        View view;
        // findRequiredView fails with an error built from the description string when the id is
        // absent from source, so every id in this method must exist in the inflated layout. This
        // description names both the field and the click method because the banner serves both
        // uses.
        view = finder.findRequiredView(source, R.id.iv_banner, "field 'iv_banner' and method 'onViewClicked'");
        target.iv_banner = finder.castView(view, R.id.iv_banner, "field 'iv_banner'");
        // DebouncingOnClickListener from ButterKnife drops repeated clicks that arrive close
        // together; onViewClicked adds its own fast-double-click guard on top of this.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views are looked up and cast in one expression because no listener is
        // attached to them and the found view is not needed afterwards.
        target.company_logo = finder.castView(finder.findRequiredView(source, R.id.company_logo, "field 'company_logo'"), R.id.company_logo, "field 'company_logo'");
        target.img_assistant_go = finder.castView(finder.findRequiredView(source, R.id.img_assistant_go, "field 'img_assistant_go'"), R.id.img_assistant_go, "field 'img_assistant_go'");
        target.beloong_company = finder.castView(finder.findRequiredView(source, R.id.beloong_company, "field 'beloong_company'"), R.id.beloong_company, "field 'beloong_company'");
        target.post_time = finder.castView(finder.findRequiredView(source, R.id.post_time, "field 'post_time'"), R.id.post_time, "field 'post_time'");
        target.user_idcarrd = finder.castView(finder.findRequiredView(source, R.id.user_idcarrd, "field 'user_idcarrd'"), R.id.user_idcarrd, "field 'user_idcarrd'");
        target.username = finder.castView(finder.findRequiredView(source, R.id.username, "field 'username'"), R.id.username, "field 'username'");
        target.post_state = finder.castView(finder.findRequiredView(source, R.id.post_state, "field 'post_state'"), R.id.post_state, "field 'post_state'");
        target.state_post_relat = finder.castView(finder.findRequiredView(source, R.id.state_post_relat, "field 'state_post_relat'"), R.id.state_post_relat, "field 'state_post_relat'");
        // Like the banner, the company row is both stored and clickable, so the found view is kept
        // in the local for the listener that follows.
        view = finder.findRequiredView(source, R.id.intocompanydetail_rela, "field 'intocompanydetail_rela' and method 'onViewClicked'");
        target.intocompanydetail_rela = finder.castView(view, R.id.intocompanydetail_rela, "field 'intocompanydetail_rela'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rl_name_cardid=finder.castView(finder.findRequiredView(source,R.id.rl_name_cardid,"field 'rl_name_cardid'"),R.id.rl_name_cardid,"field 'rl_name_cardid'");
        // From here on, each id only receives a listener and is not stored in a field, so nothing
        // for it is cleared in unbind. All of them forward to the same handler, which tells them
        // apart by getId.
        view = finder.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_check_salary_two, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_employee_welfare, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_employee_fuli, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_employee_social, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_emplo_info, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_emplo_entry, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_emplo_exit, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_kefu_tv, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.question_kefu_tv, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.interview_regiter_lin_layout,"method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.emplo_into_company,"method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.emplo_leave_company,"method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulls only the fields assigned in bind. The click listeners stay on the views and keep
     * referencing the target until the views themselves are released.
     */
    @Override
    public void unbind(T target) {
        target.iv_banner = null;
        target.company_logo = null;
        target.img_assistant_go = null;
        target.beloong_company = null;
        target.post_time = null;
        target.user_idcarrd = null;
        target.username = null;
        target.post_state = null;
        target.state_post_relat = null;
        target.intocompanydetail_rela = null;
        target.rl_name_cardid=null;
    }
}
