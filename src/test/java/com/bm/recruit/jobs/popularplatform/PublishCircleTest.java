package com.bm.recruit.jobs.popularplatform;

import static com.bm.recruit.jobs.popularplatform.Screens.open;
import static com.bm.recruit.jobs.popularplatform.Screens.tap;
import static com.bm.recruit.jobs.popularplatform.Screens.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.platform.CircleCategoryData;
import com.bm.recruit.mvp.view.popularplatform.CircleClassifyFragment;
import com.bm.recruit.mvp.view.popularplatform.PublishCircleFragment;
import com.bm.recruit.mvp.view.popularplatform.TopicCircleFragment;
import com.bm.recruit.util.AbSharedUtil;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

// P57 → P58: 发布 on the circle list opens the new-circle form; the title (trimmed, 1-12 characters)
// and a category are required before the confirmation, and leaving an edited form asks first.
@RunWith(RobolectricTestRunner.class)
public class PublishCircleTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void close() {
        Screens.closeAll();
    }

    private void publishShows(View v, String toast) {
        ShadowToast.reset();
        ShadowAlertDialog.reset();
        tap(v, R.id.publish);
        assertTrue(toast, ShadowToast.showedToast(toast));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void titleAndCategoryAreRequiredBeforeTheConfirmation() throws ReflectiveOperationException {
        AbSharedUtil.putString(app, "token", "t");
        AbSharedUtil.putString(app, "securityMobile", "13900000000");
        FragmentActivity a = open(47, null);
        tap(top(a, TopicCircleFragment.class).getView(), R.id.tv_publish);
        View v = top(a, PublishCircleFragment.class).getView();
        EditText title = v.findViewById(R.id.circle_title);
        View publish = v.findViewById(R.id.publish);
        assertFalse(publish.isEnabled());
        title.setText("   ");
        assertFalse(publish.isEnabled());
        title.setText(" 1234567890123 ");
        assertTrue(publish.isEnabled());
        publishShows(v, app.getString(R.string.circle_length_less_twelve));
        title.setText(" 123456789012 ");
        publishShows(v, app.getString(R.string.please_choose_circletype));

        tap(v, R.id.publishto_layout);
        Field pick = CircleClassifyFragment.class.getDeclaredField("mCircleClassifyCallBack");
        pick.setAccessible(true);
        ((CircleClassifyFragment.CircleClassifyCallBack) pick.get(top(a, CircleClassifyFragment.class)))
                .CircleClassifySeleted(new Gson().fromJson("{id:'3',name:'工友'}", CircleCategoryData.class));
        assertEquals("工友", ((TextView) v.findViewById(R.id.publish_toname)).getText().toString());
        ShadowToast.reset();
        tap(v, R.id.publish);
        assertFalse(ShadowToast.showedToast(app.getString(R.string.circle_length_less_twelve)));
        assertFalse(ShadowToast.showedToast(app.getString(R.string.please_choose_circletype)));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.verified_visiable), shadowOf(confirm).getMessage().toString());
        confirm.dismiss();

        ShadowAlertDialog.reset();
        tap(v, R.id.rl_back);
        assertEquals(app.getString(R.string.quit_edit), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
