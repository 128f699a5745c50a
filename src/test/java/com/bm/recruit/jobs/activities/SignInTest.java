package com.bm.recruit.jobs.activities;

import static com.bm.recruit.jobs.activities.Ui.pref;
import static com.bm.recruit.jobs.activities.Ui.putPref;
import static com.bm.recruit.jobs.activities.Ui.started;
import static com.bm.recruit.jobs.activities.Ui.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.mvp.data.ChangeBtnColor;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.model.enties.UserSignd;
import com.bm.recruit.mvp.view.activity.BindMobileActivity;
import com.bm.recruit.mvp.view.activity.SigndActivity;
import com.bm.recruit.util.MyApplication;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** J52 daily check-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    public static class Flipped {
        boolean seen;

        @Subscribe
        public void on(ChangeBtnColor e) {
            seen = true;
        }
    }

    private static SigndActivity open() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SigndActivity.newIntance(caller, "3");
        Intent entry = shadowOf(caller).getNextStartedActivity();
        SigndActivity a = Robolectric.buildActivity(SigndActivity.class, entry).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    @Test
    public void closingTheCardRemembersTheDay() {
        SigndActivity a = open();
        tap(a, R.id.img_colose_qd);
        assertFalse(pref("data").isEmpty());
        assertTrue(a.isFinishing());
    }

    @Test
    public void afterLoginTheBindStepFollowsAndASuccessFlipsTheCardThenLeavingRecordsTheSignIn() {
        putPref("uid", "u9");
        putPref("token", "t1");
        SigndActivity a = open();
        EventBus.getDefault().post(new RefreshUrl(902342354));
        assertEquals(BindMobileActivity.class.getName(), started(a));

        Flipped flipped = new Flipped();
        EventBus.getDefault().register(flipped);
        a.changTabs("5");
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.getDefault().unregister(flipped);
        assertTrue(flipped.seen);
        assertTrue(((TextView) a.findViewById(R.id.tv_signd)).getText().toString().contains("5"));

        EventBus.getDefault().post(new RefreshUrl(SigndActivity.mToSignSucess));
        assertTrue(a.isFinishing());
        List<UserSignd> signs = MyApplication.getmLiteOrm().query(UserSignd.class);
        assertEquals("u9", signs.get(signs.size() - 1).getUserId());
    }
}
