package com.bm.recruit.jobs.rxmvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.view.activity.LoginWithThirdActivity;
import com.bm.recruit.mvp.view.activity.HomeAlexLazzyActivity;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.witgets.BottomBar;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs 38 and 1's entry: the Me tab greets a guest, and its wallet item passes the login gate first. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest extends RxmvpTestSupport {

    private void openMeTab() {
        activity = Robolectric.buildActivity(HomeAlexLazzyActivity.class).setup().get();
        idle();
        find(activity.getWindow().getDecorView()).setCurrentItem(3); // the 我的 tab
        idle();
        while (nextStarted() != null) ; // the home screen's permission requests
    }

    private static BottomBar find(View v) {
        if (v instanceof BottomBar) return (BottomBar) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                BottomBar bar = find(((ViewGroup) v).getChildAt(i));
                if (bar != null) return bar;
            }
        }
        return null;
    }

    @Test
    public void walletItemAsksAGuestToLogInAndOpensTheWalletAfterwards() {
        openMeTab();
        assertEquals("登录/注册", ((TextView) activity.findViewById(R.id.tv_username)).getText().toString());

        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        tap(R.id.item_my_wallet); // offline: ignored
        assertNull(nextStarted());
        shadowOf(cm).setActiveNetworkInfo(online);

        tap(R.id.item_my_wallet);
        Intent login = nextStarted();
        assertEquals(LoginWithThirdActivity.class.getName(), login.getComponent().getClassName());
        int replay = login.getIntExtra("tologin", 0);

        AbSharedUtil.putString(activity, "token", "t1");
        AbSharedUtil.putString(activity, "securityMobile", "13812345678");
        EventBus.getDefault().post(new RefreshUrl(replay)); // what the login screen posts on success
        idle();
        assertEquals(95, nextStarted().getIntExtra("type", 0));
        tap(R.id.item_my_wallet); // logged in: straight to the wallet
        assertEquals(95, nextStarted().getIntExtra("type", 0));
    }
}
