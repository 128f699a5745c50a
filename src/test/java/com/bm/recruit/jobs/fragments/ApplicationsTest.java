package com.bm.recruit.jobs.fragments;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.bm.recruit.R;
import com.bm.recruit.jobs.Backend;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.view.activity.InterviewScheduleActivity;
import com.bm.recruit.mvp.view.fragment.PagerChildFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


// Job 30: the interview schedule sorts the user's applications by stage and counts each tab.
@RunWith(RobolectricTestRunner.class)
public class ApplicationsTest {

    @After
    public void close() {
        Ui.closeAll();
    }

    /** The view with the id, or the text view showing the text, anywhere under the view (lists included), or null. */
    static View find(View v, Object idOrText) {
        if (idOrText instanceof Integer ? v.getId() == (Integer) idOrText
                : v instanceof android.widget.TextView && idOrText.equals(((android.widget.TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i) instanceof android.support.v7.widget.RecyclerView
                    ? ResumeFormsTest.laidOut((ViewGroup) ((ViewGroup) v).getChildAt(i)) : ((ViewGroup) v).getChildAt(i), idOrText);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The schedule's list of the tab (its status type). */
    static ViewGroup page(InterviewScheduleActivity a, int type) {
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
        Backend.await(() -> "待面试\n1".contentEquals(pages.getPageTitle(0))); // the tabs' titles
        assertEquals("已面试\n1", pages.getPageTitle(1).toString());
        assertEquals("待评价\n1", pages.getPageTitle(2).toString());
        assertEquals("已结束\n0", pages.getPageTitle(3).toString());
        ViewGroup waiting = page(a, 12), interviewed = page(a, 28);
        Backend.await(() -> ResumeFormsTest.row(waiting, 0) != null && ResumeFormsTest.row(interviewed, 0) != null);
        assertEquals("仓库分拣员", Ui.text(ResumeFormsTest.row(waiting, 0), R.id.tv_title));
        assertEquals("等待面试", Ui.text(ResumeFormsTest.row(waiting, 0), R.id.tv_job_stutas));
        assertEquals("质检员", Ui.text(ResumeFormsTest.row(interviewed, 0), R.id.tv_title));
    }
}
