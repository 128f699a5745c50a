package com.bm.recruit.jobs.rxmvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.bm.recruit.R;
import com.bm.recruit.jobs.Backend;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** All the jobs a search word finds, as the search screen's "more" opens them; a row opens the job. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class SearchMoreTest {

    @After
    public void close() {
        Ui.closeAll();
    }

    @Test
    public void allJobsOfTheWordAndARowOpensItsDetail() {
        Bundle b = new Bundle();
        // The word 叉车 with search_type 1, opened without signing in.
        b.putString("search_param", "叉车");
        b.putString("search_type", "1");
        PlatformForFragmentActivity more = Ui.open(86, b);
        ViewGroup rows = more.findViewById(R.id.recycler_result_job);
        Backend.await(() -> rows.getChildCount() == 4); // 叉车司机 and its night shift at 远航物流 and 申城电器
        // The order of the rows is not pinned, so any of the four job ids is accepted for the
        // second row.
        Ui.tap(rows.getChildAt(1));
        Intent job = Ui.nextStarted();
        assertEquals(55, job.getIntExtra("type", 0));
        assertTrue(Arrays.asList("9", "10", "21", "22").contains(job.getStringExtra("jobId")));
    }
}
