/*
 * Opens a job's detail screen with job and branch ids, then goes to its agent list through the
 * more-agents link. Calling the first agent with an empty résumé must start the résumé screen,
 * while tapping the row itself starts a screen whose intent carries an agentId.
 */
package com.bm.recruit.jobs.rxmvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.bm.recruit.R;
import com.bm.recruit.jobs.Backend;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.bm.recruit.rxmvp.ui.fragment.RecommendAgentFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The job's agents (更多经纪人 on the job detail); a call waits for a complete résumé, a row opens the agent's page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class RecommendAgentTest {

    @After
    public void close() {
        Ui.closeAll();
    }

    @Test
    public void callAsksForTheResumeFirst() {
        Backend.signIn();
        Bundle b = new Bundle();
        b.putString("jobId", "1");
        b.putString("branchId", "1");
        PlatformForFragmentActivity detail = Ui.open(55, b);
        // An empty toolbar title means the detail has not loaded, so the more link is tapped only
        // after the title fills.
        Backend.await(() -> !Ui.text(detail, R.id.tv_toolbar_title).isEmpty());
        Ui.tap(detail, R.id.tv_agent_more);
        View agents = Ui.find(detail, RecommendAgentFragment.class).getView();
        ViewGroup list = agents.findViewById(R.id.recyclerView);
        Backend.await(() -> list.getChildCount() > 0);
        while (Ui.nextStarted() != null) ;
        Ui.tap(list.getChildAt(0), R.id.img_tel); // the résumé is empty
        Intent resume = Backend.started();
        assertEquals(31, resume.getIntExtra("type", 0));
        assertEquals("directbaseresume", resume.getStringExtra("baseType"));
        Ui.tap(list.getChildAt(0));
        Intent page = Backend.started();
        // Only the presence of agentId in the intent's URI form is checked, not its value.
        assertTrue(page.toUri(0).contains("agentId"));
    }
}
