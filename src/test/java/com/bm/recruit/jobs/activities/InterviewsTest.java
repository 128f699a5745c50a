package com.bm.recruit.jobs.activities;

import static com.bm.recruit.jobs.activities.Ui.putPref;
import static com.bm.recruit.jobs.activities.Ui.started;
import static com.bm.recruit.jobs.activities.Ui.tap;
import static com.bm.recruit.jobs.activities.Ui.text;
import static com.bm.recruit.jobs.activities.Ui.toasted;
import static com.bm.recruit.jobs.activities.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.RatingBar;

import com.bm.recruit.R;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.view.activity.BestJobActivity;
import com.bm.recruit.mvp.view.activity.CircledoingActivity;
import com.bm.recruit.mvp.view.activity.InterviewScheduleActivity;
import com.bm.recruit.mvp.view.activity.LoginWithThirdActivity;
import com.bm.recruit.mvp.view.activity.PostcommentActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J18 track my interviews and J19 review a company after an interview. */
@RunWith(RobolectricTestRunner.class)
public class InterviewsTest {

    @Test
    public void interviewsOpenOnTheAskedTabAndResumeTheGatedPagesAfterLogin() {
        InterviewScheduleActivity a = Robolectric.buildActivity(InterviewScheduleActivity.class,
                new Intent().putExtra("POSITION", 2)).setup().get();
        ViewPager pager = (ViewPager) a.findViewById(R.id.viewPager);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(a.getString(R.string.wait_comments) + "\n0", pager.getAdapter().getPageTitle(2).toString());

        EventBus.getDefault().post(new RefreshUrl(90345));
        assertEquals(LoginWithThirdActivity.class.getName(), started(a));
        putPref("token", "t1");
        putPref("securityMobile", "13800138000");
        EventBus.getDefault().post(new RefreshUrl(90345));
        assertEquals(CircledoingActivity.class.getName(), started(a));
        EventBus.getDefault().post(new RefreshUrl(199223222));
        assertEquals(BestJobActivity.class.getName(), started(a));
        a.finish();
    }

    @Test
    public void reviewNeedsThreeRatingsAndFifteenCharactersWithoutSpaces() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PostcommentActivity.newIntance(caller, "e1", "普工", "j1", "o1", "i1");
        Intent entry = shadowOf(caller).getNextStartedActivity();
        PostcommentActivity a = Robolectric.buildActivity(PostcommentActivity.class, entry).setup().get();
        assertEquals("普工", text(a, R.id.tv_title));

        tap(a, R.id.tv_complete);
        assertTrue(toasted("星级评价不能为空"));
        ((RatingBar) a.findViewById(R.id.rb_one_pj)).setRating(1);
        ((RatingBar) a.findViewById(R.id.rb_two_dy)).setRating(4.5f);
        assertEquals("差", text(a, R.id.tv_one_hj));
        assertEquals("推荐", text(a, R.id.tv_two_dy));
        tap(a, R.id.tv_publish);
        assertFalse(toasted("星级评价内容不能为空"));

        ((RatingBar) a.findViewById(R.id.rb_three_fl)).setRating(3);
        assertEquals("还不错", text(a, R.id.tv_three_fl));
        tap(a, R.id.tv_publish);
        assertTrue(toasted("星级评价内容不能为空"));

        type(a, R.id.edt_content, "一 二 三 四 五 六 七 八 九 十 一 二 三 四");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("剩余113/140字完成评价", text(a, R.id.tv_sy));
        tap(a, R.id.tv_publish);
        assertTrue(toasted("评价不能少于15个字符"));
    }

    @Test
    public void reviewWithoutAJobNameIsTitledAsACompanyReview() {
        Intent entry = new Intent().putExtra("ENTERPRISEID", "e1");
        PostcommentActivity a = Robolectric.buildActivity(PostcommentActivity.class, entry).setup().get();
        assertEquals(a.getString(R.string.platform_community_comment), text(a, R.id.tv_title));
    }
}
