/*
 * Robolectric tests drive the community screens against the test backend. Each test signs in
 * through Backend, starts or opens an activity through Ui, then polls with Backend.await until the
 * expected text shows, since server answers arrive after the screen starts. The follow test first
 * follows circles 1 and 2 on their own pages so that the "my circles" tab has something to list.
 */
package com.bm.recruit.jobs.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.bm.recruit.R;
import com.bm.recruit.jobs.Backend;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.view.activity.CircleHomeActivity;
import com.bm.recruit.mvp.view.activity.CommunityActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The community's hot posts, its circles by category, the circles I joined, and one circle's page.
@RunWith(RobolectricTestRunner.class)
public class CirclesTest {

    /**
     * Runs after every test, whether it passed or failed.
     */
    @After
    public void close() {
        Ui.closeAll();
    }

    @Test
    public void communityShowsHotPostsAndTheCirclesOfACategory() {
        Backend.signIn();
        CommunityActivity a = Ui.start(CommunityActivity.class, new Intent());
        Backend.await(() -> ApplicationsTest.find(a.getWindow().getDecorView(), "新来浦东的工友们，大家住哪里？通勤方便吗？") != null);
        Backend.await(() -> ApplicationsTest.find(a.getWindow().getDecorView(), "工友") != null); // the categories
        Backend.await(() -> ApplicationsTest.find(a.getWindow().getDecorView(), "上海工友圈") != null); // the first one's circles
    }

    @Test
    public void myCirclesListTheCirclesIFollowedWithTheLikesDatabaseOpen() {
        Backend.signIn();
        // Granted before any screen starts, since the test's name ties the check to the likes
        // database being open.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        for (String id : new String[]{"1", "2"}) { // followed on each circle's page
            Bundle b = new Bundle();
            b.putString("circle_id", id);
            // Router type 30 is the circle page, fed the circle id through the bundle.
            FragmentActivity c = Ui.open(30, b);
            // A filled header title means the circle has loaded, so the follow tap acts on a
            // loaded page.
            Backend.await(() -> !Ui.text(c, R.id.tv_header_title).isEmpty());
            Ui.tap(c, R.id.tv_header_care);
            // Waiting for the label to change makes each follow land before the next circle is
            // opened.
            Backend.await(() -> "已关注".equals(Ui.text(c, R.id.tv_header_care)));
        }
        CommunityActivity a = Ui.start(CommunityActivity.class, new Intent());
        Ui.tap(a, R.id.tab_me_circle);
        ViewGroup[] mine = new ViewGroup[1]; // the page's list, once the pager has made it
        // The lookup is repeated inside the condition because the list does not exist yet when the
        // tab is tapped; the one-element array lets the lambda store it for the later assert.
        Backend.await(() -> (mine[0] = a.findViewById(R.id.rec_user_circle)) != null
                && ApplicationsTest.find(ResumeFormsTest.laidOut(mine[0]), "上海工友圈") != null && ApplicationsTest.find(mine[0], "面试经验") != null);
        assertEquals(null, ApplicationsTest.find(mine[0], "下班去哪儿")); // a circle not followed
    }

    @Test
    public void aCirclePageShowsItsHeaderAndPostsAndKeepsALike() {
        Backend.signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CircleHomeActivity.class);
        i.putExtra("CIRCLEID", "1");
        i.putExtra("ISMEMBER", "0");
        CircleHomeActivity a = Ui.start(CircleHomeActivity.class, i);
        Backend.await(() -> "上海工友圈".equals(Ui.text(a, R.id.tv_circle_title)));
        // The count must match the two rows read below.
        assertEquals("话题 2", Ui.text(a, R.id.tv_circle_topicnum));
        ViewGroup rows = Ui.list(a, R.id.re_circlehome_topic, 2);
        assertEquals("夜班补贴一般多少？说说你们厂的情况。", Ui.text(rows.getChildAt(0), R.id.tv_content)); // newest first
        assertEquals("新来浦东的工友们，大家住哪里？通勤方便吗？", Ui.text(rows.getChildAt(1), R.id.tv_content));

        // A like on the first post counts once: the second tap finds it kept in the likes database.
        String likes = Ui.text(rows.getChildAt(0), R.id.tv_like_circle);
        // Text that is not a plain number counts as zero likes; "5" gives 5, so the wait expects
        // "6".
        int before = likes.matches("\\d+") ? Integer.parseInt(likes) : 0;
        Ui.tap(rows.getChildAt(0), R.id.lin_like);
        // The list is fetched anew on each poll, as the like may rebind its rows.
        Backend.await(() -> String.valueOf(before + 1).equals(Ui.text(Ui.list(a, R.id.re_circlehome_topic, 2).getChildAt(0), R.id.tv_like_circle)));
        Ui.tap(Ui.list(a, R.id.re_circlehome_topic, 2).getChildAt(0), R.id.lin_like);
        // The second tap only gets the already-liked toast, so the count stays at before + 1.
        assertTrue(Ui.toasted(RuntimeEnvironment.getApplication().getString(R.string.you_have_prise)));
        // The like leaves the order of the posts unchanged.
        assertEquals("新来浦东的工友们，大家住哪里？通勤方便吗？", Ui.text(Ui.list(a, R.id.re_circlehome_topic, 2).getChildAt(1), R.id.tv_content));
    }
}
