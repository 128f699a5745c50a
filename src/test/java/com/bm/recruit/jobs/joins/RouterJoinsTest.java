/*
 * Opens PlatformForFragmentActivity through Ui.open with router types 10, 32 and 21 and checks
 * which fragment each type hosts. The last case also checks the defaults a post gets when its
 * bundle carries only an article id.
 */
package com.bm.recruit.jobs.joins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Bundle;

import com.bm.recruit.jobs.Backend;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.view.popularplatform.CommunityHomeDetailsFragment;
import com.bm.recruit.mvp.view.popularplatform.MineCommunityCareFragment;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.bm.recruit.mvp.view.popularplatform.recruit.InterviewOverHistoryFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The router's types as their callers use them: 10 (my community), 32 (closed interviews), 21 (a post). */
@RunWith(RobolectricTestRunner.class)
public class RouterJoinsTest {

    @After
    public void close() {
        Ui.closeAll();
    }

    @Test
    public void myCommunityShowsTheCirclesIFollow() {
        Backend.signIn();
        PlatformForFragmentActivity a = Ui.open(10, new Bundle());
        assertNotNull(Ui.find(a, MineCommunityCareFragment.class));
    }

    @Test
    public void theClosedInterviewsOpenAfterLogin() {
        Backend.signIn();
        assertNotNull(Ui.find(Ui.open(32, new Bundle()), InterviewOverHistoryFragment.class));
    }

    @Test
    public void aPostOpenedWithoutPraiseOrCommentCodesKeepsTheFragmentsNone() {
        Bundle b = new Bundle();
        b.putString("article_id", "1");
        CommunityHomeDetailsFragment f = Ui.find(Ui.open(21, b), CommunityHomeDetailsFragment.class);
        // The bundle sets neither to_praise nor to_comment, and Bundle.getInt returns 0 for an
        // absent key. So reading -1 shows the router wrote the none value into the fragment's
        // arguments itself.
        assertEquals(-1, f.getArguments().getInt("to_praise"));
        assertEquals(-1, f.getArguments().getInt("to_comment"));
    }
}
