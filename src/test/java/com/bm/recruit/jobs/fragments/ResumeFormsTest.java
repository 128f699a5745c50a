/*
 * Drives the resume screen against the test backend. Before each test it signs in, opens
 * MyResumeBaseInfoActivity and waits until a resume id is stored. Each test then fills one
 * sub-form: basic profile, job intention, work experience, certificate photo or work photo. It
 * checks the toast each bad input gives, then what the resume page shows once the save is done. Ui
 * performs the taps, picks, toasts and preference reads, and Backend.await polls until a condition
 * holds. row and laidOut force a list to lay out so its children exist; SalaryAndIdentityTest
 * reuses row too.
 */
package com.bm.recruit.jobs.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.jobs.Backend;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.data.AddWorkChangeBean;
import com.bm.recruit.mvp.view.activity.MyResumeBaseInfoActivity;
import com.bm.recruit.mvp.view.fragment.AddWorkExperienceFragment;
import com.bm.recruit.mvp.view.fragment.ApplyIntentionFragment;
import com.bm.recruit.mvp.view.fragment.MyResumeBaseInfoFragment;
import com.bm.recruit.mvp.view.fragment.MyUserBasicResumeInfoFragment;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Calendar;

import javax.imageio.ImageIO;

// The resume page shows what the profile, intention and work-experience
// forms saved on the server; the forms check their fields first; an incomplete resume asks before
// it is left.
@RunWith(RobolectricTestRunner.class)
public class ResumeFormsTest {
    /**
     * The activity started in resume(); JUnit builds a new instance for each test, so every test
     * gets its own freshly opened resume screen.
     */
    private MyResumeBaseInfoActivity a;

    @Before
    public void resume() {
        Backend.signIn();
        a = Ui.start(MyResumeBaseInfoActivity.class, new Intent());
        // Until the resume id is stored, the sub-forms have no resume to save into. Tests that
        // read lists still wait for their own rows.
        Backend.await(() -> !Ui.pref("resume_id").isEmpty());
    }

    @After
    public void close() {
        // Closes every screen and dialog so nothing from one test is still showing in the next.
        Ui.closeAll();
    }

    /** The list's row; the list, wrapping its content in a scroll view, is laid out at a fixed height first. */
    static View row(ViewGroup list, int i) {
        // getChildAt returns null past the last child, so tests use row(list, n) == null or !=
        // null to check how many rows a list holds.
        return laidOut(list).getChildAt(i);
    }

    static ViewGroup laidOut(ViewGroup list) {
        // Measures at the list's current width and an exact 6000-pixel height, so a list that
        // wraps its content inside a scroll view creates children for every row the tests read.
        // Measuring again on each call picks up rows added since the last call.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        // The layout keeps the list's left and top and gives it the same 6000-pixel height as the
        // measure, so the bounds match the measured size.
        list.layout(list.getLeft(), list.getTop(), list.getLeft() + list.getWidth(), list.getTop() + 6000);
        return list;
    }

    private View page() {
        // Looked up on each call rather than cached, so a caller gets the fragment attached at
        // that moment.
        return Ui.find(a, MyResumeBaseInfoFragment.class).getView();
    }

    @Test
    public void basicProfileIsCheckedSavedAndShownOnTheResume() {
        // Back on a resume that is still incomplete shows a dialog instead of finishing. idle lets
        // it appear before getLatestDialog reads it.
        a.onBackPressed(); // incomplete: asks first
        Ui.idle();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(a.getString(R.string.user_ersume_edit), ((TextView) ask.findViewById(R.id.tip_message_tv)).getText().toString());
        // Tapping this button keeps the activity open, as the isFinishing check confirms.
        Ui.tap(ask.findViewById(R.id.exit)); // stays
        assertFalse(a.isFinishing());

        Ui.tap(page(), R.id.ll_user_base_resume);
        MyUserBasicResumeInfoFragment form = Ui.find(a, MyUserBasicResumeInfoFragment.class);
        // The form shows the saved resume when it arrives, resetting the gender choice; it is let arrive first.
        Backend.await(() -> ReflectionHelpers.getField(form, "microData") != null);
        View v = form.getView();
        EditText name = v.findViewById(R.id.edit_user_name);
        View save = v.findViewById(R.id.btn_save_userInfo), man = v.findViewById(R.id.man_tv);
        // Each pair is an input and its expected toast. An empty name and names of one or seven
        // Chinese characters fail the name rule. "Tom Lee" passes it, so the next missing field,
        // gender, is reported instead.
        String[][] names = {{"", a.getString(R.string.plase_inoput_name)}, {"张", "请输入3-12英文或2-6位中文字符"},
                {"张三李四王五六", "请输入3-12英文或2-6位中文字符"}, {"Tom Lee", a.getString(R.string.select_gender)}};
        for (String[] c : names) {
            name.setText(c[0]);
            Ui.tap(save);
            // The input is the assertion message, so a failure names the case.
            assertEquals(c[0], c[1], Ui.toast());
        }
        Ui.tap(man);
        // The gender choice toggles, so this second tap leaves none selected and gender is
        // reported again.
        Ui.tap(man); // a second tap clears the choice
        Ui.tap(save);
        assertEquals(a.getString(R.string.select_gender), Ui.toast());
        Ui.tap(man);
        Ui.tap(save);
        // With name and gender set, education is the next check in the order.
        assertEquals(a.getString(R.string.input_user_high_education), Ui.toast());
        Ui.tap(v, R.id.choose_dialog_lin);
        // Save succeeds after this single pick, so besides the work years it also supplies the
        // education the last toast asked for.
        Ui.pick(100, 2, 1);
        assertEquals("1~3年", Ui.text(v, R.id.work_year_tv));
        name.setText("李雷");
        Ui.tap(save);
        // After a successful save the form fragment removes itself. The toast and stored USERNAME
        // are checked only after that.
        Backend.await(() -> Ui.find(a, MyUserBasicResumeInfoFragment.class) == null);
        assertTrue(Ui.toasted(a.getString(R.string.save_success)));
        assertEquals("李雷", Ui.pref("USERNAME"));
        // The page refreshes asynchronously, so the test waits for the new name before reading the
        // other fields.
        Backend.await(() -> "李雷".equals(Ui.text(page(), R.id.user_info_no)));
        assertEquals("高中", Ui.text(page(), R.id.education_high_tv));
        assertEquals("男 | 18 | 1~3年工作经验", Ui.text(page(), R.id.tv_real_user_amount));
    }

    @Test
    public void jobIntentionAsksForCityJobsAndSalaryAndTheResumeShowsIt() {
        // The add link is only visible once the page has loaded; a tap before that would land on a
        // hidden view.
        Backend.await(() -> page().findViewById(R.id.apply_intention_add_tv).getVisibility() == View.VISIBLE);
        Ui.tap(page(), R.id.apply_intention_add_tv);
        ApplyIntentionFragment form = Ui.find(a, ApplyIntentionFragment.class);
        // The form reads the saved intention (none yet) first; read after the pick, it would clear the city.
        Backend.await(() -> ReflectionHelpers.getField(form, "resumeInfo") != null);
        View v = form.getView();
        TextView city = v.findViewById(R.id.job_statr_tv), jobs = v.findViewById(R.id.job_post_tv),
                salary = v.findViewById(R.id.job_salary_tv);
        View save = v.findViewById(R.id.apply_intention_button);
        // With nothing filled, save reports the city first; the jobs and then the salary follow in
        // that order as each is filled.
        Ui.tap(save);
        assertEquals("请选择期望就业的城市", Ui.toast());
        Ui.tap(city);
        Ui.pick(1, 0);
        // The city field shows both picker levels joined by a space.
        assertEquals("天津市 天津市", city.getText().toString());
        Ui.tap(save);
        assertEquals("请选择期望岗位", Ui.toast());
        Ui.tap(jobs);
        ViewGroup tags = ShadowDialog.getLatestDialog().findViewById(R.id.flow_layout);
        // Two tags are selected, the first and third, and confirmed with ok_expect_tv.
        Ui.tap(tags.getChildAt(0));
        Ui.tap(tags.getChildAt(2));
        Ui.tap(ShadowDialog.getLatestDialog().findViewById(R.id.ok_expect_tv));
        Ui.tap(save);
        assertEquals("请选择期望薪资", Ui.toast());
        Ui.tap(salary);
        Ui.pick(3);
        assertEquals("3000-4000元", salary.getText().toString());
        Ui.tap(save);
        Backend.await(() -> Ui.find(a, ApplyIntentionFragment.class) == null);
        // The page joins the same saved city with a comma and space and the jobs with 、, while the
        // form uses spaces.
        Backend.await(() -> "天津市, 天津市".equals(Ui.text(page(), R.id.intent_city_tv)));
        assertEquals("普工、技工", Ui.text(page(), R.id.job_label_tv));
        assertEquals("3000-4000元", Ui.text(page(), R.id.sal_tv));

        // The alter link reopens the form, which loads the saved intention asynchronously, so the
        // city is awaited.
        Ui.tap(page(), R.id.apply_intention_alert_tv); // the form comes back filled
        View again = Ui.find(a, ApplyIntentionFragment.class).getView();
        Backend.await(() -> "天津市 天津市".equals(Ui.text(again, R.id.job_statr_tv)));
        // The reopened form lists each job followed by a space, trailing one included.
        assertEquals("普工 技工 ", Ui.text(again, R.id.job_post_tv));
        assertEquals("3000-4000元", Ui.text(again, R.id.job_salary_tv));
    }

    @Test
    public void workExperienceNeedsCompanyAndOrderedDatesAndCanBeDeleted() {
        // The experience list belongs to this fragment, so the test waits until it is attached.
        Backend.await(() -> Ui.find(a, MyResumeBaseInfoFragment.class) != null);
        ViewGroup list = page().findViewById(R.id.rv_user_expreience);
        // With no experience saved yet, the list holds only the footer at index 0.
        Ui.tap(row(list, 0)); // the footer: add one
        // Robolectric only records the started intent, so the test starts the next one itself to
        // reach the form.
        PlatformForFragmentActivity add = Ui.start(PlatformForFragmentActivity.class, Ui.nextStarted());
        View v = Ui.find(add, AddWorkExperienceFragment.class).getView();
        EditText company = v.findViewById(R.id.edt_conpany_name);
        TextView from = v.findViewById(R.id.tv_select_worketime_one), to = v.findViewById(R.id.tv_select_worketime_two);
        Ui.tap(from);
        Ui.pick(2019, 7);
        Ui.tap(to);
        Ui.pick(2019, 6); // before the start month
        // An end month before the start month is refused and leaves the field empty.
        assertEquals("", to.getText().toString());
        Ui.tap(to);
        Ui.pick(2020, 2);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so below 11 means January to November. Only then is
        // December of this year a future month that triggers the check.
        if (Calendar.getInstance().get(Calendar.MONTH) < 11) {
            Ui.tap(to);
            Ui.pick(year, 12);
            assertEquals("时间不能晚于当前月份", Ui.toast());
        }
        // The refused December pick leaves the earlier end month, formatted year.month without
        // padding.
        assertEquals("2020.2", to.getText().toString());
        // A name of spaces only is refused like an empty one.
        company.setText("  ");
        Ui.tap(v, R.id.img_save);
        assertEquals("请输入公司名称", Ui.toast());
        company.setText("示例厂");
        Ui.tap(v, R.id.img_save);
        Backend.await(add::isFinishing);
        // The saved experience is inserted before the footer, so row 1 exists and row 0 is the new
        // entry.
        Backend.await(() -> row(list, 1) != null);
        assertEquals("示例厂", Ui.text(row(list, 0), R.id.company_name_tv));
        assertEquals("2019.7-2020.2", Ui.text(row(list, 0), R.id.tv_job_time));

        // Tapping an entry opens the same form filled in. Deleting it asks for confirmation with
        // save_exit, and the list then drops back to the footer alone.
        Ui.tap(row(list, 0)); // open it and delete it
        PlatformForFragmentActivity edit = Ui.start(PlatformForFragmentActivity.class, Ui.nextStarted());
        View e = Ui.find(edit, AddWorkExperienceFragment.class).getView();
        assertEquals("示例厂", ((EditText) e.findViewById(R.id.edt_conpany_name)).getText().toString());
        Ui.tap(e, R.id.delete_tv);
        Ui.tap(ShadowDialog.getLatestDialog().findViewById(R.id.save_exit));
        Backend.await(edit::isFinishing);
        Backend.await(() -> row(list, 1) == null);
    }

    @Test
    public void certificatePhotoIsUploadedShownAndDeleted() throws Exception {
        // Grants CAMERA in the shadow application so the permission check in the photo flow
        // passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ViewGroup grid = page().findViewById(R.id.rv_user_garlly);
        Backend.await(() -> row(grid, 0) != null); // the "add" footer once the resume loaded
        Ui.tap(row(grid, 0));
        // The footer starts ACTION_PICK for a result. The test answers it with a real 40x40 JPEG
        // written to a temp file, so there is an image to decode and upload.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = File.createTempFile("cert", ".jpg");
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Once the photo is uploaded and saved, it is inserted before the footer, which moves to
        // row 1.
        Backend.await(() -> row(grid, 1) != null); // uploaded, saved, shown before the footer

        // A long press on the photo opens a delete confirmation, and idle lets it show before it
        // is read.
        row(grid, 0).performLongClick();
        Ui.idle();
        Ui.tap(ShadowDialog.getLatestDialog().findViewById(R.id.save_exit));
        Backend.await(() -> row(grid, 1) == null);
    }

    @Test
    public void aWorkPhotoDeletedWhileItUploadsIsNotSaved() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Backend.await(() -> Ui.find(a, MyResumeBaseInfoFragment.class) != null);
        ViewGroup list = page().findViewById(R.id.rv_user_expreience);
        Ui.tap(row(list, 0));
        PlatformForFragmentActivity add = Ui.start(PlatformForFragmentActivity.class, Ui.nextStarted());
        View v = Ui.find(add, AddWorkExperienceFragment.class).getView();
        Ui.tap(Ui.rows(v, R.id.rv_add_photos).getChildAt(0)); // the footer: add a photo
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("work", ".jpg");
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Posts on the default EventBus the same event type the form's photo delete sends, while
        // the upload is still running.
        AddWorkChangeBean delete = new AddWorkChangeBean(); // its page's delete, sent before the upload ends
        delete.setmTytpe(13434);
        EventBus.getDefault().post(delete);
        // Waits three seconds of wall-clock time through Backend.await so the upload can finish
        // after the delete.
        long uploaded = System.currentTimeMillis() + 3000;
        Backend.await(() -> System.currentTimeMillis() > uploaded);
        ((EditText) v.findViewById(R.id.edt_conpany_name)).setText("示例厂");
        Ui.tap(v.findViewById(R.id.tv_select_worketime_one));
        Ui.pick(2019, 7);
        Ui.tap(v.findViewById(R.id.tv_select_worketime_two));
        Ui.pick(2020, 2);
        Ui.tap(v, R.id.img_save);
        Backend.await(add::isFinishing);
        Backend.await(() -> row(list, 1) != null);

        Ui.tap(row(list, 0));
        PlatformForFragmentActivity edit = Ui.start(PlatformForFragmentActivity.class, Ui.nextStarted());
        View e = Ui.find(edit, AddWorkExperienceFragment.class).getView();
        // One item means only the add footer, so the photo deleted during its upload was not saved
        // with the experience.
        assertEquals(1, Ui.rows(e, R.id.rv_add_photos).getAdapter().getItemCount()); // the footer alone
    }
}
