package com.bm.recruit.jobs.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.bm.recruit.R;
import com.bm.recruit.jobs.Backend;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.view.activity.EmploHelperActivity;
import com.bm.recruit.mvp.view.fragment.AlljobListFragment;
import com.bm.recruit.mvp.view.fragment.EmploHelperFragement;
import com.bm.recruit.mvp.view.fragment.HomeFindJobFragment;
import com.bm.recruit.mvp.view.fragment.HomeJobClassificationFragment;
import com.bm.recruit.mvp.view.fragment.NearCompanyListFragemnt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The older home list and home feed show the city's jobs. The company list shows
// the server's companies. Companies near the user's last known place, nearest first; locating anew fails here (no
// location service) and says so.
@RunWith(RobolectricTestRunner.class)
public class CompaniesTest {

    @After
    public void close() {
        Ui.closeAll();
    }

    @Test
    public void nearCompaniesComeNearestFirstAndAFailedLocationIsTold() throws Exception {
        // These are stored as strings and placed so that 远航物流 is nearer than 申城电器.
        Ui.putPref("USERLATITUDE", "31.14"); // near 远航物流 in 上海
        Ui.putPref("USERLONGITUDE", "121.33");
        EmploHelperActivity a = Ui.start(EmploHelperActivity.class, new Intent());
        Ui.find(a, EmploHelperFragement.class).start(NearCompanyListFragemnt.newInstance("", ""));
        Ui.idle();
        android.view.View v = Ui.find(a, NearCompanyListFragemnt.class).getView();
        // The private field mRecyclerView is read because the refresh helper wraps the list;
        // renaming the field fails this test.
        java.lang.reflect.Field bound = NearCompanyListFragemnt.class.getDeclaredField("mRecyclerView"); // its list, which the refresh helper wraps
        bound.setAccessible(true);
        android.view.ViewGroup list = (android.view.ViewGroup) bound.get(Ui.find(a, NearCompanyListFragemnt.class));
        // Waiting for row 1 means both companies are bound before their order is checked.
        Backend.await(() -> ResumeFormsTest.row(list, 1) != null);
        assertEquals("远航物流", ApplicationsTest.str(ApplicationsTest.find(ResumeFormsTest.row(list, 0), "远航物流"))); // the nearest
        assertEquals("申城电器", ApplicationsTest.str(ApplicationsTest.find(ResumeFormsTest.row(list, 1), "申城电器")));
        // With no location service, locating anew fails, and the address line shows
        // location_failue.
        assertEquals(a.getString(R.string.location_failue), Ui.text(v, R.id.tv_user_address));
    }

    @Test
    public void companyListShowsTheServersCompanies() {
        EmploHelperActivity a = Ui.start(EmploHelperActivity.class, new Intent());
        // The helper fragment hosts the page under test.
        Ui.find(a, EmploHelperFragement.class).start(new AlljobListFragment());
        // Runs the pending fragment start, so Ui.find can return the new fragment.
        Ui.idle();
        android.view.View v = Ui.find(a, AlljobListFragment.class).getView();
        Backend.await(() -> ApplicationsTest.find(v, "星河电子") != null && ApplicationsTest.find(v, "远航物流") != null);
    }

    @Test
    public void olderHomeListShowsTheCitysJobs() {
        // Both the city code and the name are set, because the list asks for the city's jobs.
        Ui.putPref("cityCodeSecond", "1");
        Ui.putPref("cityName", "上海");
        EmploHelperActivity a = Ui.start(EmploHelperActivity.class, new Intent());
        Ui.find(a, EmploHelperFragement.class).start(new HomeJobClassificationFragment());
        Ui.idle();
        android.view.View v = Ui.find(a, HomeJobClassificationFragment.class).getView();
        Backend.await(() -> ApplicationsTest.find(v, "质检员") != null);
        assertTrue(ApplicationsTest.find(v, "普工") != null); // the city's other jobs too
    }

    @Test
    public void olderHomeFeedShowsTheCitysJobs() {
        // Without a session, the badge's count request has nothing to ask with.
        Backend.signIn(); // its interview badge asks for the session's count
        Ui.putPref("cityCodeSecond", "1");
        Ui.putPref("cityName", "上海");
        EmploHelperActivity a = Ui.start(EmploHelperActivity.class, new Intent());
        Ui.find(a, EmploHelperFragement.class).start(new HomeFindJobFragment());
        Ui.idle();
        android.view.View v = Ui.find(a, HomeFindJobFragment.class).getView();
        Backend.await(() -> ApplicationsTest.find(v, "普工") != null); // the first of the city's jobs
        // Lets the remaining answers arrive while the fragment is still attached, before closeAll.
        Ui.idle(); // its other answers land while it is open
    }
}
