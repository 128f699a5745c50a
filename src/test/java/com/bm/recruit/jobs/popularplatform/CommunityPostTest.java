package com.bm.recruit.jobs.popularplatform;

import static com.bm.recruit.jobs.Ui.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.bm.recruit.R;
import com.bm.recruit.jobs.Backend;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.view.activity.LoginWithThirdActivity;
import com.bm.recruit.mvp.view.popularplatform.CommunityHomeDetailsFragment;
import com.bm.recruit.util.AbSharedUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

// A post's page (PFA 21): a guest's like goes through the login and on; a like counts once; a
// comment needs 5 characters and takes a like; a tapped comment is replied to, and both show under
// the post; a post that is gone says so.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class CommunityPostTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void close() {
        Ui.closeAll();
    }

    private static void send(View v, String text) {
        ((EditText) v.findViewById(R.id.edt_send_content)).setText(text);
        tap(v, R.id.btn_send);
    }

    /** The row of the comment with the text, once listed. */
    private static View comment(ViewGroup rows, String text) {
        View[] row = new View[1];
        Backend.await(() -> {
            for (int i = 0; i < rows.getChildCount(); i++) {
                View c = rows.getChildAt(i).findViewById(R.id.tv_comment_current);
                if (c != null && text.equals(Ui.text(rows.getChildAt(i), R.id.tv_comment_current))) {
                    row[0] = rows.getChildAt(i);
                }
            }
            return row[0] != null;
        });
        return row[0];
    }

    @Test
    public void aGuestLikesAfterLoginThenCommentsAndReplies() {
        Bundle b = new Bundle();
        b.putString("article_id", "3");
        View v = Ui.find(Ui.open(21, b), CommunityHomeDetailsFragment.class).getView();
        ViewGroup rows = v.findViewById(R.id.rv_details);
        Backend.await(() -> rows.getChildCount() > 0 && Ui.text(rows.getChildAt(0), R.id.tv_publish_content).startsWith("第一次去电子厂面试"));
        assertEquals("点赞", Ui.text(v, R.id.tv_like_count));

        while (Ui.nextStarted() != null) ;
        tap(v, R.id.ll_like);
        Intent login = Ui.nextStarted();
        assertEquals(LoginWithThirdActivity.class.getName(), login.getComponent().getClassName());
        Backend.signIn(login);
        Backend.await(() -> "1".equals(Ui.text(v, R.id.tv_like_count)));
        tap(v, R.id.ll_like);
        assertTrue(Ui.toasted(app.getString(R.string.you_have_prise)));

        tap(v, R.id.ll_comment);
        send(v, "abcd");
        assertTrue(Ui.toasted(app.getString(R.string.you_shoulde_five_text)));
        send(v, "要带身份证和简历");
        View mine = comment(rows, "要带身份证和简历");
        assertEquals(View.GONE, mine.findViewById(R.id.ll_comment_pre).getVisibility());
        Backend.await(() -> "1".equals(Ui.text(v, R.id.tv_comment)));
        tap(mine, R.id.fl_like);
        Backend.await(() -> "1".equals(Ui.text(comment(rows, "要带身份证和简历"), R.id.tv_like_count)));

        // A tapped comment is replied to: the reply shows the comment it answers.
        tap(mine);
        send(v, "还要带照片吗？");
        assertEquals(View.VISIBLE, comment(rows, "还要带照片吗？").findViewById(R.id.ll_comment_pre).getVisibility());
        Backend.await(() -> "2".equals(Ui.text(v, R.id.tv_comment)));
    }

    @Test
    public void aGuestsCommentLikeAfterLoginGoesToTheTappedComment() {
        Backend.signIn();
        Bundle b = new Bundle();
        b.putString("article_id", "2"); // a post no other case comments on
        View v = Ui.find(Ui.open(21, b), CommunityHomeDetailsFragment.class).getView();
        ViewGroup rows = v.findViewById(R.id.rv_details);
        // The first load is over: a comment needs the post, and the reload after it needs the refresh ended.
        Backend.await(() -> !Ui.text(rows.getChildAt(0), R.id.tv_publish_content).isEmpty()
                && !(boolean) ReflectionHelpers.getField(v.findViewById(R.id.refresh_layout), "mRefreshing"));
        tap(v, R.id.ll_comment);
        send(v, "第一条评论内容");
        comment(rows, "第一条评论内容");
        send(v, "第二条评论内容");
        AbSharedUtil.putString(app, "token", ""); // signed out, the page still open
        while (Ui.nextStarted() != null) ;
        tap(comment(rows, "第二条评论内容"), R.id.fl_like);
        Backend.signIn(Ui.nextStarted());
        Backend.await(() -> "1".equals(Ui.text(comment(rows, "第二条评论内容"), R.id.tv_like_count)));
    }

    @Test
    public void aMissingPostSaysSoAndCloses() {
        Bundle b = new Bundle();
        b.putString("article_id", "999");
        android.app.Activity a = Ui.open(21, b);
        Backend.await(() -> Ui.toasted(app.getString(R.string.topic_deleted)));
        Backend.await(a::isFinishing);
    }
}
