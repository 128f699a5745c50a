/*
 * Drives the interview screens in Robolectric against the test backend through the Ui and Backend
 * helpers. In the first flow, a signed-in user signs up for a job on its detail page, the schedule
 * screen then lists it, and EventBus posts make that screen launch other activities. In the second
 * flow, a job comment is turned back by each input check in turn, then published and shared, and
 * the job page counts it. The other tests cover the company-comment title and the empty
 * closed-interviews screen.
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

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.PopupWindow;
import android.widget.RatingBar;

import com.bm.recruit.R;
import com.bm.recruit.jobs.Backend;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.view.activity.BestJobActivity;
import com.bm.recruit.mvp.view.activity.CircledoingActivity;
import com.bm.recruit.mvp.view.activity.HasColoseInterViewActivity;
import com.bm.recruit.mvp.view.activity.InterviewScheduleActivity;
import com.bm.recruit.mvp.view.activity.PostSuccessActivity;
import com.bm.recruit.mvp.view.activity.PostcommentActivity;
import com.bm.recruit.mvp.view.activity.WebViewWithTitleActivity;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Track my interviews (none closed yet), review a company after an interview, share it. */
@RunWith(RobolectricTestRunner.class)
public class InterviewsTest {

    /**
     * Runs after every test so no activity stays open into the next one.
     */
    @After
    public void close() {
        Ui.closeAll();
    }

    @Test
    public void signedUpJobWaitsForItsInterviewAndTheTabsPassTheGates() {
        Backend.signIn();
        Bundle job = new Bundle();
        job.putString("jobId", "1");
        PlatformForFragmentActivity detail = Ui.open(55, job);
        // The toolbar title fills only once the job has loaded, so this wait comes before the
        // sign-up tap.
        Backend.await(() -> !text(detail, R.id.tv_toolbar_title).isEmpty());
        tap(detail, R.id.ll_signup);
        // The apply label changing to "已报名" (signed up) is the sign that the server accepted the
        // sign-up.
        Backend.await(() -> "已报名".equals(text(detail, R.id.tv_isapply)));
        // Idles until Ui.nextStarted reports nothing more, so no launch from the sign-up is still
        // pending when the schedule screen opens and the started(a) checks below see only that
        // screen's own launches.
        while (Ui.nextStarted() != null) {
            Ui.idle();
        }

        InterviewScheduleActivity a = Ui.start(InterviewScheduleActivity.class, new Intent().putExtra("POSITION", 0));
        ViewPager pager = (ViewPager) a.findViewById(R.id.viewPager);
        assertEquals(0, pager.getCurrentItem());
        // The first tab's title ends with a newline and a count, so "\n1" means the one signed-up
        // job has arrived.
        Backend.await(() -> pager.getAdapter().getPageTitle(0).toString().endsWith("\n1"));
        assertEquals("普工", text(Ui.list(a, R.id.rv_list, 1).getChildAt(0), R.id.tv_title));

        // Each RefreshUrl value posted on the default bus makes the schedule screen start a
        // different activity, and started(a) reads the one just launched.
        EventBus.getDefault().post(new RefreshUrl(90345));
        assertEquals(CircledoingActivity.class.getName(), started(a));
        EventBus.getDefault().post(new RefreshUrl(199223222));
        assertEquals(BestJobActivity.class.getName(), started(a));
    }

    @Test
    public void reviewNeedsThreeRatingsAndFifteenCharactersWithoutSpacesThenShowsWithTheJob() {
        Backend.signIn();
        Activity caller = Ui.start(Activity.class, new Intent());
        // newIntance starts the comment screen from caller, so its intent is taken from caller's
        // shadow and handed to Ui.start.
        PostcommentActivity.newIntance(caller, "1", "普工", "1", "", "");
        PostcommentActivity a = Ui.start(PostcommentActivity.class, shadowOf(caller).getNextStartedActivity());
        assertEquals("普工", text(a, R.id.tv_title));

        // With no stars set, the finish button is stopped by the star check.
        tap(a, R.id.tv_complete);
        assertTrue(toasted("星级评价不能为空"));
        ((RatingBar) a.findViewById(R.id.rb_one_pj)).setRating(1);
        ((RatingBar) a.findViewById(R.id.rb_two_dy)).setRating(4.5f);
        // The labels follow the ratings: 1 reads "差" (poor) and 4.5 reads "推荐" (recommended).
        assertEquals("差", text(a, R.id.tv_one_hj));
        assertEquals("推荐", text(a, R.id.tv_two_dy));
        tap(a, R.id.tv_publish);
        // While the third rating is unset, publishing must not get as far as the content check.
        assertFalse(toasted("星级评价内容不能为空"));

        ((RatingBar) a.findViewById(R.id.rb_three_fl)).setRating(3);
        assertEquals("还不错", text(a, R.id.tv_three_fl));
        tap(a, R.id.tv_publish);
        // Once all three ratings are set and there is no text, the content check is the one that
        // speaks.
        assertTrue(toasted("星级评价内容不能为空"));

        // The text is 14 characters plus 13 spaces, or 27 in all, so the counter shows 140 - 27 =
        // 113 left; without the spaces only 14 count, one short of the 15 needed.
        type(a, R.id.edt_content, "一 二 三 四 五 六 七 八 九 十 一 二 三 四");
        // Runs the queued main-thread work so the counter has caught up with the typed text before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("剩余113/140字完成评价", text(a, R.id.tv_sy));
        tap(a, R.id.tv_publish);
        assertTrue(toasted("评价不能少于15个字符"));

        // This text has 25 characters with punctuation and no spaces, so it passes the length
        // check.
        type(a, R.id.edt_content, "面试流程很快，车间干净，宿舍离厂区很近，推荐大家来");
        tap(a, R.id.tv_publish);
        // Publishing goes through the server, so the test waits for the success screen's launch to
        // be queued.
        Backend.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent success = shadowOf(a).getNextStartedActivity();
        assertEquals(PostSuccessActivity.class.getName(), success.getComponent().getClassName());
        PostSuccessActivity shared = Ui.start(PostSuccessActivity.class, success);
        tap(shared, R.id.btn_share_title);
        // The share board is the latest popup; its private targetUrl field is read by reflection
        // and must point at the company page for id 1.
        PopupWindow board = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("https://h5.recruit-app.example/enterprise/companySourseDetail/1.html?souce=1",
                ReflectionHelpers.getField(board, "targetUrl"));
        // Storage permission is granted before the share target is tapped, and the attempt is then
        // awaited until it toasts a message starting "失败" (failure).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(board.getContentView(), R.id.qq);
        Backend.await(() -> Ui.toast() != null && Ui.toast().startsWith("失败"));
        Bundle job = new Bundle();
        job.putString("jobId", "1");
        PlatformForFragmentActivity detail = Ui.open(55, job);
        // The job page now offers "查看全部1条点评", the link to its single comment.
        Backend.await(() -> text(detail, R.id.bt_comment_more).equals("查看全部1条点评"));
    }

    @Test
    public void reviewWithoutAJobNameIsTitledAsACompanyReview() {
        // Only an enterprise id is passed, with no job name, so the title comes from the
        // community-comment string.
        Intent entry = new Intent().putExtra("ENTERPRISEID", "e1");
        PostcommentActivity a = Ui.start(PostcommentActivity.class, entry);
        assertEquals(a.getString(R.string.platform_community_comment), text(a, R.id.tv_title));
    }

    @Test
    public void noClosedInterviewsOfferTheRobotAndTheLocalJobs() {
        Backend.signIn();
        HasColoseInterViewActivity a = Ui.start(HasColoseInterViewActivity.class, new Intent());
        // The ghost-job button exists only after the screen has loaded, so it is awaited before
        // the tap.
        Backend.await(() -> a.findViewById(R.id.btn_ghost_job) != null);
        tap(a, R.id.btn_ghost_job);
        assertEquals(BestJobActivity.class.getName(), started(a));
        tap(a, R.id.tv_look_native_job);
        assertEquals(WebViewWithTitleActivity.class.getName(), started(a));
    }
}
