/*
 * Signs up a user, works one day through ClockInTest.workADay, then reads the salary hub. The
 * paid-day tip carries today's date and 144.00, and the notice list and the weekly arrivals repeat
 * it. Next it logs hours on the record screen: an empty entry is refused and 8.5 hours gives one
 * row and its total. Editing the same day replaces that row with 10 hours, and deleting it brings
 * up the empty view.
 */
package com.bm.recruit.jobs.rxmvp;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.bm.recruit.R;
import com.bm.recruit.jobs.Backend;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.bm.recruit.rxmvp.ui.fragment.FullSkySalaryRecordWorkTimeFragment;
import com.bm.recruit.rxmvp.ui.fragment.FullSkySalaryUserWorkTimeFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * From the 打卡 tab: a paid day's notice, hours logged for a day (kept, replaced,
 * deleted) and the paid days arriving by week.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkHoursTest {

    @After
    public void close() {
        Ui.closeAll();
    }

    /**
     * Finds the record fragment on each call instead of keeping one view, so the same helper
     * serves both the first record and the edit opened from a row; an empty string exercises the
     * required-input toast.
     */
    private static void save(PlatformForFragmentActivity a, String hours) {
        View record = Ui.find(a, FullSkySalaryRecordWorkTimeFragment.class).getView();
        ((EditText) record.findViewById(R.id.edt_hour)).setText(hours);
        Ui.tap(record, R.id.btn_save);
    }

    @Test
    public void hoursAreKeptADayAndPaidDaysArriveByWeek() {
        Backend.signIn();
        Backend.signUp("1"); // 18 元 an hour
        ClockInTest.workADay();
        View hub = SalaryHubTest.hub();
        // 144.00 equals 8 × 18, i.e. 8 hours at the rate set at 124. The date is formatted when
        // the test runs, so the tip must name the same day the work was paid.
        String paid = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()) + " 的满天薪144.00元已到账，请在钱包查看";
        assertEquals(paid, Ui.text(hub, R.id.tv_tips));
        Ui.tap(hub, R.id.rl_notifuntion);
        PlatformForFragmentActivity notices = Ui.start(PlatformForFragmentActivity.class, Backend.started());
        ViewGroup noticeRows = notices.findViewById(R.id.rv_activity);
        assertEquals("满天薪到账通知", Ui.text(noticeRows.getChildAt(0), R.id.tv_content));
        assertEquals(paid, Ui.text(noticeRows.getChildAt(0), R.id.tv_yuan));
        Ui.tap(hub, R.id.rl_arrival_detailed);
        PlatformForFragmentActivity arrivals = Ui.start(PlatformForFragmentActivity.class, Backend.started());
        ViewGroup weeks = arrivals.findViewById(R.id.rv_activity);
        // The arrivals list fills in after the server answers; one row means the single paid day
        // forms one week.
        Backend.await(() -> weeks.getChildCount() == 1);
        assertEquals("星河电子（上海）有限公司", Ui.text(weeks.getChildAt(0), R.id.tv_title));
        assertEquals("144.00元", Ui.text(weeks.getChildAt(0), R.id.tv_money));

        Ui.tap(hub, R.id.rl_woker_time);
        PlatformForFragmentActivity hours = Ui.start(PlatformForFragmentActivity.class, Backend.started());
        Ui.tap(hours, R.id.btn_recording_hours);
        save(hours, "");
        assertEquals("请输入工时（小时）", Ui.toast());
        save(hours, "8.5");
        View list = Ui.find(hours, FullSkySalaryUserWorkTimeFragment.class).getView();
        ViewGroup rows = list.findViewById(R.id.rv_activity);
        Backend.await(() -> rows.getChildCount() == 1 && "8.5小时".equals(Ui.text(rows.getChildAt(0), R.id.tv_work_time)));
        // Worked number: 8.5 hours × 18 元 = 153.00 for the row, while tv_all_time sums all rows,
        // here only this one.
        assertEquals("合计：153.00", Ui.text(rows.getChildAt(0), R.id.tv_work_money));
        assertEquals("8.5小时", Ui.text(list, R.id.tv_all_time));

        Ui.tap(rows.getChildAt(0), R.id.img_open_edit);
        Ui.tap(rows.getChildAt(0), R.id.img_edit); // the same day again: its hours are replaced
        save(hours, "10");
        // The count must still be 1 after saving 10 hours: a second row would mean the day was
        // added again rather than replaced.
        Backend.await(() -> rows.getChildCount() == 1 && "10小时".equals(Ui.text(rows.getChildAt(0), R.id.tv_work_time)));
        Ui.tap(rows.getChildAt(0), R.id.img_open_edit);
        Ui.tap(rows.getChildAt(0), R.id.img_delete);
        // With the only row deleted, the list's empty view becomes visible rather than the list
        // just having no children.
        Backend.await(() -> list.findViewById(R.id.lin_empty_view).getVisibility() == View.VISIBLE);
    }
}
