package com.bm.recruit.jobs.fragments;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.bm.recruit.R;
import com.bm.recruit.jobs.Backend;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.view.activity.ChatActivity;
import com.bm.recruit.mvp.view.activity.LoginWithThirdActivity;
import com.bm.recruit.mvp.view.activity.NerarCompnayActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The chats page's pinned support row opens the support chat once signed in, and the login
// screen before.
@RunWith(RobolectricTestRunner.class)
public class ChatsTest {

    @After
    public void close() {
        Ui.closeAll();
    }

    @Test
    public void pinnedSupportRowNeedsLoginThenOpensTheChat() {
        NerarCompnayActivity a = Ui.start(NerarCompnayActivity.class, new Intent());
        Ui.tap(a, R.id.rb1);
        View support = ApplicationsTest.find(a.getWindow().getDecorView(), R.id.rl_me_kf);
        while (Ui.nextStarted() != null) ;
        Ui.tap(support);
        // Not signed in yet, so the tap starts the login screen and not the chat.
        assertEquals(LoginWithThirdActivity.class.getName(), Ui.nextStarted().getComponent().getClassName());
        Backend.signIn();
        // The same view is tapped again without restarting the activity, so the login state is
        // checked at tap time.
        Ui.tap(support);
        Intent chat = Ui.nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("kefuchannelimid_917132", chat.getStringExtra("userId"));
    }
}
