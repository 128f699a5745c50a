package com.bm.recruit.jobs.popularplatform;

import static com.bm.recruit.jobs.popularplatform.Screens.nextStarted;
import static com.bm.recruit.jobs.popularplatform.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.bm.recruit.R;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.view.activity.LoginWithThirdActivity;
import com.bm.recruit.mvp.view.activity.UserCollectionListActivity;
import com.bm.recruit.mvp.view.popularplatform.FavoriteJobFragment;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.bm.recruit.util.AbSharedUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// P20: 收藏记录 → 职位收藏 needs a login, then opens the saved jobs (PFA 65); 去找工作 there closes
// both screens.
@RunWith(RobolectricTestRunner.class)
public class SavedJobsTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void close() {
        Screens.closeAll();
    }

    @Test
    public void savedJobsNeedALoginAndGoFindJobClosesBothScreens() {
        UserCollectionListActivity list = Screens.start(UserCollectionListActivity.class, null);
        tap(list.findViewById(R.id.lin_user_collection));
        Intent login = nextStarted();
        assertEquals(LoginWithThirdActivity.class.getName(), login.getComponent().getClassName());
        AbSharedUtil.putString(app, "token", "t");
        AbSharedUtil.putString(app, "securityMobile", "13900000000");
        list.refreshData(new RefreshUrl(login.getIntExtra("tologin", 0)));
        Intent saved = nextStarted();
        assertEquals(65, saved.getIntExtra("type", 0));

        FragmentActivity a = Screens.start(PlatformForFragmentActivity.class, saved);
        tap(Screens.top(a, FavoriteJobFragment.class).getView(), R.id.tv_gojob);
        assertTrue(a.isFinishing());
        assertTrue(list.isFinishing());
    }
}
