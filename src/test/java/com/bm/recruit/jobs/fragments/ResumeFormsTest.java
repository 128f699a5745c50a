package com.bm.recruit.jobs.fragments;

import static com.bm.recruit.jobs.fragments.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.userresume.UserResumeBean;
import com.bm.recruit.mvp.view.activity.MyResumeBaseInfoActivity;
import com.bm.recruit.mvp.view.fragment.AddWorkExperienceFragment;
import com.bm.recruit.mvp.view.fragment.ApplyIntentionFragment;
import com.bm.recruit.mvp.view.fragment.MyUserBasicResumeInfoFragment;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

// Jobs 17, 19, 20 and 21: the profile, intention and work-experience forms take their values from
// pickers, refuse what is missing or out of order, and send the rest (which fails here, with no
// server); an unsaved resume asks before it is left.
@RunWith(RobolectricTestRunner.class)
public class ResumeFormsTest {

    @Test
    public void jobIntentionAsksForCityJobsAndSalaryInTurn() throws Exception {
        Bundle b = new Bundle();
        b.putInt("type", 75);
        b.putString("resumeid", "r1");
        b.putString("applyType", "USER_Resume_info");
        PlatformForFragmentActivity a = platform(b);
        String failed = a.getString(R.string.networkfailure);
        assertEquals(failed, awaitToast()); // loading the saved intention fails
        View v = find(a, ApplyIntentionFragment.class).getView();
        TextView city = v.findViewById(R.id.job_statr_tv), jobs = v.findViewById(R.id.job_post_tv),
                salary = v.findViewById(R.id.job_salary_tv);
        View save = v.findViewById(R.id.apply_intention_button);
        click(save);
        assertEquals("请选择期望就业的城市", toast());
        click(city);
        pick(1, 0);
        assertEquals("天津市 天津市", city.getText().toString());
        click(save);
        assertEquals("请选择期望岗位", toast());
        click(jobs);
        ViewGroup tags = ShadowDialog.getLatestDialog().findViewById(R.id.flow_layout);
        click(tags.getChildAt(0));
        click(tags.getChildAt(2));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_expect_tv));
        assertEquals(" 普工 技工", jobs.getText().toString());
        click(save);
        assertEquals("请选择期望薪资", toast());
        click(salary);
        pick(3);
        assertEquals("3000-4000元", salary.getText().toString());
        assertEquals(failed, send(save));
        a.onBackPressed(); // unsaved: asks first
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(!a.isFinishing());
    }

    @Test
    public void leavingAnIncompleteResumeAsksFirst() throws Exception {
        MyResumeBaseInfoActivity a = open(MyResumeBaseInfoActivity.class, new Intent());
        assertEquals(a.getString(R.string.networkfailure), awaitToast()); // the resume does not load
        a.onBackPressed();
        idle();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(a.getString(R.string.user_ersume_edit), ((TextView) ask.findViewById(R.id.tip_message_tv)).getText().toString());
        click(ask.findViewById(R.id.exit)); // stays
        assertTrue(!a.isFinishing());
        a.onBackPressed();
        idle();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.save_exit));
        assertTrue(a.isFinishing());
    }

    @Test
    public void basicProfileChecksNameGenderAndPickedRows() throws Exception {
        Bundle b = new Bundle();
        b.putInt("type", 31);
        b.putString("baseType", "directbaseresume");
        PlatformForFragmentActivity a = platform(b);
        String failed = a.getString(R.string.networkfailure);
        assertEquals(failed, awaitToast()); // the stored profile does not load
        View v = find(a, MyUserBasicResumeInfoFragment.class).getView();
        EditText name = v.findViewById(R.id.edit_user_name);
        View save = v.findViewById(R.id.btn_save_userInfo), man = v.findViewById(R.id.man_tv);
        String[][] names = {{"", a.getString(R.string.plase_inoput_name)}, {"张", "请输入3-12英文或2-6位中文字符"},
                {"张三李四王五六", "请输入3-12英文或2-6位中文字符"}, {"Al", "请输入3-12英文或2-6位中文字符"},
                {"Tom Lee", a.getString(R.string.select_gender)}};
        for (String[] c : names) {
            name.setText(c[0]);
            click(save);
            assertEquals(c[0], c[1], toast());
        }
        click(man);
        click(man); // a second tap clears the choice
        click(save);
        assertEquals(a.getString(R.string.select_gender), toast());
        click(man);
        click(save);
        assertEquals(a.getString(R.string.input_user_high_education), toast());
        click(v.findViewById(R.id.choose_dialog_lin));
        pick(100, 2, 1);
        assertEquals((Calendar.getInstance().get(Calendar.YEAR) - 18) + "年",
                ((TextView) v.findViewById(R.id.birth_year_month_tv)).getText().toString());
        assertEquals("高中", ((TextView) v.findViewById(R.id.choose_educat_tv)).getText().toString());
        assertEquals("1~3年", ((TextView) v.findViewById(R.id.work_year_tv)).getText().toString());
        name.setText("李雷");
        assertEquals(failed, send(save));
    }

    @Test
    public void workExperienceNeedsCompanyAndOrderedDates() throws Exception {
        Bundle b = new Bundle();
        b.putInt("type", 93);
        b.putString("resumeBeanId", "r1");
        b.putString("experienceId", "e1");
        b.putSerializable("experienceObject", new Gson().fromJson("{id:'e1',dateFrom:'2019.7',dateTo:'2020.2',"
                + "enterprise:{enterpriseName:'示例厂'}}", UserResumeBean.DataBean.ResumeWorkExperienceListBean.class));
        PlatformForFragmentActivity a = platform(b);
        View v = find(a, AddWorkExperienceFragment.class).getView();
        EditText company = v.findViewById(R.id.edt_conpany_name);
        TextView from = v.findViewById(R.id.tv_select_worketime_one), to = v.findViewById(R.id.tv_select_worketime_two);
        assertEquals("示例厂", company.getText().toString());
        assertEquals("2019.7", from.getText().toString());
        assertEquals(View.VISIBLE, v.findViewById(R.id.delete_tv).getVisibility());

        click(from);
        pick(2020, 5); // after the end month
        assertEquals(a.getString(R.string.mosts), toast());
        assertEquals("2019.7", from.getText().toString());
        click(to);
        pick(2019, 6); // before the start month
        assertEquals("2020.2", to.getText().toString());
        click(from);
        pick(2020, 2);
        assertEquals("2020.2", from.getText().toString());
        int year = Calendar.getInstance().get(Calendar.YEAR);
        click(to);
        pick(year, 12);
        if (Calendar.getInstance().get(Calendar.MONTH) < 11) {
            assertEquals("时间不能晚于当前月份", toast());
            assertEquals("2020.2", to.getText().toString());
        } else {
            assertEquals(year + ".12", to.getText().toString());
        }

        company.setText("  ");
        click(v.findViewById(R.id.img_save));
        assertEquals("请输入公司名称", toast());
        company.setText("新厂");
        assertEquals(a.getString(R.string.networkfailure), send(v.findViewById(R.id.img_save)));
    }
}
