/*
 * Opens platform pages by type with Ui.open for a signed-in user and checks the lists the server
 * fills in. names joins the text of one view from each child row, and the tests compare that
 * string with an expected order. The tall screen qualifier lets more rows exist as child views for
 * names to read. Course types are picked by their position in the type list, and each pick is
 * followed by a wait because the rows reload from the server.
 */
package com.bm.recruit.jobs.popularplatform;

import static com.bm.recruit.jobs.Ui.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.bm.recruit.R;
import com.bm.recruit.jobs.Backend;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.view.activity.WebViewWithTitleActivity;
import com.bm.recruit.mvp.view.popularplatform.TrainingCourseFragment;
import com.bm.recruit.mvp.view.popularplatform.TrainingInstitutionFragment;
import com.bm.recruit.mvp.view.popularplatform.TrainingSignUpFragment;
import com.bm.recruit.util.ParamUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

// The skill school (PFA 14): courses by type; a sign-up gives the school's number to call, a
// group course goes to its order page; the institutions count the sign-ups.
// The professional trainings (PFA 51) open their page for a signed-in user; their sign-up posts
// the phone and name.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class SkillSchoolTest {

    @After
    public void close() {
        Ui.closeAll();
    }

    /**
     * Reads only attached child rows, appending each name followed by ";". Two rows give
     * "低压电工上岗证班;焊工速成班;", and a row without the view adds nothing, not even ";".
     */
    private static String names(ViewGroup rows, int id) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View name = rows.getChildAt(i).findViewById(id);
            names.append(name == null ? "" : Ui.text(rows.getChildAt(i), id) + ";");
        }
        return names.toString();
    }

    @Test
    public void coursesByTypeSignUpAndTheInstitutionsCountIt() {
        Backend.signIn();
        FragmentActivity a = Ui.open(14, null);
        View courses = Ui.find(a, TrainingCourseFragment.class).getView();
        ViewGroup rows = courses.findViewById(R.id.rv_course_list);
        // startsWith, because the list for all types may hold further courses after these two.
        Backend.await(() -> names(rows, R.id.tv_training_type).startsWith("低压电工上岗证班;焊工速成班;"));

        // 电工: 立即报名 signs up and gives the school's number to call.
        ViewGroup types = courses.findViewById(R.id.rv_type_list);
        // The type at position 3 narrows the list to one course; its commit button signs up and
        // opens a dialog titled with the number to call.
        tap(types.getChildAt(3), R.id.tv_type);
        Backend.await(() -> names(rows, R.id.tv_training_type).equals("低压电工上岗证班;"));
        assertEquals("立即报名", Ui.text(rows.getChildAt(0), R.id.tv_commit));
        tap(rows.getChildAt(0), R.id.tv_commit);
        Backend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("拨打02150001234", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        // 焊工: a group course's 立即参团 goes to its order page.
        tap(types.getChildAt(4), R.id.tv_type);
        Backend.await(() -> names(rows, R.id.tv_training_type).equals("焊工速成班;"));
        while (Ui.nextStarted() != null) ;
        tap(rows.getChildAt(0), R.id.tv_commit);
        Intent order = Ui.nextStarted();
        assertEquals("确认订单", order.getStringExtra(WebViewWithTitleActivity.TITLE));
        assertTrue(order.getStringExtra(WebViewWithTitleActivity.WEBURL).endsWith("&activityNo=A002&course_id=2"));

        ((ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Idling after the page switch lets the institution fragment create its view before it is
        // looked up. The first school's count is read after this test's sign-up.
        Ui.idle();
        ViewGroup schools = Ui.find(a, TrainingInstitutionFragment.class).getView().findViewById(R.id.rv_institution_list);
        Backend.await(() -> names(schools, R.id.tv_training_school).equals("浦东职业技能培训学校;申城旅游职业学校;"));
        assertEquals("1", Ui.text(schools.getChildAt(0), R.id.tv_start_school));
    }

    @Test
    public void aTypeWithNoCoursesEmptiesTheList() {
        Backend.signIn();
        FragmentActivity a = Ui.open(14, null);
        View courses = Ui.find(a, TrainingCourseFragment.class).getView();
        ViewGroup rows = courses.findViewById(R.id.rv_course_list);
        Backend.await(() -> names(rows, R.id.tv_training_type).startsWith("低压电工上岗证班;"));

        // 导游 has no course: the courses of 全部 must not stay listed.
        tap(((ViewGroup) courses.findViewById(R.id.rv_type_list)).getChildAt(2), R.id.tv_type);
        // Waiting for zero children shows that the old rows were removed, not left in place.
        Backend.await(() -> rows.getChildCount() == 0);
    }

    @Test
    public void aProfessionalTrainingOpensItsPage() {
        Backend.signIn();
        FragmentActivity a = Ui.open(51, null);
        ViewGroup rows = a.findViewById(R.id.rv_recycle);
        // Exactly two trainings; the second row's button opens a page whose URL carries the
        // current token and train_id=2.
        Backend.await(() -> rows.getChildCount() == 2);
        while (Ui.nextStarted() != null) ;
        tap(rows.getChildAt(1), R.id.tv_button_in);
        Intent page = Ui.nextStarted();
        assertEquals("专业培训", page.getStringExtra("title"));
        assertTrue(page.getStringExtra("weburl").contains("&token=" + ParamUtils.getToken() + "&train_id=2"));
    }

    @Test
    public void aTrainingSignUpReachesTheServerWithThePhoneAndName() {
        Backend.signIn();
        FragmentActivity a = Ui.open(51, null);
        // The sign-up dialog is shown directly over the type 51 page with an empty bundle. The
        // listener records success in a one-element array, because the anonymous class can only
        // capture effectively final locals.
        TrainingSignUpFragment signUp = TrainingSignUpFragment.newInstance(new Bundle());
        boolean[] done = new boolean[1];
        signUp.setOnResultListener(new TrainingSignUpFragment.OnResultListener() {
            @Override
            public void success() {
                done[0] = true;
            }

            @Override
            public void failed() {
            }

            @Override
            public void close() {
            }
        });
        signUp.show(a.getSupportFragmentManager(), "TrainingSignUpFragment");
        // Lets the dialog create its view before getView is read.
        Ui.idle();
        View v = signUp.getView();
        ((EditText) v.findViewById(R.id.login_editText_phone)).setText(Backend.newMobile());
        ((EditText) v.findViewById(R.id.login_real_name)).setText("张三");
        tap(v, R.id.tv_button_in);
        // The wait also ends on the network failure toast, so a refused request ends early and is
        // reported by the assertion.
        Backend.await(() -> done[0] || Ui.toasted(a.getString(R.string.networkfailure)));
        assertTrue(done[0]); // the server takes a sign-up only with its phone and name
    }
}
