/*
 * Covers salary and identity flows. Most run in PlatformForFragmentActivity screens picked by a
 * numeric type (36, 37, 38, 39 and others); the rest run in EmployeeServicesActivity and
 * UserInterviewSignInActivity. Each test feeds bad input and checks the toast it produces, then
 * follows the intents the app starts. Robolectric only records those, so Ui.nextStarted() is read
 * and started by hand. State comes from Backend.signIn, stored preferences and EmployeeHelperTest
 * helpers, and lists are read through ResumeFormsTest.row.
 */
package com.bm.recruit.jobs.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.jobs.Backend;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.view.activity.ChatActivity;
import com.bm.recruit.mvp.view.activity.EmployeeServicesActivity;
import com.bm.recruit.mvp.view.activity.LoginWithThirdActivity;
import com.bm.recruit.mvp.view.activity.UserInterviewSignInActivity;
import com.bm.recruit.mvp.view.fragment.CheckSalaryDigitalInputFragment;
import com.bm.recruit.mvp.view.fragment.CheckSalaryNoSalaryInfoFragment;
import com.bm.recruit.mvp.view.fragment.CheckSalarySettingFragment;
import com.bm.recruit.mvp.view.fragment.ConfirmCheckSalaryFragment;
import com.bm.recruit.mvp.view.fragment.EmployeeServicesFragment;
import com.bm.recruit.mvp.view.fragment.UserInterviewListFragment;
import com.bm.recruit.mvp.view.fragment.UserInterviewerSigninResultFragment;
import com.bm.recruit.mvp.view.fragment.UserLocaleSigninSystemFragment;
import com.bm.recruit.mvp.view.activity.WebViewWithTitleActivity;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.bm.recruit.util.MyVolley;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// The salary password after name and ID; the enterprise's services and the
// payslip for the employee's own name and ID; the no-salary page's jobs and support; the interview
// sign-in of today's interview.
@RunWith(RobolectricTestRunner.class)
public class SalaryAndIdentityTest {
    /**
     * The ID the identity step accepts. Its lowercase form is accepted as well.
     */
    private static final String ID = "11010519491231002X";

    @After
    public void close() {
        Ui.closeAll();
    }

    @Test
    public void salaryPasswordIsSetAfterNameAndIdCardThenUnlocksTheSalaryAndCanBeForgotten() {
        Backend.signIn();
        // Type 36 opens the identity step of the salary-password setup.
        PlatformForFragmentActivity a = Ui.open(36, null);
        CheckSalarySettingFragment f = Ui.find(a, CheckSalarySettingFragment.class);
        TextView title = f.getView().findViewById(R.id.tv_title);
        assertEquals("身份验证", title.getText().toString());
        EditText name = f.getView().findViewById(R.id.name);
        EditText id = f.getView().findViewById(R.id.id_num);
        TextView next = f.getView().findViewById(R.id.auther_next);
        // Each row holds a name, an ID and the toast expected. A blank " " ID counts as empty, and
        // a nine-character name is refused as a wrong name.
        String[][] cases = {{"", ID, "输入姓名不能为空"}, {"张三", " ", "输入的身份证号不能为空"},
                {"Zhang", ID, "请填写正确的姓名"}, {"张三丰张三丰张三丰", ID, "请填写正确的姓名"},
                {"张三", "110105194912310021", "请填写正确的身份证号"}, {"张三", "11010519491332002X", "请填写正确的身份证号"}};
        for (String[] c : cases) {
            name.setText(c[0]);
            id.setText(c[1]);
            Ui.tap(next);
            // The name and ID joined by a slash form the failure message, which identifies the
            // case.
            assertEquals(c[0] + "/" + c[1], c[2], Ui.toast());
        }
        // A name with a middle dot passes, and so does the ID with a lowercase letter.
        name.setText("欧阳·娜娜");
        id.setText(ID.toLowerCase());
        Ui.tap(next);
        // The same fragment switches to the password step; its input only exists once that step is
        // shown.
        Backend.await(() -> f.getView().findViewById(R.id.ed_input) != null); // the password step
        EditText input = f.getView().findViewById(R.id.ed_input), check = f.getView().findViewById(R.id.ed_check);
        input.setText("12345");
        Ui.tap(f.getView(), R.id.digitalcipher_next);
        assertEquals("数字密码不能少于六位！", Ui.toast());
        input.setText("135790");
        check.setText("135791");
        Ui.tap(f.getView(), R.id.digitalcipher_next);
        assertEquals("您两次输入的查询密码不一致", Ui.toast());
        check.setText("135790");
        // Records the URL of each Volley request that finishes from here on, in order, so the
        // check below can inspect the first two calls.
        List<String> urls = Collections.synchronizedList(new ArrayList<>());
        MyVolley.getRequestQueue().addRequestFinishedListener(r -> urls.add(r.getUrl()));
        Ui.tap(f.getView(), R.id.digitalcipher_next);
        // After the password is saved the setup screen finishes and starts type 37, the password
        // entry.
        Backend.await(a::isFinishing);
        Intent unlock = Ui.nextStarted();
        assertEquals(37, unlock.getIntExtra("type", 0));

        // The password: sent on the sixth digit; a wrong one clears the box, the right one opens the salary.
        PlatformForFragmentActivity b = Ui.start(PlatformForFragmentActivity.class, unlock);
        ViewGroup box = Ui.find(b, CheckSalaryDigitalInputFragment.class).getView().findViewById(R.id.ed_digitalpwd);
        EditText digits = null;
        // The password box is a ViewGroup; the test scans its children and keeps the last EditText
        // it finds.
        for (int i = 0; i < box.getChildCount(); i++) if (box.getChildAt(i) instanceof EditText) digits = (EditText) box.getChildAt(i);
        EditText pwd = digits;
        // Five digits send nothing. The sixth digit submits, and "135791" does not match the saved
        // "135790", so the box is cleared with an error toast.
        pwd.setText("13579");
        Ui.idle();
        pwd.append("1");
        Backend.await(() -> Ui.toasted("查询密码错误，请重新输入"));
        assertEquals("", pwd.getText().toString());
        // The first request saved the password and the second validated it. No URL contains the
        // password, since it is sent in the body.
        assertTrue(urls.toString(), urls.get(0).contains("saveSalaryPWD") && urls.get(1).contains("validatePWD")
                && !urls.toString().contains("password")); // in the body
        pwd.setText("135790");
        Intent[] salary = new Intent[1];
        // A one-element array holds the intent because a lambda cannot assign a local variable.
        Backend.await(() -> (salary[0] = Ui.nextStarted()) != null);
        assertEquals(38, salary[0].getIntExtra("type", 0));

        // Forgotten: signed out, then in again, the identity step once more.
        PlatformForFragmentActivity c = Ui.start(PlatformForFragmentActivity.class, unlock);
        Ui.tap(Ui.find(c, CheckSalaryDigitalInputFragment.class).getView(), R.id.bt_password);
        // The forgotten-password button clears token, uid and resume_id to empty, which signs the
        // user out.
        for (String key : new String[]{"token", "uid", "resume_id"}) assertEquals(key, "", Ui.pref(key));
        Intent login = Ui.nextStarted();
        assertEquals(LoginWithThirdActivity.class.getName(), login.getComponent().getClassName());
        Backend.signIn(login);
        Intent setup = Ui.nextStarted();
        // After signing in again the identity step, type 36, starts once more and the entry screen
        // finishes.
        assertEquals(36, setup.getIntExtra("type", 0));
        assertTrue(c.isFinishing());
    }

    @Test
    public void noSalaryPageRecommendsTheCitysJobsAndLeadsToSupportAfterLogin() {
        // The stored city code chooses which jobs the no-salary page (type 39) recommends.
        Ui.putPref("cityCodeSecond", "1");
        PlatformForFragmentActivity a = Ui.open(39, null);
        View v = Ui.find(a, CheckSalaryNoSalaryInfoFragment.class).getView();
        ViewGroup jobs = v.findViewById(R.id.recycleview);
        Backend.await(() -> ResumeFormsTest.row(jobs, 2) != null);
        assertEquals("普工", Ui.text(ResumeFormsTest.row(jobs, 0), R.id.tv_company_name));
        assertEquals("质检员", Ui.text(ResumeFormsTest.row(jobs, 2), R.id.tv_company_name));
        // At most three jobs are listed.
        assertEquals(null, ResumeFormsTest.row(jobs, 3)); // three at most
        while (Ui.nextStarted() != null) ;
        Ui.tap(ResumeFormsTest.row(jobs, 2));
        Intent job = Ui.nextStarted();
        assertEquals(55, job.getIntExtra("type", 0));
        // The job opens type 55, with its id passed as a string extra.
        assertEquals("3", job.getStringExtra("jobId"));
        Ui.tap(v, R.id.find_job);
        assertEquals(67, Ui.nextStarted().getIntExtra("type", 0));
        // Support needs a login. Once it is done, ChatActivity opens with the support userId.
        Ui.tap(v, R.id.tv_consulting_service);
        Intent login = Ui.nextStarted();
        assertEquals(LoginWithThirdActivity.class.getName(), login.getComponent().getClassName());
        Backend.signIn(login);
        Intent chat = Ui.nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("kefuchannelimid_000000", chat.getStringExtra("userId"));
    }

    @Test
    public void enterpriseServicesCallTheLeaderAndOpenThePayslipForTheRightNameAndId() {
        EmployeeHelperTest.employ();
        EmployeeServicesActivity a = Ui.start(EmployeeServicesActivity.class, new Intent()
                .putExtra("enterprise_id", "1").putExtra("enterprise_name", "星河电子"));
        ViewGroup grid = Ui.find(a, EmployeeServicesFragment.class).getView().findViewById(R.id.rv_employee_services);
        // Rows 0 to 3 are the salary header and its three tiles; rows 4 and 5 are the staff header
        // and the leader.
        Backend.await(() -> ResumeFormsTest.row(grid, 5) != null); // salary: header and 3 tiles; staff: header and the leader
        // The page shows the enterprise name the server returns, not the shorter one passed in the
        // extra.
        assertEquals("星河电子（上海）有限公司", Ui.text(a, R.id.tv_enterprise_name));
        assertEquals("联系班长", Ui.text(ResumeFormsTest.row(grid, 5), R.id.tv_employee_service_name));
        Ui.tap(ResumeFormsTest.row(grid, 5));
        Dialog card = ShadowDialog.getLatestDialog();
        assertEquals("13611110001", ((TextView) card.findViewById(R.id.tv_leader_phone)).getText().toString());
        card.dismiss();

        // The confirm form fills in from these preferences, so it starts with a name that does not
        // belong to the employee.
        Ui.putPref("full_name", "李四"); // what the profile stored: another name
        Ui.putPref("id_card", EmployeeHelperTest.id);
        Ui.tap(ResumeFormsTest.row(grid, 2)); // 查工资
        ConfirmCheckSalaryFragment f = Ui.find(a, ConfirmCheckSalaryFragment.class);
        TextView name = f.getView().findViewById(R.id.tv_confirm_name);
        TextView id = f.getView().findViewById(R.id.tv_confirm_id);
        assertEquals("李四", name.getText().toString());
        assertEquals(EmployeeHelperTest.id, id.getText().toString());
        name.setText("Li Si");
        Ui.tap(f.getView(), R.id.tv_check_salary);
        assertEquals("请填写正确的姓名", Ui.toast());
        // Spaces around the name are tolerated, so the 16-digit ID is what gets refused.
        name.setText(" 李四 ");
        id.setText("1101051949123100");
        Ui.tap(f.getView(), R.id.tv_check_salary);
        assertEquals("请填写正确的身份证号", Ui.toast());
        id.setText(EmployeeHelperTest.id);
        Ui.tap(f.getView(), R.id.tv_check_salary);
        // Name and ID both pass the form, but the payslip fetch fails because the name is not the
        // employee's.
        Backend.await(() -> Ui.toasted("获取工资单失败")); // not the employee's name
        name.setText("张三");
        Ui.tap(f.getView(), R.id.tv_check_salary);
        Intent[] page = new Intent[1];
        // Intents without a component are skipped until the web view page is started.
        Backend.await(() -> (page[0] = Ui.nextStarted()) != null && page[0].getComponent() != null);
        assertEquals(WebViewWithTitleActivity.class.getName(), page[0].getComponent().getClassName());
    }

    @Test
    public void interviewSignInTakesTheIdCardAndSignsInOnlyTodaysInterview() {
        EmployeeHelperTest.interviewed("3", "7"); // job 3's interview is today, job 7's tomorrow
        UserInterviewSignInActivity a = Ui.start(UserInterviewSignInActivity.class, new Intent().putExtra("resume_id", Ui.pref("resume_id")));
        View f = Ui.find(a, UserLocaleSigninSystemFragment.class).getView();
        EditText id = f.findViewById(R.id.et_locale_signin_id);
        // An ID typed with spaces is rejected when the number itself is wrong.
        id.setText("1101 0519 4912 3100 21");
        Ui.tap(f, R.id.btn_locale_signin_sure);
        assertEquals(a.getString(R.string.id_card_No_error), Ui.toast());
        String own = EmployeeHelperTest.id;
        // The employee's own ID in groups of four is accepted and stored without the spaces.
        id.setText(own.substring(0, 4) + " " + own.substring(4, 8) + " " + own.substring(8, 12) + " " + own.substring(12, 16) + " " + own.substring(16));
        Ui.tap(f, R.id.btn_locale_signin_sure);
        Backend.await(() -> Ui.find(a, UserInterviewListFragment.class) != null);
        assertEquals(own, Ui.pref("id_card"));
        ViewGroup list = Ui.find(a, UserInterviewListFragment.class).getView().findViewById(R.id.rv_list);
        // Two interviews are listed; row 1 is the one dated tomorrow.
        Backend.await(() -> ResumeFormsTest.row(list, 1) != null);
        assertEquals("仓库分拣员", Ui.text(ResumeFormsTest.row(list, 1), R.id.tv_position));
        Ui.tap(ResumeFormsTest.row(list, 1));
        Ui.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        // Confirming tomorrow's interview is refused with a toast.
        assertEquals("这场面试日期不是今天哦~~", Ui.toast());
        Ui.tap(ResumeFormsTest.row(list, 0));
        // Row 0's dialog shows its position, and confirming it leads to the sign-in result.
        assertEquals("质检员", Ui.text(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), R.id.tv_position));
        Ui.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        Backend.await(() -> Ui.find(a, UserInterviewerSigninResultFragment.class) != null);
    }
}
