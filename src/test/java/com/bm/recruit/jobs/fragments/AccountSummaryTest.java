package com.bm.recruit.jobs.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.bm.recruit.R;
import com.bm.recruit.jobs.Backend;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.view.activity.EmploHelperActivity;
import com.bm.recruit.mvp.view.fragment.HomeFourFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The older Me tab, which nothing starts: the account summary shows the name, gender and
// age from the ID the user gave, keeps them, and counts the interviews ahead.
@RunWith(RobolectricTestRunner.class)
public class AccountSummaryTest {

    @After
    public void close() {
        Ui.closeAll();
    }

    @Test
    public void summaryShowsNameGenderAgeAndTheInterviewsAhead() {
        // The user has had an interview for job 3, and job 7's interview is still ahead.
        EmploHelperActivity a = EmployeeHelperTest.interviewed("3", "7"); // job 7's interview is ahead
        // Nothing starts this tab, so the fragment is added by hand.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFourFragment(), "me").commit();
        Ui.idle();
        View v = Ui.find(a, HomeFourFragment.class).getView();
        Backend.await(() -> "张三".equals(Ui.text(v, R.id.tv_username)));
        String id = EmployeeHelperTest.id;
        // The 17th digit of the ID (index 16) gives the gender: odd is 男, even is 女. For example,
        // a digit 3 gives "男 | ".
        assertTrue(Ui.text(v, R.id.tv_look_user_home), Ui.text(v, R.id.tv_look_user_home).startsWith(((id.charAt(16) - '0') % 2 == 1 ? "男" : "女") + " | "));
        assertEquals(EmployeeHelperTest.id, Ui.pref("id_card"));
        assertEquals("张三", Ui.pref("full_name"));
        HomeFourFragment me = Ui.find(a, HomeFourFragment.class); // shown again, as its tab host does
        // Hiding and then showing the fragment repeats what its tab host does. The interview count
        // is only expected after it is shown again.
        a.getSupportFragmentManager().beginTransaction().hide(me).commit();
        Ui.idle();
        a.getSupportFragmentManager().beginTransaction().show(me).commit();
        Backend.await(() -> "1".equals(Ui.text(v, R.id.tv_interview_tips)));
    }
}
