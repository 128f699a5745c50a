package com.bm.recruit.jobs.rxmvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.provider.AlarmClock;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.rxmvp.data.model.CurrencyModel;
import com.bm.recruit.rxmvp.data.model.UserSignInfoModel;
import com.bm.recruit.rxmvp.ui.fragment.FullSkySalaryPatchcardFragment;
import com.bm.recruit.rxmvp.ui.fragment.FullSkySalarySettingFragment;
import com.bm.recruit.rxmvp.ui.fragment.FullSkySalarySignFrament;
import com.bm.recruit.util.AbSharedUtil;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/** Jobs 15 and 16: clocking in / out, the make-up prompt, and the clock-in reminder alarm. */
@RunWith(RobolectricTestRunner.class)
public class ClockInTest extends RxmvpOfflineSupport {
    private final Gson gson = new Gson();

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private boolean patchCardShown() {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof FullSkySalaryPatchcardFragment) return true;
        }
        return false;
    }

    @Test
    public void clockInOffersAMakeUpFirstAndSendsThePosition() {
        AbSharedUtil.putString(RuntimeEnvironment.getApplication(), "USERLONGITUDE", "121.47");
        FullSkySalarySignFrament sign = open(80, null);
        Dialog location = ShadowDialog.getLatestDialog(); // no location permission
        assertEquals("请开启定位服务后再打卡", ((TextView) location.findViewById(R.id.tv_content)).getText().toString());
        location.findViewById(R.id.btn_rest).performClick();
        assertEquals("121.47", param("clockRecord/clickClock", "longitude"));
        assertEquals("0.00", param("clockRecord/clickClock", "latitude"));

        long up = System.currentTimeMillis() - 3_600_000L;
        sign.reFreshUserSignWoekInfo(gson.fromJson("{data:{clockUpTime:'" + up + "',isLastClockDown:'2'}}", UserSignInfoModel.class));
        assertEquals("更新上班打卡  " + new SimpleDateFormat("HH:mm:ss", Locale.CHINA).format(new Date(up)), text(R.id.btn_get_up));

        tap(R.id.btn_get_up); // last clock-out missing: a make-up is offered instead
        assertNull(last("clockRecord/clock"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        idle();
        assertTrue(patchCardShown());
        activity.onBackPressed();
        idle();
        tap(R.id.btn_get_up);
        assertEquals("1", param("clockRecord/clock", "clockType"));
        assertEquals("121.47", param("clockRecord/clock", "longitude"));
        tap(R.id.btn_get_down);
        assertEquals("2", param("clockRecord/clock", "clockType"));

        sign.refreshUserSignStatus(gson.fromJson("{code:'10007',msg:'不在打卡范围内'}", CurrencyModel.class));
        assertEquals("不在打卡范围内", toast());
        int sentBefore = sent.size();
        sign.refreshUserSignStatus(gson.fromJson("{code:'10000'}", CurrencyModel.class));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(last("").encodedPath().endsWith("clockRecord/clickClock")); // punches reloaded
        assertEquals(sentBefore + 1, sent.size());
    }

    @Test
    public void reminderNeedsBothTimesAndADayThenSetsARepeatingAlarm() {
        ResolveInfo alarmApp = new ResolveInfo();
        alarmApp.activityInfo = new ActivityInfo();
        alarmApp.activityInfo.packageName = "clock";
        alarmApp.activityInfo.name = "clock.Set";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(AlarmClock.ACTION_SET_ALARM), alarmApp);
        open(80, null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick(); // 开启定位: app settings
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextStarted().getAction());
        tap(R.id.rl_setting);

        tap(R.id.fl_save);
        assertEquals("请选择上班时间", toast());
        pick(R.id.rl_up_time, 8, 30);
        assertEquals("8:30", text(R.id.tv_up_time));
        tap(R.id.fl_save);
        assertEquals("请选择下班时间", toast());
        pick(R.id.rl_down_time, 17, 30);
        tap(R.id.fl_save);
        assertEquals("请至少选择一天", toast());

        tap(R.id.rl_week);
        Dialog week = ShadowDialog.getLatestDialog();
        ((CheckBox) week.findViewById(R.id.ck_one)).setChecked(true);
        ((CheckBox) week.findViewById(R.id.ck_three)).setChecked(true);
        week.findViewById(R.id.btn_ok).performClick();
        View settings = null; // the clock screen has a tv_week too
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof FullSkySalarySettingFragment) settings = f.getView();
        }
        assertEquals("周一 周三 ", ((TextView) settings.findViewById(R.id.tv_week)).getText().toString());
        assertEquals("周一 周三 ", AbSharedUtil.getString(activity, "SETALARM"));
        tap(R.id.fl_save);
        assertEquals("设置成功", toast());
        Intent alarm = nextStarted();
        assertEquals(AlarmClock.ACTION_SET_ALARM, alarm.getAction());
        assertEquals(8, alarm.getIntExtra(AlarmClock.EXTRA_HOUR, -1));
        assertEquals(30, alarm.getIntExtra(AlarmClock.EXTRA_MINUTES, -1));
        assertEquals(Arrays.asList(2, 4), alarm.getIntegerArrayListExtra(AlarmClock.EXTRA_DAYS));
    }
}
