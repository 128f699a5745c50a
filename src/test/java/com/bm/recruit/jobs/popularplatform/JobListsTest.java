/*
 * Tests the job list (screen type 1) and the pages started from it, with city preferences set
 * before each screen opens. The city list is filtered by a type chip, and the city follows results
 * handed back from the picker. The board-and-lodging variant opens as type 26. The fast-find
 * button checks the token first and the mobile second. The day-pay page keeps a browse history
 * capped at 50, and its search needs a non-blank keyword. opened taps a view and returns the class
 * of the activity that the tap started.
 */
package com.bm.recruit.jobs.popularplatform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.bm.recruit.R;
import com.bm.recruit.jobs.Backend;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.model.enties.platform.JobDataModel;
import com.bm.recruit.mvp.view.activity.BestJobActivity;
import com.bm.recruit.mvp.view.activity.BindMobileActivity;
import com.bm.recruit.mvp.view.activity.CityPickerActivity;
import com.bm.recruit.mvp.view.activity.ResumeGuidanceActivity;
import com.bm.recruit.mvp.view.popularplatform.HomeGoodJobFragment;
import com.bm.recruit.mvp.view.popularplatform.JobBrowserHistoryFragment;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.bm.recruit.mvp.view.popularplatform.WeekSalaryFragment;
import com.bm.recruit.mvp.view.popularplatform.WeekSearchFragment;
import com.bm.recruit.util.AbSharedUtil;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

// The job list (PFA 1): the city's jobs, job-type chips, the hot company, the picked city and the
// fast-find-job gate; 满天薪 by district, a job tapped goes to the browse history; its
// search wants a keyword and finds the area's jobs.
@RunWith(RobolectricTestRunner.class)
public class JobListsTest {
    /**
     * The application context, used to read and write the shared preferences that the pages
     * consult.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void close() {
        Ui.closeAll();
    }

    /** Taps at once: a late answer to the page's own requests, run first, would end a made-up session. */
    private static String opened(View v, int id) {
        Ui.click(v.findViewById(id));
        // This throws a NullPointerException, failing the test, if the tap started no activity.
        return Ui.nextStarted().getComponent().getClassName();
    }

    @Test
    public void cityJobsFilterByTypeChipAndFollowThePickedCity() {
        Ui.putPref("cityCodeSecond", "1");
        // Both city codes are set to 1, so the list loads city 1's jobs.
        Ui.putPref("citycode", "1");
        HomeGoodJobFragment list = Ui.find(Ui.open(1, null), HomeGoodJobFragment.class);
        View v = list.getView();
        RecyclerView jobs = v.findViewById(R.id.recycler);
        RecyclerView types = v.findViewById(R.id.rv_types);
        // The first load is complete once all 20 city jobs and more than two type chips are
        // present.
        Backend.await(() -> jobs.getAdapter().getItemCount() == 20 && types.getAdapter().getItemCount() > 2);
        Backend.await(() -> "星河电子".equals(Ui.text(v, R.id.tv_header_title)));

        View chip = Ui.rows(v, R.id.rv_types).getChildAt(0);
        String type = Ui.text(chip, R.id.tv_lab);
        // The first chip's label becomes the filter. Every remaining row's company line must
        // contain it, and the count drops below 20.
        Ui.click(chip);
        Backend.await(() -> jobs.getAdapter().getItemCount() < 20);
        RecyclerView rows = Ui.rows(v, R.id.recycler);
        for (int i = 0; i < rows.getChildCount(); i++) {
            assertTrue(Ui.text(rows.getChildAt(i), R.id.tv_company_name).contains(type));
        }

        while (Ui.nextStarted() != null) ;
        Ui.tap(v, R.id.ll_citylayout);
        assertEquals(CityPickerActivity.class.getName(), Ui.nextStarted().getComponent().getClassName());
        // Request code 233 is the picker's. This result carries a city name but no picked_city_id,
        // and citycode stays "1".
        list.onActivityResult(233, Activity.RESULT_OK, new Intent().putExtra("picked_city", "苏州"));
        assertEquals("1", Ui.pref("citycode"));
        // With picked_city_id "2", the city text and cityCodeSecond change, and the list reloads
        // to that city's 4 jobs.
        list.onActivityResult(233, Activity.RESULT_OK, new Intent().putExtra("picked_city", "苏州").putExtra("picked_city_id", "2"));
        Ui.idle();
        assertEquals("苏州", Ui.text(v, R.id.tv_city));
        assertEquals("2", Ui.pref("cityCodeSecond"));
        Backend.await(() -> jobs.getAdapter().getItemCount() == 4);
    }

    @Test
    public void boardAndLodgingListKeepsOnlyJobsWithBoth() {
        Ui.putPref("cityCodeSecond", "1");
        Ui.putPref("citycode", "1");
        View v = Ui.find(Ui.open(26, null), HomeGoodJobFragment.class).getView(); // opened with 包吃 and 包住
        RecyclerView jobs = v.findViewById(R.id.recycler);
        Backend.await(() -> jobs.getAdapter().getItemCount() == 2); // the city's two jobs with both labels, not all 20
    }

    @Test
    public void fastFindJobAsksForAResumeThenAPhoneThenOpensTheRobot() {
        // An empty token is treated as signed out, so the button leads to ResumeGuidanceActivity.
        AbSharedUtil.putString(app, "token", "");
        View v = Ui.find(Ui.open(1, null), HomeGoodJobFragment.class).getView();
        assertEquals(ResumeGuidanceActivity.class.getName(), opened(v, R.id.iv_intelligent_work));
        AbSharedUtil.putString(app, "token", "t");
        // A token with an empty securityMobile leads to BindMobileActivity, carrying mToLogin
        // 444500.
        AbSharedUtil.putString(app, "securityMobile", "");
        Ui.click(v.findViewById(R.id.btn_home_fast_find_job));
        Intent bind = Ui.nextStarted();
        assertEquals(BindMobileActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals(444500, bind.getIntExtra("mToLogin", 0));
        AbSharedUtil.putString(app, "token", "t"); // again: a lost-session answer in the last tap's idling ends it
        AbSharedUtil.putString(app, "securityMobile", "13900000000");
        // A token together with a mobile opens BestJobActivity.
        assertEquals(BestJobActivity.class.getName(), opened(v, R.id.iv_intelligent_work));
    }

    @Test
    public void dayPayJobsByDistrictKeepFiftyHistoryEntriesAndSearchWantsAKeyword() {
        ArrayList<JobDataModel.JobModel> seen = new ArrayList<>();
        // This seeds the history with exactly 50 entries, ids "0" to "49", to test the cap.
        for (int i = 0; i < 50; i++) seen.add(new Gson().fromJson("{jobId:'" + i + "'}", JobDataModel.JobModel.class));
        AbSharedUtil.putJobModelList(app, "JOB_BROWSER_HISTORY", seen);
        Ui.putPref("cityCodeSecond", "1");
        // The page's scrolling messages (DanMuView) start the next one as each ends, for as long as the
        // server holds entries: frames run only as the clock is advanced, so that idling ends.
        ShadowChoreographer.setPaused(true);
        PlatformForFragmentActivity a = Ui.open(1, null);
        // The day-pay page is pushed with the week-salary flag from the open list.
        Ui.find(a, HomeGoodJobFragment.class).start(WeekSalaryFragment.newInstance(WeekSalaryFragment.FLAG_WEEK_SALARY));
        Ui.idle();
        View days = Ui.find(a, WeekSalaryFragment.class).getView();
        RecyclerView jobs = days.findViewById(R.id.recyclerView);
        Backend.await(() -> {
            // Every poll idles the main looper so that the server answer is handled, then checks
            // for the 9 district rows.
            Ui.idle();
            return jobs.getAdapter() != null && jobs.getAdapter().getItemCount() == 9;
        });
        assertFalse(days.findViewById(R.id.empty_tip).isShown());

        View first = Ui.rows(days, R.id.recyclerView).getChildAt(0);
        String title = Ui.text(first, R.id.tv_company_name);
        while (Ui.nextStarted() != null) ;
        Ui.click(first);
        Intent detail = Ui.nextStarted();
        // The tapped row starts screen type 55, tagged FullDaySalary as its origin.
        assertEquals(55, detail.getIntExtra("type", 0));
        assertEquals("FullDaySalary", detail.getStringExtra("fromWhere"));
        ArrayList<JobDataModel.JobModel> kept = AbSharedUtil.getJobModelList(app, "JOB_BROWSER_HISTORY");
        // The size stays 50 after the tap: the oldest entry, "0", is dropped, "1" becomes first,
        // and the tapped job is appended at index 49.
        assertEquals(50, kept.size());
        assertEquals("1", kept.get(0).getJobId());
        assertEquals(detail.getStringExtra("jobId"), kept.get(49).getJobId());
        String pay = Ui.text(first, R.id.tv_money); // the job's salary, in its row and in the browsing history
        // The salary matches a pattern like 3000-5000元/月.
        assertTrue(pay, pay.matches("\\d+-\\d+元/.+"));

        Ui.tap(days, R.id.et_search);
        View search = Ui.find(a, WeekSearchFragment.class).getView();
        EditText box = search.findViewById(R.id.et_search);
        box.setText("  ");
        // A blank keyword is refused with a toast and starts no search.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(Ui.toasted("请输入搜索内容"));
        // The first row's title is the keyword, so the first search result must be that same job.
        box.setText(title);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.recyclerView);
        Backend.await(() -> {
            Ui.idle();
            return found.getAdapter() != null && found.getAdapter().getItemCount() > 0;
        });
        assertEquals(title, Ui.text(Ui.rows(search, R.id.recyclerView).getChildAt(0), R.id.tv_company_name));
        View history = Ui.find(Ui.open(73, null), JobBrowserHistoryFragment.class).getView();
        // The history page's first row is the tapped job, shown with the same salary text as its
        // row.
        assertEquals(pay, Ui.text(Ui.rows(history, R.id.recyclerView).getChildAt(0), R.id.tv_money));
    }
}
