/*
 * Drives the make-friends card page through Robolectric. After signing in and opening page 22, it
 * waits for the server's cards and checks that the copy button puts the account id on the
 * clipboard and shows a toast. It then rates four cards, alternating like and dislike, and reads
 * the top card's name before each tap. After a pause for the last rating, it reopens the page and
 * waits for the take-a-rest toast, so the result depends on the server keeping the ratings between
 * openings.
 */
package com.bm.recruit.jobs.popularplatform;

import static com.bm.recruit.jobs.Ui.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.bm.recruit.R;
import com.bm.recruit.jobs.Backend;
import com.bm.recruit.jobs.Ui;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The make-friends cards (PFA 22): the WeChat id copied; each card liked or not goes to the
// server, so that once all are rated the page says to take a rest.
@RunWith(RobolectricTestRunner.class)
public class MakeFriendsTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void close() {
        // Closing every screen this test opened keeps its activities and their pending work out of
        // the next test.
        Ui.closeAll();
    }

    private static String topCard(ViewGroup cards) {
        // The top card is the swipe container's last child. The name sequence asserted below
        // relies on each rating removing that child, so that the next call reads the card beneath
        // it.
        return Ui.text(cards.getChildAt(cards.getChildCount() - 1), R.id.tv_name);
    }

    @Test
    public void cardsAreRatedUntilNoneIsLeft() {
        Backend.signIn();
        FragmentActivity a = Ui.open(22, null);
        ViewGroup cards = a.findViewById(R.id.swipeview);
        // The cards arrive asynchronously from the server, so the container is empty until this
        // wait ends.
        Backend.await(() -> cards.getChildCount() > 0);
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_wechat_layout).getVisibility());
        tap(a, R.id.tv_copy_wechat);
        assertEquals("xingpin_friends", ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(Ui.toasted("复制成功，去微信添加好友"));

        StringBuilder seen = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            seen.append(topCard(cards)).append(';');
            // Even passes like and odd passes dislike, so cards 0 and 2 are liked and cards 1 and
            // 3 are disliked.
            tap(a, i % 2 == 0 ? R.id.ll_like : R.id.ll_dislike);
        }
        assertEquals("小雪;阿强;晓燕;大伟;", seen.toString());
        long sent = System.currentTimeMillis();
        // This busy-waits for half a second on the clock. It gives the last request time to be
        // sent before the screen closes.
        Backend.await(() -> System.currentTimeMillis() > sent + 500); // the last rating reaches the server
        Ui.closeAll();

        // A fresh page loads the cards again, and with all of them rated the server has none left
        // to show.
        Ui.open(22, null);
        Backend.await(() -> Ui.toasted(app.getString(R.string.please_take_a_rest)));
    }
}
