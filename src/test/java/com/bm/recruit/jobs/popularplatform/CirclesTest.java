/*
 * Drives the circle screens through router types 30, 48, 49, 10 and 45 and checks their lists,
 * counters and the intents they start. The helpers list and followed wait for rows and read back
 * followed circle names. This lets a case follow a circle on one screen and verify it on another.
 * The first case depends on its order: like, follow, open the post form, then leave, each step
 * building on the state the previous one left. The tall-screen qualifier gives the lists room to
 * lay out several rows at once.
 */
package com.bm.recruit.jobs.popularplatform;

import static com.bm.recruit.jobs.Ui.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.bm.recruit.R;
import com.bm.recruit.jobs.Backend;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.view.activity.PostTopicActivity;
import com.bm.recruit.mvp.view.activity.WebViewWithTitleActivity;
import com.bm.recruit.mvp.view.popularplatform.MineCommunityCareFragment;
import com.bm.recruit.mvp.view.popularplatform.TalentLiveWebviewActivity;
import com.bm.recruit.mvp.view.popularplatform.TopicDetailFragment;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;

// A circle (PFA 30): its posts by likes or newest, a like, follow, the post form, and leave;
// the recommended circles (PFA 48) followed from the list; my followed circles (PFA 49, and
// PFA 10's first tab); the company activities (PFA 45) open their circle or job page; a live
// post opens the live page, whose links open only when they are web links.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class CirclesTest {

    @After
    public void close() {
        Ui.closeAll();
    }

    /**
     * Returns the list found by id only once it holds at least rows children, so callers can index
     * child positions without racing the load.
     */
    static ViewGroup list(View root, int id, int rows) {
        ViewGroup list = root.findViewById(id);
        Backend.await(() -> list.getChildCount() >= rows);
        return list;
    }

    /** The names of the circles I follow, as "我的关注" lists them. */
    static String followed(View root) {
        ViewGroup rows = root.findViewById(R.id.recyclerView);
        // The wait also ends when the list is hidden, because an empty following list hides itself
        // for its notice. Without that case an empty result would never satisfy the condition.
        Backend.await(() -> rows.getChildCount() > 0 || !rows.isShown()); // an empty list shows the empty notice
        Ui.idle();
        // Each name is followed by a semicolon, so one followed circle reads as "name;" and none
        // reads as the empty string.
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) {
            names.append(Ui.text(rows.getChildAt(i), R.id.tv_care_content)).append(';');
        }
        return names.toString();
    }

    @Test
    public void aCircleShowsItsPostsTakesALikeAndIsFollowedThenLeft() {
        Backend.signIn();
        Bundle b = new Bundle();
        b.putString("circle_id", "1");
        FragmentActivity a = Ui.open(30, b);
        Backend.await(() -> "上海工友圈".equals(Ui.text(a, R.id.tv_header_title)));
        // Both header counts are read only after the title has loaded. members is kept so the +1
        // after following can be checked.
        assertEquals("2", Ui.text(a, R.id.tv_header_talk_num));
        String members = Ui.text(a, R.id.tv_header_care_num);

        // 最新: the newest post first; a like counts once. The list is let reload first, or it would show the count from before the like.
        tap(a, R.id.tv_header_by_time);
        // The refresh layout and its mRefreshing flag are private, so they are read by reflection.
        // Waiting until refreshing is false keeps the like from racing the reload that the sort
        // tap started.
        TwinklingRefreshLayout reload = ReflectionHelpers.getField(Ui.find(a, TopicDetailFragment.class), "mRefreshLayout");
        Backend.await(() -> !(boolean) ReflectionHelpers.getField(reload, "mRefreshing"));
        ViewGroup rows = list(a.getWindow().getDecorView(), R.id.rv_topic_list, 3);
        Backend.await(() -> Ui.text(rows.getChildAt(1), R.id.tv_publish_content).startsWith("夜班补贴"));
        // The count is parsed before the tap, so the expected text is likes + 1; a count of 4 must
        // become 5.
        int likes = Integer.parseInt(Ui.text(rows.getChildAt(1), R.id.tv_like_count));
        tap(rows.getChildAt(1), R.id.ll_like);
        Backend.await(() -> Ui.text(rows.getChildAt(1), R.id.tv_like_count).equals(String.valueOf(likes + 1)));
        // A second like on the same post must not count again and shows the already-liked toast
        // instead.
        tap(rows.getChildAt(1), R.id.ll_like);
        assertTrue(Ui.toasted(RuntimeEnvironment.getApplication().getString(R.string.you_have_prise)));

        assertEquals("+关注话题圈", Ui.text(a, R.id.tv_header_care));
        tap(a, R.id.tv_header_care);
        Backend.await(() -> "已关注".equals(Ui.text(a, R.id.tv_header_care)));
        assertEquals(String.valueOf(Integer.parseInt(members) + 1), Ui.text(a, R.id.tv_header_care_num));
        // Router type 49 lists my followed circles. Exactly one name with its trailing semicolon
        // means the follow took effect.
        assertEquals("上海工友圈;", followed(Ui.find(Ui.open(49, null), MineCommunityCareFragment.class).getView()));

        // 参与话题: the post form for this circle.
        while (Ui.nextStarted() != null) ;
        // The post form must carry this circle's id and name under CIRCLEID and CIRCLENAME.
        tap(a, R.id.fl_joinin_talk);
        Intent post = Ui.nextStarted();
        assertEquals(PostTopicActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("1", post.getStringExtra("CIRCLEID"));
        assertEquals("上海工友圈", post.getStringExtra("CIRCLENAME"));

        // Leaving asks first.
        tap(a, R.id.tv_header_care);
        // Tapping the follow button again asks first. Confirming the latest dialog leaves the
        // circle, and both the header and the followed list return to the unfollowed state.
        Dialog ask = ShadowAlertDialog.getLatestDialog();
        tap(ask.findViewById(R.id.tv_confirm));
        Backend.await(() -> Ui.toasted("已取消关注"));
        assertEquals("+关注话题圈", Ui.text(a, R.id.tv_header_care));
        assertEquals("", followed(Ui.find(Ui.open(49, null), MineCommunityCareFragment.class).getView()));
    }

    @Test
    public void aRecommendedCircleIsFollowedFromTheListAndShowsInMyCommunity() {
        Backend.signIn();
        FragmentActivity a = Ui.open(48, null);
        ViewGroup rows = list(a.getWindow().getDecorView(), R.id.rv_details, 3);
        int row = -1;
        // The row is found by its name rather than by a fixed position, since the list's order
        // comes from the server.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if ("面试经验".equals(Ui.text(rows.getChildAt(i), R.id.tv_company))) {
                row = i;
            }
        }
        View circle = rows.getChildAt(row);
        assertEquals("1条话题", Ui.text(circle, R.id.tv_topic_count));
        tap(circle, R.id.tv_follow);
        Backend.await(() -> Ui.toasted("关注成功"));

        // Router type 10's first tab must show the same followed list, holding just the circle
        // followed here.
        FragmentActivity mine = Ui.open(10, null);
        assertEquals("面试经验;", followed(Ui.find(mine, MineCommunityCareFragment.class).getView()));
    }

    @Test
    public void companyActivitiesOpenTheirCircleOrJobPage() {
        FragmentActivity a = Ui.open(45, null);
        ViewGroup rows = list(a.getWindow().getDecorView(), R.id.data_recycler, 3);
        // Row 1 is a circle activity and must start router type 30 with circle_id 1. Row 0 is a
        // job activity and must start a web page at the company's job page.
        assertEquals("上海工友圈：说说你的通勤", Ui.text(rows.getChildAt(1), R.id.tv_activity_name));
        while (Ui.nextStarted() != null) ;
        tap(rows.getChildAt(1));
        Intent circle = Ui.nextStarted();
        assertEquals(30, circle.getIntExtra("type", 0));
        assertEquals("1", circle.getStringExtra("circle_id"));
        tap(rows.getChildAt(0));
        assertTrue(Ui.nextStarted().getStringExtra(WebViewWithTitleActivity.WEBURL).startsWith("https://app.m.recruit-site.example/app/zhaopin_1.html"));
    }

    @Test
    public void aLivePostOpensTheLivePageWhichOpensOnlyWebLinks() throws Exception {
        Bundle b = new Bundle();
        b.putString("circle_id", "3");
        FragmentActivity a = Ui.open(30, b);
        ViewGroup rows = list(a.getWindow().getDecorView(), R.id.rv_topic_list, 2);
        while (Ui.nextStarted() != null) ;
        // The play button on a live post must start the live page with the room address under
        // weburl.
        tap(rows.getChildAt(1), R.id.img_play);
        Intent live = Ui.nextStarted();
        assertEquals("https://live.recruit.example/room/1001.html", live.getStringExtra("weburl"));

        TalentLiveWebviewActivity page = Ui.start(TalentLiveWebviewActivity.class, live);
        assertEquals("https://live.recruit.example/room/1001.html", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        // The page's JavaScript bridge is registered as control. toNewPage is looked up by
        // reflection and made accessible so the test can call it as the page's script would.
        Object control = shadowOf((WebView) page.findViewById(R.id.webview)).getJavascriptInterface("control");
        Method toNewPage = control.getClass().getDeclaredMethod("toNewPage", String.class, String.class);
        toNewPage.setAccessible(true);
        toNewPage.invoke(control, "主播主页", "weixin://dl/business");
        // A link with a non-web scheme must start nothing.
        assertNull(Ui.nextStarted());
        tap(new View(page)); // past the double-tap guard
        // A web link must start WebViewWithTitleActivity with the URL and the title passed to
        // toNewPage.
        toNewPage.invoke(control, "主播主页", "https://live.recruit.example/anchor/7.html");
        Intent next = Ui.nextStarted();
        assertEquals("https://live.recruit.example/anchor/7.html", next.getStringExtra(WebViewWithTitleActivity.WEBURL));
        assertEquals("主播主页", next.getStringExtra(WebViewWithTitleActivity.TITLE));
    }
}
