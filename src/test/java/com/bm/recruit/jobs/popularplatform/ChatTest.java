/*
 * Tests the chat features. The home activity logs a signed-in user into the Easemob SDK under the
 * HXUSERNAME stored at login. The conversation list, PlatformForFragmentActivity type 15, shows
 * the conversations held in EMChatManager. Tests seed conversations by adding locally built
 * outgoing text messages, and open the list through conversations(), which waits for an exact row
 * count. A row tap starts ChatActivity with the contact's userId, and a long press deletes after
 * an AlertDialog confirms. Conversations a test leaves in the SDK are deleted at its end, and
 * every screen is closed after each test.
 */
package com.bm.recruit.jobs.popularplatform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bm.recruit.R;
import com.bm.recruit.jobs.Backend;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.view.activity.ChatActivity;
import com.bm.recruit.mvp.view.activity.HomeAlexLazzyActivity;
import com.bm.recruit.mvp.view.popularplatform.recruit.PaltformHXMessageCopyFragment;
import com.bm.recruit.util.Res;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

// The home screen logs a signed-in user into chat with the account the server gave at login;
// The chat list (PFA 15) shows the conversation with support, opens it and deletes it on a long press.
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @After
    public void close() {
        Ui.closeAll();
    }

    @Test
    public void homeLogsIntoChatAndTheListOpensAndDeletesConversations() {
        Backend.signIn();
        // Login must already have stored the chat account before the home screen starts.
        assertFalse(Ui.pref("HXUSERNAME").isEmpty());
        Ui.start(HomeAlexLazzyActivity.class, new Intent());
        // The chat login is asynchronous, so the test waits until the SDK's current user is the
        // stored account.
        Backend.await(() -> Ui.pref("HXUSERNAME").equals(EMChatManager.getInstance().getCurrentUser()));

        EMMessage asked = EMMessage.createSendMessage(EMMessage.Type.TXT);
        asked.addBody(new TextMessageBody("请问还招人吗"));
        // One outgoing message in the support conversation gives the list a single row.
        EMChatManager.getInstance().getConversation("kefuchannelimid_917132").addMessage(asked);
        View v = conversations(1);
        RecyclerView list = v.findViewById(R.id.recycler);
        View item = Ui.rows(v, R.id.recycler).getChildAt(0);
        assertEquals("请问还招人吗", Ui.text(item, R.id.tv_user_message));
        View row = item.findViewById(R.id.rl_go_chat);
        while (Ui.nextStarted() != null) ;
        Ui.click(row);
        Intent chat = Ui.nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("kefuchannelimid_917132", chat.getStringExtra("userId"));

        // The positive button of the confirmation deletes the conversation. idle runs the update,
        // after which both the adapter and the SDK are empty.
        row.performLongClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.idle();
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(EMChatManager.getInstance().getAllConversations().isEmpty());
    }

    // A conversation whose only message is our own, to a contact with no local record, is bound again
    // when another row is deleted; the list stays up.
    @Test
    public void deletingARowRebindsTheOtherConversation() {
        // Each contact gets one outgoing message; agent_917 is the contact the list has no other
        // record of.
        for (String to : new String[]{"kefuchannelimid_917132", "agent_917"}) {
            EMMessage sent = EMMessage.createSendMessage(EMMessage.Type.TXT);
            sent.addBody(new TextMessageBody("你好"));
            EMChatManager.getInstance().getConversation(to).addMessage(sent);
        }
        View v = conversations(2);
        RecyclerView list = v.findViewById(R.id.recycler);
        RecyclerView rows = Ui.rows(v, R.id.recycler);
        assertEquals(1, EMChatManager.getInstance().getConversation("agent_917").getAllMessages().size());
        // Row order is not fixed, so the support row is found by its display name.
        int kefu = Res.getString(R.string.ylkf).equals(Ui.text(rows.getChildAt(0), R.id.tv_user_name)) ? 0 : 1;
        rows.getChildAt(kefu).findViewById(R.id.rl_go_chat).performLongClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.idle();
        // Called again after the deletion to lay the list out, so the remaining row is bound
        // again, the case this test covers.
        Ui.rows(v, R.id.recycler);
        assertEquals(1, list.getAdapter().getItemCount());
        // Removes the remaining conversation so it does not show up in other tests' lists.
        EMChatManager.getInstance().deleteConversation("agent_917");
    }

    // The first message sent to the salary adviser (no local record of that contact) stays in the chat
    // and shows in its row.
    @Test
    public void aFirstMessageToAContactWithNoRecordStaysInTheList() {
        Intent open = new Intent().putExtra("toUserName", Res.getString(R.string.ylkf))
                .putExtra("userId", "kefuchannelimid_000000");
        ChatActivity chat = Ui.start(ChatActivity.class, open);
        Ui.type(chat, R.id.et_chat_input, "工资什么时候发");
        Ui.tap(chat, R.id.btn_chat_send);
        // Closing the chat takes the user back, and the list is then opened to check the sent
        // message.
        Ui.tap(chat, R.id.tv_chat_back);
        View v = conversations(1);
        View item = Ui.rows(v, R.id.recycler).getChildAt(0);
        assertEquals("工资什么时候发", Ui.text(item, R.id.tv_user_message));
        // The row shows the youlanfrindes name, not the toUserName extra the chat was opened with.
        assertEquals(Res.getString(R.string.youlanfrindes), Ui.text(item, R.id.tv_user_name));
        // The message was stored exactly once. The conversation is then deleted so other tests
        // start without it.
        assertEquals(1, EMChatManager.getInstance().getConversation("kefuchannelimid_000000").getAllMessages().size());
        EMChatManager.getInstance().deleteConversation("kefuchannelimid_000000");
    }

    /** The chat tab's conversation list, once it shows the given number of rows. */
    private static View conversations(int rows) {
        // Grants storage permission before the list opens, then waits until the adapter holds
        // exactly the given count.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        View v = Ui.find(Ui.open(15, null), PaltformHXMessageCopyFragment.class).getView();
        RecyclerView list = v.findViewById(R.id.recycler);
        Backend.await(() -> list.getAdapter().getItemCount() == rows);
        return v;
    }
}
