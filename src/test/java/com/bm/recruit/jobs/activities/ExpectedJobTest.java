/*
 * Walks the expected-job steps of a resume. The screen first advances to the label step, where two
 * labels are picked, then to the salary list, where one row is picked. Saving moves on to the city
 * step, shown as UserExpectCityFragment. Sign-in is needed because the choices are saved for the
 * user's resume.
 */
package com.bm.recruit.jobs.activities;

import static com.bm.recruit.jobs.Ui.tap;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.bm.recruit.R;
import com.bm.recruit.jobs.Backend;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.view.activity.UserExpJobActivity;
import com.bm.recruit.mvp.view.fragment.UserExpectCityFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Expected jobs (two labels) and salary on my resume, then on to the city step. */
@RunWith(RobolectricTestRunner.class)
public class ExpectedJobTest {

    @After
    public void close() {
        Ui.closeAll();
    }

    @Test
    public void labelsThenSalaryAreSavedAndTheCityIsAskedNext() {
        Backend.signIn();
        UserExpJobActivity a = Ui.start(UserExpJobActivity.class, new Intent().putExtra("RESUMEID", "1"));
        // The first next-tap leads to the labels step; the assertion checks its flow layout
        // exists.
        tap(a, R.id.tv_next);
        assertNotNull(a.findViewById(R.id.flow_layout));
        ViewGroup labels = (ViewGroup) a.findViewById(R.id.flow_layout);
        tap(labels.getChildAt(0));
        // Picks the first and third labels.
        tap(labels.getChildAt(2));
        tap(a, R.id.tv_next);
        // The salary list exists only after the labels are answered, so its absence means not yet.
        Backend.await(() -> a.findViewById(R.id.rv_user_exp_money) != null);
        RecyclerView salaries = Ui.list(a, R.id.rv_user_exp_money, 2);
        tap(salaries.getChildAt(1));
        tap(a, R.id.tv_save);
        // The city fragment appears only after the save is answered.
        Backend.await(() -> Ui.find(a, UserExpectCityFragment.class) != null);
    }
}
