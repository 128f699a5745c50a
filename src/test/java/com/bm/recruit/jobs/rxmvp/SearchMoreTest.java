package com.bm.recruit.jobs.rxmvp;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.platform.SearchingResult;
import com.bm.recruit.rxmvp.ui.fragment.SearchMoreResultFragment;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 35: all results of a job search; only a "success" reply is shown, a row opens the job. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class SearchMoreTest extends RxmvpOfflineSupport {
    @Test
    public void searchSendsTheWordAndAJobRowOpensItsDetail() {
        Bundle b = new Bundle();
        b.putString("search_param", "普工");
        b.putString("search_type", "1");
        SearchMoreResultFragment more = open(86, b);
        assertEquals("普工", param("inputSearchHomePageByZebra", "search_param"));
        assertEquals("1", param("inputSearchHomePageByZebra", "page"));
        assertEquals("20", param("inputSearchHomePageByZebra", "size"));

        Gson gson = new Gson();
        ViewGroup rows = activity.findViewById(R.id.recycler_result_job);
        more.refreshSearchResult(gson.fromJson("{status:'fail',data:[{jobId:'j1',title:'普工'}]}", SearchingResult.class));
        idle();
        assertEquals(0, rows.getChildCount());
        more.refreshSearchResult(gson.fromJson("{status:'success',data:[{jobId:'j1',title:'普工'},{jobId:'j2',title:'焊工'}]}", SearchingResult.class));
        idle();
        assertEquals(2, rows.getChildCount());
        rows.getChildAt(1).performClick();
        Intent job = nextStarted();
        assertEquals(55, job.getIntExtra("type", 0));
        assertEquals("j2", job.getStringExtra("jobId"));
    }
}
