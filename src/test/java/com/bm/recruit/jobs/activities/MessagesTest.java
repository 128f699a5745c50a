package com.bm.recruit.jobs.activities;

import static com.bm.recruit.jobs.activities.Ui.putPref;
import static com.bm.recruit.jobs.activities.Ui.started;
import static com.bm.recruit.jobs.activities.Ui.tap;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.bm.recruit.R;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.view.activity.LoginWithThirdActivity;
import com.bm.recruit.mvp.view.activity.MessageActivity;
import com.bm.recruit.mvp.view.activity.UserBlackListActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J47 message centre with no chats, and its way to J13 the blacklist behind the login gate. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @Test
    public void noChatsShowTheEmptyViewAndTheBlacklistOpensAfterLogin() {
        MessageActivity a = Robolectric.buildActivity(MessageActivity.class).setup().get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.lin_emppty_message).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.rec_user_message).getVisibility());

        tap(a, R.id.rl_more_detail);
        assertEquals(LoginWithThirdActivity.class.getName(), started(a));
        EventBus.getDefault().post(new RefreshUrl(MessageActivity.mTologin));
        assertEquals("", started(a));
        putPref("token", "t1");
        EventBus.getDefault().post(new RefreshUrl(MessageActivity.mTologin));
        assertEquals(UserBlackListActivity.class.getName(), started(a));
    }
}
