package com.bm.recruit.jobs.popularplatform;

import static com.bm.recruit.jobs.popularplatform.Screens.nextStarted;
import static com.bm.recruit.jobs.popularplatform.Screens.open;
import static com.bm.recruit.jobs.popularplatform.Screens.tap;
import static com.bm.recruit.jobs.popularplatform.Screens.top;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.platform.ScheduleModelData;
import com.bm.recruit.mvp.model.enties.userresume.UserNoticeCenter;
import com.bm.recruit.mvp.view.activity.UserOrderDetailActivity;
import com.bm.recruit.mvp.view.popularplatform.MyScheduleFragment;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// P25: 我的日程 (PFA 58, formtype 1) lists interviews under one "month weekday" header per day, links
// to 历史日程 (formtype 0) and opens an interview's order; a failed reply shows the empty notice.
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {

    @After
    public void close() {
        Screens.closeAll();
    }

    private static MyScheduleFragment schedule(int formtype) {
        Bundle b = new Bundle();
        b.putInt("formtype", formtype);
        return top(open(58, b), MyScheduleFragment.class);
    }

    private static String header(RecyclerView rows, int i) {
        TextView time = rows.getChildAt(i).findViewById(R.id.tv_time);
        return time.getVisibility() == View.VISIBLE ? time.getText().toString() : "";
    }

    @Test
    public void interviewsAreGroupedByDayAndOpenTheirOrder() {
        MyScheduleFragment page = schedule(1);
        View v = page.getView();
        assertEquals("我的日程", ((TextView) v.findViewById(R.id.tv_title)).getText().toString());
        tap(v, R.id.tv_history_schedule);
        Intent history = nextStarted();
        assertEquals(58, history.getIntExtra("type", 0));
        assertEquals(0, history.getIntExtra("formtype", -1));

        page.refreshMySchedule(new Gson().fromJson("{status:'success',data:["
                + "{month:'3月',weekDays:'周一',omsInterviewList:[{jobApplyId:'a1',jobId:'j1'},{jobApplyId:'a2',jobId:'j2'}]},"
                + "{month:'3月',weekDays:'周二',omsInterviewList:[{jobApplyId:'a3',jobId:'j3'}]}]}", ScheduleModelData.class));
        RecyclerView rows = v.findViewById(R.id.recyclerView);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 3000);
        assertEquals(3, rows.getChildCount());
        assertEquals("3月 周一", header(rows, 0));
        assertEquals("", header(rows, 1));
        assertEquals("3月 周二", header(rows, 2));
        tap(rows.getChildAt(1).findViewById(R.id.rl_itemlayout));
        Intent order = nextStarted();
        assertEquals(UserOrderDetailActivity.class.getName(), order.getComponent().getClassName());
        UserNoticeCenter notice = (UserNoticeCenter) order.getSerializableExtra("notice");
        assertEquals("a2", notice.getLinkEntityId());
        assertEquals("j2", notice.getWeburl());
    }

    @Test
    public void pastScheduleWithAFailedReplyShowsTheEmptyNotice() {
        MyScheduleFragment page = schedule(0);
        View v = page.getView();
        assertEquals("历史日程", ((TextView) v.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.INVISIBLE, v.findViewById(R.id.tv_history_schedule).getVisibility());
        page.refreshMySchedule(new Gson().fromJson("{status:'fail'}", ScheduleModelData.class));
        assertEquals(View.VISIBLE, v.findViewById(R.id.ll_empty).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.recyclerView).getVisibility());
    }
}
