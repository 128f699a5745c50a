/*
 * Seeds the browsing history stored under JOB_BROWSER_HISTORY and opens the history screen (router
 * type 73) to check its rows. Entries are stored oldest first, so the screen is expected to show
 * them in reverse. Tapping a row must start the job detail (type 55) with that job's ids and
 * record its job type as a habit. An empty stored list must hide the list.
 */
package com.bm.recruit.jobs.popularplatform;

import static com.bm.recruit.jobs.Ui.nextStarted;
import static com.bm.recruit.jobs.Ui.open;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.model.enties.UserBehaviorHabits;
import com.bm.recruit.mvp.model.enties.platform.JobDataModel;
import com.bm.recruit.mvp.view.popularplatform.JobBrowserHistoryFragment;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.UserBehaviorHabitsUtil;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

// 我的 → 历史浏览 (PFA 73) lists the jobs the job lists stored, newest first.
@RunWith(RobolectricTestRunner.class)
public class BrowserHistoryTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void close() {
        Ui.closeAll();
    }

    @Test
    public void newestJobComesFirstAndOpensItsDetail() {
        // The habits table is cleared first, so the habit read at the end can only come from this
        // tap.
        UserBehaviorHabitsUtil.deleteTable();
        Gson gson = new Gson();
        ArrayList<JobDataModel.JobModel> seen = new ArrayList<>();
        seen.add(gson.fromJson("{jobId:'1',branchId:'2',title:'Old',jobType:'Cook'}", JobDataModel.JobModel.class));
        seen.add(gson.fromJson("{jobId:'9',branchId:'3',title:'New',jobType:'Driver'}", JobDataModel.JobModel.class));
        // Old is stored first and New second, so New appearing in row 0 shows the list runs newest
        // first.
        AbSharedUtil.putJobModelList(app, "JOB_BROWSER_HISTORY", seen);

        RecyclerView list = Ui.rows(Ui.find(open(73, null), JobBrowserHistoryFragment.class).getView(), R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("New", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        Ui.click(list.getChildAt(0));
        Intent detail = nextStarted();
        // The detail intent must carry type 55, jobId 9 and branchId 3, which belong to the New
        // entry and not to the first stored one.
        assertEquals(55, detail.getIntExtra("type", 0));
        assertEquals("9", detail.getStringExtra("jobId"));
        assertEquals("3", detail.getStringExtra("branchId"));
        List<UserBehaviorHabits> habits = UserBehaviorHabitsUtil.getJobNames(5);
        // Driver at index 0 shows the tap recorded the tapped job's type.
        assertEquals("Driver", habits.get(0).getJobName());
    }

    @Test
    public void noHistoryShowsTheEmptyNotice() {
        // An empty list is stored rather than no key, so the screen reads a history that exists
        // but holds nothing.
        AbSharedUtil.putJobModelList(app, "JOB_BROWSER_HISTORY", new ArrayList<JobDataModel.JobModel>());
        View v = Ui.find(open(73, null), JobBrowserHistoryFragment.class).getView();
        assertEquals(0, Ui.rows(v, R.id.recyclerView).getAdapter().getItemCount());
        // With no rows the recycler view itself is hidden with GONE, leaving its space to the
        // empty notice.
        assertEquals(View.GONE, v.findViewById(R.id.recyclerView).getVisibility());
    }
}
