/*
 * Binds views from an inflated layout into the fields of a HomeJobDetailFragment and routes taps
 * on many of them to one handler. bind looks up each id in the given source through the
 * ButterKnife Finder, checks and casts it to the field's declared type, and stores it on target.
 * For clickable ids it also installs a DebouncingOnClickListener that forwards the tapped View to
 * target.onViewClicked. unbind later sets the same fields back to null. bind must run only once
 * the layout holding every one of these ids exists, and unbind pairs with a bind that completed.
 */
package com.bm.recruit.rxmvp.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.recruit.R;

/**
 * The bound T extends HomeJobDetailFragment lets this class write the fragment's fields and call
 * onViewClicked directly. Those members must therefore be reachable from this package, which rules
 * out making any of them private without changing this binder as well.
 */
public class HomeJobDetailFragment$$ViewBinder<T extends HomeJobDetailFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so an id absent from source throws and ends binding at
   * that line. Fields assigned before it stay set, and later fields keep whatever values they had.
   * The quoted string is only the description used in that exception's message. For example, with
   * no img_share in the layout, the error names "field 'img_share' and method 'onViewClicked'". No
   * listener after that point is attached, so img_collect, ll_signup and the others would not
   * respond to taps.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // castView checks the found View against the type the field is declared with, which generic
    // inference takes from the left-hand side. A layout view of another class therefore fails here
    // with the field named in the message, instead of failing later with a bare ClassCastException
    // at first use.
    target.tvWuManDay = finder.castView((View) finder.findRequiredView(source, R.id.tv_wuman_day, "field 'tvWuManDay'"), R.id.tv_wuman_day, "field 'tvWuManDay'");
    target.tvWuManPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_wuman_price, "field 'tvWuManPrice'"), R.id.tv_wuman_price, "field 'tvWuManPrice'");
    target.tvManDay = finder.castView((View) finder.findRequiredView(source, R.id.tv_man_day, "field 'tvManDay'"), R.id.tv_man_day, "field 'tvManDay'");
    target.tvManPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_man_price, "field 'tvManPrice'"), R.id.tv_man_price, "field 'tvManPrice'");
    // The id tv_stat_time and the field tvStartTime are spelled differently. The layout must keep
    // the id exactly as written here, because renaming it in the layout removes R.id.tv_stat_time
    // and this line stops compiling.
    target.tvStartTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_stat_time, "field 'tvStartTime'"), R.id.tv_stat_time, "field 'tvStartTime'");
    target.tvEndTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'"), R.id.tv_end_time, "field 'tvEndTime'");
    target.tvAllPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_zong_price, "field 'tvAllPrice'"), R.id.tv_zong_price, "field 'tvAllPrice'");
    target.root_view = finder.castView((View) finder.findRequiredView(source, R.id.root_view, "field 'root_view'"), R.id.root_view, "field 'root_view'");
    target.ad_frame = finder.castView((View) finder.findRequiredView(source, R.id.ad_frame, "field 'ad_frame'"), R.id.ad_frame, "field 'ad_frame'");
    target.interview_lin = finder.castView((View) finder.findRequiredView(source, R.id.interview_lin, "field 'interview_lin'"), R.id.interview_lin, "field 'interview_lin'");
    // pro_include skips castView and is stored as a plain View. Any view class carrying this id is
    // accepted, and the fragment gets no type check for it.
    target.pro_include = (View) finder.findRequiredView(source, R.id.pro_include, "field 'pro_include'");
    target.pro_content = finder.castView((View) finder.findRequiredView(source, R.id.pro_content, "field 'pro_content'"), R.id.pro_content, "field 'pro_content'");
    // view is scratch storage for each id that needs both a field and a listener. Every block
    // overwrites it before use. The listener receives the clicked View as its own parameter, so it
    // never depends on what this variable holds later.
    View view;
    // For clickable fields the view is found once and used for both the field and the listener.
    // The description names both, so a missing id reports the field and onViewClicked together.
    view = (View) finder.findRequiredView(source, R.id.pro_ask_quest, "field 'pro_ask_quest' and method 'onViewClicked'");
    target.pro_ask_quest = finder.castView(view, R.id.pro_ask_quest, "field 'pro_ask_quest'");
    // DebouncingOnClickListener passes a click to doClick and then ignores clicks until its
    // re-enable runnable runs on the main thread. A fast double tap therefore reaches
    // onViewClicked once. The enabled flag is shared by all instances, so a tap on another of
    // these views within that same window is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Every listener in bind calls this one onViewClicked. The View argument is the only thing
        // that tells the sources apart, so any id given a listener here must also be handled by
        // that method.
        target.onViewClicked(view);
      }
    });
    target.look_more_answer = finder.castView((View) finder.findRequiredView(source, R.id.look_more_answer, "field 'look_more_answer'"), R.id.look_more_answer, "field 'look_more_answer'");
    view = (View) finder.findRequiredView(source, R.id.lin_more, "field 'lin_more' and method 'onViewClicked'");
    target.lin_more = finder.castView(view, R.id.lin_more, "field 'lin_more'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The field img_back is filled from the id rl_back, not from an id of the same name. castView
    // checks the rl_back view against img_back's declared type, so the layout view with that id
    // must match the field type, whatever the field name suggests.
    view = (View) finder.findRequiredView(source, R.id.rl_back, "field 'img_back' and method 'onViewClicked'");
    target.img_back = finder.castView(view, R.id.rl_back, "field 'img_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.img_share, "field 'img_share' and method 'onViewClicked'");
    target.img_share = finder.castView(view, R.id.img_share, "field 'img_share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The following ten fields get no listener. A tap on these views is not routed through
    // onViewClicked by this binder.
    target.tv_toolbar_title = finder.castView((View) finder.findRequiredView(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'"), R.id.tv_toolbar_title, "field 'tv_toolbar_title'");
    target.scrollView = finder.castView((View) finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
    target.banner_detail_company = finder.castView((View) finder.findRequiredView(source, R.id.banner_detail_company, "field 'banner_detail_company'"), R.id.banner_detail_company, "field 'banner_detail_company'");
    target.tv_jobtype = finder.castView((View) finder.findRequiredView(source, R.id.tv_jobtype, "field 'tv_jobtype'"), R.id.tv_jobtype, "field 'tv_jobtype'");
    target.tv_mothsalary = finder.castView((View) finder.findRequiredView(source, R.id.tv_mothsalary, "field 'tv_mothsalary'"), R.id.tv_mothsalary, "field 'tv_mothsalary'");
    target.ll_tag = finder.castView((View) finder.findRequiredView(source, R.id.ll_tag, "field 'll_tag'"), R.id.ll_tag, "field 'll_tag'");
    target.tv_subsidy_intro = finder.castView((View) finder.findRequiredView(source, R.id.tv_subsidy_intro, "field 'tv_subsidy_intro'"), R.id.tv_subsidy_intro, "field 'tv_subsidy_intro'");
    target.tv_img_num = finder.castView((View) finder.findRequiredView(source, R.id.tv_img_num, "field 'tv_img_num'"), R.id.tv_img_num, "field 'tv_img_num'");
    target.tv_update_time = finder.castView((View) finder.findRequiredView(source, R.id.tv_update_time, "field 'tv_update_time'"), R.id.tv_update_time, "field 'tv_update_time'");
    target.ll_weeksalary_intro = finder.castView((View) finder.findRequiredView(source, R.id.ll_weeksalary_intro, "field 'll_weeksalary_intro'"), R.id.ll_weeksalary_intro, "field 'll_weeksalary_intro'");
    // ll_return gets the same shared handler, so onViewClicked sees its id next to rl_back's and
    // must tell the two apart.
    view = (View) finder.findRequiredView(source, R.id.ll_return, "field 'll_return' and method 'onViewClicked'");
    target.ll_return = finder.castView(view, R.id.ll_return, "field 'll_return'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.linPlatfrom = finder.castView((View) finder.findRequiredView(source, R.id.lin_platfrom, "field 'linPlatfrom'"), R.id.lin_platfrom, "field 'linPlatfrom'");
    target.linBusniss = finder.castView((View) finder.findRequiredView(source, R.id.lin_busniss, "field 'linBusniss'"), R.id.lin_busniss, "field 'linBusniss'");
    target.linWuman = finder.castView((View) finder.findRequiredView(source, R.id.lin_wuman, "field 'linWuman'"), R.id.lin_wuman, "field 'linWuman'");
    target.linMan = finder.castView((View) finder.findRequiredView(source, R.id.lin_man, "field 'linMan'"), R.id.lin_man, "field 'linMan'");
    target.ll_empty = finder.castView((View) finder.findRequiredView(source, R.id.ll_empty, "field 'll_empty'"), R.id.ll_empty, "field 'll_empty'");
    target.ll_botttomlayout = finder.castView((View) finder.findRequiredView(source, R.id.ll_botttomlayout, "field 'll_botttomlayout'"), R.id.ll_botttomlayout, "field 'll_botttomlayout'");
    // Here and in the next two blocks only the ll_ container gets a listener. The tv_ and img_
    // views bound just after each container are stored as fields without one.
    view = (View) finder.findRequiredView(source, R.id.ll_salarywelfare, "field 'll_salarywelfare' and method 'onViewClicked'");
    target.ll_salarywelfare = finder.castView(view, R.id.ll_salarywelfare, "field 'll_salarywelfare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.tv_welfare = finder.castView((View) finder.findRequiredView(source, R.id.tv_welfare, "field 'tv_welfare'"), R.id.tv_welfare, "field 'tv_welfare'");
    target.img_welfare = finder.castView((View) finder.findRequiredView(source, R.id.img_welfare, "field 'img_welfare'"), R.id.img_welfare, "field 'img_welfare'");
    // This is the same pattern as ll_salarywelfare. The container forwards taps to onViewClicked,
    // while tv_jobintro and img_jobintro are plain fields.
    view = (View) finder.findRequiredView(source, R.id.ll_postintro, "field 'll_postintro' and method 'onViewClicked'");
    target.ll_postintro = finder.castView(view, R.id.ll_postintro, "field 'll_postintro'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.tv_jobintro = finder.castView((View) finder.findRequiredView(source, R.id.tv_jobintro, "field 'tv_jobintro'"), R.id.tv_jobintro, "field 'tv_jobintro'");
    target.img_jobintro = finder.castView((View) finder.findRequiredView(source, R.id.img_jobintro, "field 'img_jobintro'"), R.id.img_jobintro, "field 'img_jobintro'");
    // This is the container for the company intro. tv_companyintro and img_companyintro follow as
    // plain fields.
    view = (View) finder.findRequiredView(source, R.id.ll_companyintro, "field 'll_companyintro' and method 'onViewClicked'");
    target.ll_companyintro = finder.castView(view, R.id.ll_companyintro, "field 'll_companyintro'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.tv_companyintro = finder.castView((View) finder.findRequiredView(source, R.id.tv_companyintro, "field 'tv_companyintro'"), R.id.tv_companyintro, "field 'tv_companyintro'");
    target.img_companyintro = finder.castView((View) finder.findRequiredView(source, R.id.img_companyintro, "field 'img_companyintro'"), R.id.img_companyintro, "field 'img_companyintro'");
    target.ll_welfaredetail = finder.castView((View) finder.findRequiredView(source, R.id.ll_welfaredetail, "field 'll_welfaredetail'"), R.id.ll_welfaredetail, "field 'll_welfaredetail'");
    target.ll_jobdetail_intro = finder.castView((View) finder.findRequiredView(source, R.id.ll_jobdetail_intro, "field 'll_jobdetail_intro'"), R.id.ll_jobdetail_intro, "field 'll_jobdetail_intro'");
    target.ll_companydetail_intro = finder.castView((View) finder.findRequiredView(source, R.id.ll_companydetail_intro, "field 'll_companydetail_intro'"), R.id.ll_companydetail_intro, "field 'll_companydetail_intro'");
    target.tv_companydetail_intro = finder.castView((View) finder.findRequiredView(source, R.id.tv_companydetail_intro, "field 'tv_companydetail_intro'"), R.id.tv_companydetail_intro, "field 'tv_companydetail_intro'");
    target.img_company = finder.castView((View) finder.findRequiredView(source, R.id.img_company, "field 'img_company'"), R.id.img_company, "field 'img_company'");
    target.tv_company_name = finder.castView((View) finder.findRequiredView(source, R.id.tv_company_name, "field 'tv_company_name'"), R.id.tv_company_name, "field 'tv_company_name'");
    target.evaluateStarView = finder.castView((View) finder.findRequiredView(source, R.id.evaluateStarView, "field 'evaluateStarView'"), R.id.evaluateStarView, "field 'evaluateStarView'");
    target.tv_companynum = finder.castView((View) finder.findRequiredView(source, R.id.tv_companynum, "field 'tv_companynum'"), R.id.tv_companynum, "field 'tv_companynum'");
    // Within the company block, tv_company_loc is the only text view given a listener.
    // tv_company_name and tv_companynum stay display-only as far as this binder is concerned.
    view = (View) finder.findRequiredView(source, R.id.tv_company_loc, "field 'tv_company_loc' and method 'onViewClicked'");
    target.tv_company_loc = finder.castView(view, R.id.tv_company_loc, "field 'tv_company_loc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The id refresh_layout binds to the field mRefreshLayout. The layout id, not the field name,
    // is what must exist in source.
    target.mRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'"), R.id.refresh_layout, "field 'mRefreshLayout'");
    // The next four clickable views, ll_signup, ll_telphone, ll_consultation and img_collect, are
    // bound back to back. Each gets its own listener instance, but all share the debounce flag
    // described above.
    view = (View) finder.findRequiredView(source, R.id.ll_signup, "field 'll_signup' and method 'onViewClicked'");
    target.ll_signup = finder.castView(view, R.id.ll_signup, "field 'll_signup'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_telphone, "field 'll_telphone' and method 'onViewClicked'");
    target.ll_telphone = finder.castView(view, R.id.ll_telphone, "field 'll_telphone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_consultation, "field 'll_consultation' and method 'onViewClicked'");
    target.ll_consultation = finder.castView(view, R.id.ll_consultation, "field 'll_consultation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.img_collect, "field 'img_collect' and method 'onViewClicked'");
    target.img_collect = finder.castView(view, R.id.img_collect, "field 'img_collect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // From here the recycler, container and pager fields have no listeners. Their types are fixed
    // by the fragment's declarations and checked by castView.
    target.condition_recycle = finder.castView((View) finder.findRequiredView(source, R.id.condition_recycle, "field 'condition_recycle'"), R.id.condition_recycle, "field 'condition_recycle'");
    target.work_recycle = finder.castView((View) finder.findRequiredView(source, R.id.work_recycle, "field 'work_recycle'"), R.id.work_recycle, "field 'work_recycle'");
    target.need_lin = finder.castView((View) finder.findRequiredView(source, R.id.need_lin, "field 'need_lin'"), R.id.need_lin, "field 'need_lin'");
    target.employ_condition = finder.castView((View) finder.findRequiredView(source, R.id.employ_condition, "field 'employ_condition'"), R.id.employ_condition, "field 'employ_condition'");
    target.welfare_lin = finder.castView((View) finder.findRequiredView(source, R.id.welfare_lin, "field 'welfare_lin'"), R.id.welfare_lin, "field 'welfare_lin'");
    target.make_money_lin = finder.castView((View) finder.findRequiredView(source, R.id.make_money_lin, "field 'make_money_lin'"), R.id.make_money_lin, "field 'make_money_lin'");
    target.welfare_recycle = finder.castView((View) finder.findRequiredView(source, R.id.welfare_recycle, "field 'welfare_recycle'"), R.id.welfare_recycle, "field 'welfare_recycle'");
    target.money_recycle = finder.castView((View) finder.findRequiredView(source, R.id.money_recycle, "field 'money_recycle'"), R.id.money_recycle, "field 'money_recycle'");
    target.money_layout = finder.castView((View) finder.findRequiredView(source, R.id.money_layout, "field 'money_layout'"), R.id.money_layout, "field 'money_layout'");
    target.ll_restaurant = finder.castView((View) finder.findRequiredView(source, R.id.ll_restaurant, "field 'll_restaurant'"), R.id.ll_restaurant, "field 'll_restaurant'");
    target.ll_hiring_conditions = finder.castView((View) finder.findRequiredView(source, R.id.ll_hiring_conditions, "field 'll_hiring_conditions'"), R.id.ll_hiring_conditions, "field 'll_hiring_conditions'");
    target.ll_requirements = finder.castView((View) finder.findRequiredView(source, R.id.ll_requirements, "field 'll_requirements'"), R.id.ll_requirements, "field 'll_requirements'");
    target.tv_isapply = finder.castView((View) finder.findRequiredView(source, R.id.tv_isapply, "field 'tv_isapply'"), R.id.tv_isapply, "field 'tv_isapply'");
    target.view_pager = finder.castView((View) finder.findRequiredView(source, R.id.view_pager, "field 'view_pager'"), R.id.view_pager, "field 'view_pager'");
    // The field tabLayout comes from the id tablelayout, while tablelayout_intro keeps its id as
    // its field name. Renaming either id in the layout breaks the matching line.
    target.tabLayout = finder.castView((View) finder.findRequiredView(source, R.id.tablelayout, "field 'tabLayout'"), R.id.tablelayout, "field 'tabLayout'");
    target.tablelayout_intro = finder.castView((View) finder.findRequiredView(source, R.id.tablelayout_intro, "field 'tablelayout_intro'"), R.id.tablelayout_intro, "field 'tablelayout_intro'");
    target.view_pager02 = finder.castView((View) finder.findRequiredView(source, R.id.view_pager02, "field 'view_pager02'"), R.id.view_pager02, "field 'view_pager02'");
    target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.comment_recycle = finder.castView((View) finder.findRequiredView(source, R.id.comment_recycle, "field 'comment_recycle'"), R.id.comment_recycle, "field 'comment_recycle'");
    // bt_comment_more is both stored and clickable. Like the others, it reports its id to
    // onViewClicked.
    view = (View) finder.findRequiredView(source, R.id.bt_comment_more, "field 'bt_comment_more' and method 'onViewClicked'");
    target.bt_comment_more = finder.castView(view, R.id.bt_comment_more, "field 'bt_comment_more'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.company_img_labs = finder.castView((View) finder.findRequiredView(source, R.id.company_img_labs, "field 'company_img_labs'"), R.id.company_img_labs, "field 'company_img_labs'");
    target.img_weekday_salary = finder.castView((View) finder.findRequiredView(source, R.id.img_weekday_salary, "field 'img_weekday_salary'"), R.id.img_weekday_salary, "field 'img_weekday_salary'");
    target.ll_comment_content = finder.castView((View) finder.findRequiredView(source, R.id.ll_comment_content, "field 'll_comment_content'"), R.id.ll_comment_content, "field 'll_comment_content'");
    target.ll_comment_empty = finder.castView((View) finder.findRequiredView(source, R.id.ll_comment_empty, "field 'll_comment_empty'"), R.id.ll_comment_empty, "field 'll_comment_empty'");
    target.tv_red_right = finder.castView((View) finder.findRequiredView(source, R.id.tv_red_right, "field 'tv_red_right'"), R.id.tv_red_right, "field 'tv_red_right'");
    target.ll_publish_gov = finder.castView((View) finder.findRequiredView(source, R.id.ll_publish_gov, "field 'll_publish_gov'"), R.id.ll_publish_gov, "field 'll_publish_gov'");
    target.tv_publish_auth = finder.castView((View) finder.findRequiredView(source, R.id.tv_publish_auth, "field 'tv_publish_auth'"), R.id.tv_publish_auth, "field 'tv_publish_auth'");
    target.img_agent = finder.castView((View) finder.findRequiredView(source, R.id.img_agent, "field 'img_agent'"), R.id.img_agent, "field 'img_agent'");
    target.tv_agnet_name = finder.castView((View) finder.findRequiredView(source, R.id.tv_agnet_name, "field 'tv_agnet_name'"), R.id.tv_agnet_name, "field 'tv_agnet_name'");
    target.tv_agnet_score = finder.castView((View) finder.findRequiredView(source, R.id.tv_agnet_score, "field 'tv_agnet_score'"), R.id.tv_agnet_score, "field 'tv_agnet_score'");
    target.ll_reminder = finder.castView((View) finder.findRequiredView(source, R.id.ll_reminder, "field 'll_reminder'"), R.id.ll_reminder, "field 'll_reminder'");
    target.rv_recommend_agent = finder.castView((View) finder.findRequiredView(source, R.id.rv_recommend_agent, "field 'rv_recommend_agent'"), R.id.rv_recommend_agent, "field 'rv_recommend_agent'");
    target.ll_recomment_agent = finder.castView((View) finder.findRequiredView(source, R.id.ll_recomment_agent, "field 'll_recomment_agent'"), R.id.ll_recomment_agent, "field 'll_recomment_agent'");
    // tv_agent_more is the clickable entry in the agent block. The agent image, name, score and
    // recycler views around it are bound without listeners.
    view = (View) finder.findRequiredView(source, R.id.tv_agent_more, "field 'tv_agent_more' and method 'onViewClicked'");
    target.tv_agent_more = finder.castView(view, R.id.tv_agent_more, "field 'tv_agent_more'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.rv_reminder = finder.castView((View) finder.findRequiredView(source, R.id.rv_reminder, "field 'rv_reminder'"), R.id.rv_reminder, "field 'rv_reminder'");
    // ll_guwen and ll_viplayout below follow the same field-plus-listener pattern.
    view = (View) finder.findRequiredView(source, R.id.ll_guwen, "field 'll_guwen' and method 'onViewClicked'");
    target.ll_guwen = finder.castView(view, R.id.ll_guwen, "field 'll_guwen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_viplayout, "field 'll_viplayout' and method 'onViewClicked'");
    target.ll_viplayout = finder.castView(view, R.id.ll_viplayout, "field 'll_viplayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.ll_blank_panel = finder.castView((View) finder.findRequiredView(source, R.id.ll_blank_panel, "field 'll_blank_panel'"), R.id.ll_blank_panel, "field 'll_blank_panel'");
    // white_line, like pro_include, is stored without castView, so it is typed only as View.
    target.white_line = (View) finder.findRequiredView(source, R.id.white_line, "field 'white_line'");
    target.img_tel = finder.castView((View) finder.findRequiredView(source, R.id.img_tel, "field 'img_tel'"), R.id.img_tel, "field 'img_tel'");
    target.tv_tel = finder.castView((View) finder.findRequiredView(source, R.id.tv_tel, "field 'tv_tel'"), R.id.tv_tel, "field 'tv_tel'");
    // From here ids are looked up only to attach listeners, and no field receives them. unbind has
    // nothing to clear for these four, and the fragment can reach them only through the View
    // passed to onViewClicked. The description names just the method.
    view = (View) finder.findRequiredView(source, R.id.tv_get_gold, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // rl_companyitro is spelled as it stands. The layout must contain exactly this id, or
    // findRequiredView throws here.
    view = (View) finder.findRequiredView(source, R.id.rl_companyitro, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // tv_guider is another listener-only id routed to the shared handler.
    view = (View) finder.findRequiredView(source, R.id.tv_guider, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // ll_agentlayout is the last listener attached. A missing id here fails after every field is
    // already set, because all field assignments come earlier.
    view = (View) finder.findRequiredView(source, R.id.ll_agentlayout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  /**
   * unbind sets the fields to null in the same order bind assigned them, so the fragment stops
   * holding references to the views. It does not remove click listeners. Those stay on the views
   * and keep a reference to target through the final parameter captured in bind. Reading any of
   * these fields after unbind gives null until bind runs again.
   */
  @Override
  public void unbind(T target) {
    // Each assignment is independent of the others, so their order does not affect the result.
    target.tvWuManDay = null;
    target.tvWuManPrice = null;
    target.tvManDay = null;
    target.tvManPrice = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvAllPrice = null;
    target.root_view = null;
    target.ad_frame = null;
    target.interview_lin = null;
    // pro_include is cleared like every other field, even though bind stored it without castView.
    target.pro_include = null;
    target.pro_content = null;
    target.pro_ask_quest = null;
    target.look_more_answer = null;
    target.lin_more = null;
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
    target.linPlatfrom = null;
    target.linBusniss = null;
    target.linWuman = null;
    target.linMan = null;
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
    target.view_pager = null;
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
    target.tv_red_right = null;
    target.ll_publish_gov = null;
    target.tv_publish_auth = null;
    target.img_agent = null;
    target.tv_agnet_name = null;
    target.tv_agnet_score = null;
    target.ll_reminder = null;
    target.rv_recommend_agent = null;
    target.ll_recomment_agent = null;
    target.tv_agent_more = null;
    target.rv_reminder = null;
    target.ll_guwen = null;
    target.ll_viplayout = null;
    target.ll_blank_panel = null;
    // white_line is the second field stored as a plain View. It is nulled here the same way.
    target.white_line = null;
    target.img_tel = null;
    // This is the last field cleared. The four listener-only ids bound at the end of bind never
    // had a field, so they have no entry here.
    target.tv_tel = null;
  }
}
