package com.bm.recruit.jobs.popularplatform;

import static com.bm.recruit.jobs.popularplatform.Screens.nextStarted;
import static com.bm.recruit.jobs.popularplatform.Screens.open;
import static com.bm.recruit.jobs.popularplatform.Screens.tap;
import static com.bm.recruit.jobs.popularplatform.Screens.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.bm.recruit.R;
import com.bm.recruit.mvp.view.popularplatform.CommunityHomeDetailsFragment;
import com.bm.recruit.util.AbSharedUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

// P55: a post's page (PFA 21): liking and commenting need a login; a comment needs 5 characters.
@RunWith(RobolectricTestRunner.class)
public class CommunityPostTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void close() {
        Screens.closeAll();
    }

    private static View post() {
        Bundle b = new Bundle();
        b.putString("article_id", "5");
        return top(open(21, b), CommunityHomeDetailsFragment.class).getView();
    }

    @Test
    public void likeAndCommentAskALoggedOutUserToLogIn() {
        View v = post();
        tap(v, R.id.ll_like);
        assertEquals(4449031, nextStarted().getIntExtra("tologin", 0));
        tap(v, R.id.ll_comment);
        assertEquals(4449035, nextStarted().getIntExtra("tologin", 0));
    }

    @Test
    public void commentUnderFiveCharactersIsRefused() {
        AbSharedUtil.putString(app, "token", "t");
        AbSharedUtil.putString(app, "securityMobile", "13900000000");
        View v = post();
        tap(v, R.id.ll_comment);
        assertNull(nextStarted());
        EditText text = v.findViewById(R.id.edt_send_content);
        text.setText("abcd");
        ShadowToast.reset();
        tap(v, R.id.btn_send);
        assertTrue(ShadowToast.showedToast(app.getString(R.string.you_shoulde_five_text)));
        text.setText("abcde");
        ShadowToast.reset();
        tap(v, R.id.btn_send);
        assertFalse(ShadowToast.showedToast(app.getString(R.string.you_shoulde_five_text)));
    }
}
