/*
 * Saves two jobs from their detail pages, opens the collection list, and follows its saved-jobs
 * entry. It checks that the entry starts page type 65 and that the list shows both jobs with the
 * later save first. It then checks that 去找工作 finishes both the saved-jobs screen and the
 * collection list activity.
 */
package com.bm.recruit.jobs.popularplatform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bm.recruit.R;
import com.bm.recruit.jobs.Backend;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.view.activity.UserCollectionListActivity;
import com.bm.recruit.mvp.view.popularplatform.FavoriteJobFragment;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The jobs saved on their detail pages are listed, newest first, under 收藏记录 → 职位收藏 (PFA 65);
// 去找工作 there closes both screens.
@RunWith(RobolectricTestRunner.class)
public class SavedJobsTest {

    @After
    public void close() {
        Ui.closeAll();
    }

    /**
     * Opens detail page 55 for jobId and waits until the title is filled, which shows the job has
     * loaded, before tapping save. It then waits for the save icon to become selected, so the next
     * save starts only after this one is marked.
     */
    private static void save(String jobId) {
        Bundle b = new Bundle();
        b.putString("jobId", jobId);
        PlatformForFragmentActivity job = Ui.open(55, b);
        Backend.await(() -> !Ui.text(job, R.id.tv_toolbar_title).isEmpty());
        Ui.tap(job, R.id.img_collect);
        Backend.await(() -> job.findViewById(R.id.img_collect).isSelected());
    }

    @Test
    public void savedJobsAreListedNewestFirstAndGoFindJobClosesBothScreens() {
        Backend.signIn();
        save("1");
        save("3");
        UserCollectionListActivity list = Ui.start(UserCollectionListActivity.class, new Intent());
        while (Ui.nextStarted() != null) ;
        // The drain on the line above makes nextStarted return the intent that this tap starts.
        Ui.tap(list, R.id.lin_user_collection);
        Intent saved = Ui.nextStarted();
        assertEquals(65, saved.getIntExtra("type", 0));

        PlatformForFragmentActivity a = Ui.start(PlatformForFragmentActivity.class, saved);
        View v = Ui.find(a, FavoriteJobFragment.class).getView();
        RecyclerView jobs = v.findViewById(R.id.recyclerView);
        Backend.await(() -> jobs.getAdapter().getItemCount() == 2);
        // The list is newest first, so row 0 is the job saved second, jobId "3".
        assertEquals("质检员", Ui.text(Ui.rows(v, R.id.recyclerView).getChildAt(0), R.id.tv_company_name));
        Ui.tap(v, R.id.tv_gojob);
        // Both must be finishing after the single tap, not just the screen that was tapped.
        assertTrue(a.isFinishing());
        assertTrue(list.isFinishing());
    }
}
