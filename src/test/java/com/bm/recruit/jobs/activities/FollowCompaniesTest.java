/*
 * Tests followed companies for a new user. An empty followed list shows industry tags. Following
 * with no tag picked only toasts, while two picked tags start the recommended-companies screen.
 * There every recommended company is followed as a batch, and the followed list then has the same
 * count. Two companies are then unfollowed from the top through the long-press menu. Each unfollow
 * is checked by the toast, the shrunk count and a new top company. The followed helper reads the
 * list adapter's data and is polled inside Backend.await.
 */
package com.bm.recruit.jobs.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ListView;

import com.bm.recruit.R;
import com.bm.recruit.adapter.HomeUserAttarchCompanyAdapter;
import com.bm.recruit.jobs.Backend;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.model.enties.EnterpriseItem;
import com.bm.recruit.mvp.view.activity.RecommendCompanyActivity;
import com.bm.recruit.mvp.view.activity.UserAttarchCompany;
import com.bm.recruit.mvp.view.activity.UserCollectionListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** Followed companies (empty: industry labels to pick), recommended companies followed as a batch, then two unfollowed. */
@RunWith(RobolectricTestRunner.class)
public class FollowCompaniesTest {

    @After
    public void close() {
        Ui.closeAll();
    }

    /** The followed companies the list holds (none while a loading view stands in its place). */
    private static List<EnterpriseItem> followed(UserAttarchCompany a) {
        // While a loading view stands in for the list, this id is absent and an empty list is
        // returned, so size checks read 0 instead of throwing.
        RecyclerView list = (RecyclerView) a.findViewById(R.id.recyclerView);
        return list == null ? new java.util.ArrayList<EnterpriseItem>() : ((HomeUserAttarchCompanyAdapter) list.getAdapter()).getData();
    }

    @Test
    public void labelsPickedRecommendCompaniesWhoseBatchFollowShowsInTheList() {
        Backend.signIn();
        UserCollectionListActivity favourites = Ui.start(UserCollectionListActivity.class, new Intent());
        // The company entry of the favourites screen starts UserAttarchCompany.
        Ui.tap(favourites, R.id.lin_company_collection);
        Intent next = Ui.nextStarted();
        assertEquals(UserAttarchCompany.class.getName(), next.getComponent().getClassName());

        UserAttarchCompany a = Ui.start(UserAttarchCompany.class, next);
        // Waits for at least two tags because the test taps two of them.
        Backend.await(() -> a.findViewById(R.id.ft_tag_dta) != null && ((ViewGroup) a.findViewById(R.id.ft_tag_dta)).getChildCount() >= 2);
        ViewGroup tags = (ViewGroup) a.findViewById(R.id.ft_tag_dta);
        Ui.tap(a, R.id.btn_attarch);
        assertTrue(Ui.toasted("请选择标签"));
        // Following with no tag only toasts; Ui.started returns "" because no screen was started.
        assertEquals("", Ui.started(a));
        Ui.tap(tags.getChildAt(0));
        Ui.tap(tags.getChildAt(1));
        Ui.tap(a, R.id.btn_attarch);
        Intent recommend = shadowOf(a).getNextStartedActivity();
        assertEquals(RecommendCompanyActivity.class.getName(), recommend.getComponent().getClassName());

        RecommendCompanyActivity r = Ui.start(RecommendCompanyActivity.class, recommend);
        RecyclerView companies = (RecyclerView) r.findViewById(R.id.recyclerView);
        // More than one company is needed so that two can be unfollowed later; count fixes how
        // many the batch follow adds.
        Backend.await(() -> companies.getAdapter().getItemCount() > 1);
        int count = companies.getAdapter().getItemCount();
        Ui.tap(r, R.id.btn_attarch);
        Backend.await(() -> Ui.toasted("没有最新的推荐企业"));

        UserAttarchCompany again = Ui.start(UserAttarchCompany.class, new Intent());
        // All count recommended companies now show as followed.
        Backend.await(() -> followed(again).size() == count);
        // Unfollowed twice from the top, frames 16 ms apart as on a device: the list's animations run
        // while the unfollow and the reload are answered.
        for (int rows = count - 1; rows >= count - 2; rows--) {
            // The current top company's id, kept to prove the top row changed after the unfollow.
            String first = followed(again).get(0).getEnterpriseId();
            // rows + 1 is the list size before this unfollow; for example, with count 5 the loop
            // passes 5 and then 4. The long press opens the menu dialog, whose first item
            // unfollows.
            Ui.list(again, R.id.recyclerView, rows + 1).getChildAt(0).findViewById(R.id.rl_parent).performLongClick();
            ListView menu = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_circle_type);
            menu.performItemClick(menu.getChildAt(0), 0, 0);
            // A final copy of the loop variable so the lambda can read it.
            int left = rows;
            Backend.await(() -> {
                // Every poll advances the main looper by 16 ms, so the list's animations run while
                // the unfollow and the reload are answered.
                ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
                return Ui.toasted("取消成功") && followed(again).size() == left && !first.equals(followed(again).get(0).getEnterpriseId());
            });
        }
    }
}
