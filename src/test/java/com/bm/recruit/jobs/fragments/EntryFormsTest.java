/*
 * Drives the employee helper's entry-information flow against the test backend. The test first
 * fills the basic resume and then completes the name-and-ID step through
 * EmployeeHelperTest.identify. Only after both does the entry tile open AutoIntoCompanyFragment.
 * It then taps submit again and again, reading the prompt each time before filling that row, so
 * the order of the assertions follows the order in which the form checks its rows. The helpers
 * value and edit read a SettingItemView row and drive the single-field editor that each row opens.
 */
package com.bm.recruit.jobs.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.bm.recruit.R;
import com.bm.recruit.jobs.Backend;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.view.activity.EmploHelperActivity;
import com.bm.recruit.mvp.view.fragment.AutoIntoCompanyEditInfoFragment;
import com.bm.recruit.mvp.view.fragment.AutoIntoCompanyFragment;
import com.bm.recruit.mvp.view.fragment.AutoIntoCompanySearchFragment;
import com.bm.recruit.mvp.view.fragment.MyUserBasicResumeInfoFragment;
import com.bm.recruit.witgets.SettingItemView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

// The entry information form opens once the resume and the name + ID are complete; it
// refuses each row that still shows its prompt, in order, finds the company on the server and
// saves; opened again, it shows what was saved.
@RunWith(RobolectricTestRunner.class)
public class EntryFormsTest {

    @After
    public void close() {
        // Runs after every test, so an activity left open by one test cannot carry into the next.
        Ui.closeAll();
    }

    /**
     * The cast assumes the id names a SettingItemView; any other view throws ClassCastException
     * here.
     */
    private static String value(View v, int id) {
        return ((SettingItemView) v.findViewById(id)).getValueText();
    }

    // Types into the field editor shown now and taps save.
    private static void edit(EmploHelperActivity a, String value) {
        // The editor is looked up afresh on each call because each row tap opens a new one; if
        // none is shown, getView is called on null and the test fails at this line.
        View e = Ui.find(a, AutoIntoCompanyEditInfoFragment.class).getView();
        ((EditText) e.findViewById(R.id.et_company)).setText(value);
        Ui.tap(e, R.id.edit_save);
    }

    @Test
    public void entryInfoFormWaitsForResumeAndIdThenChecksItsRowsAndSaves() {
        Backend.signIn();
        // An empty Intent is enough to reach the helper screen.
        EmploHelperActivity a = Ui.start(EmploHelperActivity.class, new Intent());
        View helper = EmployeeHelperTest.helper(a);
        // While no resume exists, the entry tile leads to the basic resume page rather than to the
        // entry form.
        Ui.tap(helper, R.id.ll_emplo_entry); // the resume first
        Backend.await(() -> Ui.find(a, MyUserBasicResumeInfoFragment.class) != null);
        View basic = Ui.find(a, MyUserBasicResumeInfoFragment.class).getView();
        ((EditText) basic.findViewById(R.id.edit_user_name)).setText("韩梅梅");
        Ui.tap(basic, R.id.man_tv);
        Ui.tap(basic, R.id.choose_dialog_lin);
        Ui.pick(100, 3, 2);
        Ui.tap(basic, R.id.btn_save_userInfo); // then the name + ID
        // The one-element array lets the lambda store the intent it polls for, since a lambda can
        // only capture effectively final locals.
        Intent[] next = new Intent[1];
        Backend.await(() -> (next[0] = Ui.nextStarted()) != null);
        // These extras confirm that saving the resume hands on to the name-and-ID step.
        assertEquals(72, next[0].getIntExtra("type", 0));
        assertEquals(2, next[0].getIntExtra("formType", 0));
        EmployeeHelperTest.identify("韩梅梅");
        // Going back returns to the helper screen, so the entry tile can be tapped again now that
        // both prerequisites are met.
        a.onBackPressed();
        Ui.idle();
        Ui.tap(helper, R.id.ll_emplo_entry);
        Backend.await(() -> Ui.find(a, AutoIntoCompanyFragment.class) != null);

        View v = Ui.find(a, AutoIntoCompanyFragment.class).getView();
        View submit = v.findViewById(R.id.entercompany_button);
        Ui.tap(submit);
        // With every row empty, the company is the first row refused.
        assertEquals("请选择公司名称", Ui.toast());
        Ui.tap(v, R.id.into_company_name);
        View search = Ui.find(a, AutoIntoCompanySearchFragment.class).getView();
        ((EditText) search.findViewById(R.id.et_search)).setText("远航");
        ViewGroup found = search.findViewById(R.id.recyclerView);
        // Search results come from the server, so the test waits for at least one row before
        // tapping it.
        Backend.await(() -> found.getChildCount() > 0);
        Ui.tap(found.getChildAt(0));
        assertEquals("远航物流股份有限公司", value(v, R.id.into_company_name));
        Ui.tap(submit);
        assertEquals("请输入岗位/职位", Ui.toast());
        Ui.tap(v, R.id.into_job_position);
        // The padded value checks that surrounding spaces are accepted.
        edit(a, " 普工 ");
        // The editor closes at once for this row, unlike the bank card, which waits on a lookup.
        assertNull(Ui.find(a, AutoIntoCompanyEditInfoFragment.class));
        Ui.tap(submit);
        assertEquals("请选择入职时间", Ui.toast());
        Ui.tap(v, R.id.into_time);
        Ui.pick(2024, 3, 5);
        // The date is shown as year, month and day with no leading zeros: the pick 2024, 3, 5
        // gives 2024年3月5日.
        assertEquals("2024年3月5日", value(v, R.id.into_time));
        Ui.tap(submit);
        assertEquals("请选择民族", Ui.toast());
        Ui.tap(v, R.id.into_nation);
        Ui.pick(2);
        assertEquals("回族", value(v, R.id.into_nation));
        Ui.tap(submit);
        assertEquals("请选择婚姻状况", Ui.toast());
        Ui.tap(v, R.id.into_marry_state);
        Ui.pick(1);
        Ui.tap(submit);
        assertEquals("请输入毕业院校", Ui.toast());
        Ui.tap(v, R.id.into_over_school);
        edit(a, "一中");
        Ui.tap(submit);
        assertEquals("请输入银行卡号", Ui.toast());
        Ui.tap(v, R.id.into_bank_card);
        edit(a, "62220210000000000000");
        // Twenty digits is more than the 19 allowed, so the editor stays open and shows this
        // toast.
        assertEquals("请输入16--19位纯数字银行卡号", Ui.toast());
        edit(a, "6222021000000000"); // the bank is looked up, then the editor closes
        // The bank lookup is asynchronous, so the test waits for the editor to close before
        // reading the row; sixteen digits is the shortest length accepted.
        Backend.await(() -> Ui.find(a, AutoIntoCompanyEditInfoFragment.class) == null);
        assertEquals("6222021000000000", value(v, R.id.into_bank_card));
        Ui.tap(submit);
        assertEquals("请输入银行名称", Ui.toast());
        Ui.tap(v, R.id.into_bank_name);
        edit(a, "工商银行");
        Ui.tap(submit);
        assertEquals("是否首次办理公积金", Ui.toast());
        Ui.tap(v, R.id.into_gjj_state);
        Ui.pick(0);
        Ui.tap(submit);
        assertEquals("请输入公积金账号", Ui.toast());
        Ui.tap(v, R.id.into_gjj_card);
        edit(a, "G1");
        Ui.tap(submit);
        assertEquals("是否首次缴纳社保", Ui.toast());
        Ui.tap(v, R.id.into_sb_state);
        Ui.pick(1);
        // Index 1 shows 否, so index 0, picked for the provident fund row, is expected to read 是,
        // as the reload below checks.
        assertEquals("否", value(v, R.id.into_sb_state));
        Ui.tap(submit);
        assertEquals("请输入社保账号", Ui.toast());
        Ui.tap(v, R.id.into_sb_card);
        edit(a, "S1");
        Ui.tap(submit); // QQ and WeChat are optional
        // The test waits for a dialog that carries the save-and-exit button, not for just any
        // dialog.
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.save_exit_tv) != null);
        Ui.tap(ShadowDialog.getLatestDialog().findViewById(R.id.save_exit_tv));
        assertNull(Ui.find(a, AutoIntoCompanyFragment.class));

        Ui.tap(helper, R.id.ll_emplo_entry); // saved on the server: the form comes back filled
        // Waiting on the company name, and not only on the fragment, makes sure the saved data has
        // been loaded into the rows before the other rows are read.
        Backend.await(() -> Ui.find(a, AutoIntoCompanyFragment.class) != null
                && "远航物流股份有限公司".equals(value(Ui.find(a, AutoIntoCompanyFragment.class).getView(), R.id.into_company_name)));
        View again = Ui.find(a, AutoIntoCompanyFragment.class).getView();
        assertEquals("2024年3月5日", value(again, R.id.into_time));
        // The provident fund pick of index 0 reads back as 是.
        assertEquals("是", value(again, R.id.into_gjj_state));
        assertEquals("S1", value(again, R.id.into_sb_card));
        // The marriage pick of index 1 reads back as 已婚.
        assertEquals("已婚", value(again, R.id.into_marry_state));
        assertEquals("一中", value(again, R.id.into_over_school));
    }
}
