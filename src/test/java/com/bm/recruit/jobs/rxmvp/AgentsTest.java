/*
 * Checks the agents screen for a user with three sign-ups. It waits for the header count, then
 * reads which drawable resource each row's icon came from, and finally taps a row and checks the
 * agent id in the intent it starts. The fixed qualifiers give a tall screen so all three rows are
 * laid out.
 */
package com.bm.recruit.jobs.rxmvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bm.recruit.R;
import com.bm.recruit.jobs.Backend;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The agents of my sign-ups, counted, with a medal by score, each opening its page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class AgentsTest {

    @After
    public void close() {
        Ui.closeAll();
    }

    /**
     * Compares resource ids instead of bitmaps: Robolectric's shadow reports the resource the icon
     * drawable was created from.
     */
    private static int medal(ViewGroup list, int row) {
        ImageView icon = list.getChildAt(row).findViewById(R.id.iv_agent);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void agentsOfMySignUpsShowAMedalByScore() {
        Backend.signIn();
        Backend.signUp("1"); // 李强 4.2
        Backend.signUp("2"); // 张敏 3.9
        Backend.signUp("3"); // 王芳 4.8
        PlatformForFragmentActivity agents = Ui.open(87, null);
        // The count text is the sign that the list has loaded, so rows are read only after it
        // matches.
        Backend.await(() -> "共3位经纪人".equals(Ui.text(agents, R.id.tv_agent_num)));
        ViewGroup list = agents.findViewById(R.id.recyclerView);
        // With scores 4.2, 3.9 and 4.8 the medals come out silver, copper and gold, so rows keep
        // sign-up order.
        assertEquals(R.mipmap.silver_agent, medal(list, 0));
        assertEquals(R.mipmap.copper_agnet, medal(list, 1));
        assertEquals(R.mipmap.golden_agent, medal(list, 2));
        Ui.tap(list.getChildAt(2));
        Intent page = Ui.nextStarted();
        // The agent id may be percent-encoded or plain inside the intent's URI form, so both
        // spellings are accepted.
        assertTrue(page.toUri(0).contains("agentId%3D9001") || page.toUri(0).contains("agentId=9001"));
    }
}
