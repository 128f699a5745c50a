/*
 * Shows a full-screen image pager built from a fixed list of drawable ids, and lets the user leave
 * it from the final page. onCreate fills imageViews first, then finds the pager, then builds the
 * adapter over that list, then adds the page listener. The adapter and the listener both read
 * imageViews, so the list must exist before either is attached. Tapping the last image opens
 * LoginActivity, stores the WELCOMEISFIRST flag as false and finishes.
 */
package com.bm.recruit.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bm.recruit.R;
import com.bm.recruit.util.AbSharedUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class YLDetailActivity extends AppCompatActivity {
  private ViewPager             viewPager;
  private List<View>            imageViews;
  private PagerAdapter          mPagerAdapter;
  /**
   * The order of this array is the page order, and its length sets the page count: 2 here, so the
   * last index is 1.
   */
  private int[]                 imageViewIds         = {R.mipmap.bg_welcome_one,
                                                        R.mipmap.bg_welcome_three};

  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_yldetail);
    initData();
    initView();
    initAdapter();
    initLisner();
  }

  private void initData() {
    imageViews = new ArrayList<View>();
    // 初始化引导页视图列表
    ViewGroup.LayoutParams mParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                      ViewGroup.LayoutParams.MATCH_PARENT);
    for (int i = 0; i < imageViewIds.length; i++) {
      ImageView iv = new ImageView(this);
      iv.setScaleType(ImageView.ScaleType.FIT_XY);
      iv.setImageResource(imageViewIds[i]);
      iv.setLayoutParams(mParams);
      imageViews.add(iv);
    }

  }

  private void initView() {
    viewPager = (ViewPager) findViewById(R.id.vpage_guide);
  }

  private void initAdapter() {
    mPagerAdapter = new PagerAdapter() {

      // Pages are the prebuilt views themselves. instantiateItem adds one to the container and
      // returns it as the page key, and isViewFromObject matches keys by identity. destroyItem
      // only detaches the view, so paging back reuses the same ImageView.
      @Override
      public boolean isViewFromObject(View view, Object object) {
        return view == object;
      }

      @Override
      public int getCount() {
        return imageViews.size();
      }

      @Override
      public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(imageViews.get(position));
      }

      @Override
      public Object instantiateItem(ViewGroup container, int position) {
        container.addView(imageViews.get(position));
        return imageViews.get(position);
      }

    };
    viewPager.setAdapter(mPagerAdapter);
  }

  private void initLisner() {
    viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

      @Override
      public void onPageScrollStateChanged(int state) {
      }

      // 正在滚动
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      // 滚动页面播放
      @Override
      public void onPageSelected(int position) {
        // 如果到最后一个 点击跳转登录界面
        if (position == imageViews.size() - 1) {

          // The click listener is attached only once the last page is selected. With two images,
          // selecting position 1 (2 - 1) arms it, and earlier pages stay unclickable. Selecting
          // the page again sets a fresh listener over the old one.
          imageViews.get(position).setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
              VdsAgent.onClick(this, v);
              // 跳转到登录界面
              Intent mIntent = new Intent(YLDetailActivity.this, LoginActivity.class);
              startActivity(mIntent);
              //标识已不是第一次打开App
              AbSharedUtil.putBoolean(YLDetailActivity.this,"WELCOMEISFIRST",false);
              finish();
            } 
          });

        }
      }
    });
  }

  protected void onResume() { // 统计页面
    super.onResume();
    // onResume and onPause start and end the same page name, so MobclickAgent counts the time
    // between them as one visit.
    MobclickAgent.onResume(this);
    MobclickAgent.onPageStart("sys_companyinfo");
  }

  protected void onPause() {
    super.onPause();
    MobclickAgent.onPause(this);
    MobclickAgent.onPageEnd("sys_companyinfo");
  }
}
