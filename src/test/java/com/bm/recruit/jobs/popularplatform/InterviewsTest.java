/*
 * Drives the interview assistant (screen type 60), the finished-interview list (type 32) and the
 * applied-jobs history, with data from Backend. With no applications, the assistant's empty view
 * lists 20 local jobs for city code 1. After signing up for jobs 1 and 3, it lists two coming
 * interviews instead. Rows in both the assistant and the history open UserOrderDetailActivity.
 */
package com.bm.recruit.jobs.popularplatform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bm.recruit.R;
import com.bm.recruit.jobs.Backend;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.view.activity.UserOrderDetailActivity;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.bm.recruit.mvp.view.popularplatform.recruit.DeliveryRecruitHistoryFragment;
import com.bm.recruit.mvp.view.popularplatform.recruit.InterviewOverHistoryFragment;
import com.bm.recruit.mvp.view.popularplatform.recruit.PlatformInterviewFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// My coming interviews (面试助手, PFA 60), local jobs while there are none; the finished ones
// (PFA 32); the jobs I applied to, with their progress.
@RunWith(RobolectricTestRunner.class)
public class InterviewsTest {

    @After
    public void close() {
        Ui.closeAll();
    }

    @Test
    public void interviewsFollowMyApplications() {
        Backend.signIn();
        // The city code is stored before the page opens, because the local job list is loaded for
        // that city.
        Ui.putPref("cityCodeSecond", "1");
        View none = Ui.find(Ui.open(60, null), PlatformInterviewFragment.class).getView();
        RecyclerView local = none.findViewById(R.id.recycler_empty_view);
        Backend.await(() -> local.getAdapter().getItemCount() == 20);

        // Applying for jobs 1 and 3 turns them into the two coming interviews that the reopened
        // page counts.
        Backend.signUp("1");
        Backend.signUp("3");
        PlatformForFragmentActivity a = Ui.open(60, null);
        View v = Ui.find(a, PlatformInterviewFragment.class).getView();
        RecyclerView coming = v.findViewById(R.id.recycler);
        Backend.await(() -> coming.getAdapter().getItemCount() == 2);
        // With interviews present, the empty notice must stay hidden.
        assertFalse(v.findViewById(R.id.tv_loading_empty).isShown());
        View first = Ui.rows(v, R.id.recycler).getChildAt(0);
        assertEquals("质检员|星河电子（上海）有限公司", Ui.text(first, R.id.tv_company_name));
        // A matching value looks like 3月5日(周二)  09:00, with two spaces before the time.
        assertTrue(Ui.text(first, R.id.tv_date_time).matches("\\d+月\\d+日\\(周.\\)  09:00"));
        while (Ui.nextStarted() != null) ;
        Ui.click(first);
        // Earlier intents were drained, so the first started intent is the one the row click
        // produced.
        assertEquals(UserOrderDetailActivity.class.getName(), Ui.nextStarted().getComponent().getClassName());

        View over = Ui.find(Ui.open(32, null), InterviewOverHistoryFragment.class).getView();
        Backend.await(() -> ((RecyclerView) over.findViewById(R.id.recycler)).getAdapter() != null);
        Ui.idle();
        // The adapter is awaited first and then idled, so the zero count reflects the server
        // answer and not a list that is still loading.
        assertEquals(0, ((RecyclerView) over.findViewById(R.id.recycler)).getAdapter().getItemCount());

        // The history is pushed from the open assistant, so it shares activity a.
        Ui.find(a, PlatformInterviewFragment.class).start(DeliveryRecruitHistoryFragment.newInstance());
        Ui.idle();
        View sent = Ui.find(a, DeliveryRecruitHistoryFragment.class).getView();
        RecyclerView rows = sent.findViewById(R.id.recycler);
        Backend.await(() -> rows.getAdapter().getItemCount() == 2);
        View row = Ui.rows(sent, R.id.recycler).getChildAt(1);
        // Row index 1 is the second of the two applications, expected to be the 普工 job still being
        // processed.
        assertEquals("普工", Ui.text(row, R.id.tv_delivery_title));
        assertEquals("正在处理", Ui.text(row, R.id.tv_delivery_status));
        Ui.click(row);
        Intent order = Ui.nextStarted();
        assertEquals(UserOrderDetailActivity.class.getName(), order.getComponent().getClassName());
    }
}
