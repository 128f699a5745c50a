/*
 * Covers the user's applications in three tests: the interview schedule's tabs and lists, one
 * application's detail page through interview registration, and the finished-applications list.
 * EmployeeHelperTest.interviewed or EmployeeHelperTest.employ seeds the applications first. find
 * walks the view tree depth-first and lays out any RecyclerView it meets through
 * ResumeFormsTest.laidOut, so rows that were never drawn can still be found. page reads a tab's
 * list out of its PagerChildFragment by reflection, and str reads a TextView's text. Opened
 * records the fragment carried by a StartBrotherEvent.
 */
package com.bm.recruit.jobs.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.bm.recruit.R;
import com.bm.recruit.jobs.Backend;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.adapter.PagerAdapter;
import com.bm.recruit.mvp.model.enties.OmsInterviewInfo;
import com.bm.recruit.mvp.model.enties.userresume.JobDetail;
import com.bm.recruit.mvp.model.enties.userresume.UserNoticeCenter;
import com.bm.recruit.mvp.data.StartBrotherEvent;
import com.bm.recruit.mvp.view.activity.EmploHelperActivity;
import com.bm.recruit.mvp.view.activity.InterviewScheduleActivity;
import com.bm.recruit.mvp.view.activity.UserOrderDetailActivity;
import com.bm.recruit.mvp.view.fragment.CareerCounselorFragment;
import com.bm.recruit.mvp.view.fragment.EmploHelperFragement;
import com.bm.recruit.mvp.view.fragment.EmploInterviewRegiterFragment;
import com.bm.recruit.mvp.view.fragment.UserResumeHaveOverInterViewFragment;
import com.bm.recruit.mvp.view.fragment.UserMessageDetails;
import com.bm.recruit.mvp.view.fragment.PagerChildFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import me.yokeyword.fragmentation.SupportFragment;


// The interview schedule sorts the user's applications by stage and counts each tab; one
// application's page registers its interview, then offers the entry; its consultant is called.
// The finished applications list the entered job and open its page.
@RunWith(RobolectricTestRunner.class)
public class ApplicationsTest {

    @After
    public void close() {
        // Runs after each test, so the activities started here are closed before the next one.
        Ui.closeAll();
    }

    /** The view with the id, or the text view showing the text, anywhere under the view (lists included), or null. */
    static View find(View v, Object idOrText) {
        // An Integer is matched against view ids and anything else against a TextView's text. The
        // first match in pre-order wins, so find(list, "质检员") returns the TextView and not its
        // row.
        if (idOrText instanceof Integer ? v.getId() == (Integer) idOrText
                : v instanceof android.widget.TextView && idOrText.equals(((android.widget.TextView) v).getText().toString())) {
            return v;
        }
        // The instanceof test in the loop condition ends the walk at leaf views.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i) instanceof android.support.v7.widget.RecyclerView
                    ? ResumeFormsTest.laidOut((ViewGroup) ((ViewGroup) v).getChildAt(i)) : ((ViewGroup) v).getChildAt(i), idOrText);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static String str(View v) {
        // Casts to TextView, so it throws on a null or a non-text view; a failed find therefore
        // fails the test here.
        return ((android.widget.TextView) v).getText().toString();
    }

    /** The schedule's list of the tab (its status type). */
    static ViewGroup page(InterviewScheduleActivity a, int type) {
        // The tab is picked by its "arg_from" argument, and null is returned when no such fragment
        // exists yet. A reflection failure is rethrown as an AssertionError, so the test fails
        // with the cause.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof PagerChildFragment && f.getArguments().getInt("arg_from") == type) {
                try { // its bound list (a page with nothing to show swaps the list for its empty view)
                    java.lang.reflect.Field list = PagerChildFragment.class.getDeclaredField("mRvList");
                    list.setAccessible(true);
                    return (ViewGroup) list.get(f);
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
            }
        }
        return null;
    }

    @Test
    public void scheduleSortsTheApplicationsByStageAndCountsThem() {
        EmployeeHelperTest.interviewed("3", "7"); // job 3's interview registered, job 7's not
        InterviewScheduleActivity a = Ui.start(InterviewScheduleActivity.class, new Intent());
        android.support.v4.view.PagerAdapter pages = ((android.support.v4.view.ViewPager) a.findViewById(R.id.viewPager)).getAdapter();
        // Each tab title is the label, a newline, then the count, and the first tab's title is
        // awaited before the other three are read. contentEquals compares the CharSequence
        // directly.
        Backend.await(() -> "待面试\n1".contentEquals(pages.getPageTitle(0))); // the tabs' titles
        assertEquals("已面试\n1", pages.getPageTitle(1).toString());
        assertEquals("待评价\n1", pages.getPageTitle(2).toString());
        assertEquals("已结束\n0", pages.getPageTitle(3).toString());
        // 12 selects the waiting tab and 28 the interviewed tab, matching the variable names.
        ViewGroup waiting = page(a, 12), interviewed = page(a, 28);
        // the rows, not the load-more footer alone (the tabs' counts may come before the lists)
        Backend.await(() -> find(ResumeFormsTest.laidOut(waiting), R.id.tv_title) != null
                && find(ResumeFormsTest.laidOut(interviewed), R.id.tv_title) != null);
        assertEquals("仓库分拣员", str(find(waiting, R.id.tv_title))); // each list's one row, as laid out above
        assertEquals("等待面试", str(find(waiting, R.id.tv_job_stutas)));
        assertEquals("质检员", str(find(interviewed, R.id.tv_title)));
    }

    @Test
    public void applicationDetailRegistersTheInterviewThenTheEntryOfThatApplication() throws Exception {
        EmployeeHelperTest.interviewed("3", "7");
        InterviewScheduleActivity schedule = Ui.start(InterviewScheduleActivity.class, new Intent());
        Backend.await(() -> find(ResumeFormsTest.laidOut(page(schedule, 12)), R.id.tv_title) != null);
        // The application the schedule's row stands for, as a notice about it carries it.
        java.lang.reflect.Field adapter = PagerChildFragment.class.getDeclaredField("mPageAdapter");
        adapter.setAccessible(true);
        // If no fragment has arg_from 12, row stays null and the next call throws.
        OmsInterviewInfo row = null;
        for (Fragment f : schedule.getSupportFragmentManager().getFragments()) {
            if (f instanceof PagerChildFragment && f.getArguments().getInt("arg_from") == 12) {
                row = ((PagerAdapter) adapter.get(f)).getData().get(0);
            }
        }
        // The notice is built by hand: the application id becomes its linked entity, the job id
        // goes in weburl, and it gets an empty JobDetail.
        UserNoticeCenter notice = new UserNoticeCenter();
        notice.setLinkEntityId(row.getJobApplyId());
        notice.setWeburl(row.getJobId());
        notice.setJobDetail(new JobDetail());
        UserOrderDetailActivity a = Ui.start(UserOrderDetailActivity.class, new Intent().putExtra("notice", notice));
        // The detail fragment's view is read once; the later awaits poll that same view as it
        // refreshes.
        View v = Ui.find(a, UserMessageDetails.class).getView();
        Backend.await(() -> "等待面试".equals(str(find(v, R.id.tv_interview_tip))));
        assertEquals("远航物流股份有限公司", str(find(v, R.id.tv_title)));
        View register = find(v, R.id.btn_dengji);
        assertEquals("面试登记", str(register));
        Ui.tap(register); // identified: the interview form for this application
        Backend.await(() -> Ui.find(a, EmploInterviewRegiterFragment.class) != null);
        View form = Ui.find(a, EmploInterviewRegiterFragment.class).getView();
        // The form is submitted only once it has loaded the job the application is for.
        Backend.await(() -> "仓库分拣员".equals(EmployeeHelperTest.value(form, R.id.interview_job)));
        Ui.tap(form, R.id.ok_submit);
        // Submitting removes the form fragment, and only after that is the success toast checked.
        Backend.await(() -> Ui.find(a, EmploInterviewRegiterFragment.class) == null);
        assertTrue(Ui.toasted("面试登记成功"));
        // After registration the stage text changes, and the entry-registration button appears.
        Backend.await(() -> "面试成功/等待入职".equals(str(find(v, R.id.tv_interview_tip))));
        assertEquals("入职登记", str(find(v, R.id.btn_ruzhi)));

        // The consultant's page calls its fixed number once the call is allowed.
        Ui.tap(find(v, R.id.tv_occupation_name_one));
        View counselor = Ui.find(a, CareerCounselorFragment.class).getView();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
                .setSimState(TelephonyManager.SIM_STATE_READY);
        // Tapping contact opens a confirm dialog. The pending started intents are cleared before
        // the confirm button is tapped, so the next intent is the call.
        Ui.tap(counselor, R.id.tv_contact);
        while (Ui.nextStarted() != null) ;
        Ui.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Intent call = Ui.nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call goes to the fixed number "tel:1111" with ACTION_CALL, since the permission and
        // a ready SIM were set just before.
        assertEquals("tel:1111", call.getDataString());
    }

    /**
     * Keeps the target fragment of the most recent StartBrotherEvent it receives.
     */
    public static class Opened {
        SupportFragment page;

        @Subscribe
        public void on(StartBrotherEvent event) {
            page = event.targetFragment;
        }
    }

    @Test
    public void finishedApplicationsListTheEnteredJobAndOpenItsPage() {
        EmployeeHelperTest.employ();
        EmploHelperActivity a = Ui.start(EmploHelperActivity.class, new Intent());
        // The finished list is pushed from the helper fragment, and Ui.idle lets that transaction
        // run before the list is looked up.
        Ui.find(a, EmploHelperFragement.class).start(UserResumeHaveOverInterViewFragment.newInstance());
        Ui.idle();
        ViewGroup list = Ui.find(a, UserResumeHaveOverInterViewFragment.class).getView().findViewById(R.id.rv_content);
        Backend.await(() -> find(list, "质检员") != null);
        Opened opened = new Opened();
        EventBus.getDefault().register(opened);
        try {
            View row = find(list, "质检员");
            // Walks up from the matched TextView to the list's direct child, so the tap lands on
            // the row itself.
            while (row.getParent() != list) {
                row = (View) row.getParent();
            }
            Ui.tap(row);
            // The row opens UserMessageDetails through a StartBrotherEvent, which is why the
            // subscriber catches it.
            assertTrue(opened.page instanceof UserMessageDetails);
        } finally {
            // Unregistering in finally keeps the subscriber off the bus even when the assertion
            // fails.
            EventBus.getDefault().unregister(opened);
        }
    }
}
