package com.bm.recruit.jobs.fragments;

import static com.bm.recruit.jobs.fragments.Screens.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.mvp.view.activity.UserExpJobActivity;
import com.bm.recruit.mvp.view.fragment.EditUserResumeFragment;
import com.bm.recruit.mvp.view.fragment.UserExpJobFragment;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Jobs 22 and 27: a work experience under a skill tag needs company, start and a later end; the
// intention wizard's first step needs at least one job before it saves.
@RunWith(RobolectricTestRunner.class)
public class ResumeStepsTest {

    @Test
    public void skillExperienceNeedsCompanyAndOrderedDates() throws Exception {
        Bundle b = new Bundle(); // as the skill list's "add" row passes it
        b.putInt("type", 94);
        b.putString("resumeId", "r1");
        b.putString("userLabelId", "l1");
        b.putString("skillName", "电工");
        b.putString("selfId", "");
        b.putBoolean("isNeed", false);
        PlatformForFragmentActivity a = platform(b);
        View v = find(a, EditUserResumeFragment.class).getView();
        assertEquals("电工", ((TextView) v.findViewById(R.id.tv_job_name)).getText().toString());
        View save = v.findViewById(R.id.img_save);
        TextView to = v.findViewById(R.id.tv_select_worketime_two);
        click(save);
        assertEquals(a.getString(R.string.please_input_comoany_join_name), toast());
        ((EditText) v.findViewById(R.id.edt_conpany_name)).setText(" 示例厂 ");
        click(save);
        assertEquals("请选择入职时间", toast());
        click(v.findViewById(R.id.tv_select_worketime_one));
        pick(2020, 5);
        click(save);
        assertEquals("请选择离职时间", toast());
        click(to);
        pick(2020, 3);
        assertEquals(a.getString(R.string.mosts), toast());
        assertEquals("", to.getText().toString());
        click(to);
        pick(2021, 1);
        assertEquals("2021.1", to.getText().toString());
        assertEquals(a.getString(R.string.nrtwork_erro), send(save));
    }

    @Test
    public void intentionWizardNeedsAJobBeforeSaving() throws Exception {
        UserExpJobActivity a = open(UserExpJobActivity.class, new Intent().putExtra("RESUMEID", "r1"));
        View v = find(a, UserExpJobFragment.class).getView();
        View next = v.findViewById(R.id.tv_next);
        click(next);
        assertEquals(a.getString(R.string.plese_select_next), toast());
        ViewGroup tags = v.findViewById(R.id.flow_layout);
        click(tags.getChildAt(0));
        click(tags.getChildAt(0)); // taken back
        click(next);
        assertEquals(a.getString(R.string.plese_select_next), toast());
        click(tags.getChildAt(1));
        assertEquals(a.getString(R.string.networkfailure), send(next));
    }
}
