package com.bm.recruit.jobs.activities;

import static com.bm.recruit.jobs.activities.Ui.pref;
import static com.bm.recruit.jobs.activities.Ui.putPref;
import static com.bm.recruit.jobs.activities.Ui.started;
import static com.bm.recruit.jobs.activities.Ui.tap;
import static com.bm.recruit.jobs.activities.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.AiRobotItemMessage;
import com.bm.recruit.mvp.view.activity.BestJobActivity;
import com.bm.recruit.mvp.view.activity.BindMobileActivity;
import com.bm.recruit.mvp.view.activity.ChatActivity;
import com.bm.recruit.mvp.view.activity.LoginWithThirdActivity;
import com.bm.recruit.util.MyApplication;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** J16 find a job by chatting with the job robot: the local conversation flow and the header gates. */
@RunWith(RobolectricTestRunner.class)
public class RobotChatTest {

    private static String minutesAgo(int minutes) {
        return String.valueOf(System.currentTimeMillis() - minutes * 60_000L);
    }

    @Test
    public void aStaleChatFetchesANewOpeningAndTheHeaderButtonsPassTheGates() {
        String stale = minutesAgo(31);
        putPref("USERGETMESSAGE", stale);
        BestJobActivity a = Robolectric.buildActivity(BestJobActivity.class).setup().get();
        assertNotEquals(stale, pref("USERGETMESSAGE"));

        tap(a, R.id.tv_job_list);
        assertEquals(LoginWithThirdActivity.class.getName(), started(a));
        putPref("token", "t1");
        tap(a, R.id.tv_job_list);
        assertEquals(BindMobileActivity.class.getName(), started(a));

        putPref("USERNAME", "小王");
        tap(a, R.id.tv_rgkf);
        Intent chat = shadowOf(a).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("kefuchannelimid_917132", chat.getStringExtra("userId"));
        assertEquals("小王", chat.getStringExtra("nickName"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aRecentChatIsRestoredAnsweredOnceAndSavedOnBack() {
        putPref("uid", "u1");
        String recent = minutesAgo(5);
        putPref("USERGETMESSAGE", recent);
        AiRobotItemMessage question = new Gson().fromJson("{msg_type:'text',question:{id:'q1',content:'想找什么工作？'},"
                + "answerList:[{id:'a1',optionText:'普工',question:{id:'q1'}},{id:'a2',optionText:'司机',question:{id:'q1'}}]}",
                AiRobotItemMessage.class);
        question.setmType(1);
        List<AiRobotItemMessage> cached = new ArrayList<>();
        cached.add(question);
        MyApplication.getAcache().put("u1", (Serializable) cached);

        BestJobActivity a = Robolectric.buildActivity(BestJobActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(recent, pref("USERGETMESSAGE"));
        RecyclerView messages = (RecyclerView) a.findViewById(R.id.rv_message);
        assertEquals("想找什么工作？", ((TextView) messages.getChildAt(0).findViewById(R.id.tv_chatcontent)).getText().toString());

        RecyclerView answers = (RecyclerView) messages.getChildAt(0).findViewById(R.id.rv_answer);
        answers.getChildAt(0).performClick();
        assertEquals(a.getString(R.string.now_input), text(a, R.id.tv_title));
        answers.getChildAt(1).performClick();
        assertEquals(2, messages.getAdapter().getItemCount());

        tap(a, R.id.rl_back);
        List<AiRobotItemMessage> saved = (List<AiRobotItemMessage>) MyApplication.getAcache().getAsObject("u1");
        assertEquals(2, saved.size());
        assertTrue(saved.get(0).isChekOn());
        assertEquals("普工", saved.get(1).getmSend().get(0).getOptionText());
        assertEquals(0, saved.get(1).getmType());
        assertTrue(a.isFinishing());
    }
}
