/*
 * Tests the schedule page in two modes selected by the formtype argument. The first test signs up
 * for two jobs and checks the headers, the row text and the order opened from a row. It then
 * follows the history link into a formtype 0 page that has no link and an empty list. The second
 * test feeds fixed JSON straight to refreshMySchedule, without the server, to check that each day
 * gets only one header.
 */
package com.bm.recruit.jobs.popularplatform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.jobs.Backend;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.bm.recruit.mvp.model.enties.platform.ScheduleModelData;
import com.bm.recruit.mvp.model.enties.userresume.UserNoticeCenter;
import com.bm.recruit.mvp.view.activity.UserOrderDetailActivity;
import com.bm.recruit.mvp.view.popularplatform.MyScheduleFragment;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// 我的日程 (PFA 58, formtype 1) lists my coming interviews under one "month weekday" header per day,
// links to 历史日程 (formtype 0) and opens an interview's order.
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {

    @After
    public void close() {
        Ui.closeAll();
    }

    /**
     * Opens page 58 with formtype in its arguments and returns the schedule fragment hosted there.
     */
    private static MyScheduleFragment schedule(int formtype) {
        Bundle b = new Bundle();
        b.putInt("formtype", formtype);
        return Ui.find(Ui.open(58, b), MyScheduleFragment.class);
    }

    /**
     * Returns the row's header text only when it is visible. A row that continues the day above
     * hides its header, so it gives "".
     */
    private static String header(RecyclerView rows, int i) {
        TextView time = rows.getChildAt(i).findViewById(R.id.tv_time);
        return time.getVisibility() == View.VISIBLE ? time.getText().toString() : "";
    }

    @Test
    public void myInterviewsAreGroupedByDayAndOpenTheirOrder() {
        Backend.signIn();
        Backend.signUp("1");
        Backend.signUp("3");
        View v = schedule(1).getView();
        assertEquals("我的日程", Ui.text(v, R.id.tv_title));
        RecyclerView list = v.findViewById(R.id.recyclerView);
        // The two sign-ups appear as two rows. Row 1's empty header shows that both fall on the
        // same day.
        Backend.await(() -> list.getAdapter().getItemCount() == 2);
        RecyclerView rows = Ui.rows(v, R.id.recyclerView);
        // The header is the month and day, a space, then 周 and one more character, for example
        // "3月5日 周二".
        assertTrue(header(rows, 0).matches("\\d+月\\d+日 周."));
        assertEquals("", header(rows, 1));
        assertEquals("质检员", Ui.text(rows.getChildAt(0), R.id.tv_job));
        assertEquals("上午09:00", Ui.text(rows.getChildAt(0), R.id.tv_morning));
        while (Ui.nextStarted() != null) ;
        // The drain just before this makes nextStarted return the order intent started by this
        // click.
        Ui.click(rows.getChildAt(1).findViewById(R.id.rl_itemlayout));
        Intent order = Ui.nextStarted();
        assertEquals(UserOrderDetailActivity.class.getName(), order.getComponent().getClassName());
        // The order intent carries a notice whose weburl holds the job id, so row 1 is job "1".
        assertEquals("1", ((UserNoticeCenter) order.getSerializableExtra("notice")).getWeburl());

        // The history link starts a new screen with formtype 0 instead of reloading this page.
        Ui.tap(v, R.id.tv_history_schedule);
        Intent history = Ui.nextStarted();
        assertEquals(0, history.getIntExtra("formtype", -1));
        View past = Ui.find(Ui.start(PlatformForFragmentActivity.class, history), MyScheduleFragment.class).getView();
        assertEquals("历史日程", Ui.text(past, R.id.tv_title));
        // In formtype 0 the history link is hidden but keeps its space, since it is INVISIBLE
        // rather than GONE.
        assertEquals(View.INVISIBLE, past.findViewById(R.id.tv_history_schedule).getVisibility());
        // With no past interviews, the empty view shows and the list is removed from layout.
        Backend.await(() -> past.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE
                && past.findViewById(R.id.recyclerView).getVisibility() == View.GONE);
    }

    @Test
    public void daysWithSeveralInterviewsShowOneHeader() {
        MyScheduleFragment page = schedule(1);
        // Gson parses the unquoted keys and single-quoted strings because fromJson reads
        // leniently. Two days hold three interviews, so three rows are expected.
        page.refreshMySchedule(new Gson().fromJson("{status:'success',data:["
                + "{month:'3月',weekDays:'周一',omsInterviewList:[{jobApplyId:'a1',jobId:'j1'},{jobApplyId:'a2',jobId:'j2'}]},"
                + "{month:'3月',weekDays:'周二',omsInterviewList:[{jobApplyId:'a3',jobId:'j3'}]}]}", ScheduleModelData.class));
        RecyclerView rows = Ui.rows(page.getView(), R.id.recyclerView);
        assertEquals(3, rows.getChildCount());
        // Each header is the day's month and weekDays joined by a space. For 周一, which has two
        // interviews, only the first row shows "3月 周一" and row 1 gives "".
        assertEquals("3月 周一", header(rows, 0));
        assertEquals("", header(rows, 1));
        assertEquals("3月 周二", header(rows, 2));
    }
}
