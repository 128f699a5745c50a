package com.bm.recruit.jobs.activities;

import static com.bm.recruit.jobs.activities.Ui.putPref;
import static com.bm.recruit.jobs.activities.Ui.started;
import static com.bm.recruit.jobs.activities.Ui.tap;
import static com.bm.recruit.jobs.activities.Ui.toasted;
import static com.bm.recruit.jobs.activities.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.bm.recruit.R;
import com.bm.recruit.mvp.view.activity.CircleFindTpoicDetailActivity;
import com.bm.recruit.mvp.view.activity.LoginWithThirdActivity;
import com.bm.recruit.mvp.view.activity.PostTopicActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J37 post a topic and J39 comment on one: the 5-character rule and the login gate. */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest {

    @Test
    public void casualTopicGoesToTheFixedCircleAndNeedsFiveCharactersWithoutAPhoto() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostTopicActivity.class).putExtra(PostTopicActivity.TYPE, "2");
        PostTopicActivity a = Robolectric.buildActivity(PostTopicActivity.class, intent).setup().get();
        assertEquals("打工生活随便谈", Ui.text(a, R.id.tv_circle_title));
        assertFalse(a.findViewById(R.id.tv_user_post).hasOnClickListeners());

        type(a, R.id.edit_input_content_c, " 四个字啊 ");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.findViewById(R.id.tv_user_post).hasOnClickListeners());
        tap(a, R.id.tv_user_post);
        assertTrue(toasted(a.getString(R.string.you_shoulde_five_text_topic)));

        tap(a, R.id.rl_back);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    @Test
    public void commentNeedsLoginThenFiveCharacters() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleFindTpoicDetailActivity.class)
                .putExtra(CircleFindTpoicDetailActivity.ARTICLEID, "a1");
        CircleFindTpoicDetailActivity a = Robolectric.buildActivity(CircleFindTpoicDetailActivity.class, intent).setup().get();
        type(a, R.id.edt_send_content, "很好的帖子");
        tap(a, R.id.btn_send);
        assertEquals(LoginWithThirdActivity.class.getName(), started(a));

        putPref("token", "t1");
        type(a, R.id.edt_send_content, " 四个字啊 ");
        tap(a, R.id.btn_send);
        assertTrue(toasted(a.getString(R.string.you_shoulde_five_text)));
        assertEquals("", started(a));
    }
}
