package com.bm.recruit.jobs.activities;

import static com.bm.recruit.jobs.activities.Ui.started;
import static com.bm.recruit.jobs.activities.Ui.tap;
import static com.bm.recruit.jobs.activities.Ui.text;
import static com.bm.recruit.jobs.activities.Ui.toasted;
import static com.bm.recruit.jobs.activities.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bm.recruit.R;
import com.bm.recruit.mvp.view.activity.CompletePersonInfoActivity;
import com.bm.recruit.mvp.view.activity.HomeAlexLazzyActivity;
import com.bm.recruit.util.AbSharedUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J9 complete my profile as a new user: the avatar comes first, gender from its dialog, skip goes home. */
@RunWith(RobolectricTestRunner.class)
public class CompleteProfileTest {

    @Test
    public void submitAsksForAnAvatarFirstAndSkipGoesHome() {
        CompletePersonInfoActivity a = Robolectric.buildActivity(CompletePersonInfoActivity.class).setup().get();
        type(a, R.id.edt_input_user_name, "小王");
        tap(a, R.id.btn_complete);
        assertTrue(toasted(a.getString(R.string.please_upload_avatar)));

        tap(a, R.id.edt_input_user_home);
        ShadowDialog.getLatestDialog().findViewById(R.id.lin_girl).performClick();
        assertEquals(a.getString(R.string.girl1), text(a, R.id.tv_user_home));

        tap(a, R.id.tv_jump_over);
        assertEquals(HomeAlexLazzyActivity.class.getName(), started(a));
        assertTrue(AbSharedUtil.getBoolean(RuntimeEnvironment.getApplication(), "fristopenapp", false));
        assertTrue(a.isFinishing());
    }
}
