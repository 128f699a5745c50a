/*
 * Checks, in Robolectric against the test backend, that an invitation code carries through
 * registration. The signed-in user's uid pref serves as the code, and a fresh mobile signs up with
 * it on the login screen. After signing back in as the first user, the invitation page counts one
 * friend.
 */
package com.bm.recruit.jobs.activities;

import static com.bm.recruit.jobs.Ui.tap;
import static com.bm.recruit.jobs.Ui.type;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;

import com.bm.recruit.R;
import com.bm.recruit.jobs.Backend;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.view.activity.FriendInvateActivity;
import com.bm.recruit.mvp.view.activity.LoginWithThirdActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Invite friends: a friend who registers with my invitation code is counted on my invitation page. */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {

    @After
    public void close() {
        Ui.closeAll();
    }

    @Test
    public void friendRegisteredWithMyCodeIsCounted() {
        String me = Backend.signIn();
        // The invitation code is the inviter's uid, read while that user is still signed in.
        String myCode = Ui.pref("uid");

        LoginWithThirdActivity login = Ui.start(LoginWithThirdActivity.class, new Intent());
        String friend = Backend.newMobile();
        type(login, R.id.login_editText_phone, friend);
        tap(login, R.id.login_obtain_msg);
        // The code button turning disabled means the SMS went out, so the code can now be fetched
        // from the backend.
        Backend.await(() -> !login.findViewById(R.id.login_obtain_msg).isEnabled());
        type(login, R.id.login_msg, Backend.smsCode(friend));
        // The inviter's code goes in its own field, and the checkbox is ticked before login is
        // tapped.
        type(login, R.id.login_invite_code, myCode);
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        tap(login, R.id.btn_login);
        // The login screen finishes once registration succeeds.
        Backend.await(login::isFinishing);

        Backend.signIn(me);
        FriendInvateActivity invite = Ui.start(FriendInvateActivity.class, new Intent());
        // Waits until the server's count of one friend appears in the page text.
        Backend.await(() -> Ui.text(invite, R.id.tv_content).contains("1"));
        assertTrue(Ui.text(invite, R.id.tv_content).contains(invite.getString(R.string.haveinvite)));
    }
}
