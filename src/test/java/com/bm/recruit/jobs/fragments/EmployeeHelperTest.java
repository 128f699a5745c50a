package com.bm.recruit.jobs.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.jobs.Backend;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.view.activity.EmploHelperActivity;
import com.bm.recruit.mvp.view.activity.HomeAlexLazzyActivity;
import com.bm.recruit.mvp.view.activity.LoginWithThirdActivity;
import com.bm.recruit.mvp.view.popularplatform.WebviewForPaltformActivity;
import com.bm.recruit.mvp.view.fragment.AutoIntoCompanyEditInfoFragment;
import com.bm.recruit.mvp.view.fragment.AutoJobFragment;
import com.bm.recruit.mvp.view.fragment.CheckSalarySettingFragment;
import com.bm.recruit.mvp.view.fragment.EmploHelperFragement;
import com.bm.recruit.mvp.view.fragment.EmploInterviewRegiterFragment;
import com.bm.recruit.mvp.view.fragment.EmploIntoCompanyFragment;
import com.bm.recruit.mvp.view.fragment.EmployeeEntryinfoFragment;
import com.bm.recruit.mvp.view.fragment.EmployeeSalaryCardFragment;
import com.bm.recruit.mvp.view.fragment.EmployeeServiceFragment;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.bm.recruit.witgets.EmployeeItemView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

// The employee helper follows the user's applications through interview
// registration, entry and resignation; its tiles ask for login and tell who is not on the job.
@RunWith(RobolectricTestRunner.class)
public class EmployeeHelperTest {
    /** The ID number the last identify() gave: a valid one of its own, as no two people share one. */
    static String id;

    @After
    public void close() {
        Ui.closeAll();
    }

    static View helper(EmploHelperActivity a) {
        return Ui.find(a, EmploHelperFragement.class).getView();
    }

    /** Signs up for the job through its detail page. */
    /** Gives name and ID through the salary query's identity step (router type 36). */
    static void identify(String name) {
        java.util.Random random = new java.util.Random(); // area and sequence drawn, so that two users of a run don't share one
        String base = "11" + String.format("%04d", random.nextInt(10000)) + "19491231" + String.format("%03d", random.nextInt(1000));
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (base.charAt(i) - '0') * new int[]{7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2}[i];
        }
        id = base + "10X98765432".charAt(sum % 11);
        PlatformForFragmentActivity a = Ui.open(36, null);
        View v = Ui.find(a, CheckSalarySettingFragment.class).getView();
        ((EditText) v.findViewById(R.id.name)).setText(name);
        ((EditText) v.findViewById(R.id.id_num)).setText(id);
        Ui.tap(v, R.id.auther_next);
        Backend.await(() -> v.findViewById(R.id.ed_input) != null); // the password step
    }

    /** A new user who applied for the jobs, gave name and ID, and registered the first job's interview in the helper. */
    static EmploHelperActivity interviewed(String... jobs) {
        Backend.signIn();
        for (String job : jobs) {
            Backend.signUp(job);
        }
        identify("张三");
        EmploHelperActivity a = Ui.start(EmploHelperActivity.class, new Intent());
        Ui.tap(helper(a), R.id.interview_regiter_lin_layout);
        Backend.await(() -> Ui.find(a, EmploInterviewRegiterFragment.class) != null
                && !value(Ui.find(a, EmploInterviewRegiterFragment.class).getView(), R.id.interview_job).startsWith("请"));
        Ui.tap(Ui.find(a, EmploInterviewRegiterFragment.class).getView(), R.id.ok_submit);
        Backend.await(() -> Ui.find(a, EmploInterviewRegiterFragment.class) == null);
        return a;
    }

    /** A new user employed through the helper at job 3 (质检员, 4500 a month): applied, interviewed, entered. */
    static void employ() {
        EmploHelperActivity a = interviewed("3");
        submitEntry(a, entryForm(a));
    }

    /** The helper's entry form for the interviewed job 3, once its job is filled in. */
    static View entryForm(EmploHelperActivity a) {
        Ui.tap(helper(a), R.id.emplo_into_company);
        Backend.await(() -> Ui.find(a, EmploIntoCompanyFragment.class) != null
                && value(Ui.find(a, EmploIntoCompanyFragment.class).getView(), R.id.entry_job).equals("质检员"));
        return Ui.find(a, EmploIntoCompanyFragment.class).getView();
    }

    /** Fills the entry form's bank card and emergency contact, submits it and waits for it to close. */
    static void submitEntry(EmploHelperActivity a, View entry) {
        Ui.tap(entry, R.id.entry_bank_card);
        edit(a, "6222021000000000");
        Backend.await(() -> value(entry, R.id.entry_bank_type).equals("中国工商银行"));
        Ui.tap(entry, R.id.sos_username);
        edit(a, "王五");
        Ui.tap(entry, R.id.entry_sos_phone);
        edit(a, "13900000001");
        Ui.tap(entry, R.id.entry_submit);
        Backend.await(() -> Ui.find(a, EmploIntoCompanyFragment.class) == null);
    }

    static String value(View v, int id) {
        return ((EmployeeItemView) v.findViewById(id)).getValueText();
    }

    /** The value of an HR record row (its second text). */
    static String row(View v, int id) {
        return ((TextView) ((ViewGroup) v.findViewById(id)).getChildAt(1)).getText().toString();
    }

    static void edit(EmploHelperActivity a, String text) {
        View e = Ui.find(a, AutoIntoCompanyEditInfoFragment.class).getView();
        ((EditText) e.findViewById(R.id.et_company)).setText(text);
        Ui.tap(e, R.id.edit_save);
    }

    /** The phone's contacts: one contact whose number is the last part of the asked URI. */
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
    public void guestSignsInAtATileAndANewUserIsNotOnTheJob() {
        EmploHelperActivity a = Ui.start(EmploHelperActivity.class, new Intent());
        Ui.tap(helper(a), R.id.intocompanydetail_rela); // no company: the job list
        Intent home = Ui.nextStarted();
        assertEquals(HomeAlexLazzyActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(1, home.getIntExtra("positionCode", 0));
        Ui.tap(helper(a), R.id.ll_emplo_info);
        Intent login = Ui.nextStarted();
        assertEquals(LoginWithThirdActivity.class.getName(), login.getComponent().getClassName());
        Backend.signIn(login); // the archive tile goes on: the server says not on the job
        Backend.await(() -> { Ui.tap(helper(a), R.id.ll_emplo_info); return Ui.toasted("此服务仅对通过青禾APP入职用户开放~"); });
        assertNull(Ui.nextStarted());

        Ui.tap(helper(a), R.id.ll_check_salary_two); // no name and ID yet: the name + ID form
        Intent[] next = new Intent[1];
        Backend.await(() -> (next[0] = Ui.nextStarted()) != null);
        assertEquals(77, next[0].getIntExtra("type", 0));
        assertEquals(1, next[0].getIntExtra("formType", 0));

        Ui.putPref("cityCodeSecond", "1");
        Ui.tap(helper(a), R.id.ll_employee_fuli);
        Backend.await(() -> (next[0] = Ui.nextStarted()) != null);
        assertEquals(WebviewForPaltformActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("https://h5.recruit.example/app/welfareExchange.html?branchId=1", next[0].getStringExtra("weburl"));
        Ui.tap(helper(a), R.id.interview_regiter_lin_layout); // no name and ID: the real-name check first
        Backend.await(() -> (next[0] = Ui.nextStarted()) != null);
        assertEquals(72, next[0].getIntExtra("type", 0));
        assertEquals(8, next[0].getIntExtra("formType", 0));
    }

    @Test
    public void registersTheInterviewThenTheEntryThenResigns() {
        String mobile = Backend.signIn();
        Backend.signUp("3");
        Backend.signUp("7");
        identify("张三");
        EmploHelperActivity a = Ui.start(EmploHelperActivity.class, new Intent());
        Backend.await(() -> "张三".equals(Ui.text(helper(a), R.id.username)));
        assertEquals(id.substring(0, 6) + "********" + id.substring(14), Ui.text(helper(a), R.id.user_idcarrd));

        // Interview: the first company's job is picked; once registered, the other one is left.
        Ui.tap(helper(a), R.id.interview_regiter_lin_layout);
        Backend.await(() -> Ui.find(a, EmploInterviewRegiterFragment.class) != null);
        View form = Ui.find(a, EmploInterviewRegiterFragment.class).getView();
        Backend.await(() -> value(form, R.id.interview_job).equals("质检员"));
        assertEquals("星河电子（上海）有限公司", value(form, R.id.interview_company));
        assertEquals(mobile, value(form, R.id.interview_phone));
        Ui.tap(form, R.id.ok_submit);
        Backend.await(() -> Ui.find(a, EmploInterviewRegiterFragment.class) == null);
        assertTrue(Ui.toasted("面试登记成功"));
        Ui.tap(helper(a), R.id.interview_regiter_lin_layout);
        Backend.await(() -> Ui.find(a, EmploInterviewRegiterFragment.class) != null
                && value(Ui.find(a, EmploInterviewRegiterFragment.class).getView(), R.id.interview_job).equals("仓库分拣员"));
        a.onBackPressed();
        Ui.idle();

        // Entry: for the registered interview; the card's bank is looked up, the contact is not oneself.
        Ui.tap(helper(a), R.id.emplo_into_company);
        Backend.await(() -> Ui.find(a, EmploIntoCompanyFragment.class) != null);
        View entry = Ui.find(a, EmploIntoCompanyFragment.class).getView();
        Backend.await(() -> value(entry, R.id.entry_job).equals("质检员"));
        Ui.tap(entry, R.id.entry_submit);
        assertEquals("请请输入银行卡号", Ui.toast());
        Ui.tap(entry, R.id.entry_bank_card);
        edit(a, "622202100000000");
        assertEquals("请输入16--19位纯数字银行卡号", Ui.toast());
        edit(a, "6222021000000000");
        Backend.await(() -> value(entry, R.id.entry_bank_type).equals("中国工商银行"));
        Ui.tap(entry, R.id.entry_submit);
        assertEquals("请输入紧急联系人姓名", Ui.toast());

        // The contact is picked from the phone's contacts: its number is cleaned and checked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Ui.tap(entry, R.id.phone_content);
        assertEquals(Intent.ACTION_PICK, Ui.nextStarted().getAction());
        Robolectric.setupContentProvider(Contacts.class, "contacts.test");
        EmploIntoCompanyFragment f = Ui.find(a, EmploIntoCompanyFragment.class);
        for (String number : new String[]{"12800138000", "138 0013 80001", mobile.substring(0, 3) + "-" + mobile.substring(3)}) {
            f.onActivityResult(48, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://contacts.test/" + number)));
        }
        assertTrue(Ui.toasted(a.getString(R.string.input_you_ok_phonenumber)));
        assertEquals("王五", Ui.text(entry, R.id.sos_username));
        Ui.tap(entry, R.id.entry_submit);
        assertEquals("请勿填写自己的手机号", Ui.toast());
        Ui.tap(entry, R.id.entry_sos_phone); // typed instead
        edit(a, "13900000001");
        Ui.tap(entry, R.id.entry_submit);
        Backend.await(() -> Ui.find(a, EmploIntoCompanyFragment.class) == null);
        assertTrue(Ui.toasted("入职登记成功"));

        // The helper now shows the company; the archive tells the entry.
        EmploHelperActivity again = Ui.start(EmploHelperActivity.class, new Intent());
        Backend.await(() -> Ui.text(helper(again), R.id.beloong_company).startsWith("星河电子"));
        assertEquals("在职", Ui.text(helper(again), R.id.post_state));
        assertTrue(Ui.text(helper(again), R.id.post_time).endsWith("-至今"));
        while (Ui.nextStarted() != null) ;
        Backend.await(() -> { // the archive tile opens it for the employee, once the helper has asked
            Ui.tap(helper(again), R.id.ll_emplo_info);
            Intent next = Ui.nextStarted();
            return next != null && next.getIntExtra("type", 0) == 61;
        });
        PlatformForFragmentActivity archive = Ui.open(61, null);
        View record = Ui.find(archive, EmployeeEntryinfoFragment.class).getView();
        Backend.await(() -> row(record, R.id.ihll_info_work_position).equals("质检员"));
        assertEquals("张三", row(record, R.id.ihll_info_name));
        assertEquals("1949-12-31", row(record, R.id.ihll_info_birth));

        // Resignation: company and job from the entry, today as the apply date, a plan date not before it.
        Ui.tap(helper(again), R.id.emplo_leave_company);
        Backend.await(() -> Ui.find(again, AutoJobFragment.class) != null);
        View leave = Ui.find(again, AutoJobFragment.class).getView();
        Backend.await(() -> !((TextView) leave.findViewById(R.id.apply_tv)).getText().toString().startsWith("请"));
        int year = Calendar.getInstance().get(Calendar.YEAR);
        Ui.tap(leave, R.id.plan_apply_time_lin);
        Ui.pick(year - 1, 1, 1);
        Ui.tap(leave, R.id.leave_reason_lin);
        Ui.pick(1);
        Ui.tap(leave, R.id.submit_button_leave);
        assertEquals("预计离职日期要大于或等于申请日期", Ui.toast());
        Ui.tap(leave, R.id.plan_apply_time_lin);
        Ui.pick(year + 1, 1, 15);
        Ui.tap(leave, R.id.submit_button_leave);
        assertEquals("请说明离职原因", Ui.toast());
        ((EditText) leave.findViewById(R.id.leave_speak)).setText("回 老家");
        assertEquals("3", Ui.text(leave, R.id.change_num));
        Ui.tap(leave, R.id.submit_button_leave);
        Backend.await(() -> Ui.find(again, AutoJobFragment.class) == null);
        assertTrue(Ui.toasted("离职登记已提交"));
        Ui.tap(helper(again), R.id.emplo_leave_company); // the saved plan date comes back
        Backend.await(() -> Ui.find(again, AutoJobFragment.class) != null && (year + 1 + "年01月15日").equals(
                Ui.text(Ui.find(again, AutoJobFragment.class).getView(), R.id.plan_apply_tv)));

        // The older leave save (v1), which this server does not serve, fails: its loading closes with the error.
        Ui.find(again, AutoJobFragment.class).setParames(year + "-01-01", year + 1 + "-01-15", "", "回老家", "", mobile);
        Backend.await(() -> Ui.toasted(again.getString(R.string.serverwrong)));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void registersTheInterviewOfTheCompanyPicked() {
        Backend.signIn();
        Backend.signUp("3");
        Backend.signUp("7");
        identify("张三");
        EmploHelperActivity a = Ui.start(EmploHelperActivity.class, new Intent());
        Ui.tap(helper(a), R.id.interview_regiter_lin_layout);
        Backend.await(() -> Ui.find(a, EmploInterviewRegiterFragment.class) != null
                && value(Ui.find(a, EmploInterviewRegiterFragment.class).getView(), R.id.interview_job).equals("质检员"));
        View form = Ui.find(a, EmploInterviewRegiterFragment.class).getView();
        Ui.tap(form, R.id.interview_company); // the second company
        Dialog d = ShadowDialog.getLatestDialog();
        Ui.click(Ui.rows(d.getWindow().getDecorView(), R.id.recyclerView).getChildAt(1));
        Ui.tap(d.findViewById(R.id.ok_interview_tv));
        assertEquals("仓库分拣员", value(form, R.id.interview_job));
        Ui.tap(form, R.id.ok_submit);
        Backend.await(() -> Ui.find(a, EmploInterviewRegiterFragment.class) == null);
        Ui.tap(helper(a), R.id.interview_regiter_lin_layout); // the first company's is left
        Backend.await(() -> Ui.find(a, EmploInterviewRegiterFragment.class) != null
                && value(Ui.find(a, EmploInterviewRegiterFragment.class).getView(), R.id.interview_job).equals("质检员"));
    }

    @Test
    public void employeeServiceHubShowsTheEmploymentAndItsSalaryCard() {
        Backend.signIn(); // not employed: the blank card leads to the jobs
        EmploHelperActivity fresh = Ui.start(EmploHelperActivity.class, new Intent());
        Ui.find(fresh, EmploHelperFragement.class).start(EmployeeServiceFragment.newInstance());
        Ui.idle();
        View blank = Ui.find(fresh, EmployeeServiceFragment.class).getView();
        Backend.await(() -> blank.findViewById(R.id.blank_layout).getVisibility() == View.VISIBLE);
        Ui.tap(blank, R.id.card_layout);
        assertEquals("您还没有入职哦~", Ui.toast());
        while (Ui.nextStarted() != null) ;
        Ui.tap(blank, R.id.bt_findjob);
        assertEquals(67, Ui.nextStarted().getIntExtra("type", 0));

        employ();
        EmploHelperActivity a = Ui.start(EmploHelperActivity.class, new Intent());
        Ui.find(a, EmploHelperFragement.class).start(EmployeeServiceFragment.newInstance());
        Ui.idle();
        View v = Ui.find(a, EmployeeServiceFragment.class).getView();
        Backend.await(() -> Ui.text(v, R.id.tv_job).contains("质检员"));
        assertEquals("张三", Ui.text(v, R.id.tv_name));
        assertTrue(Ui.text(v, R.id.tv_company).contains("星河电子（上海）有限公司"));
        Ui.tap(v, R.id.card_layout);
        View card = Ui.find(a, EmployeeSalaryCardFragment.class).getView();
        Backend.await(() -> row(card, R.id.ihll_card_num).equals("6222021000000000"));
        assertEquals("中国工商银行", row(card, R.id.ihll_card_bank));
    }

    @Test
    public void entryKeepsTheCheckedCompanyWhenConfirmedUntapped() {
        EmploHelperActivity a = interviewed("3");
        View entry = entryForm(a);
        Ui.tap(entry, R.id.entry_company); // the first company comes checked: OK with no tap keeps it
        Ui.tap(ShadowDialog.getLatestDialog().findViewById(R.id.ok_interview_tv));
        assertEquals("星河电子（上海）有限公司", value(entry, R.id.entry_company));
        submitEntry(a, entry);
        assertTrue(Ui.toasted("入职登记成功"));
    }
}
