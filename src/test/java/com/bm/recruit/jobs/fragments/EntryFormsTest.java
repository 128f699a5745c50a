package com.bm.recruit.jobs.fragments;

import static com.bm.recruit.jobs.fragments.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.mvp.data.EmploEditInfoBean;
import com.bm.recruit.mvp.view.activity.EmploHelperActivity;
import com.bm.recruit.mvp.view.fragment.AutoIntoCompanyEditInfoFragment;
import com.bm.recruit.mvp.view.fragment.AutoIntoCompanyFragment;
import com.bm.recruit.mvp.view.fragment.EmploHelperFragement;
import com.bm.recruit.mvp.view.fragment.EmploIntoCompanyFragment;
import com.bm.recruit.witgets.EmployeeItemView;
import com.bm.recruit.witgets.SettingItemView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

// Jobs 5 and 6: the onboarding forms refuse each row that still shows its prompt, in order; the
// field editor checks the bank card and hands values back; a contact's number is cleaned and checked.
@RunWith(RobolectricTestRunner.class)
public class EntryFormsTest {

    private static String text(View v, int id) {
        return ((SettingItemView) v.findViewById(id)).getValueText();
    }

    // Types into the field editor shown now and taps save.
    private static void edit(EmploHelperActivity a, String value) {
        View e = find(a, AutoIntoCompanyEditInfoFragment.class).getView();
        ((EditText) e.findViewById(R.id.et_company)).setText(value);
        click(e.findViewById(R.id.edit_save));
    }

    @Test
    public void entryInfoFormChecksItsRowsInOrderAndSendsTheRest() throws Exception {
        EmploHelperActivity a = open(EmploHelperActivity.class, new Intent());
        find(a, EmploHelperFragement.class).start(AutoIntoCompanyFragment.newInstance("r1", true));
        assertNotNull(awaitToast()); // the prefill does not load
        View v = find(a, AutoIntoCompanyFragment.class).getView();
        View submit = v.findViewById(R.id.entercompany_button);
        click(submit);
        assertEquals("请选择公司名称", toast());
        EmploEditInfoBean company = new EmploEditInfoBean(); // as the company search hands it back
        company.setmTytpe(9);
        company.setCompanyName("示例厂");
        company.setCompanyID("12");
        EventBus.getDefault().post(company);
        idle();
        assertEquals("示例厂", text(v, R.id.into_company_name));
        click(submit);
        assertEquals("请输入岗位/职位", toast());
        click(v.findViewById(R.id.into_job_position));
        assertEquals("职位", ((TextView) find(a, AutoIntoCompanyEditInfoFragment.class).getView().findViewById(R.id.tv_title)).getText().toString());
        edit(a, " 普工 ");
        assertNull(find(a, AutoIntoCompanyEditInfoFragment.class));
        assertEquals("普工", text(v, R.id.into_job_position));
        click(submit);
        assertEquals("请选择入职时间", toast());
        click(v.findViewById(R.id.into_time));
        pick(2024, 3, 5);
        assertEquals("2024年3月5日", text(v, R.id.into_time));
        click(submit);
        assertEquals("请选择民族", toast());
        click(v.findViewById(R.id.into_nation));
        pick(2);
        assertEquals("回族", text(v, R.id.into_nation));
        click(submit);
        assertEquals("请选择婚姻状况", toast());
        click(v.findViewById(R.id.into_marry_state));
        pick(1);
        click(submit);
        assertEquals("请输入毕业院校", toast());
        click(v.findViewById(R.id.into_over_school));
        edit(a, "一中");
        click(submit);
        assertEquals("请输入银行卡号", toast());
        click(v.findViewById(R.id.into_bank_card));
        edit(a, "  ");
        assertEquals("请输入银行卡号", toast());
        for (String bad : new String[]{"622202100000000", "62220210000000000000"}) {
            edit(a, bad);
            assertEquals(bad, "请输入16--19位纯数字银行卡号", toast());
        }
        ShadowToast.reset();
        edit(a, "6222021000000000"); // looks the bank up and waits for it
        assertNotNull(awaitToast());
        assertNotNull(find(a, AutoIntoCompanyEditInfoFragment.class));
        a.onBackPressed();
        idle();
        EmploEditInfoBean card = new EmploEditInfoBean(); // what the lookup hands back
        card.setmTytpe(2);
        card.setBankcard("6222021000000000");
        EventBus.getDefault().post(card);
        idle();
        click(submit);
        assertEquals("请输入银行名称", toast());
        click(v.findViewById(R.id.into_bank_name));
        edit(a, "工商银行");
        click(submit);
        assertEquals("是否首次办理公积金", toast());
        click(v.findViewById(R.id.into_gjj_state));
        pick(0);
        click(submit);
        assertEquals("请输入公积金账号", toast());
        click(v.findViewById(R.id.into_gjj_card));
        edit(a, "G1");
        click(submit);
        assertEquals("是否首次缴纳社保", toast());
        click(v.findViewById(R.id.into_sb_state));
        pick(1);
        assertEquals("否", text(v, R.id.into_sb_state));
        click(submit);
        assertEquals("请输入社保账号", toast());
        click(v.findViewById(R.id.into_sb_card));
        edit(a, "S1");
        assertNotNull(send(submit)); // QQ and WeChat are optional; the save fails here

        a.onBackPressed(); // edited: asks before leaving
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(find(a, AutoIntoCompanyFragment.class));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.exit));
        assertNull(find(a, AutoIntoCompanyFragment.class));
    }

    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String s, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(projection);
            c.addRow(new Object[]{"王五", uri.getLastPathSegment()});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String s, String[] args) {
            return 0;
        }
    }

    @Test
    public void onboardingNeedsACompanyAndTakesOnlyAValidPickedMobile() throws Exception {
        EmploHelperActivity a = open(EmploHelperActivity.class, new Intent());
        find(a, EmploHelperFragement.class).start(EmploIntoCompanyFragment.newInstance("", false, null));
        idle();
        EmploIntoCompanyFragment f = find(a, EmploIntoCompanyFragment.class);
        View v = f.getView();
        click(v.findViewById(R.id.entry_submit));
        assertEquals("请选择入职企业", toast());

        Robolectric.setupContentProvider(Contacts.class, "contacts.test");
        EmployeeItemView phone = v.findViewById(R.id.entry_sos_phone);
        TextView name = v.findViewById(R.id.sos_username);
        String bad = a.getString(R.string.input_you_ok_phonenumber);
        for (String number : new String[]{"138-0013 800", "12800138000", "138 0013 80001"}) {
            ShadowToast.reset();
            f.onActivityResult(48, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://contacts.test/" + number)));
            assertEquals(number, bad, toast());
            assertEquals("请输入紧急联系人电话", phone.getValueText());
        }
        assertEquals("王五", name.getText().toString());
        f.onActivityResult(48, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://contacts.test/138-0013 8000")));
        assertEquals("13800138000", phone.getValueText());
        click(v.findViewById(R.id.entry_sos_phone));
        edit(a, "");
        assertEquals("请输入紧急联系电话", toast());
        edit(a, "13900000000");
        assertEquals("13900000000", phone.getValueText());
        assertFalse(a.isFinishing());
    }
}
