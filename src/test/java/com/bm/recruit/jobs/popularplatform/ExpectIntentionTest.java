/*
 * Walks the logged-out job-intention flow one screen at a time, each test opening its router type
 * directly. Province and city (40) are saved, then jobs (41) opens. Jobs are saved as a
 * comma-joined list, then salary (42) opens. Salary saves its bounds, then the matching list (44)
 * opens. Each choice is saved under a user_expect_ preference key that later screens read. The
 * last test seeds all those keys and checks the login offer on the matching list. It then signs in
 * and expects the recommended jobs (35) to lead with the saved intention.
 */
package com.bm.recruit.jobs.popularplatform;

import static com.bm.recruit.jobs.Ui.idle;
import static com.bm.recruit.jobs.Ui.nextStarted;
import static com.bm.recruit.jobs.Ui.open;
import static com.bm.recruit.jobs.Ui.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.jobs.Backend;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.view.popularplatform.recruit.PlatformRecommendJobByResumeFragment;
import com.bm.recruit.mvp.view.popularplatform.recruit.PlatformRecommendJobFragment;
import com.bm.recruit.mvp.view.popularplatform.UserExpectCityWithoutLoginFragment;
import com.bm.recruit.mvp.view.popularplatform.UserExpectJobWithoutLoginFragment;
import com.bm.recruit.mvp.view.popularplatform.UserExpectSalaryWithoutLoginFragmet;
import com.bm.recruit.mvp.view.activity.LoginWithThirdActivity;
import com.bm.recruit.util.AbSharedUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

// A logged-out user sets a job intention: province and city (PFA 40), jobs (PFA 41), then salary (PFA 42),
// then the matching list (PFA 44), which offers a logged-out user to log in and keep it.
@RunWith(RobolectricTestRunner.class)
public class ExpectIntentionTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void close() {
        Ui.closeAll();
    }

    @Test
    public void provinceThenCityIsRequiredAndSaved() throws InterruptedException {
        FragmentActivity a = open(40, null);
        View v = Ui.find(a, UserExpectCityWithoutLoginFragment.class).getView();
        ViewGroup provinces = v.findViewById(R.id.flow_layout);
        // The provinces are read from the asset on a worker thread.
        for (int i = 0; i < 250 && provinces.getChildCount() == 0; i++) {
            Thread.sleep(20);
            idle();
        }
        // Child 9 of the province layout is expected to be 江苏, and that choice is saved at once,
        // before any city is picked.
        tap(provinces.getChildAt(9));
        assertEquals("江苏", AbSharedUtil.getString(app, "user_expect_province"));
        // The view is fetched again after the tap; its flow_layout now holds the cities, from
        // which child 1 is picked below.
        v = Ui.find(a, UserExpectCityWithoutLoginFragment.class).getView();
        assertEquals("江苏", ((TextView) v.findViewById(R.id.tv_select_province)).getText().toString());
        // Saving with only a province chosen must show the choose-a-city toast and start nothing.
        tap(v, R.id.img_save);
        assertTrue(ShadowToast.showedToast(app.getString(R.string.toast_please_selce_city)));
        assertNull(nextStarted());
        tap(((ViewGroup) v.findViewById(R.id.flow_layout)).getChildAt(1));
        tap(v, R.id.img_save);
        assertEquals("无锡", AbSharedUtil.getString(app, "user_expect_city"));
        assertEquals(41, nextStarted().getIntExtra("type", 0));
    }

    @Test
    public void jobsAreRequiredCappedAtThreeAndSavedCommaJoined() {
        FragmentActivity a = open(41, null);
        View v = Ui.find(a, UserExpectJobWithoutLoginFragment.class).getView();
        tap(v, R.id.tv_next);
        assertTrue(ShadowToast.showedToast(app.getString(R.string.plese_select_next)));
        assertNull(nextStarted());
        // Four jobs are tapped, but only the first three are saved, so a fourth choice beyond the
        // cap of three is not kept.
        for (int i = 0; i < 4; i++) tap(((ViewGroup) v.findViewById(R.id.flow_layout)).getChildAt(i));
        tap(v, R.id.tv_next);
        String[] jobs = app.getResources().getStringArray(R.array.jobsexp);
        // The saved value joins the first three entries of the jobsexp array with commas and no
        // spaces.
        assertEquals(jobs[0] + "," + jobs[1] + "," + jobs[2], AbSharedUtil.getString(app, "user_expect_job"));
        assertEquals(42, nextStarted().getIntExtra("type", 0));
    }

    @Test
    public void salaryBandSavesItsBoundsAndOpensTheMatchingJobs() {
        FragmentActivity a = open(42, null);
        View v = Ui.find(a, UserExpectSalaryWithoutLoginFragmet.class).getView();
        View save = v.findViewById(R.id.tv_save);
        tap(save);
        // Saving before any band is chosen starts nothing.
        assertNull(nextStarted());
        // Row 8 of the band list must save 8000 as the lower bound and 0 as the upper bound.
        tap(Ui.rows(v, R.id.rv_user_exp_money).getChildAt(8));
        tap(save);
        assertEquals("8000", AbSharedUtil.getString(app, "user_expect_salary_from"));
        assertEquals("0", AbSharedUtil.getString(app, "user_expect_salary_to"));
        Intent next = nextStarted();
        assertEquals(44, next.getIntExtra("type", 0));
    }

    // The jobs of the intention; a logged-out user is offered to log in and keep it, a signed-in
    // user's intention is kept by the server and heads the recommended jobs.
    @Test
    public void matchingJobsFollowTheIntentionWhichTheServerKeepsForASignedInUser() {
        // An empty token puts the matching list in its logged-out state. The seeded keys are the
        // same ones the earlier screens write.
        AbSharedUtil.putString(app, "token", "");
        AbSharedUtil.putString(app, "user_expect_province", "北京");
        AbSharedUtil.putString(app, "user_expect_city", "北京");
        AbSharedUtil.putString(app, "user_expect_job", "普工,焊工");
        AbSharedUtil.putString(app, "user_expect_salary_from", "0");
        AbSharedUtil.putString(app, "user_expect_salary_to", "0");
        View v = Ui.find(open(44, null), PlatformRecommendJobByResumeFragment.class).getView();
        RecyclerView jobs = v.findViewById(R.id.recycler);
        // Two jobs match the seeded city and jobs, and the login-offer dialog is read only after
        // they have loaded.
        Backend.await(() -> jobs.getAdapter().getItemCount() == 2);
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("是否需要登录后保存我的求职意向？",
                shadowOf(ask).getMessage().toString());
        tap(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent login = nextStarted();
        assertEquals(LoginWithThirdActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(50086, login.getIntExtra("tologin", 0));

        Backend.signIn();
        // After signing in, the test also waits for uid to be set before reopening the screens
        // that depend on the signed-in user.
        Backend.await(() -> jobs.getAdapter().getItemCount() == 2 && !Ui.pref("uid").isEmpty());
        View again = Ui.find(open(44, null), PlatformRecommendJobByResumeFragment.class).getView();
        Backend.await(() -> ((RecyclerView) again.findViewById(R.id.recycler)).getAdapter().getItemCount() == 2);
        // Router type 35's header must mention 焊工, one of the saved jobs, along with the saved
        // city and a visible search entry. This shows the server kept the intention.
        View recommended = Ui.find(open(35, null), PlatformRecommendJobFragment.class).getView();
        Backend.await(() -> Ui.text(recommended, R.id.tv_recommend_job).contains("焊工"));
        assertEquals("北京", Ui.text(recommended, R.id.tv_recommend_address));
        assertEquals(View.VISIBLE, recommended.findViewById(R.id.tv_recommend_search).getVisibility());
    }
}
