/*
 * Hosts four child list fragments in one container and switches among them with a four-tab bar. On
 * first lazy init it creates the children and loads them all, showing the first. After a restore
 * it finds the existing children and takes the visible one as the starting tab. initView builds
 * the tabs in the same order as the array indexes, selects the starting tab, and only then
 * registers this fragment as listener. Each tab switch shows the new child and hides the one
 * recorded in prePosition, which the unselect callback keeps current.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.recruit.R;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.util.Res;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import me.yokeyword.fragmentation.SupportFragment;

/*
 *
个人中心-我的圈子
* */
@SuppressWarnings("DefaultFileTemplate")
public class MineCommunityFragment extends BaseFragment implements TabLayout.OnTabSelectedListener {

    @Bind(R.id.tab_layout)
    TabLayout tab_layout;
    @Bind(R.id.fl_close)
    FrameLayout mFlColse;
    @Bind(R.id.tv_title)
    TextView mTvTitle;

    /**
     * Indexed by FIRST to FOUR, matching both the tab positions and the order in which initView
     * adds the tabs.
     */
    private SupportFragment[] mFragments = new SupportFragment[4];

    /**
     * Position of the tab shown before the current switch; onTabUnselected sets it and
     * onTabSelected reads it.
     */
    private int prePosition = 0;
    private TabLayout.Tab one;
    private TabLayout.Tab two;
    private TabLayout.Tab three;
    private TabLayout.Tab four;

    public MineCommunityFragment() {
    }

    public static final int FIRST = 0;
    public static final int SECOND = 1;
    public static final int THIRD = 2;
    public static final int FOUR = 3;

    public static MineCommunityFragment newInstance() {
        MineCommunityFragment fragment = new MineCommunityFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_platform_community_mine, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        if (savedInstanceState == null) {
            mFragments[FIRST] = MineCommunityCareFragment.newInstance();
            mFragments[SECOND] = MineCommunitySayFragment.newInstance();
            mFragments[THIRD] = MineCommunityCommentFragment.newInstance();
            mFragments[FOUR] = MineCommunityAskFragment.newInstance();
            // All four children go into fl_community_content at once, with index FIRST as the one
            // shown.
            loadMultipleRootFragment(R.id.fl_community_content, FIRST, mFragments[FIRST], mFragments[SECOND]
                    , mFragments[THIRD], mFragments[FOUR]);
        } else {
            mFragments[FIRST] = findChildFragment(MineCommunityCareFragment.class);
            mFragments[SECOND] = findChildFragment(MineCommunitySayFragment.class);
            mFragments[THIRD] = findChildFragment(MineCommunityCommentFragment.class);
            mFragments[FOUR] = findChildFragment(MineCommunityAskFragment.class);
            // The last child found not hidden wins, and if none is found prePosition stays 0. For
            // example, if child 2 is visible, prePosition becomes 2 and tab three is selected.
            for (int i = FIRST; i <= FOUR; i++) {
                if (mFragments[i] != null && !mFragments[i].isHidden()) {
                    prePosition = i;
                }
            }
        }
        initView();
    }

    private void initView() {
        mTvTitle.setText(Res.getString(R.string.platform_community_mine));
        mFlColse.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // The close button leaves the screen through the activity's back handling.
                _mActivity.onBackPressed();
            }
        });
        one = tab_layout.newTab();
        one.setText(Res.getString(R.string.platform_community_notice));
        two = tab_layout.newTab();
        two.setText(Res.getString(R.string.circle_topic));
        three = tab_layout.newTab();
        three.setText(Res.getString(R.string.platform_comment));
        four = tab_layout.newTab();
        four.setText(Res.getString(R.string.question_answer));
        tab_layout.addTab(one);
        tab_layout.addTab(two);
        tab_layout.addTab(three);
        tab_layout.addTab(four);
        // Selecting before the listener is set keeps this first selection from calling
        // showHideFragment, so the visibility set by loading or restoring stands.
        tab_layout.getTabAt(prePosition).select();
        tab_layout.setOnTabSelectedListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // This relies on TabLayout reporting the old tab as unselected before the new one as
        // selected. For example, moving from tab 0 to tab 2 sets prePosition to 0, then shows
        // child 2 and hides child 0.
        showHideFragment(mFragments[tab.getPosition()], mFragments[prePosition]);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        prePosition = tab.getPosition();
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
