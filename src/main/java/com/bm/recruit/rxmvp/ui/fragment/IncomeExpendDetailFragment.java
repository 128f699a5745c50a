/*
 * Hosts two tabs, one for income records and one for expenses, under a fixed title with a close
 * button. When the view is lazily created, it sets the title and builds a pager whose pages are
 * created from the two fragment classes through the child fragment manager. It then links the tab
 * strip to that pager. Pressing close forwards to the activity's back handling.
 */
package com.bm.recruit.rxmvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.recruit.R;
import com.bm.recruit.rxmvp.base.BaseMvpFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.util.ArrayList;
import java.util.List;

/**
 * @description：收支明细
 */

public class IncomeExpendDetailFragment extends BaseMvpFragment {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tab_layout)
    SmartTabLayout tab_layout;
    @Bind(R.id.view_pager)
    ViewPager view_pager;


    public static IncomeExpendDetailFragment newInstance(){
        return new IncomeExpendDetailFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_incomeexpend_detail;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        tvTitle.setText("收支明细");

        initTabLayout();
    }

    /**
     * Tab titles and page classes are paired by index: position 0 is ImcomeDetailFragment and
     * position 1 is ExpendDetailFragment. A title added past index 1 would fall into the default
     * branch and get no page.
     */
    private void initTabLayout(){
        final List<String> mlist = new ArrayList<>();
        mlist.add("收入记录");
        mlist.add("支出明细");

        FragmentPagerItems.Creator creator = FragmentPagerItems.with(_mActivity);
        for (int i = 0; i < mlist.size(); i++) {
            switch (i){
                case 0 :
                    creator.add(FragmentPagerItem.of(mlist.get(i), ImcomeDetailFragment.class));
                    break;
                case 1 :
                    creator.add(FragmentPagerItem.of(mlist.get(i), ExpendDetailFragment.class));
                    break;
                default:
                    break;
            }
        }
        // The child fragment manager is used because the pages are nested inside this fragment.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getChildFragmentManager(), creator.create());

        view_pager.setAdapter(adapter);
        // With two tabs the limit is 1, so the page beside the current one is kept when the user
        // swipes.
        view_pager.setOffscreenPageLimit(mlist.size()-1);
        tab_layout.setViewPager(view_pager);
    }


    @OnClick({R.id.fl_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_close:
                // fl_close is the only id handled; its click behaves like pressing the back key in
                // the host activity.
                _mActivity.onBackPressed();
                break;
        }
    }
}
