package com.bm.recruit.jobs.fragments;

import static com.bm.recruit.jobs.fragments.Screens.*;
import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;

import com.bm.recruit.R;
import com.bm.recruit.mvp.view.fragment.CheckSalaryBaseInfoFragment;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

// Job 14: the salary summary asks for the latest month and year; with no month loaded the detail
// says there is none, and picking another month asks again.
@RunWith(RobolectricTestRunner.class)
public class SalarySummaryTest {

    @Test
    public void detailNeedsALoadedMonthAndAPickedMonthIsAskedFor() throws Exception {
        Bundle b = new Bundle();
        b.putInt("type", 38);
        PlatformForFragmentActivity a = platform(b);
        String failed = a.getString(R.string.networkfailure);
        assertEquals(failed, awaitToast());
        View v = find(a, CheckSalaryBaseInfoFragment.class).getView();
        click(v.findViewById(R.id.tv_salarydetail));
        assertEquals("当前月份没有查询到您的收入哦~", toast());
        ShadowToast.reset();
        click(v.findViewById(R.id.choose_time_layout));
        pick(2020, 3);
        assertEquals(failed, awaitToast());
    }
}
