package com.bm.recruit.jobs.popularplatform;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.bm.recruit.R;
import com.bm.recruit.jobs.Backend;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.view.popularplatform.HomeGoodJobFragment;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.bm.recruit.mvp.view.popularplatform.PlatformHomeFragment;
import com.bm.recruit.util.UserBehaviorHabitsUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The earlier home page (opened from a job list, as nothing in the sources opens it) says 拿补贴 in
// a subsidy city and counts the jobs of my browsed cities and jobs, 去查看 opening them (PFA 35).
@RunWith(RobolectricTestRunner.class)
public class EarlierHomeTest {

    @After
    public void close() {
        Ui.closeAll();
    }

    @Test
    public void subsidyCityAndTheJobsOfMyBrowsing() {
        // Both city prefs point at city 1, the city whose 拿补贴 header and job count the asserts
        // below expect.
        Ui.putPref("cityCodeSecond", "1");
        Ui.putPref("citycode", "1");
        // Clearing the table keeps earlier runs' cities and jobs out of the count. The expected
        // message is built from exactly 苏州, 1 and 装配工, so only these two saved entries may be
        // present.
        UserBehaviorHabitsUtil.deleteTable();
        UserBehaviorHabitsUtil.saveBranchId("苏州&320500", "2");
        UserBehaviorHabitsUtil.saveJobName("装配工");
        PlatformForFragmentActivity a = Ui.open(1, null);
        Ui.find(a, HomeGoodJobFragment.class).start(new PlatformHomeFragment());
        Ui.idle();
        View page = Ui.find(a, PlatformHomeFragment.class).getView();
        View v = Ui.rows(page, R.id.recycler_advs).getChildAt(0); // the header row
        // The header text comes from the backend's answer, so it is awaited rather than read at
        // once.
        Backend.await(() -> "拿补贴".equals(Ui.text(v, R.id.tv_findjob)));
        Backend.await(() -> "去查看".equals(Ui.text(v, R.id.tv_recommend_goto)));
        assertEquals(String.format(a.getString(R.string.home_recommend_post_msg), "苏州", 1, "装配工"), Ui.text(v, R.id.tv_recommend_msg));
        while (Ui.nextStarted() != null) ;
        Ui.tap(v, R.id.tv_recommend_goto);
        Intent jobs = Ui.nextStarted();
        assertEquals(35, jobs.getIntExtra("type", 0));
    }
}
