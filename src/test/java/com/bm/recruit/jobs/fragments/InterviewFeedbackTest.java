/*
 * Checks that the evaluation page refuses a submit made with no star rating. The page is pushed
 * onto the helper activity's fragment stack by hand with the argument "interview", and the refusal
 * is read from the toast.
 */
package com.bm.recruit.jobs.fragments;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.bm.recruit.R;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.view.activity.EmploHelperActivity;
import com.bm.recruit.mvp.view.fragment.EmploHelperFragement;
import com.bm.recruit.mvp.view.fragment.UserPostEvaluateFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// A consultant's rating needs stars (a page nothing opens; its submit sends nothing, as written).
@RunWith(RobolectricTestRunner.class)
public class InterviewFeedbackTest {

    @After
    public void close() {
        Ui.closeAll();
    }

    @Test
    public void ratingNeedsStars() {
        EmploHelperActivity a = Ui.start(EmploHelperActivity.class, new Intent());
        Ui.find(a, EmploHelperFragement.class).start(UserPostEvaluateFragment.newInstance("interview"));
        Ui.idle();
        // Submitting straight away, with no stars chosen, must give the string-resource prompt.
        Ui.tap(Ui.find(a, UserPostEvaluateFragment.class).getView(), R.id.btn_sumbit);
        assertEquals(a.getString(R.string.no_azkf_evaluate), Ui.toast());
    }
}
