/*
 * Robolectric tests of the chats screens, driven through the Ui and Backend helpers. Each test
 * starts activities, taps views and reads the Intents that were started from the queue that
 * Ui.nextStarted() hands out one at a time, null once it is empty. The queue is drained before
 * each checked tap, so the next Intent read belongs to that tap. Backend.signIn() is called
 * partway through or before setup, and this changes where the same tap leads.
 */
package com.bm.recruit.jobs.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.bm.recruit.R;
import com.bm.recruit.jobs.Backend;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.view.activity.ChatActivity;
import com.bm.recruit.mvp.view.activity.LoginWithThirdActivity;
import com.bm.recruit.mvp.view.activity.NerarCompnayActivity;
import com.bm.recruit.mvp.view.fragment.EaseConversationListFragment;
import com.bm.recruit.witgets.EaseConversationList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import me.yokeyword.fragmentation.SupportActivity;

// The chats page's pinned support row opens the support chat once signed in, and the login
// screen before; the conversation list opens the chat of its row.
@RunWith(RobolectricTestRunner.class)
public class ChatsTest {

    @After
    public void close() {
        // Runs after every test so that activities from one test do not carry over into the next.
        Ui.closeAll();
    }

    @Test
    public void pinnedSupportRowNeedsLoginThenOpensTheChat() {
        NerarCompnayActivity a = Ui.start(NerarCompnayActivity.class, new Intent());
        // Switches the home screen to its rb1 tab, which holds the support row that is looked up
        // next.
        Ui.tap(a, R.id.rb1);
        View support = ApplicationsTest.find(a.getWindow().getDecorView(), R.id.rl_me_kf);
        while (Ui.nextStarted() != null) ;
        // The Intents from starting the activity were drained above, so the Intent read next comes
        // from this tap.
        Ui.tap(support);
        assertEquals(LoginWithThirdActivity.class.getName(), Ui.nextStarted().getComponent().getClassName());
        Backend.signIn();
        // The view found before signing in is tapped again, with no new lookup.
        Ui.tap(support);
        Intent chat = Ui.nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is opened for the support user's id. The second test seeds its conversation
        // with this same id.
        assertEquals("kefuchannelimid_917132", chat.getStringExtra("userId"));
    }

    /**
     * A tall screen lets both the header and the chat row be laid out. A ListView only creates
     * children for rows it shows.
     */
    @Test
    @Config(qualifiers = "w360dp-h1400dp") // the chat's row below the tall header
    public void conversationListShowsTheChatUnderItsHeaderAndOpensIt() {
        Backend.signIn();
        ChatActivity chat = Ui.start(ChatActivity.class, new Intent().putExtra("userId", "kefuchannelimid_917132").putExtra("content", "咨询职位：普工"));
        // Sending from the chat leaves a conversation behind for the list to show.
        Ui.tap(chat, R.id.btn_chat_send);
        SupportActivity a = Ui.start(SupportActivity.class, new Intent());
        // commit() only schedules the transaction. Ui.idle() follows so the fragment's views exist
        // before the lookup.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new EaseConversationListFragment(), "chats").commit();
        Ui.idle();
        ListView list = (ListView) Ui.all(a.getWindow().getDecorView(), EaseConversationList.class).get(0);
        assertEquals(2, list.getChildCount()); // the header, then the chat
        while (Ui.nextStarted() != null) ;
        // Tapping the header row must start nothing.
        Ui.touch(list.getChildAt(0)); // the header is no chat
        assertNull(Ui.nextStarted());
        Ui.touch(list.getChildAt(1));
        Intent next = Ui.nextStarted();
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("kefuchannelimid_917132", next.getStringExtra("userId"));
    }
}
