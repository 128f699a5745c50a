/*
 * Connects the views of one detail screen's layout to fields of a HomeGoodJobDetailFragment and
 * sends their taps back to it. bind looks up each view by resource id under source through the
 * ButterKnife Finder, casts it to the type of the matching field on target and stores it there.
 * Nineteen of those ids also get a debounced click listener, and each of those listeners forwards
 * the tapped view to the same target.onViewClicked. unbind later sets every stored field back to
 * null. The binder keeps no state of its own; everything lives in the target's fields, so bind has
 * to run before the fragment reads them and unbind only after the last read.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

/**
 * The fragment's fields are assigned directly below, so they cannot be private, and this class
 * sits in the same package to reach package-private ones. The type bound T lets a subclass of the
 * fragment reuse the same wiring.
 */
public class HomeGoodJobDetailFragment$$ViewBinder<T extends HomeGoodJobDetailFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup goes through findRequiredView, so no view here is optional. If any id is
     * missing under source, bind stops with an exception whose message carries the description
     * string. Fields assigned before that point keep their new views, and later fields keep
     * whatever they held before.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // This one local is reused for every lookup. Reassigning it is harmless because no
        // listener captures it; each doClick receives the clicked view as its own argument.
        View view;
        // The third argument is used only to build the error message when the id is not found, so
        // it names the field rather than the id.
        view = finder.findRequiredView(source, R.id.root_view, "field 'root_view'");
        // castView checks the found view against the declared type of the field. If the layout
        // puts a different widget class under this id, the cast fails with an exception carrying
        // the same description. Changing the widget in the layout therefore means changing the
        // field's type too.
        target.root_view = finder.castView(view, R.id.root_view, "field 'root_view'");
        view = finder.findRequiredView(source, R.id.ad_frame, "field 'ad_frame'");
        target.ad_frame = finder.castView(view, R.id.ad_frame, "field 'ad_frame'");
        view = finder.findRequiredView(source, R.id.interview_lin, "field 'interview_lin'");
        target.interview_lin = finder.castView(view, R.id.interview_lin, "field 'interview_lin'");
        // pro_include is stored without castView, so its field is a plain View. Any widget under
        // this id satisfies it, and nothing more specific can be called on it without a cast in
        // the fragment.
        view = finder.findRequiredView(source, R.id.pro_include, "field 'pro_include'");
        target.pro_include = view;
        view = finder.findRequiredView(source, R.id.pro_content, "field 'pro_content'");
        target.pro_content = finder.castView(view, R.id.pro_content, "field 'pro_content'");
        // The description names both the field and the method because this lookup serves both. On
        // failure the message shows that the click binding needed the id as well.
        view = finder.findRequiredView(source, R.id.pro_ask_quest, "field 'pro_ask_quest' and method 'onViewClicked'");
        target.pro_ask_quest = finder.castView(view, R.id.pro_ask_quest, "field 'pro_ask_quest'");
        // DebouncingOnClickListener turns off a flag shared by every such listener before running
        // doClick, and re-enables it from a runnable posted to the view. Any second tap on any of
        // these nineteen views that arrives before that runnable runs is dropped. For example, if
        // img_share and then img_collect are tapped within the same main-thread pass, only the
        // img_share tap reaches the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All listeners call this single handler with the tapped view, so the fragment can
                // only tell them apart by v.getId(). A tap on ll_signup arrives here as a view
                // whose id is R.id.ll_signup. Any id newly given a listener needs a matching
                // branch in that handler.
                target.onViewClicked(v);
            }
        });
        // look_more_answer only gets a field. Any reaction to it is set up by the fragment itself,
        // unlike lin_more just below, which is wired to onViewClicked here.
        view = finder.findRequiredView(source, R.id.look_more_answer, "field 'look_more_answer'");
        target.look_more_answer = finder.castView(view, R.id.look_more_answer, "field 'look_more_answer'");
        view = finder.findRequiredView(source, R.id.lin_more, "field 'lin_more' and method 'onViewClicked'");
        target.lin_more = finder.castView(view, R.id.lin_more, "field 'lin_more'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The field img_back is filled from the view with id rl_back, and both the cast and the
        // listener use rl_back as well. The field's declared type must therefore fit the rl_back
        // widget, and the id the handler sees is R.id.rl_back, not an img_back id.
        view = finder.findRequiredView(source, R.id.rl_back, "field 'img_back' and method 'onViewClicked'");
        target.img_back = finder.castView(view, R.id.rl_back, "field 'img_back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.img_share, "field 'img_share' and method 'onViewClicked'");
        target.img_share = finder.castView(view, R.id.img_share, "field 'img_share'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Plain field bindings follow. Each one fails bind if its id is absent from the layout,
        // even when the fragment only hides or shows the view.
        view = finder.findRequiredView(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'");
        target.tv_toolbar_title = finder.castView(view, R.id.tv_toolbar_title, "field 'tv_toolbar_title'");
        view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
        view = finder.findRequiredView(source, R.id.banner_detail_company, "field 'banner_detail_company'");
        target.banner_detail_company = finder.castView(view, R.id.banner_detail_company, "field 'banner_detail_company'");
        view = finder.findRequiredView(source, R.id.tv_jobtype, "field 'tv_jobtype'");
        target.tv_jobtype = finder.castView(view, R.id.tv_jobtype, "field 'tv_jobtype'");
        view = finder.findRequiredView(source, R.id.tv_mothsalary, "field 'tv_mothsalary'");
        target.tv_mothsalary = finder.castView(view, R.id.tv_mothsalary, "field 'tv_mothsalary'");
        view = finder.findRequiredView(source, R.id.ll_tag, "field 'll_tag'");
        target.ll_tag = finder.castView(view, R.id.ll_tag, "field 'll_tag'");
        view = finder.findRequiredView(source, R.id.tv_subsidy_intro, "field 'tv_subsidy_intro'");
        target.tv_subsidy_intro = finder.castView(view, R.id.tv_subsidy_intro, "field 'tv_subsidy_intro'");
        view = finder.findRequiredView(source, R.id.tv_img_num, "field 'tv_img_num'");
        target.tv_img_num = finder.castView(view, R.id.tv_img_num, "field 'tv_img_num'");
        view = finder.findRequiredView(source, R.id.tv_update_time, "field 'tv_update_time'");
        target.tv_update_time = finder.castView(view, R.id.tv_update_time, "field 'tv_update_time'");
        view = finder.findRequiredView(source, R.id.ll_weeksalary_intro, "field 'll_weeksalary_intro'");
        target.ll_weeksalary_intro = finder.castView(view, R.id.ll_weeksalary_intro, "field 'll_weeksalary_intro'");
        view = finder.findRequiredView(source, R.id.ll_return, "field 'll_return' and method 'onViewClicked'");
        target.ll_return = finder.castView(view, R.id.ll_return, "field 'll_return'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ll_empty and the other containers here are only referenced. Their visibility and
        // contents are left to the fragment after bind returns.
        view = finder.findRequiredView(source, R.id.ll_empty, "field 'll_empty'");
        target.ll_empty = finder.castView(view, R.id.ll_empty, "field 'll_empty'");
        view = finder.findRequiredView(source, R.id.ll_botttomlayout, "field 'll_botttomlayout'");
        target.ll_botttomlayout = finder.castView(view, R.id.ll_botttomlayout, "field 'll_botttomlayout'");
        // ll_salarywelfare, ll_postintro and ll_companyintro each get a field and a listener. The
        // tv_ and img_ views bound right after each of them are plain fields with no listener, so
        // a tap on them reaches onViewClicked only if the event is passed up to a clickable
        // parent.
        view = finder.findRequiredView(source, R.id.ll_salarywelfare, "field 'll_salarywelfare' and method 'onViewClicked'");
        target.ll_salarywelfare = finder.castView(view, R.id.ll_salarywelfare, "field 'll_salarywelfare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_welfare, "field 'tv_welfare'");
        target.tv_welfare = finder.castView(view, R.id.tv_welfare, "field 'tv_welfare'");
        view = finder.findRequiredView(source, R.id.img_welfare, "field 'img_welfare'");
        target.img_welfare = finder.castView(view, R.id.img_welfare, "field 'img_welfare'");
        view = finder.findRequiredView(source, R.id.ll_postintro, "field 'll_postintro' and method 'onViewClicked'");
        target.ll_postintro = finder.castView(view, R.id.ll_postintro, "field 'll_postintro'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_jobintro, "field 'tv_jobintro'");
        target.tv_jobintro = finder.castView(view, R.id.tv_jobintro, "field 'tv_jobintro'");
        view = finder.findRequiredView(source, R.id.img_jobintro, "field 'img_jobintro'");
        target.img_jobintro = finder.castView(view, R.id.img_jobintro, "field 'img_jobintro'");
        view = finder.findRequiredView(source, R.id.ll_companyintro, "field 'll_companyintro' and method 'onViewClicked'");
        target.ll_companyintro = finder.castView(view, R.id.ll_companyintro, "field 'll_companyintro'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_companyintro, "field 'tv_companyintro'");
        target.tv_companyintro = finder.castView(view, R.id.tv_companyintro, "field 'tv_companyintro'");
        view = finder.findRequiredView(source, R.id.img_companyintro, "field 'img_companyintro'");
        target.img_companyintro = finder.castView(view, R.id.img_companyintro, "field 'img_companyintro'");
        view = finder.findRequiredView(source, R.id.ll_welfaredetail, "field 'll_welfaredetail'");
        target.ll_welfaredetail = finder.castView(view, R.id.ll_welfaredetail, "field 'll_welfaredetail'");
        view = finder.findRequiredView(source, R.id.ll_jobdetail_intro, "field 'll_jobdetail_intro'");
        target.ll_jobdetail_intro = finder.castView(view, R.id.ll_jobdetail_intro, "field 'll_jobdetail_intro'");
        view = finder.findRequiredView(source, R.id.ll_companydetail_intro, "field 'll_companydetail_intro'");
        target.ll_companydetail_intro = finder.castView(view, R.id.ll_companydetail_intro, "field 'll_companydetail_intro'");
        view = finder.findRequiredView(source, R.id.tv_companydetail_intro, "field 'tv_companydetail_intro'");
        target.tv_companydetail_intro = finder.castView(view, R.id.tv_companydetail_intro, "field 'tv_companydetail_intro'");
        view = finder.findRequiredView(source, R.id.img_company, "field 'img_company'");
        target.img_company = finder.castView(view, R.id.img_company, "field 'img_company'");
        view = finder.findRequiredView(source, R.id.tv_company_name, "field 'tv_company_name'");
        target.tv_company_name = finder.castView(view, R.id.tv_company_name, "field 'tv_company_name'");
        // evaluateStarView is cast to whatever its field declares, possibly a custom view class.
        // The layout must use that exact class, or a subclass, under this id.
        view = finder.findRequiredView(source, R.id.evaluateStarView, "field 'evaluateStarView'");
        target.evaluateStarView = finder.castView(view, R.id.evaluateStarView, "field 'evaluateStarView'");
        view = finder.findRequiredView(source, R.id.tv_companynum, "field 'tv_companynum'");
        target.tv_companynum = finder.castView(view, R.id.tv_companynum, "field 'tv_companynum'");
        // tv_company_loc is a text-style id that still gets a listener, so taps on it reach
        // onViewClicked like those on the container rows.
        view = finder.findRequiredView(source, R.id.tv_company_loc, "field 'tv_company_loc' and method 'onViewClicked'");
        target.tv_company_loc = finder.castView(view, R.id.tv_company_loc, "field 'tv_company_loc'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The field mRefreshLayout is filled from the id refresh_layout. The description uses the
        // field name, so a failure message mentions mRefreshLayout rather than the id.
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
        // ll_signup, ll_telphone, ll_consultation and img_collect follow the same pattern. Each is
        // stored in a field and also forwards taps to the one shared handler.
        view = finder.findRequiredView(source, R.id.ll_signup, "field 'll_signup' and method 'onViewClicked'");
        target.ll_signup = finder.castView(view, R.id.ll_signup, "field 'll_signup'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_telphone, "field 'll_telphone' and method 'onViewClicked'");
        target.ll_telphone = finder.castView(view, R.id.ll_telphone, "field 'll_telphone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_consultation, "field 'll_consultation' and method 'onViewClicked'");
        target.ll_consultation = finder.castView(view, R.id.ll_consultation, "field 'll_consultation'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.img_collect, "field 'img_collect' and method 'onViewClicked'");
        target.img_collect = finder.castView(view, R.id.img_collect, "field 'img_collect'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The recycle fields are only assigned references. Any adapter or layout setup is left to
        // the fragment after bind, and bind adds no data of its own.
        view = finder.findRequiredView(source, R.id.condition_recycle, "field 'condition_recycle'");
        target.condition_recycle = finder.castView(view, R.id.condition_recycle, "field 'condition_recycle'");
        view = finder.findRequiredView(source, R.id.work_recycle, "field 'work_recycle'");
        target.work_recycle = finder.castView(view, R.id.work_recycle, "field 'work_recycle'");
        view = finder.findRequiredView(source, R.id.need_lin, "field 'need_lin'");
        target.need_lin = finder.castView(view, R.id.need_lin, "field 'need_lin'");
        view = finder.findRequiredView(source, R.id.employ_condition, "field 'employ_condition'");
        target.employ_condition = finder.castView(view, R.id.employ_condition, "field 'employ_condition'");
        view = finder.findRequiredView(source, R.id.welfare_lin, "field 'welfare_lin'");
        target.welfare_lin = finder.castView(view, R.id.welfare_lin, "field 'welfare_lin'");
        view = finder.findRequiredView(source, R.id.make_money_lin, "field 'make_money_lin'");
        target.make_money_lin = finder.castView(view, R.id.make_money_lin, "field 'make_money_lin'");
        view = finder.findRequiredView(source, R.id.welfare_recycle, "field 'welfare_recycle'");
        target.welfare_recycle = finder.castView(view, R.id.welfare_recycle, "field 'welfare_recycle'");
        view = finder.findRequiredView(source, R.id.money_recycle, "field 'money_recycle'");
        target.money_recycle = finder.castView(view, R.id.money_recycle, "field 'money_recycle'");
        view = finder.findRequiredView(source, R.id.money_layout, "field 'money_layout'");
        target.money_layout = finder.castView(view, R.id.money_layout, "field 'money_layout'");
        view = finder.findRequiredView(source, R.id.ll_restaurant, "field 'll_restaurant'");
        target.ll_restaurant = finder.castView(view, R.id.ll_restaurant, "field 'll_restaurant'");
        view = finder.findRequiredView(source, R.id.ll_hiring_conditions, "field 'll_hiring_conditions'");
        target.ll_hiring_conditions = finder.castView(view, R.id.ll_hiring_conditions, "field 'll_hiring_conditions'");
        view = finder.findRequiredView(source, R.id.ll_requirements, "field 'll_requirements'");
        target.ll_requirements = finder.castView(view, R.id.ll_requirements, "field 'll_requirements'");
        view = finder.findRequiredView(source, R.id.tv_isapply, "field 'tv_isapply'");
        target.tv_isapply = finder.castView(view, R.id.tv_isapply, "field 'tv_isapply'");
        view = finder.findRequiredView(source, R.id.fl_subsidy, "field 'fl_subsidy'");
        target.fl_subsidy = finder.castView(view, R.id.fl_subsidy, "field 'fl_subsidy'");
        // view_pager and tabLayout are bound independently. No link between a pager and its tabs
        // is made here, so the fragment has to connect them itself.
        view = finder.findRequiredView(source, R.id.view_pager, "field 'view_pager'");
        target.view_pager = finder.castView(view, R.id.view_pager, "field 'view_pager'");
        // The field tabLayout comes from the id tablelayout. The field name and the id differ only
        // in case and form, and both spellings must stay as written for the lookup and the message
        // to match.
        view = finder.findRequiredView(source, R.id.tablelayout, "field 'tabLayout'");
        target.tabLayout = finder.castView(view, R.id.tablelayout, "field 'tabLayout'");
        view = finder.findRequiredView(source, R.id.tablelayout_intro, "field 'tablelayout_intro'");
        target.tablelayout_intro = finder.castView(view, R.id.tablelayout_intro, "field 'tablelayout_intro'");
        // view_pager02 and tablelayout_intro form a second pager and tab pair. Like the first
        // pair, they are simply stored, and any pairing is up to the fragment.
        view = finder.findRequiredView(source, R.id.view_pager02, "field 'view_pager02'");
        target.view_pager02 = finder.castView(view, R.id.view_pager02, "field 'view_pager02'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.comment_recycle, "field 'comment_recycle'");
        target.comment_recycle = finder.castView(view, R.id.comment_recycle, "field 'comment_recycle'");
        // bt_comment_more is stored and also clickable. The comment_recycle, ll_comment_content
        // and ll_comment_empty bindings around it are references only.
        view = finder.findRequiredView(source, R.id.bt_comment_more, "field 'bt_comment_more' and method 'onViewClicked'");
        target.bt_comment_more = finder.castView(view, R.id.bt_comment_more, "field 'bt_comment_more'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.company_img_labs, "field 'company_img_labs'");
        target.company_img_labs = finder.castView(view, R.id.company_img_labs, "field 'company_img_labs'");
        view = finder.findRequiredView(source, R.id.img_weekday_salary, "field 'img_weekday_salary'");
        target.img_weekday_salary = finder.castView(view, R.id.img_weekday_salary, "field 'img_weekday_salary'");
        view = finder.findRequiredView(source, R.id.ll_comment_content, "field 'll_comment_content'");
        target.ll_comment_content = finder.castView(view, R.id.ll_comment_content, "field 'll_comment_content'");
        view = finder.findRequiredView(source, R.id.ll_comment_empty, "field 'll_comment_empty'");
        target.ll_comment_empty = finder.castView(view, R.id.ll_comment_empty, "field 'll_comment_empty'");
        // ll_guwen and ll_viplayout end the set of views that get both a field and a listener.
        // Both send taps to onViewClicked with their own ids.
        view = finder.findRequiredView(source, R.id.ll_guwen, "field 'll_guwen' and method 'onViewClicked'");
        target.ll_guwen = finder.castView(view, R.id.ll_guwen, "field 'll_guwen'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_viplayout, "field 'll_viplayout' and method 'onViewClicked'");
        target.ll_viplayout = finder.castView(view, R.id.ll_viplayout, "field 'll_viplayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_blank_panel, "field 'll_blank_panel'");
        target.ll_blank_panel = finder.castView(view, R.id.ll_blank_panel, "field 'll_blank_panel'");
        // white_line, like pro_include, is stored uncast as a plain View, so any widget type in
        // the layout is accepted for it.
        view = finder.findRequiredView(source, R.id.white_line, "field 'white_line'");
        target.white_line = view;
        // From here on, three ids get only a listener and no field, so the description names only
        // the method. The fragment can reach these views solely through the View passed to
        // onViewClicked, and unbind has nothing of theirs to clear.
        view = finder.findRequiredView(source, R.id.tv_get_gold, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // rl_companyitro must match the resource id spelling exactly as written. A lookup under
        // any other spelling fails at bind time, not when the view is tapped.
        view = finder.findRequiredView(source, R.id.rl_companyitro, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_guider is the last listener-only binding. A tap on it arrives at onViewClicked with
        // v.getId() equal to R.id.tv_guider.
        view = finder.findRequiredView(source, R.id.tv_guider, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * unbind clears the same fields bind assigned, in the same order. It does not remove the click
     * listeners, so they still refer to target. After it runs, any fragment code reading these
     * fields gets null, so it must come after the last use and before any later bind.
     */
    @Override
    public void unbind(T target) {
        // Every field assigned in bind has its matching null here. A field added to bind should be
        // added here too, or it keeps holding its old view after unbind.
        target.root_view = null;
        target.ad_frame = null;
        target.interview_lin = null;
        target.pro_include = null;
        target.pro_content = null;
        target.pro_ask_quest = null;
        target.look_more_answer = null;
        target.lin_more = null;
        // img_back is cleared by field name even though it was bound from rl_back, because unbind
        // deals only with fields, not ids.
        target.img_back = null;
        target.img_share = null;
        target.tv_toolbar_title = null;
        target.scrollView = null;
        target.banner_detail_company = null;
        target.tv_jobtype = null;
        target.tv_mothsalary = null;
        target.ll_tag = null;
        target.tv_subsidy_intro = null;
        target.tv_img_num = null;
        target.tv_update_time = null;
        target.ll_weeksalary_intro = null;
        target.ll_return = null;
        target.ll_empty = null;
        target.ll_botttomlayout = null;
        target.ll_salarywelfare = null;
        target.tv_welfare = null;
        target.img_welfare = null;
        target.ll_postintro = null;
        target.tv_jobintro = null;
        target.img_jobintro = null;
        target.ll_companyintro = null;
        target.tv_companyintro = null;
        target.img_companyintro = null;
        target.ll_welfaredetail = null;
        target.ll_jobdetail_intro = null;
        target.ll_companydetail_intro = null;
        target.tv_companydetail_intro = null;
        target.img_company = null;
        target.tv_company_name = null;
        target.evaluateStarView = null;
        target.tv_companynum = null;
        target.tv_company_loc = null;
        // mRefreshLayout is cleared under its field name, just as it was bound from
        // refresh_layout.
        target.mRefreshLayout = null;
        target.ll_signup = null;
        target.ll_telphone = null;
        target.ll_consultation = null;
        target.img_collect = null;
        target.condition_recycle = null;
        target.work_recycle = null;
        target.need_lin = null;
        target.employ_condition = null;
        target.welfare_lin = null;
        target.make_money_lin = null;
        target.welfare_recycle = null;
        target.money_recycle = null;
        target.money_layout = null;
        target.ll_restaurant = null;
        target.ll_hiring_conditions = null;
        target.ll_requirements = null;
        target.tv_isapply = null;
        target.fl_subsidy = null;
        target.view_pager = null;
        // tabLayout and the second tab field tablelayout_intro are both nulled. Neither is
        // detached from its pager here.
        target.tabLayout = null;
        target.tablelayout_intro = null;
        target.view_pager02 = null;
        target.toolbar = null;
        target.comment_recycle = null;
        target.bt_comment_more = null;
        target.company_img_labs = null;
        target.img_weekday_salary = null;
        target.ll_comment_content = null;
        target.ll_comment_empty = null;
        target.ll_guwen = null;
        target.ll_viplayout = null;
        target.ll_blank_panel = null;
        // white_line is the last field cleared. tv_get_gold, rl_companyitro and tv_guider have no
        // fields, so their listeners are the only trace of bind they keep.
        target.white_line = null;
    }
}
