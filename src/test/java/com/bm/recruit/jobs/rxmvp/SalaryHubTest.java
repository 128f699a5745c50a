package com.bm.recruit.jobs.rxmvp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.jobs.Backend;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.view.activity.LoginWithThirdActivity;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.bm.recruit.rxmvp.ui.fragment.FullSkySalaryPatchcardFragment;
import com.bm.recruit.rxmvp.ui.fragment.FullSkySalarySetWorkPhotoFragment;
import com.bm.recruit.rxmvp.ui.fragment.FullskySalaryNewFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * The 打卡 tab, its weekly pay and its routing by the check status the server gives
 * (no company set: 申请满天薪, opening 设置企业; once set: 打卡 at that company), and 工资条 asking for the salary page.
 */
@RunWith(RobolectricTestRunner.class)
public class SalaryHubTest {

    @After
    public void close() {
        Ui.closeAll();
    }

    /** The 打卡 tab once the server's month has come. */
    static View hub() {
        // The hub counts as loaded when the button shows something other than 打卡, or the user line
        // is filled. 打卡 with an empty user line does not count, so a hub with a company set passes
        // by its user line.
        View hub = Ui.find(Ui.home(1), FullskySalaryNewFragment.class).getView();
        Backend.await(() -> !Ui.text(hub, R.id.btn_sign).isEmpty() && !"打卡".equals(Ui.text(hub, R.id.btn_sign))
                || !Ui.text(hub, R.id.tv_user_name).isEmpty());
        return hub;
    }

    @Test
    public void hubFollowsTheSignUpAndPayrollAsksForTheSalaryPage() {
        View guest = Ui.find(Ui.home(1), FullskySalaryNewFragment.class).getView();
        Ui.tap(guest, R.id.rl_payroll); // a guest: the login gate, then the salary link once back
        Intent login = Ui.nextStarted();
        assertEquals(LoginWithThirdActivity.class.getName(), login.getComponent().getClassName());
        Backend.signIn(login);
        assertEquals(81, Backend.started().getIntExtra("type", 0)); // no real name yet: not open to the user
        // Closes the pages opened so far, so the tab is looked up again for the signed-in user.
        Ui.closeAll();
        View hub = hub();
        assertEquals("申请满天薪", Ui.text(hub, R.id.btn_sign));
        assertEquals("", Ui.text(hub, R.id.tv_user_name));
        Ui.tap(hub, R.id.btn_sign);
        assertEquals(81, Backend.started().getIntExtra("type", 0));
        Ui.closeAll();

        Backend.signUp("1"); // no company set yet: 申请满天薪 opens 设置企业, which saves the badge and its work place
        View again = hub();
        assertEquals("申请满天薪", Ui.text(again, R.id.btn_sign));
        Ui.tap(again, R.id.btn_sign);
        PlatformForFragmentActivity set = Ui.start(PlatformForFragmentActivity.class, Backend.started());
        View badge = Ui.find(set, FullSkySalarySetWorkPhotoFragment.class).getView();
        // The company arrives in one answer and the work places in another. So the place tap is
        // retried until a list dialog shows.
        Backend.await(() -> "星河电子（上海）有限公司".equals(Ui.text(badge, R.id.tv_company_name)));
        Backend.await(() -> { // once the work places have come
            Ui.tap(badge, R.id.tv_work_place);
            return ShadowAlertDialog.getLatestAlertDialog() != null;
        });
        // Any place will do here; WorkBadgeTest checks which place the clock uses.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Ui.tap(badge, R.id.btn_save);
        Backend.await(() -> "打卡".equals(Ui.text(again, R.id.btn_sign))); // the tab asks again once saved
        assertEquals("| 星河电子（上海）有限公司| 在职", Ui.text(again, R.id.tv_user_name));
        // No day has been worked yet, so this week's pay is 0.
        assertEquals("0", Ui.text(again, R.id.tv_this_week_monery));
        Ui.tap(again, R.id.btn_sign);
        assertEquals(80, Backend.started().getIntExtra("type", 0));
        Ui.tap(again, R.id.rl_attendance);
        assertEquals(84, Backend.started().getIntExtra("type", 0));
    }

    @Test
    public void lastDecemberShowsTheDaysOfThatYear() {
        Backend.signIn();
        Backend.signUp("1");
        Calendar today = Calendar.getInstance();
        com.haibin.calendarview.Calendar day = new com.haibin.calendarview.Calendar(); // not today's day number
        day.setYear(today.get(Calendar.YEAR) - 1);
        day.setMonth(12);
        // DAY_OF_MONTH % 28 + 1 stays within 1..28, valid in December, and never equals today's
        // day. For example, the 5th gives 6, the 28th gives 1 and the 31st gives 4.
        day.setDay(today.get(Calendar.DAY_OF_MONTH) % 28 + 1);
        PlatformForFragmentActivity patch = Ui.open(71, null); // a make-up last December
        // Three make-ups left shows the page's data has arrived before a day is selected.
        Backend.await(() -> Ui.text(patch, R.id.tv_surplus_number).equals("本月剩余补卡次数：3"));
        Ui.find(patch, FullSkySalaryPatchcardFragment.class).onCalendarSelect(day, true);
        Ui.idle();
        Ui.tap(patch, R.id.rl_up_time);
        Ui.pick(9, 0);
        Ui.tap(patch, R.id.rl_down_time);
        Ui.pick(18, 0);
        Ui.tap(patch, R.id.btn_sumbit);
        // A showing dialog after submit means the server has answered.
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Ui.closeAll();

        View hub = hub();
        TextView week = hub.findViewById(R.id.tv_this_week_monery);
        // Each img_go tap goes one month back, and the loop makes MONTH + 1 taps. In March (MONTH
        // 2) that is three taps: February, January, December.
        for (int back = 0; back <= today.get(Calendar.MONTH); back++) { // each month's answer before the next month
            // Cleared so that the await sees this month's figure, not the previous one.
            week.setText("");
            Ui.tap(hub, R.id.img_go);
            Backend.await(() -> !week.getText().toString().isEmpty());
        }
        ArrayList<View> marked = new ArrayList<>();
        Backend.await(() -> { // a late answer for an earlier month can end a wait above before December's is in
            marked.clear();
            // In December only the one make-up day carries 卡.
            hub.findViewById(R.id.calendarView).findViewsWithText(marked, "卡", View.FIND_VIEWS_WITH_TEXT);
            return marked.size() == 1;
        });
    }
}
