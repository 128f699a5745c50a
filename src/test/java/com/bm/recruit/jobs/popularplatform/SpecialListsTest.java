/*
 * Opens four job lists and checks what each one shows for city code "1", which city() puts in
 * prefs before every test. The same-day interview page is opened directly. The test checks that it
 * fills a 20-row page and stores today's midnight. The high-reward, themed and famous-company
 * pages are pushed on top of page 1 by from(). The overseas page is opened as page 59. Each check
 * waits on the adapter's item count before reading rows.
 */
package com.bm.recruit.jobs.popularplatform;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.bm.recruit.R;
import com.bm.recruit.jobs.Backend;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.view.popularplatform.FamousEnterpriseRecruitFragment;
import com.bm.recruit.mvp.view.popularplatform.HomeGoodJobFragment;
import com.bm.recruit.mvp.view.popularplatform.HomeJobFilterFragment;
import com.bm.recruit.mvp.view.popularplatform.HourlyWorkerFragment;
import com.bm.recruit.mvp.view.popularplatform.OverseasWorkFragment;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.bm.recruit.mvp.view.popularplatform.RecruitmentSpecialFragment;
import com.bm.recruit.util.AbSharedUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import me.yokeyword.fragmentation.SupportFragment;

// 当天面试 (PFA 2): the server's interview days, then the city's jobs; 高返费, the highest reward
// first; the themed list of the city; famous companies of the city, by keyword. The last three
// are opened from a job list, as nothing in the sources opens them.
@RunWith(RobolectricTestRunner.class)
public class SpecialListsTest {

    @Before
    public void city() {
        // Each list below reads the city code from prefs when it loads, so the code must be set
        // before any page opens.
        Ui.putPref("cityCodeSecond", "1");
    }

    @After
    public void close() {
        Ui.closeAll();
    }

    private static RecyclerView list(PlatformForFragmentActivity a, Class<? extends SupportFragment> type) {
        // Finds the fragment of the given type in the activity and returns its list, the view with
        // id recycler.
        return Ui.find(a, type).getView().findViewById(R.id.recycler);
    }

    private static PlatformForFragmentActivity from(SupportFragment page) {
        // Opens page 1, then uses its HomeGoodJobFragment to start page on top of it. Ui.idle lets
        // that transaction run so the new fragment can be found.
        PlatformForFragmentActivity a = Ui.open(1, null);
        Ui.find(a, HomeGoodJobFragment.class).start(page);
        Ui.idle();
        return a;
    }

    @Test
    public void sameDayInterviewsTakeTheServersDays() {
        PlatformForFragmentActivity a = Ui.open(2, null);
        RecyclerView jobs = list(a, RecruitmentSpecialFragment.class);
        // Twenty rows is the full page the checks below expect.
        Backend.await(() -> jobs.getAdapter().getItemCount() == 20);
        // Zeroing the hour, minute, second and millisecond gives today's midnight in the default
        // time zone. The page must have stored that exact value.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        assertEquals(Long.valueOf(today.getTimeInMillis()), AbSharedUtil.getLong(RuntimeEnvironment.getApplication(), "sameday_interview_time"));
    }

    @Test
    public void highRewardJobsComeHighestFirst() {
        PlatformForFragmentActivity a = from(HomeJobFilterFragment.newInstance(HomeJobFilterFragment.HightBackFlag));
        RecyclerView jobs = list(a, HomeJobFilterFragment.class);
        Backend.await(() -> jobs.getAdapter().getItemCount() == 20);
        View v = Ui.find(a, HomeJobFilterFragment.class).getView();
        // The highest reward comes first, so row 0 shows 800元.
        assertEquals("800元", Ui.text(Ui.rows(v, R.id.recycler).getChildAt(0), R.id.tv_reward));
    }

    @Test
    public void themedListShowsTheCitysJobs() {
        // Opens the themed list with argument 0 and expects a full page of 20 of the city's jobs.
        PlatformForFragmentActivity a = from(HourlyWorkerFragment.newInstance(0));
        RecyclerView jobs = list(a, HourlyWorkerFragment.class);
        Backend.await(() -> jobs.getAdapter().getItemCount() == 20);
    }

    // Overseas jobs (the 海归 banner's PFA 59) of every country.
    @Test
    public void overseasJobsAreListed() {
        PlatformForFragmentActivity a = Ui.open(59, null);
        RecyclerView jobs = list(a, OverseasWorkFragment.class);
        // The list waits for exactly three items, one row per job in the fixture.
        Backend.await(() -> jobs.getAdapter().getItemCount() == 3);
        View first = Ui.rows(Ui.find(a, OverseasWorkFragment.class).getView(), R.id.recycler).getChildAt(0);
        assertEquals("食品加工工", Ui.text(first, R.id.tv_title));
        assertEquals("日本", Ui.text(first, R.id.tv_job_address));
        assertEquals("¥ 12000-15000", Ui.text(first, R.id.tv_job_salary));
    }

    @Test
    public void famousCompaniesOfTheCityFilterByKeyword() {
        PlatformForFragmentActivity a = from(FamousEnterpriseRecruitFragment.newInstance());
        RecyclerView companies = list(a, FamousEnterpriseRecruitFragment.class);
        Backend.await(() -> companies.getAdapter().getItemCount() == 4);
        EditText key = Ui.find(a, FamousEnterpriseRecruitFragment.class).getView().findViewById(R.id.edt_search_job);
        // The keyword is padded with spaces, and the search action must still narrow the list from
        // 4 companies to 1.
        key.setText(" 物流 ");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.await(() -> companies.getAdapter().getItemCount() == 1);
    }
}
