/*
 * Robolectric tests of the community screens, driven through the Backend helper. Backend.signIn
 * returns a member that signIn accepts back, so one test can post as one member, act as another
 * and then return. Backend.await polls until an answer shows on screen. Screens are chained
 * through the intents they start, read with the activity shadow or Ui.nextStarted. Popups and
 * dialogs are found as the latest ones Robolectric recorded, and private fields are read by
 * reflection where a screen keeps state the test must check. Write-storage permission is granted
 * before each test, and every screen is closed after it.
 */
package com.bm.recruit.jobs.activities;

import static com.bm.recruit.jobs.Ui.started;
import static com.bm.recruit.jobs.Ui.tap;
import static com.bm.recruit.jobs.Ui.text;
import static com.bm.recruit.jobs.Ui.toasted;
import static com.bm.recruit.jobs.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.bm.recruit.R;
import com.bm.recruit.adapter.CandidateForumAdapter;
import com.bm.recruit.adapter.MessageTopicAdapter;
import com.bm.recruit.jobs.Backend;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.view.activity.CandidateForumActivity;
import com.bm.recruit.mvp.view.activity.ChatActivity;
import com.bm.recruit.mvp.view.activity.CircleChoiceActivity;
import com.bm.recruit.mvp.view.activity.CircledoingActivity;
import com.bm.recruit.mvp.view.activity.CircleFindTpoicDetailActivity;
import com.bm.recruit.mvp.view.activity.CircleHomeCircleListActivity;
import com.bm.recruit.mvp.view.activity.CommunityActivity;
import com.bm.recruit.mvp.view.activity.CreatCircleActivity;
import com.bm.recruit.mvp.view.activity.HomeCircleWebActivity;
import com.bm.recruit.mvp.view.activity.LoginWithThirdActivity;
import com.bm.recruit.mvp.view.activity.MeSavaCircleTopicListActivity;
import com.bm.recruit.mvp.view.activity.MeTopicListActivity;
import com.bm.recruit.mvp.view.activity.MessageTopicActivity;
import com.bm.recruit.mvp.view.activity.NoticeMessageActivity;
import com.bm.recruit.mvp.view.activity.PostTopicActivity;
import com.bm.recruit.mvp.view.activity.UserHomeActivity;
import com.bm.recruit.mvp.model.enties.CircleArticleListItem;
import com.bm.recruit.mvp.model.enties.CircleServiceMenu;
import com.bm.recruit.mvp.model.enties.UserAddCircleLItem;
import com.bm.recruit.mvp.model.enties.UserInfo;
import com.bm.recruit.witgets.CustomShareBoardTest;
import com.bm.recruit.witgets.pulltorefresh.WanRecycleView;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;

/**
 * The community: a circle's page (join), post a topic to it, read, share and like a topic, comment on
 * it (its author's interaction notices, cleared), report it (the notice centre answers) and delete my own; the hot topics as cards; a member's home page and a chat with them; a category's forum; the community hub; my topics and saved topics; a service circle's pages, whose links to another site open outside them.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest {

    @Before
    public void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void close() {
        Ui.closeAll();
    }

    @Test
    public void hotTopicsShowAsCards() {
        CircleChoiceActivity a = Ui.start(CircleChoiceActivity.class, new Intent());
        // While loading, the list stands out of the layout (the loading view holds its place).
        RecyclerView cards = ((WanRecycleView) ReflectionHelpers.getField(a, "mainView")).getRefreshableView();
        // Waits until the adapter holds at least three topics.
        Backend.await(() -> cards.getAdapter().getItemCount() >= 3);
        // Rows exist only after layout, so the whole window is measured and laid out at 1080 by
        // 1920 first.
        a.getWindow().getDecorView().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        a.getWindow().getDecorView().layout(0, 0, 1080, 1920);
        // At least one card has been laid out as a child.
        assertTrue(cards.getChildCount() > 0);
    }

    @Test
    public void casualTopicGoesToTheFixedCircleAndNeedsFiveCharactersWithoutAPhoto() {
        // TYPE 2 is the casual topic, which goes to a fixed circle.
        PostTopicActivity a = Ui.start(PostTopicActivity.class, new Intent().putExtra(PostTopicActivity.TYPE, "2"));
        assertEquals("打工生活随便谈", text(a, R.id.tv_circle_title));
        // The post button takes no clicks while the content is empty.
        assertFalse(a.findViewById(R.id.tv_user_post).hasOnClickListeners());

        type(a, R.id.edit_input_content_c, " 四个字啊 ");
        shadowOf(Looper.getMainLooper()).idle();
        // Any non-blank text makes the button take clicks.
        assertTrue(a.findViewById(R.id.tv_user_post).hasOnClickListeners());
        tap(a, R.id.tv_user_post);
        // The count is taken on trimmed text: " 四个字啊 " is 6 characters but only 4 after trimming,
        // one short of five, so posting is refused.
        assertTrue(toasted(a.getString(R.string.you_shoulde_five_text_topic)));

        tap(a, R.id.rl_back);
        // Backing out still sets RESULT_OK and finishes the screen.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    @Test
    public void joinedCircleTakesATopicThatIsLikedCommentedAndDeleted() {
        // The returned member is kept so the test can sign back in as the topic's author later.
        String author = Backend.signIn();
        CircleHomeCircleListActivity circle = Ui.start(CircleHomeCircleListActivity.class, new Intent().putExtra("CIRCLEID", "1"));
        // The title view may not exist until the circle has loaded, hence the null check.
        Backend.await(() -> circle.findViewById(R.id.tv_title) != null && text(circle, R.id.tv_title).equals("上海工友圈"));
        Ui.list(circle, R.id.rec_circlehome_list, 2);
        // Joins the circle before posting to it.
        tap(circle, R.id.img_add_circle);

        tap(circle, R.id.fab_post_topic);
        PostTopicActivity post = Ui.start(PostTopicActivity.class, shadowOf(circle).getNextStartedActivity());
        type(post, R.id.edit_input_content_c, "浦东哪里租房便宜？求推荐");
        Ui.idle();
        tap(post, R.id.tv_user_post);
        // Posting finishes the post screen and starts the page of the new article.
        Backend.await(post::isFinishing);
        Intent article = shadowOf(post).getNextStartedActivity();
        // The article intent carries type 21 and the new article_id.
        assertEquals(21, article.getIntExtra("type", 0));

        CircleHomeCircleListActivity again = Ui.start(CircleHomeCircleListActivity.class, new Intent().putExtra("CIRCLEID", "1"));
        RecyclerView topics = Ui.list(again, R.id.rec_circlehome_list, 2);
        // The newly posted topic is expected at row 1.
        Backend.await(() -> text(topics.getChildAt(1), R.id.tv_content).equals("浦东哪里租房便宜？求推荐"));
        tap(topics.getChildAt(1), R.id.rl_circle_topci);
        Intent detail = shadowOf(again).getNextStartedActivity();
        // The row opens the detail of the same article that was just posted.
        assertEquals(article.getStringExtra("article_id"), detail.getStringExtra(CircleFindTpoicDetailActivity.ARTICLEID));

        CircleFindTpoicDetailActivity topic = Ui.start(CircleFindTpoicDetailActivity.class, detail);
        Ui.list(topic, R.id.re_circle_comments, 1);
        Backend.await(() -> text(topic, R.id.tv_topic_content).equals("浦东哪里租房便宜？求推荐"));
        tap(topic, R.id.img_share_whit);
        // Sharing opens the share-board popup, whose targetUrl is built from the article id with
        // status=1.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof CustomShareBoardTest);
        assertEquals("https://app.m.jobshare.example/app/appShare/articleShare.html?id=" + detail.getStringExtra(CircleFindTpoicDetailActivity.ARTICLEID)
                + "&status=1", ReflectionHelpers.getField(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow(), "targetUrl"));
        tap(topic, R.id.rl_like);
        // A like raises the count to 1.
        Backend.await(() -> text(topic, R.id.tv_user_cricle_prise).equals("1"));
        type(topic, R.id.edt_send_content, "短");
        tap(topic, R.id.btn_send);
        // A one-character comment is refused with the you_shoulde_five_text message.
        assertTrue(toasted(topic.getString(R.string.you_shoulde_five_text)));
        type(topic, R.id.edt_send_content, "金桥那边合租一千五左右");
        tap(topic, R.id.btn_send);
        // Two or more items mean the comment has joined the list.
        Backend.await(() -> topic.findViewById(R.id.re_circle_comments) != null
                && ((RecyclerView) topic.findViewById(R.id.re_circle_comments)).getAdapter().getItemCount() >= 2);
        // Commenting starts no other screen.
        assertEquals("", started(topic));

        // A second member signs in to comment and like, so the author receives notices.
        Backend.signIn();
        CircleFindTpoicDetailActivity other = Ui.start(CircleFindTpoicDetailActivity.class, detail);
        Ui.list(other, R.id.re_circle_comments, 2); // the first comment shown, or its answer would replace the new one
        type(other, R.id.edt_send_content, "我也在金桥，可以一起合租");
        tap(other, R.id.btn_send);
        Backend.await(() -> other.findViewById(R.id.re_circle_comments) != null
                && ((RecyclerView) other.findViewById(R.id.re_circle_comments)).getAdapter().getItemCount() >= 3);
        tap(other, R.id.rl_like);
        // The second like raises the count to 2.
        Backend.await(() -> text(other, R.id.tv_user_cricle_prise).equals("2"));
        // Signs back in as the author to read the interaction notices.
        Backend.signIn(author);
        MessageTopicActivity box = Ui.start(MessageTopicActivity.class, new Intent());
        RecyclerView interactions = Ui.list(box, R.id.recyclerView, 2);
        assertEquals(2, ((MessageTopicAdapter) interactions.getAdapter()).getItemCountHF()); // the author's own like makes none
        assertEquals(box.getString(R.string.prise_you_topic), text(interactions.getChildAt(0), R.id.tv_message_content)); // the like, newest
        assertEquals("浦东哪里租房便宜？求推荐", text(interactions.getChildAt(0), R.id.tv_message_topic_content));
        View notice = interactions.getChildAt(1);
        // The older notice is the second member's comment, shown with recode_you_topic.
        assertEquals("我也在金桥，可以一起合租", text(notice, R.id.tv_message_topic_content));
        assertEquals(box.getString(R.string.recode_you_topic), text(notice, R.id.tv_message_content));
        // Clearing asks for confirmation, and the dialog's positive button confirms it.
        tap(box, R.id.lin_empty_message);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The empty view appears once the notices are gone.
        Backend.await(() -> box.findViewById(R.id.tv_empty_boject) != null);

        // The author's topic screen is still open, so the report is made from there.
        tap(topic, R.id.rl_more_detail);
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), R.id.lin_circle_report);
        // Picks the second reason in the report dialog.
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_circle_type)).performItemClick(1);
        Backend.await(() -> toasted(topic.getString(R.string.tv_report)));
        NoticeMessageActivity notices = Ui.start(NoticeMessageActivity.class, new Intent());
        // The first notice in the notice centre is the report feedback.
        assertEquals("举报反馈", text(Ui.list(notices, R.id.re_notice_message, 1).getChildAt(0), R.id.tv_title));

        tap(topic, R.id.rl_more_detail);
        // Deleting from the same menu finishes the topic screen.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), R.id.lin_delect);
        Backend.await(topic::isFinishing);
        CircleHomeCircleListActivity after = Ui.start(CircleHomeCircleListActivity.class, new Intent().putExtra("CIRCLEID", "1"));
        RecyclerView left = Ui.list(after, R.id.rec_circlehome_list, 2);
        // Row 1 no longer holds the deleted topic.
        assertFalse(text(left.getChildAt(1), R.id.tv_content).equals("浦东哪里租房便宜？求推荐"));
    }

    @Test
    public void commentNeedsLogin() {
        // No one is signed in for this test.
        CircleFindTpoicDetailActivity a = Ui.start(CircleFindTpoicDetailActivity.class, new Intent()
                .putExtra(CircleFindTpoicDetailActivity.ARTICLEID, "1"));
        type(a, R.id.edt_send_content, "很好的帖子");
        tap(a, R.id.btn_send);
        // Sending a comment while signed out starts the login screen instead.
        assertEquals(LoginWithThirdActivity.class.getName(), started(a));
    }

    @Test
    public void memberHomeOpensAChatWithThatMember() throws Exception {
        // The first member's uid is read from the stored preferences; then another member signs in
        // to view that member's home.
        Backend.signIn();
        String member = Ui.pref("uid");
        Backend.signIn();
        UserHomeActivity home = Ui.start(UserHomeActivity.class, new Intent().putExtra(UserHomeActivity.USERID, member));
        java.lang.reflect.Field profile = UserHomeActivity.class.getDeclaredField("userInfo"); // the button reads it
        profile.setAccessible(true);
        // Polls until the profile has loaded, then taps send-message until a screen has been
        // started.
        Backend.await(() -> {
            try {
                if (profile.get(home) == null) return false;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
            tap(home, R.id.lin_sendmessage);
            return shadowOf(home).peekNextStartedActivity() != null;
        });
        Intent chat = shadowOf(home).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is opened with the member's uid prefixed by u.
        assertEquals("u" + member, chat.getStringExtra("userId"));
    }

    @Test
    public void categoryForumListsItsCirclesTopics() {
        CandidateForumActivity forum = Ui.start(CandidateForumActivity.class, new Intent().putExtra("CATEGORYID", "1"));
        // The title is the exchangearea format filled with the category name 工友.
        Backend.await(() -> text(forum, R.id.tv_toolbar_title).equals(String.format(forum.getString(R.string.exchangearea), "工友")));
        RecyclerView topics = Ui.list(forum, R.id.re_candidete_corum, 2);
        // The second row holds a topic with non-empty content.
        assertTrue(text(topics.getChildAt(1), R.id.tv_content).length() > 0);
    }

    @Test
    public void aForumLikeStaysWithItsTopicWhenAnotherRowBindsBeforeTheAnswer() {
        Backend.signIn();
        CandidateForumActivity forum = Ui.start(CandidateForumActivity.class, new Intent().putExtra("CATEGORYID", "1"));
        RecyclerView topics = Ui.list(forum, R.id.re_candidete_corum, 3);
        // The adapter is read from a private field so the test can watch its data list.
        CandidateForumAdapter adapter = ReflectionHelpers.getField(forum, "candidateForumAdapter");
        java.util.List<com.bm.recruit.mvp.model.enties.CircleArticleListItem> items = adapter.getData();
        // The second item's praise count before the click, kept for comparison afterwards.
        String second = items.get(1).praiseCount;
        // The click time kept in CommonUtils is zeroed so that earlier clicks cannot hold this one
        // back.
        ReflectionHelpers.setStaticField(com.bm.recruit.util.CommonUtils.class, "lastClickTime", 0L);
        // Adapter position 1 shows data item 0, so this click likes items.get(0).
        topics.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.lin_like).performClick();
        adapter.bindViewHolder(topics.findViewHolderForAdapterPosition(2), 2); // the list scrolls on meanwhile
        // Waits until the answer has marked either item.
        Backend.await(() -> items.get(0).isPraise() || items.get(1).isPraise());
        assertTrue(items.get(0).isPraise());
        // The like landed on item 0, and item 1, bound in between, keeps its original count.
        assertEquals(second, items.get(1).praiseCount);
    }

    @Test
    public void communityHubOpensPostingAndCreatingACircle() {
        Backend.signIn();
        CommunityActivity hub = Ui.start(CommunityActivity.class, new Intent());
        tap(hub, R.id.rl_post_topic);
        Intent post = shadowOf(hub).getNextStartedActivity();
        assertEquals(PostTopicActivity.class.getName(), post.getComponent().getClassName());
        // Posting from the hub uses the casual topic type 2.
        assertEquals("2", post.getStringExtra("TYPE"));
        tap(hub, R.id.rl_creat_circle);
        // The creation screen is started later, so the test waits for it.
        Backend.await(() -> shadowOf(hub).peekNextStartedActivity() != null);
        assertEquals(CreatCircleActivity.class.getName(), started(hub));
    }

    @Test
    public void myTopicsListWhatIPostedAndMySavedTopicsStartEmpty() {
        Backend.signIn();
        // The topic goes to circle 2.
        PostTopicActivity post = Ui.start(PostTopicActivity.class, new Intent().putExtra(PostTopicActivity.CIRCLEID, "2"));
        type(post, R.id.edit_input_content_c, "面试带好身份证和简历，别迟到");
        Ui.idle();
        tap(post, R.id.tv_user_post);
        Backend.await(post::isFinishing);

        // A UserInfo for the signed-in member is built with Gson from the stored uid.
        UserInfo me = new Gson().fromJson("{entity:{id:'" + Ui.pref("uid") + "',nickName:'我'}}", UserInfo.class);
        MeTopicListActivity mine = Ui.start(MeTopicListActivity.class, new Intent().putExtra("USERINFO", me));
        // My topics list the topic just posted first.
        assertEquals("面试带好身份证和简历，别迟到", text(Ui.list(mine, R.id.re_user_topic_list, 1).getChildAt(0), R.id.tv_content));
        MeSavaCircleTopicListActivity saved = Ui.start(MeSavaCircleTopicListActivity.class, new Intent());
        // Saved topics start empty, so the empty view appears.
        Backend.await(() -> saved.findViewById(R.id.tv_empty_boject) != null);

        Backend.signIn(); // another member opens my page: the topic, under its day
        // Uses the id taken from the UserInfo built above.
        UserHomeActivity home = Ui.start(UserHomeActivity.class, new Intent().putExtra(UserHomeActivity.USERID, me.entity.getId()));
        assertTrue(text(Ui.list(home, R.id.rec_user_topic, 3), R.id.tv_day).matches("\\d\\d")); // the head, the topic, the load-more row
    }

    @Test
    public void serviceCircleOffersItsServicePages() {
        Backend.signIn();
        // Circle 2 is a service circle.
        CircleHomeCircleListActivity circle = Ui.start(CircleHomeCircleListActivity.class, new Intent().putExtra("CIRCLEID", "2"));
        Backend.await(() -> circle.findViewById(R.id.tv_title) != null && text(circle, R.id.tv_title).equals("面试经验"));
        Ui.list(circle, R.id.rec_circlehome_list, 1);
        // The service entry becomes visible only after the circle's data arrives.
        Backend.await(() -> circle.findViewById(R.id.lin_open_sevice).getVisibility() == View.VISIBLE);
        tap(circle, R.id.lin_open_sevice);
        // The service menu is a list inside the latest popup window.
        RecyclerView menu = (RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.list_service);
        Backend.await(() -> menu.getAdapter().getItemCount() >= 1);
        // The menu list is laid out by hand so that its rows exist to be clicked.
        menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 1080, 1920);
        menu.getChildAt(0).performClick();
        Intent page = shadowOf(circle).getNextStartedActivity();
        assertEquals(CircledoingActivity.class.getName(), page.getComponent().getClassName());
        // The page URL carries the circle id and the signed-in token from the stored preferences.
        assertTrue(page.getStringExtra("WEBURL").startsWith("https://h5.recruit.example/app/circleRule.html?id=2&token=" + Ui.pref("token")));
    }

    @Test
    public void aCirclesServicePageOpensAnotherSitesLinkOutsideIt() {
        CircleServiceMenu menu = new CircleServiceMenu();
        menu.link = "https://h5.recruit.example/app/circleRule.html?id=2";
        UserAddCircleLItem circle = new UserAddCircleLItem();
        circle.menus = new ArrayList<>();
        circle.menus.add(menu);
        // The circle passes its menus under CIRCLEMENU, and the page loads the first menu's link.
        HomeCircleWebActivity page = Ui.start(HomeCircleWebActivity.class, new Intent().putExtra("CIRCLEMENU", circle).putExtra("TITLE", "面试经验"));
        WebView web = (WebView) page.findViewById(R.id.web_events_wv);
        // The link already has a query, so the token is joined with '&'.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(menu.link + "&token="));
        while (Ui.nextStarted() != null) ;
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://h5.recruit.example/app/circleNotice.html?id=2");
        // A link on the same host loads inside the page.
        assertEquals("https://h5.recruit.example/app/circleNotice.html?id=2", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://news.other.example/a.html");
        // The foreign link is not loaded; an ACTION_VIEW intent takes it out of the app instead.
        assertEquals("https://h5.recruit.example/app/circleNotice.html?id=2", shadowOf(web).getLastLoadedUrl());
        Intent out = Ui.nextStarted();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("https://news.other.example/a.html", out.getDataString());
    }

    @Test
    public void aTopicPostedFromAForumShowsInItWhenThePostScreenCloses() {
        Backend.signIn();
        // Opens the forum of category 3.
        CandidateForumActivity forum = Ui.start(CandidateForumActivity.class, new Intent().putExtra("CATEGORYID", "3"));
        Ui.list(forum, R.id.re_candidete_corum, 2);
        tap(forum, R.id.fab_post_topic);
        // The post screen is started for a result.
        ShadowActivity.IntentForResult started = shadowOf(forum).getNextStartedActivityForResult();
        assertTrue(started.requestCode >= 0); // Android hands a result back only to a request code of 0 or more
        Intent opened = started.intent;
        PostTopicActivity post = Ui.start(PostTopicActivity.class, opened);
        type(post, R.id.edit_input_content_c, "下班后大家都去哪儿吃夜宵？");
        Ui.idle();
        tap(post, R.id.tv_user_post);
        Backend.await(post::isFinishing);
        // Hands the post screen's result back to the forum, as Android would when the post screen
        // closes.
        shadowOf(forum).receiveResult(opened, shadowOf(post).getResultCode(), shadowOf(post).getResultIntent());
        CandidateForumAdapter adapter = ReflectionHelpers.getField(forum, "candidateForumAdapter");
        // Waits until the forum's adapter holds the new topic's content.
        Backend.await(() -> {
            for (CircleArticleListItem item : adapter.getData()) {
                if ("下班后大家都去哪儿吃夜宵？".equals(item.content)) {
                    return true;
                }
            }
            return false;
        });
    }
}
