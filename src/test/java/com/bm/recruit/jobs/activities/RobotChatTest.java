/*
 * Tests the job-robot chat in Robolectric against the test backend: the server's questions and a
 * matching job card, the header buttons behind the sign-in gate, a cached chat restored and saved
 * back on leaving, and the quick sign-up from a name, a mobile and an SMS code. The chat's age
 * comes from the USERGETMESSAGE pref, which the tests set in the past with minutesAgo. The cached
 * chat is stored in the app's cache under the user's uid. message lays out the list so that item
 * views exist before they are read.
 */
package com.bm.recruit.jobs.activities;

import static com.bm.recruit.jobs.Ui.pref;
import static com.bm.recruit.jobs.Ui.putPref;
import static com.bm.recruit.jobs.Ui.started;
import static com.bm.recruit.jobs.Ui.tap;
import static com.bm.recruit.jobs.Ui.text;
import static com.bm.recruit.jobs.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.jobs.Backend;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.model.enties.AiRobotItemMessage;
import com.bm.recruit.mvp.view.activity.BestJobActivity;
import com.bm.recruit.mvp.view.activity.ChatActivity;
import com.bm.recruit.mvp.view.activity.LoginWithThirdActivity;
import com.bm.recruit.mvp.view.activity.ResumeGuidanceActivity;
import com.bm.recruit.mvp.view.activity.SystemSettingsActivitys;
import com.bm.recruit.mvp.view.activity.WebViewWithTitleActivity;
import com.bm.recruit.mvp.view.fragment.UserResumeDialogFragment;
import com.bm.recruit.util.MyApplication;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Find a job by chatting with the job robot (the server's questions and the job that fits the answers), the header gates, customer service; the quick sign-up before it. */
@RunWith(RobolectricTestRunner.class)
public class RobotChatTest {

    /**
     * Gives epoch milliseconds from the given number of minutes ago as a string, since the pref
     * holds that form; the product is taken in long, so 31 minutes is 1,860,000 ms.
     */
    private static String minutesAgo(int minutes) {
        return String.valueOf(System.currentTimeMillis() - minutes * 60_000L);
    }

    @After
    public void close() {
        Ui.closeAll();
    }

    /**
     * Waits until the adapter holds item at, then measures and lays out the list at a fixed 1080
     * by 19200 so the RecyclerView binds child views; with that height and no scrolling, child
     * index at is adapter position at.
     */
    private static View message(RecyclerView messages, int at) {
        Backend.await(() -> messages.getAdapter().getItemCount() > at);
        messages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(19200, View.MeasureSpec.EXACTLY));
        messages.layout(0, 0, 1080, 19200);
        return messages.getChildAt(at);
    }

    @Test
    public void robotAsksThenOffersAJobThatFitsTheAnswers() {
        Backend.signIn();
        // With the time set 31 minutes back, unlike the 5 minutes of the restore test, the screen
        // opens on the server's first question.
        putPref("USERGETMESSAGE", minutesAgo(31));
        BestJobActivity a = Ui.start(BestJobActivity.class, new Intent());
        RecyclerView messages = (RecyclerView) a.findViewById(R.id.rv_message);
        assertEquals("您好，我是求职小助手，您想找什么样的工作？", text(message(messages, 0), R.id.tv_chatcontent));
        ((RecyclerView) message(messages, 0).findViewById(R.id.rv_answer)).getChildAt(0).performClick();
        assertEquals("您想在哪个区上班？", text(message(messages, 2), R.id.tv_chatcontent));
        ((RecyclerView) message(messages, 2).findViewById(R.id.rv_answer)).getChildAt(0).performClick();
        View card = message(messages, 4);
        assertEquals("普工", text(card, R.id.tv_job_name));
        assertEquals("星河电子（上海）有限公司", text(card, R.id.tv_job_company));
    }

    @Test
    public void headerButtonsPassTheGates() {
        // Starts signed out, so the job-list button goes to login.
        BestJobActivity a = Ui.start(BestJobActivity.class, new Intent());
        tap(a, R.id.tv_job_list);
        Intent login = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginWithThirdActivity.class.getName(), login.getComponent().getClassName());
        // Signs in through the login intent; the next tap then opens the job-list page.
        Backend.signIn(login);
        tap(a, R.id.tv_job_list);
        assertEquals(WebViewWithTitleActivity.class.getName(), started(a));

        // The customer-service chat takes the nickname from the USERNAME pref, and the user id
        // passed is a fixed service id.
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
        Backend.signIn();
        String uid = pref("uid");
        String recent = minutesAgo(5);
        putPref("USERGETMESSAGE", recent);
        // Builds a question with two answers, gives it type 1 (the user's reply is saved below
        // with type 0), and caches it under the uid so the screen restores it.
        AiRobotItemMessage question = new Gson().fromJson("{msg_type:'text',question:{id:'q1',content:'想找什么工作？'},"
                + "answerList:[{id:'a1',optionText:'普工',question:{id:'q1'}},{id:'a2',optionText:'司机',question:{id:'q1'}}]}",
                AiRobotItemMessage.class);
        question.setmType(1);
        List<AiRobotItemMessage> cached = new ArrayList<>();
        cached.add(question);
        MyApplication.getAcache().put(uid, (Serializable) cached);

        BestJobActivity a = Ui.start(BestJobActivity.class, new Intent());
        // A recent chat keeps its time stamp, so opening the screen does not reset the pref.
        assertEquals(recent, pref("USERGETMESSAGE"));
        RecyclerView messages = (RecyclerView) a.findViewById(R.id.rv_message);
        assertEquals("想找什么工作？", ((TextView) messages.getChildAt(0).findViewById(R.id.tv_chatcontent)).getText().toString());

        RecyclerView answers = (RecyclerView) messages.getChildAt(0).findViewById(R.id.rv_answer);
        answers.getChildAt(0).performClick();
        // The first answer sets the title to now_input while the reply is awaited.
        assertEquals(a.getString(R.string.now_input), text(a, R.id.tv_title));
        // A second answer to the same question adds nothing: only the first reply is in the list,
        // and the server's next message makes three.
        answers.getChildAt(1).performClick();
        assertEquals(2, messages.getAdapter().getItemCount());
        Backend.await(() -> messages.getAdapter().getItemCount() == 3);

        // Going back saves the list under the uid, with the question marked as answered and the
        // reply holding the chosen option.
        tap(a, R.id.rl_back);
        List<AiRobotItemMessage> saved = (List<AiRobotItemMessage>) MyApplication.getAcache().getAsObject(uid);
        assertEquals(3, saved.size());
        assertTrue(saved.get(0).isChekOn());
        assertEquals("普工", saved.get(1).getmSend().get(0).getOptionText());
        assertEquals(0, saved.get(1).getmType());
        // the server's resume tells no update time, which the screen takes as a week old: it offers to update it
        assertNotNull(Ui.find(a, UserResumeDialogFragment.class));
    }

    /**
     * Returns the first shown dialog that is still open and holds the code field, or null, so it
     * can be polled until the code dialog appears.
     */
    private static Dialog codeDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.edt_jayne_code) != null) {
                return d;
            }
        }
        return null;
    }

    @Test
    public void quickSignUpSendsTheCodeAndSignsInWithTheName() {
        ResumeGuidanceActivity a = Ui.start(ResumeGuidanceActivity.class, new Intent());
        String mobile = Backend.newMobile();
        type(a, R.id.rdt_username, "张三");
        type(a, R.id.edit_userphone, mobile);
        tap(a, R.id.btn_go_job);
        // The code dialog opens only after the server has sent the SMS.
        Backend.await(() -> codeDialog() != null);
        Dialog code = codeDialog();
        ((EditText) code.findViewById(R.id.edt_jayne_code)).setText(Backend.smsCode(mobile));
        tap(code.findViewById(R.id.btn_jayne_ok));
        // Signing in stores a token pref, and the settings screen then shows the new mobile as the
        // account phone.
        Backend.await(() -> !pref("token").isEmpty());
        SystemSettingsActivitys settings = Ui.start(SystemSettingsActivitys.class, new Intent());
        Backend.await(() -> text(settings, R.id.tv_setting_phone).equals(mobile));
    }
}
