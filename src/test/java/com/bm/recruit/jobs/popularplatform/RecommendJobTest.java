/*
 * Checks the recommended-jobs page against a seeded browsing history. query() reads the fragment's
 * private branch and job-type fields by reflection to show what the list would request next. The
 * first test seeds two cities and one job. It checks the first load, the three chips, how tapping
 * a chip narrows or restores the query, that opening a job records it in history, and reset. The
 * second test seeds only a job and checks that the saved city code stays the fallback in every
 * state.
 */
package com.bm.recruit.jobs.popularplatform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.jobs.Backend;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.model.enties.UserBehaviorHabits;
import com.bm.recruit.mvp.view.popularplatform.recruit.PlatformRecommendJobFragment;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.UserBehaviorHabitsUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

// 为您推荐 (PFA 35) lists the server's jobs of my browsed cities and jobs, shown as chips; one chip at a time
// narrows the query (city → branch, job → job type), and un-tapping or 重置 restores the history.
@RunWith(RobolectricTestRunner.class)
public class RecommendJobTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The fragment instance that field() reads. Each test sets it before calling query().
     */
    private PlatformRecommendJobFragment page;

    @After
    public void close() {
        Ui.closeAll();
    }

    // The query the list would send next: "branch|job type".
    private String query() throws ReflectiveOperationException {
        // For example, "2,3|普工" means branches 2 and 3 with job type 普工, and "2|不限" means branch 2
        // with any job type.
        return field("mBranchId") + "|" + field("mJobType");
    }

    private Object field(String name) throws ReflectiveOperationException {
        // getDeclaredField finds only fields declared on this class itself, so renaming or moving
        // either field makes the test fail with NoSuchFieldException.
        Field f = PlatformRecommendJobFragment.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(page);
    }

    @Test
    public void historyChipsNarrowTheQueryOneAtATime() throws ReflectiveOperationException {
        // Clearing the history table first means the chips come only from the saves below.
        UserBehaviorHabitsUtil.deleteTable();
        UserBehaviorHabitsUtil.saveBranchId("苏州&320500", "2");
        // The same city is saved twice, yet there are still three chips and the query lists branch
        // 2 once, so duplicates collapse.
        UserBehaviorHabitsUtil.saveBranchId("苏州&320500", "2");
        UserBehaviorHabitsUtil.saveBranchId("北京&110000", "3");
        UserBehaviorHabitsUtil.saveJobName("普工");
        // Code 9 is the saved city, used when no city chip applies. The empty token leaves the
        // user signed out.
        AbSharedUtil.putString(app, "cityCodeSecond", "9");
        AbSharedUtil.putString(app, "token", "");
        page = Ui.find(Ui.open(35, null), PlatformRecommendJobFragment.class);
        View v = page.getView();
        RecyclerView jobs = v.findViewById(R.id.recycler);
        Backend.await(() -> jobs.getAdapter().getItemCount() == 1);
        // The position text is made of space-separated words, and the second word is the job name.
        assertEquals("装配普工", Ui.text(Ui.rows(v, R.id.recycler).getChildAt(0), R.id.tv_good_company_position).split(" ")[1]);
        assertEquals("暂无", ((TextView) v.findViewById(R.id.tv_recommend_job)).getText().toString());
        assertEquals(View.GONE, v.findViewById(R.id.tv_recommend_search).getVisibility());
        // With no chip selected, the query joins every browsed branch id with commas and uses the
        // browsed job name.
        assertEquals("2,3|普工", query());

        RecyclerView chips = v.findViewById(R.id.rv_labs);
        // The chips are measured and laid out by hand, 3000 by 200 pixels, so that all three are
        // bound as child views. Without a layout pass, getChildAt would return null.
        chips.measure(View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        chips.layout(0, 0, 3000, 200);
        assertEquals(3, chips.getAdapter().getItemCount());
        assertEquals("苏州", ((TextView) chips.getChildAt(0).findViewById(R.id.tv_lab)).getText().toString());
        int job = -1;
        // The job chip's position is not fixed, so the test finds it by its label and keeps its
        // index in job.
        for (int i = 0; i < 3; i++) if ("普工".equals(((TextView) chips.getChildAt(i).findViewById(R.id.tv_lab)).getText().toString())) job = i;
        Ui.tap(chips.getChildAt(0));
        // Tapping the 苏州 chip narrows the branch to its id 2 and sets the job type to 不限.
        assertEquals("2|不限", query());
        Backend.await(() -> jobs.getAdapter().getItemCount() == 4);
        // Started intents are drained before the click, so nextStarted returns the intent this row
        // starts.
        View row = Ui.rows(v, R.id.recycler).getChildAt(0);
        while (Ui.nextStarted() != null) ;
        Ui.click(row);
        Intent detail = Ui.nextStarted();
        assertEquals(55, detail.getIntExtra("type", 0));
        assertEquals("25", detail.getStringExtra("jobId"));
        // Opening a job records its name in history, and 包装工 becomes the newest entry.
        assertEquals("包装工", UserBehaviorHabitsUtil.getJobNames(5).get(0).getJobName());
        Ui.tap(chips.getChildAt(job));
        // Only one chip can be selected. Choosing the job chip deselects the city chip, so the
        // branch falls back to the saved code 9.
        assertEquals("9|普工", query());
        @SuppressWarnings("unchecked")
        List<UserBehaviorHabits> shown = (List<UserBehaviorHabits>) field("mHotLabs");
        assertFalse(shown.get(0).isSelected());
        assertTrue(shown.get(job).isSelected());
        Ui.tap(chips.getChildAt(job));
        // Tapping the selected chip again restores the full history query.
        assertEquals("2,3|普工", query());

        Ui.tap(chips.getChildAt(0));
        Ui.tap(v, R.id.tv_reset);
        // Reset clears the city selection and restores the history query, just as un-tapping does.
        assertEquals("2,3|普工", query());
        assertFalse(shown.get(0).isSelected());
    }

    // Without a browsed city, un-tapping a job chip or 重置 asks for the saved city again, not for none.
    @Test
    public void withoutCityHistoryTheChipsGoBackToTheSavedCity() throws ReflectiveOperationException {
        UserBehaviorHabitsUtil.deleteTable();
        UserBehaviorHabitsUtil.saveJobName("普工");
        AbSharedUtil.putString(app, "cityCodeSecond", "9");
        AbSharedUtil.putString(app, "token", "");
        page = Ui.find(Ui.open(35, null), PlatformRecommendJobFragment.class);
        RecyclerView chips = page.getView().findViewById(R.id.rv_labs);
        chips.measure(View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        chips.layout(0, 0, 3000, 200);
        // Here the only chip is 普工, at position 0, and the branch is the saved code 9 from the
        // start.
        assertEquals("9|普工", query());
        Ui.tap(chips.getChildAt(0));
        Ui.tap(chips.getChildAt(0));
        // Two taps select the chip and then deselect it. The branch stays 9 throughout.
        assertEquals("9|普工", query());
        Ui.tap(chips.getChildAt(0));
        Ui.tap(page.getView(), R.id.tv_reset);
        assertEquals("9|普工", query());
    }
}
