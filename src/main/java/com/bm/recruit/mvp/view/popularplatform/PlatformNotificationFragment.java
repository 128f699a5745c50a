/*
 * Hosts a tabbed list of notifications. It builds four NotificationFragment pages that differ only
 * in an int "type" argument, puts them in a ViewPager and ties a SmartTabLayout to that pager.
 * initView needs view_pager and viewpagertab to be bound already, which is why it runs from
 * onLazyInitView. Taps go through onViewClicked, which either opens the trip screen or goes back.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.recruit.R;
import com.bm.recruit.rxmvp.base.BaseMvpFragment;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.witgets.BottomBar;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.util.ArrayList;
import java.util.List;

public class PlatformNotificationFragment extends BaseMvpFragment {

    @Bind(R.id.viewpagertab)
    SmartTabLayout viewpagertab;
    @Bind(R.id.img_trip)
    ImageView img_trip;
    @Bind(R.id.view_pager)
    ViewPager view_pager;
    FragmentPagerItemAdapter myViewPageAdapter;
    private static BottomBar mBottomBar;

    public static PlatformNotificationFragment newInstance() {
        return new PlatformNotificationFragment();
    }

    @OnClick({R.id.img_trip, R.id.rl_back})
    public void onViewClicked(View view) {
        // A second debounce on top of the binder's listener: a tap that CommonUtils judges too
        // soon after the previous one is ignored before any branch runs.
        if (CommonUtils.isFastDoubleClick()) return;

       switch (view.getId()){
           case R.id.img_trip:  //行程
               // Only these two ints go into the Bundle, which is passed with _mActivity to
               // PlatformForFragmentActivity.newInstance.
               Bundle bundle = new Bundle();
               bundle.putInt("type", 58);
               bundle.putInt("formtype", 1);
               PlatformForFragmentActivity.newInstance(_mActivity, bundle);
               break;
           case R.id.rl_back:
               _mActivity.onBackPressed();
               break;
       }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_platform_notification;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initView();
    }

    private void initView() {

        // The position in this list fixes each page's type: 全部 is 0, 待面试 is 1, 待入职 is 2 and 已结束 is
        // 3.
        final List<String> tilte = new ArrayList<>();
        tilte.add("全部");
        tilte.add("待面试");
        tilte.add("待入职");
        tilte.add("已结束");

        final FragmentPagerItems pages = new FragmentPagerItems(_mActivity);
        for (int i = 0; i < tilte.size(); i++) {
            final String title = tilte.get(i);
            Bundle args = new Bundle();
            // The loop index becomes the page's "type", so reordering the titles changes which
            // type each tab receives.
            args.putInt("type", i);
            pages.add(FragmentPagerItem.of(title, NotificationFragment.class, args));
        }
        myViewPageAdapter = new FragmentPagerItemAdapter(
                getChildFragmentManager(), pages);
        view_pager.setAdapter(myViewPageAdapter);
        // A limit of 3 with four pages keeps every page alive once it is created. From page 0,
        // pages 1 to 3 all lie within three steps, so switching tabs does not recreate them.
        view_pager.setOffscreenPageLimit(3);
        // This must follow setAdapter, because the tab strip builds its tabs from the pager's
        // adapter titles.
        viewpagertab.setViewPager(view_pager);
    }

    /**
     * Stores the bar in a static field, so the last value set is shared by every instance of this
     * fragment.
     */
    public static void setBaseBottomBar(BottomBar bottomBar) {

        mBottomBar = bottomBar;
    }
}
