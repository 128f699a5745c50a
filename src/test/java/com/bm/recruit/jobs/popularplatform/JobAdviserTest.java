package com.bm.recruit.jobs.popularplatform;

import static com.bm.recruit.jobs.popularplatform.Screens.nextStarted;
import static com.bm.recruit.jobs.popularplatform.Screens.open;
import static com.bm.recruit.jobs.popularplatform.Screens.tap;
import static com.bm.recruit.jobs.popularplatform.Screens.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.AdviserInfo;
import com.bm.recruit.mvp.view.activity.HomeAlexLazzyActivity;
import com.bm.recruit.mvp.view.popularplatform.MyJobAdviserFragment;
import com.bm.recruit.mvp.view.popularplatform.PopularPlatformHomeFragment;
import com.bm.recruit.rxmvp.ui.fragment.PlatformUserCenterFragment;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.witgets.BottomBar;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

// P31: T3 我的 → 求职顾问 (PFA 54) shows the adviser, copies the WeChat id and calls.
@RunWith(RobolectricTestRunner.class)
public class JobAdviserTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AdviserInfo adviser = new Gson().fromJson(
            "{code:'10000',data:{customerName:'Li',workNumber:'A7',mobile:'13800000000',wx:'li_wx'}}", AdviserInfo.class);

    @After
    public void close() {
        Screens.closeAll();
    }

    @Test
    public void userCentreOpensTheAdviserOnlyWhenThereIsOne() {
        AbSharedUtil.putString(app, "token", "t");
        AbSharedUtil.putString(app, "securityMobile", "13900000000");
        HomeAlexLazzyActivity home = Screens.start(HomeAlexLazzyActivity.class, null);
        PopularPlatformHomeFragment tabs = top(home, PopularPlatformHomeFragment.class);
        tap(((BottomBar) tabs.getView().findViewById(R.id.bottombar)).getItem(3));
        PlatformUserCenterFragment centre = Screens.inside(tabs, PlatformUserCenterFragment.class);
        while (nextStarted() != null) ;
        tap(centre.getView(), R.id.item_job_consultant);
        assertTrue(ShadowToast.showedToast("你暂时还没有求职顾问"));
        assertNull(nextStarted());
        centre.refreshUserAdviseInfo(adviser);
        tap(centre.getView(), R.id.item_job_consultant);
        Intent page = nextStarted();
        assertEquals(54, page.getIntExtra("type", 0));
        assertEquals("A7", ((AdviserInfo) page.getSerializableExtra("AdviserInfo")).getData().getWorkNumber());
    }

    @Test
    public void contactsAreCopiedAndTheCallNeedsASim() {
        Bundle b = new Bundle();
        b.putSerializable("AdviserInfo", adviser);
        View v = top(open(54, b), MyJobAdviserFragment.class).getView();
        assertEquals("Li", ((TextView) v.findViewById(R.id.tv_name)).getText().toString());
        ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        tap(v, R.id.tv_wechatcontact);
        assertEquals("li_wx", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(ShadowToast.showedToast("复制成功"));

        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        tap(v, R.id.tv_telcontact);
        assertTrue(ShadowToast.showedToast(app.getString(R.string.nosim)));
        assertNull(nextStarted());
        shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_READY);
        tap(v, R.id.tv_telcontact);
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000000", call.getDataString());
    }
}
