/*
 * Drives the badge-settings screen end to end under Robolectric against the test backend. It opens
 * the sign-record host, pushes the badge fragment and waits for the server's company name. It then
 * checks that saving without a place is refused, picks the second work place from the dialog,
 * saves it, and reopens the screen to see the place kept. Finally it sets the stored location to
 * two points in turn and taps clock-in: the first is recorded as an out-of-range, abnormal
 * clock-in and the second updates the clock-in.
 */
package com.bm.recruit.jobs.rxmvp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.bm.recruit.R;
import com.bm.recruit.jobs.Backend;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.bm.recruit.rxmvp.ui.fragment.FullSkySalarySetWorkPhotoFragment;
import com.bm.recruit.rxmvp.ui.fragment.FullSkySalarySignRecodListFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * 工牌设置 (started by the legacy salary calendar's 状态): the badge's company and its work places
 * from the server; the place saved is where the clock-in counts afterwards.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkBadgeTest {

    @After
    public void close() {
        Ui.closeAll();
    }

    /**
     * Opens the host with 84, starts the badge fragment from the sign-record list fragment, and
     * idles the looper so that transaction runs. It returns only after the company name is
     * non-empty, so callers see the view after the server's first answer.
     */
    private static View badge() {
        PlatformForFragmentActivity host = Ui.open(84, null);
        Ui.find(host, FullSkySalarySignRecodListFragment.class).start(FullSkySalarySetWorkPhotoFragment.newInstance());
        Ui.idle();
        View badge = Ui.find(host, FullSkySalarySetWorkPhotoFragment.class).getView();
        Backend.await(() -> !Ui.text(badge, R.id.tv_company_name).isEmpty());
        return badge;
    }

    @Test
    public void placeChosenForTheBadgeIsWhereTheClockCounts() {
        Backend.signIn();
        Backend.signUp("1");
        View badge = badge();
        assertEquals("工牌设置", Ui.text(badge, R.id.tv_title));
        assertEquals("星河电子（上海）有限公司", Ui.text(badge, R.id.tv_company_name));
        Ui.tap(badge, R.id.btn_save);
        assertEquals("请选择工作地点", Ui.toast());
        // The tap sits inside the poll, so it repeats until a dialog exists and the test does not
        // depend on when the list of places arrives.
        Backend.await(() -> { // once the work places have come
            Ui.tap(badge, R.id.tv_work_place);
            return ShadowAlertDialog.getLatestAlertDialog() != null;
        });
        // Item 1 is the second entry in the picker, the place whose text is asserted below and
        // read back after reopening.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Ui.idle();
        assertEquals("上海市浦东新区新金桥路28号（二厂）", Ui.text(badge, R.id.tv_work_place));
        Ui.tap(badge, R.id.btn_save);
        Backend.await(() -> Ui.toasted("保存成功"));
        Ui.closeAll();

        // A fresh badge screen after closeAll, so the place checked next comes from a new
        // fragment, not from text left over from the earlier tap.
        View again = badge();
        Backend.await(() -> "上海市浦东新区新金桥路28号（二厂）".equals(Ui.text(again, R.id.tv_work_place)));
        Ui.closeAll();
        Ui.putPref("USERLONGITUDE", "121.60"); // the main plant, 3 km from the second
        Ui.putPref("USERLATITUDE", "31.26");
        // Opens the clock-in screen with 80; the dialog it shows on opening is closed through its
        // btn_rest button before the clock-in taps.
        PlatformForFragmentActivity sign = Ui.open(80, null);
        ShadowAlertDialog.getLatestDialog().findViewById(R.id.btn_rest).performClick();
        Ui.tap(sign, R.id.btn_get_up);
        Backend.await(() -> Ui.toasted("不在打卡范围内，已记为异常打卡"));
        // A second position: the clock-in label turning to "更新上班打卡" (update clock-in) shows that
        // this clock-in was taken, unlike the out-of-range one before it.
        Ui.putPref("USERLONGITUDE", "121.63");
        Ui.putPref("USERLATITUDE", "31.25");
        Ui.tap(sign, R.id.btn_get_up);
        Backend.await(() -> Ui.text(sign, R.id.btn_get_up).startsWith("更新上班打卡"));
    }
}
