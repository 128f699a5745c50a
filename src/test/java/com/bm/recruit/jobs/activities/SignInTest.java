/*
 * Checks the daily check-in card (SigndActivity) and what a check-in changes on the other pages,
 * against the seeded backend that Backend drives. Every test starts with the storage-write
 * permission granted and ends with Ui.closeAll. The longer test runs in order: sign in, open the
 * card from the rewards page, and check in, which the test knows has finished when a
 * ChangeBtnColor event arrives. It then checks the stored UserSignd row, the changed rewards
 * button, the gold log's first row, the gold page and the task page's streak.
 */
package com.bm.recruit.jobs.activities;

import static com.bm.recruit.jobs.Ui.pref;
import static com.bm.recruit.jobs.Ui.tap;
import static com.bm.recruit.jobs.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.bm.recruit.R;
import com.bm.recruit.jobs.Backend;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.data.ChangeBtnColor;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.model.enties.UserSignd;
import com.bm.recruit.mvp.view.activity.DailyRewardsActivity;
import com.bm.recruit.mvp.view.activity.NewPersonTaskActivity;
import com.bm.recruit.mvp.view.activity.SigndActivity;
import com.bm.recruit.mvp.view.activity.UserGoldActivity;
import com.bm.recruit.mvp.view.activity.UserGoldDetailActivity;
import com.bm.recruit.util.MyApplication;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Daily check-in from the daily rewards page, once a day; the gold it earned in the gold log; the gold page and the tasks on the signed day. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * An EventBus subscriber whose flag turns true on the first ChangeBtnColor event;
     * Backend.await polls the flag.
     */
    public static class Flipped {
        boolean seen;

        @Subscribe
        public void on(ChangeBtnColor e) {
            seen = true;
        }
    }

    /**
     * The permission is granted on the shadow application before each test, so it is already held
     * when a screen starts.
     */
    @Before
    public void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Runs after every test, passed or failed, so no screen started by one test is left open into
     * the next.
     */
    @After
    public void close() {
        Ui.closeAll();
    }

    @Test
    public void closingTheCardRemembersTheDay() {
        // The card gets the SIGND extra "3"; closing it must leave a non-empty "data" pref and
        // finish the card.
        SigndActivity a = Ui.start(SigndActivity.class, new Intent().putExtra("SIGND", "3"));
        tap(a, R.id.img_colose_qd);
        assertFalse(pref("data").isEmpty());
        assertTrue(a.isFinishing());
    }

    @Test
    public void signingEarnsGoldOnceADayAndTheLogShowsIt() {
        Backend.signIn();
        DailyRewardsActivity rewards = Ui.start(DailyRewardsActivity.class, new Intent());
        // The check-in entry is tapped only once it has a click listener; a tap before that starts
        // nothing.
        Backend.await(() -> rewards.findViewById(R.id.tv_daliy_qd).hasOnClickListeners());
        tap(rewards, R.id.tv_daliy_qd);
        // The card is started with the intent the tap produced, so it gets whatever extras the
        // rewards page put in.
        SigndActivity a = Ui.start(SigndActivity.class, shadowOf(rewards).getNextStartedActivity());

        Flipped flipped = new Flipped();
        // The subscriber is registered before the tap so the event sent in reply is not missed,
        // and unregistered right after so it does not stay on the bus.
        EventBus.getDefault().register(flipped);
        tap(a, R.id.btn_qg);
        Backend.await(() -> flipped.seen);
        EventBus.getDefault().unregister(flipped);
        // The card shows 5, the same amount the gold log's row shows below as "+5金币".
        assertTrue(text(a, R.id.tv_signd).contains("5"));
        // Posting RefreshUrl with the card's mToSignSucess value is what finishes the card here.
        EventBus.getDefault().post(new RefreshUrl(SigndActivity.mToSignSucess));
        assertTrue(a.isFinishing());
        List<UserSignd> signs = MyApplication.getmLiteOrm().query(UserSignd.class);
        // The last row the query returns must belong to the uid pref the sign-in set; with no
        // rows, get(-1) throws and the test fails.
        assertEquals(pref("uid"), signs.get(signs.size() - 1).getUserId());

        DailyRewardsActivity again = Ui.start(DailyRewardsActivity.class, new Intent());
        // On a reopened rewards page the entry's text changes to have_daliy_qds, which is how the
        // test sees the check-in held.
        Backend.await(() -> text(again, R.id.tv_daliy_qd).equals(again.getString(R.string.have_daliy_qds)));
        tap(again, R.id.rl_collect_records);
        UserGoldActivity log = Ui.start(UserGoldActivity.class, shadowOf(again).getNextStartedActivity());
        View row = Ui.list(log, R.id.rec_user_gold, 1).getChildAt(0);
        assertEquals("+5金币", text(row, R.id.tv_use_gold));
        assertTrue(text(row, R.id.tv_mission).startsWith("每日签到"));

        UserGoldDetailActivity gold = Ui.start(UserGoldDetailActivity.class, new Intent()); // a signed day
        Backend.await(() -> text(gold, R.id.btn_qd).equals(gold.getString(R.string.has_singed)));
        NewPersonTaskActivity tasks = Ui.start(NewPersonTaskActivity.class, new Intent());
        // The first check-in of this run makes a one-day streak.
        Backend.await(() -> text(tasks, R.id.tv_signd_days).equals("已连续签到1天"));
    }
}
