package com.bm.recruit.jobs.activities;

import static com.bm.recruit.jobs.activities.Ui.pref;
import static com.bm.recruit.jobs.activities.Ui.putPref;
import static com.bm.recruit.jobs.activities.Ui.started;
import static com.bm.recruit.jobs.activities.Ui.tap;
import static com.bm.recruit.jobs.activities.Ui.toasted;
import static com.bm.recruit.jobs.activities.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.mvp.data.FinishActivity;
import com.bm.recruit.mvp.view.activity.JobInfoActivity;
import com.bm.recruit.mvp.view.activity.LenderUserInfoActivity;
import com.bm.recruit.mvp.view.activity.SearcCompanyActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J28b loan step 2 (work info) and J28c step 3 (identity): required fields in order, prefs handed on, FinishActivity. */
@RunWith(RobolectricTestRunner.class)
public class LoanFormsTest {

    @Test
    public void workInfoNeedsEveryFieldThenSavesThemAndOpensStepThree() {
        JobInfoActivity a = Robolectric.buildActivity(JobInfoActivity.class).setup().get();
        tap(a, R.id.btn_next);
        assertTrue(toasted(a.getString(R.string.plese_select_company)));

        tap(a, R.id.rl_select_company);
        Intent search = shadowOf(a).getNextStartedActivity();
        assertEquals(SearcCompanyActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("100", search.getStringExtra("index"));
        shadowOf(a).receiveResult(search, 100, new Intent().putExtra("USERCOMPANYNAME", "富士康").putExtra("USERCOMPANYID", "77"));
        assertEquals("富士康", Ui.text(a, R.id.tv_user_job_compamyname));
        assertEquals("77", pref("USERJOINCOMPANYID"));

        tap(a, R.id.btn_next);
        assertTrue(toasted(a.getString(R.string.plese_input_cq)));
        type(a, R.id.edt_cq, " A 区");
        type(a, R.id.edt_bumen, "装配");
        type(a, R.id.edt_sc, "3");
        type(a, R.id.edt_user_job_number, "F123");
        tap(a, R.id.btn_next);
        assertTrue(toasted(a.getString(R.string.plese_select_you_take_office_data)));
        ((TextView) a.findViewById(R.id.tv_take_offeice_data)).setText("2020-03-05");
        tap(a, R.id.btn_next);
        assertTrue(toasted(a.getString(R.string.plese_input_money)));
        assertEquals("", started(a));

        type(a, R.id.edt_monry_level, "5 000");
        tap(a, R.id.btn_next);
        assertEquals(LenderUserInfoActivity.class.getName(), started(a));
        assertEquals("A区", pref("USERFACTORYYARD"));
        assertEquals("装配", pref("USERDEPARTMENT"));
        assertEquals("3", pref("USERRODUCTIONLINE"));
        assertEquals("F123", pref("USERWORKCODE"));
        assertEquals("2020-03-05", pref("USERJOINJOB"));
        assertEquals("5000", pref("USERSYNTHESIZE"));
        assertEquals("富士康", pref("USERJOINCOMPANYNAME"));

        EventBus.getDefault().post(new FinishActivity());
        assertTrue(a.isFinishing());
    }

    @Test
    public void identityStepIsPrefilledAndAsksForThePhotosFirst() {
        putPref("securityMobile", "13800138000");
        LenderUserInfoActivity a = Robolectric.buildActivity(LenderUserInfoActivity.class).setup().get();
        assertEquals("13800138000", Ui.text(a, R.id.edt_input_phone_number).replace(" ", ""));
        type(a, R.id.edt_user_name, "张三");
        type(a, R.id.edt_user_id_card, "110101199003070000");
        tap(a, R.id.btn_next);
        assertTrue(toasted("请上传您的手持身份证照片"));
        assertEquals("", pref("USERLENDIDCARD"));
        assertEquals("", started(a));
    }
}
