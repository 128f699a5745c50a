/*
 * Covers the resume editing steps. Each test saves a form through its validation prompts and then
 * reads the result back from a page loaded again. resume() starts a fresh
 * MyResumeBaseInfoActivity, so its rows show data read anew. Some saves ask the server before they
 * validate, so their prompts are awaited rather than asserted at once. The older resume page is
 * pushed onto the fragment stack by hand, and its tiles are tapped inside a retry loop until the
 * page they open appears.
 */
package com.bm.recruit.jobs.fragments;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.jobs.Backend;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.view.activity.MyResumeBaseInfoActivity;
import com.bm.recruit.mvp.view.activity.UserExpJobActivity;
import com.bm.recruit.mvp.view.fragment.EditUserResumeFragment;
import com.bm.recruit.mvp.view.fragment.MyResumeBaseInfoFragment;
import com.bm.recruit.mvp.view.fragment.UserExpJobFragment;
import com.bm.recruit.mvp.view.fragment.UserExpMoneyFragmet;
import com.bm.recruit.mvp.view.fragment.UserExpectJobFragment;
import com.bm.recruit.mvp.view.fragment.UserResumeFragment;
import com.bm.recruit.mvp.view.fragment.UserResumeHighEducationFragment;
import com.bm.recruit.mvp.view.fragment.UserExpectCityFragment;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// A work experience under a picked skill tag needs company, start and a later end,
// and lands on the resume; the intention wizard saves jobs, salary and city in turn, and the resume
// shows them.
@RunWith(RobolectricTestRunner.class)
public class ResumeStepsTest {

    @After
    public void close() {
        Ui.closeAll();
    }

    /**
     * Each call starts a new activity, so the returned view shows data read anew rather than an
     * earlier screen's state.
     */
    private static View resume() {
        MyResumeBaseInfoActivity a = Ui.start(MyResumeBaseInfoActivity.class, new Intent());
        return Ui.find(a, MyResumeBaseInfoFragment.class).getView();
    }

    @Test
    public void skillExperienceNeedsCompanyAndOrderedDatesAndIsSaved() {
        Backend.signIn();
        // Only the skill name carries a value; it is what tv_job_name must show.
        Bundle b = new Bundle(); // as the tag picker passes a picked work-experience tag
        b.putString("resumeId", "");
        b.putString("userLabelId", "");
        b.putString("skillName", "电工");
        b.putString("selfId", "");
        b.putBoolean("isNeed", true);
        PlatformForFragmentActivity a = Ui.open(94, b);
        View v = Ui.find(a, EditUserResumeFragment.class).getView();
        assertEquals("电工", Ui.text(v, R.id.tv_job_name));
        View save = v.findViewById(R.id.img_save);
        TextView to = v.findViewById(R.id.tv_select_worketime_two);
        Ui.tap(save); // each save first asks the server for the tag's id
        // Because of that server round trip, the first prompt is awaited rather than read right
        // after the tap.
        Backend.await(() -> a.getString(R.string.please_input_comoany_join_name).equals(Ui.toast()));
        ((EditText) v.findViewById(R.id.edt_conpany_name)).setText(" 示例厂 ");
        Ui.tap(save);
        Backend.await(() -> "请选择入职时间".equals(Ui.toast()));
        Ui.tap(v, R.id.tv_select_worketime_one);
        Ui.pick(2020, 5);
        Ui.tap(save);
        Backend.await(() -> "请选择离职时间".equals(Ui.toast()));
        Ui.tap(to);
        // An end of March 2020 comes before the May 2020 start, so the page shows this toast and
        // leaves the end field empty.
        Ui.pick(2020, 3);
        assertEquals(a.getString(R.string.mosts), Ui.toast());
        assertEquals("", to.getText().toString());
        Ui.tap(to);
        Ui.pick(2021, 1);
        // Months are shown as year.month with no padding, so 2021 and 1 give 2021.1.
        assertEquals("2021.1", to.getText().toString());
        Ui.tap(save);
        // A save either pops the fragment or finishes the activity; either one counts as done.
        Backend.await(() -> Ui.find(a, EditUserResumeFragment.class) == null || a.isFinishing());

        View page = resume();
        ViewGroup list = page.findViewById(R.id.rv_user_expreience);
        // Waits until the list holds at least two rows, then expects the new experience in the
        // first.
        Backend.await(() -> ResumeFormsTest.row(list, 1) != null);
        assertEquals("示例厂", Ui.text(ResumeFormsTest.row(list, 0), R.id.company_name_tv));
        // Start and end are joined by a hyphen: 2020.5-2021.1.
        assertEquals("2020.5-2021.1", Ui.text(ResumeFormsTest.row(list, 0), R.id.tv_job_time));
    }

    @Test
    public void intentionWizardSavesJobsSalaryAndCityInTurn() {
        Backend.signIn();
        // Opening the resume page stores the resume_id preference that the wizard is started with.
        resume(); // the resume is made on first sight
        UserExpJobActivity a = Ui.start(UserExpJobActivity.class, new Intent().putExtra("RESUMEID", Ui.pref("resume_id")));
        View v = Ui.find(a, UserExpJobFragment.class).getView();
        View next = v.findViewById(R.id.tv_next);
        Ui.tap(next);
        assertEquals(a.getString(R.string.plese_select_next), Ui.toast());
        ViewGroup tags = v.findViewById(R.id.flow_layout);
        Ui.tap(tags.getChildAt(0));
        // A second tap on the same tag deselects it, so the next press must be refused again.
        Ui.tap(tags.getChildAt(0)); // taken back
        Ui.tap(next);
        assertEquals(a.getString(R.string.plese_select_next), Ui.toast());
        Ui.tap(tags.getChildAt(1));
        // Two tags end up picked, which the resume later shows as exactly two labels.
        Ui.tap(tags.getChildAt(2));
        Ui.tap(next);
        Backend.await(() -> Ui.find(a, UserExpMoneyFragmet.class) != null);
        View money = Ui.find(a, UserExpMoneyFragmet.class).getView();
        // Row 3 of the salary list is shown on the resume as 3000-4000元.
        Ui.tap(ResumeFormsTest.row(money.findViewById(R.id.rv_user_exp_money), 3)); // 3000-4000
        Ui.tap(money, R.id.tv_save);
        Backend.await(() -> Ui.find(a, UserExpectCityFragment.class) != null);
        Backend.await(() -> ((ViewGroup) Ui.find(a, UserExpectCityFragment.class).getView().findViewById(R.id.flow_layout)).getChildCount() > 1);
        Ui.tap(((ViewGroup) Ui.find(a, UserExpectCityFragment.class).getView().findViewById(R.id.flow_layout)).getChildAt(1)); // 天津
        View city = Ui.find(a, UserExpectCityFragment.class).getView();
        Ui.tap(city, R.id.img_save);
        // Picking 天津 from the first list is not enough: save still asks for a city.
        assertEquals(a.getString(R.string.toast_please_selce_city), Ui.toast());
        Backend.await(() -> ((ViewGroup) city.findViewById(R.id.flow_layout)).getChildCount() > 0);
        // The refilled list's first entry completes the choice, and the resume shows it as 天津, 天津.
        Ui.tap(((ViewGroup) city.findViewById(R.id.flow_layout)).getChildAt(0));
        Ui.tap(city, R.id.img_save);
        Backend.await(() -> Ui.find(a, UserExpectCityFragment.class) == null || a.isFinishing());

        View page = resume();
        // The two picked levels are joined with a comma and a space.
        Backend.await(() -> "天津, 天津".equals(Ui.text(page, R.id.intent_city_tv)));
        assertEquals("3000-4000元", Ui.text(page, R.id.sal_tv));
        // Job labels are joined with 、, so two picked tags split into two parts.
        assertEquals(2, Ui.text(page, R.id.job_label_tv).split("、").length);
    }

    @Test
    public void highestEducationNeedsItsFourFieldsAndIsSaved() {
        Backend.signIn();
        MyResumeBaseInfoActivity a = Ui.start(MyResumeBaseInfoActivity.class, new Intent());
        Ui.find(a, MyResumeBaseInfoFragment.class).start(UserResumeFragment.newInstance()); // the older resume page
        // The tile tap is repeated inside await until the education page appears, so a tap made
        // before the resume has loaded is simply retried.
        Backend.await(() -> { // once the resume has loaded
            Ui.tap(Ui.find(a, UserResumeFragment.class).getView(), R.id.lin_user_education);
            return Ui.find(a, UserResumeHighEducationFragment.class) != null;
        });
        View v = Ui.find(a, UserResumeHighEducationFragment.class).getView();
        View save = v.findViewById(R.id.img_save_info);
        Ui.tap(save);
        // The school is checked first.
        assertEquals(a.getString(R.string.select_you_school), Ui.toast());
        ((EditText) v.findViewById(R.id.edit_user_university)).setText("第一中学");
        ((EditText) v.findViewById(R.id.edit_user_skill)).setText("机电");
        Ui.tap(save);
        // With school and major filled, the education level is refused next.
        assertEquals(a.getString(R.string.input_user_high_education), Ui.toast());
        Ui.tap(v, R.id.tv_user_education_lever);
        Ui.pick(2);
        Ui.tap(save);
        assertEquals(a.getString(R.string.plese_select_dataone), Ui.toast());
        Ui.tap(v, R.id.tv_one);
        Ui.pick(2015, 9);
        Ui.tap(v, R.id.tv_two);
        Ui.pick(2015, 6); // before the start
        // An end date before the start gives the same toast as on the experience page.
        assertEquals(a.getString(R.string.mosts), Ui.toast());
        Ui.tap(v, R.id.tv_two);
        Ui.pick(2018, 6);
        Ui.tap(save);
        Backend.await(() -> Ui.find(a, UserResumeHighEducationFragment.class) == null);
        // The success toast is read after the page has closed.
        assertEquals("保存成功", Ui.toast());

        Ui.find(a, MyResumeBaseInfoFragment.class).start(UserResumeFragment.newInstance()); // read again from the server
        Ui.idle();
        Backend.await(() -> {
            Ui.tap(Ui.find(a, UserResumeFragment.class).getView(), R.id.lin_user_education);
            // Matching the school confirms that the form was filled from the server and not left
            // empty.
            return Ui.find(a, UserResumeHighEducationFragment.class) != null && "第一中学".equals(((EditText) Ui.find(a,
                    UserResumeHighEducationFragment.class).getView().findViewById(R.id.edit_user_university)).getText().toString());
        });
        // The start of September 2015 reads back as 2015.9.
        assertEquals("2015.9", Ui.text(Ui.find(a, UserResumeHighEducationFragment.class).getView(), R.id.tv_one));
    }

    @Test
    public void olderResumePageSavesWorkYearsAndExpectedJobs() {
        Backend.signIn();
        MyResumeBaseInfoActivity a = Ui.start(MyResumeBaseInfoActivity.class, new Intent());
        Ui.find(a, MyResumeBaseInfoFragment.class).start(UserResumeFragment.newInstance());
        Backend.await(() -> { // once the resume has loaded
            Ui.tap(Ui.find(a, UserResumeFragment.class).getView(), R.id.tv_user_want_job);
            return Ui.find(a, UserExpectJobFragment.class) != null;
        });
        View v = Ui.find(a, UserExpectJobFragment.class).getView();
        Ui.tap(v, R.id.img_save);
        // With no tags chosen, the save is refused.
        assertEquals(a.getString(R.string.plese_select_next), Ui.toast());
        ViewGroup tags = v.findViewById(R.id.flow_layout);
        Ui.tap(tags.getChildAt(0));
        Ui.tap(tags.getChildAt(3));
        Ui.tap(v, R.id.img_save);
        Backend.await(() -> Ui.find(a, UserExpectJobFragment.class) == null);
        assertEquals(a.getString(R.string.savesucess), Ui.toast());

        View page = Ui.find(a, UserResumeFragment.class).getView();
        Ui.tap(page, R.id.tv_user_worktimes);
        // Index 2 is shown as 1-3年.
        Ui.pick(2);
        assertEquals("1-3年", Ui.text(page, R.id.tv_user_worktimes));
        // The work-years pick saves on its own with no save button; the success toast arrives
        // later, so it is awaited.
        Backend.await(() -> Ui.toasted(a.getString(R.string.save_success)));
    }
}
