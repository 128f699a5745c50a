/*
 * Robolectric tests that walk the salary loan form against the test backend: application, work
 * info, identity with three uploaded photos, contact person, then the records list. Each step's
 * submit fires the next screen, which next() waits for, checks and starts, so the steps run in the
 * app's required order. Each photo goes through the gallery picker and a camera result; counting
 * files under target/backend/ftp shows when an upload reached the server. The last part of the
 * first test reads the saved work info back and makes a second application; the other test checks
 * interest over a longer term on the application screen alone.
 */
package com.bm.recruit.jobs.activities;

import static com.bm.recruit.jobs.Ui.pref;
import static com.bm.recruit.jobs.Ui.started;
import static com.bm.recruit.jobs.Ui.tap;
import static com.bm.recruit.jobs.Ui.text;
import static com.bm.recruit.jobs.Ui.toasted;
import static com.bm.recruit.jobs.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.jobs.Backend;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.view.activity.ContactPeopleActivity;
import com.bm.recruit.mvp.view.activity.JobInfoActivity;
import com.bm.recruit.mvp.view.activity.LendMoneyRecordActivity;
import com.bm.recruit.mvp.view.activity.LenderUserInfoActivity;
import com.bm.recruit.mvp.view.activity.LoanApplicationActivity;
import com.bm.recruit.mvp.view.activity.SearcCompanyActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import cn.finalteam.galleryfinal.PhotoPickActivity;

/**
 * The salary loan: amount, purpose and contact time, work info, identity with three ID
 * photos, the contact person, the records, and the borrower's information read back by the steps.
 */
@RunWith(RobolectricTestRunner.class)
public class LoanFormsTest {

    @After
    public void close() {
        Ui.closeAll();
    }

    /**
     * Submits may fire the next screen only after a server reply, so this waits until one is
     * queued, asserts its class and starts it; taking the intent removes it from the queue.
     */
    private static Activity next(Activity a, Class<? extends Activity> type) {
        Backend.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Ui.start(type, intent);
    }

    /** Takes a photo for the slot through the camera as the picker asks for it, and waits for its upload. */
    private static void photo(LenderUserInfoActivity a, int slot) {
        // The count is taken before the tap so the wait below can tell this photo's upload from
        // earlier ones.
        long uploaded = uploads();
        tap(a, slot);
        PhotoPickActivity pick = Ui.start(PhotoPickActivity.class, Ui.nextStarted());
        // The picker asks for the camera by result; the answer is RESULT_OK with a 40x30 bitmap in
        // the data extra.
        Intent camera = shadowOf(pick).getNextStartedActivityForResult().intent;
        shadowOf(pick).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        // Further screens the picker fires are taken one at a time, with an idle between them so
        // each is handled before the next.
        while (Ui.nextStarted() != null) {
            Ui.idle();
        }
        Backend.await(() -> uploads() > uploaded);
        // the file shows on the server as the upload starts: give the app its "uploaded" answer before the next photo
        long until = System.currentTimeMillis() + 1500;
        Backend.await(() -> System.currentTimeMillis() > until);
    }

    /** The photos the image server holds. */
    private static long uploads() {
        // The walk is recursive and only regular files count, so folders are left out; an I/O
        // error fails the test.
        try (java.util.stream.Stream<java.nio.file.Path> files = java.nio.file.Files.walk(java.nio.file.Paths.get("target/backend/ftp"))) {
            return files.filter(java.nio.file.Files::isRegularFile).count();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void applicationGoesThroughItsStepsIntoTheRecordsAndReadsBack() throws Exception {
        // signIn returns the account's mobile; later steps expect the identity screen to prefill
        // it and the contact form to reject it.
        String mobile = Backend.signIn();
        // Camera permission is granted before the photo steps, which take their pictures through
        // the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        LoanApplicationActivity loan = Ui.start(LoanApplicationActivity.class, new Intent());
        // The term label is set only once the product loads; waiting on it keeps the taps below
        // from running before that load.
        Backend.await(() -> text(loan, R.id.tv_lend_month).equals("1个月"));
        // A submit with no purpose chosen is refused with a toast; purpose and contact time are
        // then picked from their lists by index.
        tap(loan, R.id.btn_me_lend);
        assertTrue(toasted(loan.getString(R.string.plese_select_yt)));
        tap(loan, R.id.rl_lend_use);
        Ui.pick(2);
        tap(loan, R.id.rl_lend_contact);
        Ui.pick(1);
        tap(loan, R.id.btn_me_lend);
        JobInfoActivity work = (JobInfoActivity) next(loan, JobInfoActivity.class);
        // Passing the first step stores the product id "1" in the app's preferences.
        assertEquals("1", pref("PRODUCTID"));

        tap(work, R.id.rl_select_company);
        Intent search = shadowOf(work).getNextStartedActivity();
        // The search is opened with index "100". Robolectric does not deliver the search screen's
        // result by itself, so receiveResult hands its code and intent back to the work screen.
        assertEquals("100", search.getStringExtra("index"));
        SearcCompanyActivity companies = Ui.start(SearcCompanyActivity.class, search);
        RecyclerView list = Ui.list(companies, R.id.rec_near_company, 2);
        String company = text(list.getChildAt(1), R.id.tv_company_name);
        tap(list.getChildAt(1), R.id.rl_company_sumbit);
        shadowOf(work).receiveResult(search, shadowOf(companies).getResultCode(), shadowOf(companies).getResultIntent());
        assertEquals(company, text(work, R.id.tv_user_job_compamyname));
        tap(work, R.id.btn_next);
        // Next is refused until the work fields are filled; the office date is set straight on its
        // TextView.
        assertTrue(toasted(work.getString(R.string.plese_input_cq)));
        // The spaces in " A 区" and "5 000" are kept on purpose: the read-back below expects "A区",
        // so the saved value has its spaces stripped.
        type(work, R.id.edt_cq, " A 区");
        type(work, R.id.edt_bumen, "装配");
        type(work, R.id.edt_sc, "3");
        type(work, R.id.edt_user_job_number, "F123");
        ((TextView) work.findViewById(R.id.tv_take_offeice_data)).setText("2020-03-05");
        type(work, R.id.edt_monry_level, "5 000");
        tap(work, R.id.btn_next);
        LenderUserInfoActivity identity = (LenderUserInfoActivity) next(work, LenderUserInfoActivity.class);

        // The phone field shows the mobile with spaces, so they are removed before comparing.
        assertEquals(mobile, text(identity, R.id.edt_input_phone_number).replace(" ", ""));
        type(identity, R.id.edt_user_name, "张三");
        type(identity, R.id.edt_user_id_card, "11010519491231002X");
        tap(identity, R.id.btn_next);
        // Name and ID number alone are refused until the first photo slot is filled.
        assertTrue(toasted("请上传您的手持身份证照片"));
        photo(identity, R.id.fram_one);
        photo(identity, R.id.fram_two);
        photo(identity, R.id.fram_three);
        // Next is tapped up to ten times, as one tap may be refused while an upload reply is
        // pending; if no screen opens, the assertion message carries Ui.toast().
        for (int i = 0; i < 10 && shadowOf(identity).peekNextStartedActivity() == null; i++) {
            tap(identity, R.id.btn_next);
        }
        assertTrue(Ui.toast(), shadowOf(identity).peekNextStartedActivity() != null);
        ContactPeopleActivity contact = (ContactPeopleActivity) next(identity, ContactPeopleActivity.class);

        // An empty submit and a contact phone equal to the borrower's are each refused with their
        // own toast.
        tap(contact, R.id.btn_contact_submit);
        assertTrue(toasted(contact.getString(R.string.contact_people_incomplete)));
        type(contact, R.id.edt_contact_name, "李四");
        type(contact, R.id.edt_contact_relation, "父亲");
        type(contact, R.id.edt_contact_phone, mobile);
        tap(contact, R.id.btn_contact_submit);
        assertTrue(toasted(contact.getString(R.string.contact_people_self)));
        type(contact, R.id.edt_contact_phone, "13712345678");
        tap(contact, R.id.btn_contact_submit);
        // The accepted application is the only record: pending, 1000.00, with the empty-record
        // view hidden.
        LendMoneyRecordActivity records = (LendMoneyRecordActivity) next(contact, LendMoneyRecordActivity.class);
        View order = Ui.list(records, R.id.recyclerView, 1).getChildAt(0);
        assertEquals("审核中", text(order, R.id.tv_dai));
        assertEquals("1000.00元", text(order, R.id.tv_lend_money));
        assertFalse(records.findViewById(R.id.tv_no_record).isShown());

        // A fresh work screen reads the saved info back from the server, the area now "A区".
        JobInfoActivity again = Ui.start(JobInfoActivity.class, new Intent());
        Backend.await(() -> text(again, R.id.edt_cq).equals("A区"));
        assertEquals(company, text(again, R.id.tv_user_job_compamyname));
        assertEquals("F123", text(again, R.id.edt_user_job_number));
        assertEquals("2020-03-05", text(again, R.id.tv_take_offeice_data));

        // A second application with the first option in each list does not move on: a dialog shows
        // and no screen is started.
        LoanApplicationActivity second = Ui.start(LoanApplicationActivity.class, new Intent());
        Backend.await(() -> text(second, R.id.tv_lend_month).equals("1个月"));
        tap(second, R.id.rl_lend_use);
        Ui.pick(0);
        tap(second, R.id.rl_lend_contact);
        Ui.pick(0);
        tap(second, R.id.btn_me_lend);
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", started(second));
    }

    @Test
    public void aLongerTermCountsItsRateForEachMonthInTheTotal() {
        LoanApplicationActivity loan = Ui.start(LoanApplicationActivity.class, new Intent());
        Backend.await(() -> text(loan, R.id.tv_lend_month).equals("1个月"));
        tap(loan, R.id.lin_lend_time); // 1000 for 1 or 3 months, 1 % a month
        // Item 1 is 3 months; 1000 at 1 % a month over 3 months gives 1000 × 0.01 × 3 = 30.00
        // interest and a total of 1030.00.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Ui.idle();
        assertEquals("3个月", text(loan, R.id.tv_lend_month));
        assertEquals("30.00（元）", text(loan, R.id.tv_lend_money));
        View pop = ReflectionHelpers.getField(loan, "mPopView"); // the total's dialog, which nothing shows
        assertEquals("1030.00（元)", text(pop, R.id.tv_principal_interest));
    }
}
