/*
 * Hosts a two-tab pager of training courses and training institutions under a titled toolbar.
 * onCreateView inflates the layout and binds the views. onLazyInitView then sets the title and the
 * close action before building the pages. Each page is a child fragment created through
 * FragmentPagerItemAdapter, and the tab strip follows the pager. The page listener only logs the
 * selected position. Bound views are released in onDestroyView and again in onDestroy.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.recruit.R;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.witgets.NoscrollViewPager;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.util.ArrayList;
import java.util.List;

/**
 * 技能学校
 */

public class SkillSchoolFragment extends BaseFragment {


    @Bind(R.id.viewpagertab)
    SmartTabLayout mViewpagertab;
    @Bind(R.id.viewpager)
    NoscrollViewPager mViewpager;
    @Bind(R.id.iv_home_top)
    ImageView mIvHomeTop;
    @Bind(R.id.ll_bottom_float_content)
    LinearLayout mLlBottomFloatContent;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.fl_close)
    FrameLayout mFlClose;
    @Bind(R.id.appbar)
    AppBarLayout mAppbar;
    @Bind(R.id.line)
    View mLine;

    public static SkillSchoolFragment newInstance() {
        SkillSchoolFragment fragment = new SkillSchoolFragment();
        // The bundle is empty, because the screen needs no arguments.
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_skill_school, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initToolbar();
        initTablayout();
    }

    private void initToolbar() {
        mTvTitle.setText("机构培训");
        // The close listener is set here by hand, since the binder attaches none. VdsAgent.onClick
        // reports the click before the screen leaves through back handling.
        mFlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                _mActivity.onBackPressed();
            }
        });
    }

    private void initTablayout() {
        // The order of the titles fixes the tab indices, and the switch below maps index 0 to
        // courses and index 1 to institutions. A title added without a matching case would be
        // skipped, so the number of tabs equals the number of cases matched.
        List<String> channels = new ArrayList<>();
        channels.add("课程");
        channels.add("机构");
        FragmentPagerItems pages = new FragmentPagerItems(_mActivity);

        for (int i = 0; i < channels.size(); i++) {
            String title = channels.get(i);
            // Each page gets its own empty argument bundle.
            Bundle bundle = new Bundle();
            switch (i) {
                case 0:
                    pages.add(FragmentPagerItem.of(title, TrainingCourseFragment.class, bundle));
                    break;
                case 1:
                    pages.add(FragmentPagerItem.of(title, TrainingInstitutionFragment.class, bundle));
                    break;
                default:
                    break;
            }
        }
        // The child fragment manager makes the page fragments belong to this fragment rather than
        // to the activity.
        FragmentPagerItemAdapter viewPagerAdapter = new FragmentPagerItemAdapter(getChildFragmentManager(), pages);
        mViewpager.setAdapter(viewPagerAdapter);
        // The tab strip builds its tabs from the pager's adapter, so the adapter has to be set
        // first.
        mViewpagertab.setViewPager(mViewpager);
        // Registered on the tab strip, which passes the pager's page events on to this listener.
        // Only page selection is used, and only for logging.
        mViewpagertab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Log.d("position:", position + "");
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound fields. When onDestroyView has already run, they are already null by
        // this point.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views as the view tree goes away, while the fragment instance itself may
        // still live on.
        ButterKnife.unbind(this);
    }
}
