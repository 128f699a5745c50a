package com.bm.recruit.jobs.rxmvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.rxmvp.data.model.FullskySalarySignList;
import com.bm.recruit.rxmvp.ui.fragment.FullskySalaryNewFragment;
import com.bm.recruit.util.AbSharedUtil;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** Job 14: the full-day-salary hub, its weekly pay and the routing of 打卡 / 考勤 / 通知 by check status. */
@RunWith(RobolectricTestRunner.class)
public class SalaryHubTest extends RxmvpOfflineSupport {
    private final Gson gson = new Gson();

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private FullskySalarySignList reply(String status, String records) {
        return gson.fromJson("{code:'10000',data:{checkStatus:'" + status + "',currAmount:'120.50',lastAmount:'80.00',userName:'张三',"
                + "companyName:'某厂',zailizhi:'在职',userNoticeList:[{title:'通知',content:'周五发薪'}],recordList:[" + records + "]}}",
                FullskySalarySignList.class);
    }

    @Test
    public void hubShowsPayAndRoutesByCheckStatus() {
        open(74, null);
        assertNull(last("getRecordByDate")); // no token: nothing is asked
        AbSharedUtil.putString(RuntimeEnvironment.getApplication(), "token", "t1");
        FullskySalaryNewFragment hub = open(74, null);
        assertEquals(new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(new java.util.Date()), param("clockRecord/getRecordByDate", "date"));

        hub.refreshUserSignInfo(gson.fromJson("{code:'10002'}", FullskySalarySignList.class));
        assertEquals("登录信息已过期，请重新登录", toast());
        tap(R.id.btn_sign);
        assertNull(nextStarted()); // no reply yet: 打卡 does nothing

        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        long t = yesterday.getTimeInMillis();
        long now = System.currentTimeMillis();
        hub.refreshUserSignInfo(reply("3", "{createTime:'" + t + "',clockUpTimeString:'" + t + "',status:'2',operator:'缺下班卡'},"
                + "{createTime:'" + now + "',clockUpTimeString:'" + now + "',clockDownTimeString:'" + now + "',status:'1',rewardAmount:'5'}"));
        ArrayList<View> marked = new ArrayList<>();
        activity.findViewById(R.id.calendarView).findViewsWithText(marked, "\n5\n卡", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_MONTH) + "\n5\n卡", ((TextView) marked.get(0)).getText().toString()); // today's reward under the day
        assertEquals("120.5", text(R.id.tv_this_week_monery));
        assertEquals("80", text(R.id.tv_nex_week_monery));
        assertEquals("张三| 某厂| 在职", text(R.id.tv_user_name));
        assertEquals("周五发薪", text(R.id.tv_tips));

        tap(R.id.btn_sign); // under review: a notice, not the clock screen
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals("您的企业信息正在审核中，审核通过后即可打卡", ((TextView) tip.findViewById(R.id.tv_content)).getText().toString());
        assertNull(nextStarted());
        tip.findViewById(R.id.btn_cancle).performClick();
        assertEquals("2", AbSharedUtil.getString(activity, "ISSHOWDILOG"));
        tap(R.id.btn_sign);
        assertEquals(80, nextStarted().getIntExtra("type", 0)); // once seen, 打卡 opens the clock screen
        tap(R.id.rl_attendance);
        assertEquals(84, nextStarted().getIntExtra("type", 0));
        tap(R.id.rl_notifuntion);
        Intent notices = nextStarted();
        assertEquals(85, notices.getIntExtra("type", 0));
        assertEquals(1, ((List<?>) notices.getSerializableExtra("bundle")).size());

        com.haibin.calendarview.Calendar day = new com.haibin.calendarview.Calendar();
        day.setYear(yesterday.get(Calendar.YEAR));
        day.setMonth(yesterday.get(Calendar.MONTH) + 1);
        day.setDay(yesterday.get(Calendar.DAY_OF_MONTH));
        hub.onCalendarSelect(day, true); // an abnormal day shows why
        Dialog abnormal = ShadowDialog.getLatestDialog();
        assertTrue(abnormal.isShowing());
        assertEquals("缺下班卡", ((TextView) abnormal.findViewById(R.id.tv_reason)).getText().toString());
        assertEquals("无记录", ((TextView) abnormal.findViewById(R.id.tv_offwork_status)).getText().toString());

        hub.refreshUserSignInfo(reply("2", ""));
        assertEquals("申请满天薪", text(R.id.btn_sign));
        tap(R.id.btn_sign);
        assertEquals(81, nextStarted().getIntExtra("type", 0));
    }
}
