/*
 * Hosts a ViewPager filled by NearCompanyAndJobAdapter, whose pages 0 and 1 are tied to two radio
 * buttons, rb0 and rb1. ButterKnife.bind fills the fields after setContentView, and initData then
 * sets up the toolbar and the pager. Swiping keeps the radio buttons in step and logs a
 * MobclickAgent event for the page shown. Tapping a button moves the pager without animation.
 */
package com.bm.recruit.mvp.view.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bm.recruit.R;
import com.bm.recruit.adapter.NearCompanyAndJobAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;

import me.yokeyword.fragmentation.SupportActivity;

public class NerarCompnayActivity extends SupportActivity {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.rb0)
    RadioButton mRb0;
    @Bind(R.id.rb1)
    RadioButton mRb1;
    @Bind(R.id.rg)
    RadioGroup mRg;
    @Bind(R.id.viewPager)
    ViewPager mViewPager;
    private NearCompanyAndJobAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nerar_compnay);
        // Must follow setContentView, because the binder looks the views up in the inflated
        // layout, and must precede initData, which uses them.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.mipmap.menu_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                finish();
            }
        });
        mAdapter = new NearCompanyAndJobAdapter(getSupportFragmentManager());
        // A limit of 1 keeps one page on each side of the current one alive, so pages 0 and 1 both
        // stay in memory whichever of them is shown.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Both buttons are set explicitly, so the pair stays consistent even when the
                // change came from a swipe. Positions other than 0 and 1 change nothing.
                switch (position) {
                    case 0:
                        mRb0.setChecked(true);
                        mRb1.setChecked(false);
                        MobclickAgent.onEvent(NerarCompnayActivity.this, "company_local");
                        break;
                    case 1:
                        MobclickAgent.onEvent(NerarCompnayActivity.this, "company_nearby");
                        mRb0.setChecked(false);
                        mRb1.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @OnClick({R.id.rb0, R.id.rb1})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.rb0:
                // The page changes only when the tapped button is checked. Passing false to
                // setCurrentItem switches without the scroll animation, and the onPageSelected
                // that follows sets the same checks again.
                if (mRb0.isChecked())
                    mViewPager.setCurrentItem(0, false);
                break;
            case R.id.rb1:
                if (mRb1.isChecked())
                    mViewPager.setCurrentItem(1, false);
                break;
        }
    }
}
