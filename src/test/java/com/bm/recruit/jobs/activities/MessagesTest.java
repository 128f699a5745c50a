/*
 * Robolectric tests of the message centre, its notification settings, the notice list and the
 * message tab, run against the test backend. The first test checks the empty centre and the login
 * gate to the blacklist, then sends one chat message so the centre shows rows. The notice test
 * first signs up for fifteen jobs to make a full page of notices. The tab test hosts
 * HomeMessageFragment in a bare SupportActivity.
 */
package com.bm.recruit.jobs.activities;

import static com.bm.recruit.jobs.Ui.started;
import static com.bm.recruit.jobs.Ui.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.jobs.Backend;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.view.activity.ChatActivity;
import com.bm.recruit.mvp.view.activity.LoginWithThirdActivity;
import com.bm.recruit.mvp.view.activity.MessageActivity;
import com.bm.recruit.mvp.view.activity.MessageSrttingActivity;
import com.bm.recruit.mvp.view.activity.NoticeMessageActivity;
import com.bm.recruit.mvp.view.activity.SystemAnnountActivitys;
import com.bm.recruit.mvp.view.activity.UserAttarchCompany;
import com.bm.recruit.mvp.view.activity.UserBlackListActivity;
import com.bm.recruit.mvp.view.fragment.HomeMessageFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * The message centre with no chats, and its way to the blacklist behind the login gate; with a chat, its rows
 * from 关注的企业's message icon; notification settings; the notice centre's load more; the message tab's notice row.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @After
    public void close() {
        Ui.closeAll();
    }

    @Test
    public void noChatsShowTheEmptyViewTheBlacklistOpensAfterLoginAndAChatBringsTheRows() {
        // Before any chat the centre shows its empty view and hides the list.
        MessageActivity a = Ui.start(MessageActivity.class, new Intent());
        assertEquals(View.VISIBLE, a.findViewById(R.id.lin_emppty_message).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.rec_user_message).getVisibility());

        // This row is gated on login; once signIn answers the login intent, the blacklist screen
        // is the next one fired.
        tap(a, R.id.rl_more_detail);
        Intent login = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginWithThirdActivity.class.getName(), login.getComponent().getClassName());
        Backend.signIn(login);
        Intent blacklist = shadowOf(a).getNextStartedActivity();
        assertEquals(UserBlackListActivity.class.getName(), blacklist.getComponent().getClassName());

        UserBlackListActivity list = Ui.start(UserBlackListActivity.class, blacklist);
        // The empty view may appear only after the list loads, so the wait is for the view itself
        // before its text is read.
        Backend.await(() -> list.findViewById(R.id.tv_empty_boject) != null);
        assertEquals(list.getString(R.string.empty_black_list), ((TextView) list.findViewById(R.id.tv_empty_boject)).getText().toString());
        // An empty blacklist starts no other screen.
        assertEquals("", started(list));

        // With a chat (a job asked about with support), 关注的企业's message icon opens the centre: its rows
        // (system, notices, job and loan notices, support) above the chat, each opening its screen.
        ChatActivity chat = Ui.start(ChatActivity.class, new Intent().putExtra("userId", "kefuchannelimid_917132").putExtra("content", "咨询职位：普工"));
        // Sending the prefilled content makes one chat; the centre then has two rows, the fixed
        // entries at 0 and that chat at 1.
        tap(chat, R.id.btn_chat_send);
        UserAttarchCompany companies = Ui.start(UserAttarchCompany.class, new Intent());
        tap(companies, R.id.rl_more_detail);
        MessageActivity centre = Ui.start(MessageActivity.class, shadowOf(companies).getNextStartedActivity());
        RecyclerView rows = Ui.rows(centre.getWindow().getDecorView(), R.id.rec_user_message);
        assertEquals(View.VISIBLE, rows.getVisibility());
        assertEquals(2, rows.getChildCount());
        assertEquals("咨询职位：普工", Ui.text(rows.getChildAt(1), R.id.tv_user_message));
        // Row 0 holds the fixed entries; its system entry opens the system announcements.
        tap(rows.getChildAt(0), R.id.rl_system_message_list);
        assertEquals(SystemAnnountActivitys.class.getName(), started(centre));
    }

    @Test
    public void notificationSettingsOpenTheBlacklist() {
        MessageSrttingActivity a = Ui.start(MessageSrttingActivity.class, new Intent());
        tap(a, R.id.rl_black_manager);
        assertEquals(UserBlackListActivity.class.getName(), started(a));
    }

    @Test
    public void noticeCentreStopsLoadingMoreAfterAFullPageAndAnEmptyOne() {
        Backend.signIn();
        for (int job = 1; job <= 15; job++) {
            Backend.signUp(String.valueOf(job)); // each sign-up leaves a notice: one full page of 15
        }
        NoticeMessageActivity notices = Ui.start(NoticeMessageActivity.class, new Intent());
        // Sixteen rows are awaited: 15 notices plus the footer at adapter position 15, read below.
        Ui.list(notices, R.id.re_notice_message, 16); // the notices and the load-more footer
        TextView more = (TextView) Ui.rows(notices.getWindow().getDecorView(), R.id.re_notice_message)
                .findViewHolderForAdapterPosition(15).itemView;
        assertEquals(notices.getString(R.string.taouch), more.getText().toString());
        // The footer shows the loadings text while the next page is fetched; the wait ends when
        // that text changes.
        tap(more);
        Backend.await(() -> !more.getText().toString().equals(notices.getString(R.string.loadings)));
        assertEquals("", more.getText().toString()); // the second page is empty: nothing more to load
    }

    @Test
    public void messageTabShowsItsRowsAndOpensTheNotices() {
        SupportActivity a = Ui.start(SupportActivity.class, new Intent());
        // The fragment is added into the content view, and the idle lets the commit and the
        // fragment's views finish before rows are read.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeMessageFragment(), "messages").commit();
        Ui.idle();
        RecyclerView rows = Ui.rows(a.getWindow().getDecorView(), R.id.rec_user_message);
        tap(rows.getChildAt(0), R.id.rl_notice_message);
        assertEquals(NoticeMessageActivity.class.getName(), started(a));
    }
}
