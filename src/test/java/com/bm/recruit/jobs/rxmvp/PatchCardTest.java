package com.bm.recruit.jobs.rxmvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.rxmvp.data.model.FullskySalarySignList;
import com.bm.recruit.rxmvp.ui.fragment.FullSkySalaryPatchcardFragment;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** Job 17: making up a missed clock-in / clock-out on one of the last days. */
@RunWith(RobolectricTestRunner.class)
public class PatchCardTest extends RxmvpOfflineSupport {
    private final Gson gson = new Gson();
    private FullSkySalaryPatchcardFragment patch;

    private static Calendar daysAgo(int days, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -days);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    private static com.haibin.calendarview.Calendar day(Calendar c) {
        com.haibin.calendarview.Calendar d = new com.haibin.calendarview.Calendar();
        d.setYear(c.get(Calendar.YEAR));
        d.setMonth(c.get(Calendar.MONTH) + 1);
        d.setDay(c.get(Calendar.DAY_OF_MONTH));
        return d;
    }

    private static String format(Calendar c, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(c.getTime());
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void openWithRecord(Calendar clockUp) {
        patch = open(71, null);
        assertEquals(format(Calendar.getInstance(), "yyyy-MM"), param("clockRecord/getRecordByDate", "date"));
        assertEquals("网络连接失败", toast());
        tap(R.id.btn_sumbit);
        assertEquals("本月补卡次数已用完", toast()); // nothing known about the remaining make-ups yet
        patch.refreshUserSignInfo(gson.fromJson("{code:'10002'}", FullskySalarySignList.class));
        assertEquals("登录信息已过期，请重新登录", toast());
        long t = clockUp.getTimeInMillis();
        patch.refreshUserSignInfo(gson.fromJson("{code:'10000',data:{shengyu:'2',recordList:[{createTime:'" + t
                + "',clockUpTimeString:'" + t + "',status:'1'}]}}", FullskySalarySignList.class));
        assertEquals("本月剩余补卡次数：2", text(R.id.tv_surplus_number));
        tap(R.id.btn_sumbit);
        assertEquals("该日期无需补卡", toast()); // today is selected on open
    }

    @Test
    public void dayWithoutRecordNeedsBothPunchesInOrder() {
        openWithRecord(daysAgo(2, 9, 0));
        patch.onCalendarOutOfRange(day(daysAgo(15, 0, 0)));
        assertEquals("只能补最近一个月的卡", toast());

        Calendar yesterday = daysAgo(1, 0, 0);
        patch.onCalendarSelect(day(yesterday), true);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_sumbit).getVisibility());
        assertTrue(text(R.id.tv_up_time).endsWith(format(yesterday, "-MM-dd"))); // the year comes from paging months
        tap(R.id.btn_sumbit);
        assertEquals("请选择上下班时间", toast());
        pick(R.id.rl_up_time, 9, 0);
        assertEquals("09:00", text(R.id.tv_up_time_h));
        tap(R.id.btn_sumbit);
        assertEquals("请选择下班卡", toast());
        pick(R.id.rl_down_time, 8, 30);
        tap(R.id.btn_sumbit);
        assertEquals("请选择正确的时间", toast()); // clock-out before clock-in
        assertNull(last("replenishClock"));

        pick(R.id.rl_down_time, 18, 0);
        tap(R.id.btn_sumbit);
        String day = format(yesterday, "yyyy-MM-dd");
        assertTrue(param("replenishClock", "clockUpTime").startsWith(day + " 09:00:"));
        assertTrue(param("replenishClock", "clockDownTime").startsWith(day + " 18:00:"));
        assertEquals("3", param("replenishClock", "replenishType"));
        assertEquals("1", param("replenishClock", "isNightShift"));
        assertEquals("0.00", param("replenishClock", "longitude"));

        int loads = sent.size();
        patch.refreshBuKaStatus(gson.fromJson("{code:'10001',msg:'补卡失败'}", BasicRequestResult.class));
        assertEquals("补卡失败", toast());
        patch.refreshBuKaStatus(gson.fromJson("{code:'10000'}", BasicRequestResult.class));
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(loads + 1, sent.size()); // the month is loaded again
        assertTrue(last("").encodedPath().endsWith("getRecordByDate"));
    }

    @Test
    public void existingPunchIsReusedAndANightShiftEndsNextDay() {
        Calendar clockUp = daysAgo(2, 9, 0);
        openWithRecord(clockUp);
        patch.onCalendarSelect(day(clockUp), true);
        assertEquals("09:00", text(R.id.tv_up_time_h));
        assertFalse(activity.findViewById(R.id.rl_up_time).isClickable());
        assertTrue(activity.findViewById(R.id.rl_down_time).isClickable());

        pick(R.id.rl_choose_ye, 1); // 夜班: 是
        assertEquals("是", text(R.id.tv_ye));
        Calendar nextDay = daysAgo(1, 6, 0);
        assertEquals(format(nextDay, "yyyy-MM-dd"), text(R.id.tv_down_time));
        pick(R.id.rl_down_time, 6, 0);
        tap(R.id.btn_sumbit);
        assertEquals(format(clockUp, "yyyy-MM-dd HH:mm:ss"), param("replenishClock", "clockUpTime"));
        assertTrue(param("replenishClock", "clockDownTime").startsWith(format(nextDay, "yyyy-MM-dd 06:00:")));
        assertEquals("2", param("replenishClock", "replenishType"));
        assertEquals("2", param("replenishClock", "isNightShift"));
    }
}
