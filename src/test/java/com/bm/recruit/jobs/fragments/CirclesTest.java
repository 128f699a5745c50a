package com.bm.recruit.jobs.fragments;

import android.content.Intent;

import com.bm.recruit.jobs.Backend;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.view.activity.CommunityActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Jobs 53 and 54: the community's hot posts and its circles by category, as the server holds them.
@RunWith(RobolectricTestRunner.class)
public class CirclesTest {

    @After
    public void close() {
        Ui.closeAll();
    }

    @Test
    public void communityShowsHotPostsAndTheCirclesOfACategory() {
        Backend.signIn();
        CommunityActivity a = Ui.start(CommunityActivity.class, new Intent());
        Backend.await(() -> ApplicationsTest.find(a.getWindow().getDecorView(), "新来浦东的工友们，大家住哪里？通勤方便吗？") != null);
        Backend.await(() -> ApplicationsTest.find(a.getWindow().getDecorView(), "工友") != null); // the categories
        Backend.await(() -> ApplicationsTest.find(a.getWindow().getDecorView(), "上海工友圈") != null); // the first one's circles
    }
}
