package com.bm.recruit.jobs.rxmvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import com.bm.recruit.R;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.rxmvp.data.model.BaseInfoSaveResult;
import com.bm.recruit.rxmvp.ui.fragment.AuthenticationFragment;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Jobs 8a and 8b: the SMS step of real-name verification and the result page that reports back to its caller. */
@RunWith(RobolectricTestRunner.class)
public class RealNameTest extends RxmvpTestSupport {
    public static class Events {
        final List<Integer> codes = new ArrayList<>();

        @Subscribe
        public void on(RefreshUrl event) {
            codes.add(event.getmValue());
        }
    }

    @Test
    public void verifiedIdentityReachesTheResultPageWhichNotifiesItsCaller() {
        Bundle b = new Bundle();
        b.putString("phone_num", "13812345678");
        b.putString("name", "张三");
        b.putString("id_card", "110101199003077777");
        b.putInt("from_type", 21);
        AuthenticationFragment sms = open(100, b);
        assertEquals("网络连接失败", toast()); // the code request on open fails offline

        sms.refreshRealNameAuthentication(new Gson().fromJson("{code:'10001'}", BaseInfoSaveResult.class));
        Dialog fail = ShadowDialog.getLatestDialog();
        assertTrue(fail.isShowing());
        fail.findViewById(R.id.tv_readd).performClick(); // 再次添加: back to the ID form
        assertEquals(72, nextStarted().getIntExtra("type", 0));

        sms = open(100, b);
        sms.refreshRealNameAuthentication(new Gson().fromJson("{code:'10000'}", BaseInfoSaveResult.class));
        Intent result = nextStarted();
        assertEquals(101, result.getIntExtra("type", 0));
        assertEquals(21, result.getIntExtra("from_type", 0));

        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            open(101, result.getExtras());
            tap(R.id.tv_finish); // from the subsidy claim: refresh it and go on to the head photo
            assertEquals(109, nextStarted().getIntExtra("type", 0));
            assertTrue(activity.isFinishing());
            Bundle fromSchedule = new Bundle();
            fromSchedule.putInt("from_type", 17);
            open(101, fromSchedule);
            tap(R.id.fl_close);
            assertEquals(java.util.Arrays.asList(700001, 30000000), events.codes);
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }
}
