/*
 * Full-screen photo viewer: the url list from the intent feeds a ViewPager whose pages are plain
 * ImageViews filled by Glide, and an index label follows the selected page. Every page closes the
 * screen on a tap, and the start page comes from the intent, clamped into the list.
 */
package com.bm.recruit.mvp.view.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pictures to swipe through: "photos" are the urls, "current_item" the one shown
 * first. A tap closes the viewer.
 */
public class PhotoPagerActivity extends BaseActivity {
    protected List<String> mPhotos = new ArrayList<>();
    private TextView mTvIndex;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_pager);
        List<String> photos = (List<String>) getIntent().getSerializableExtra("photos");
        // A missing extra leaves the list empty, so the pager has no pages rather than failing.
        if (photos != null) mPhotos.addAll(photos);
        mTvIndex = (TextView) findViewById(R.id.tv_photo_index);
        ViewPager pager = (ViewPager) findViewById(R.id.vp_photos);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mPhotos.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is its own ImageView, as returned by instantiateItem.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(PhotoPagerActivity.this).load(mPhotos.get(position)).into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // Clamps the requested start page into range. With 3 photos, current_item 5 gives min(5,
        // 2) = 2; with no photos, min(x, -1) = -1 and max(0, -1) = 0.
        int current = Math.max(0, Math.min(getIntent().getIntExtra("current_item", 0), mPhotos.size() - 1));
        pager.setCurrentItem(current);
        // Sets the label for the start page directly instead of waiting on the page listener.
        showIndex(current);
    }

    private void showIndex(int position) {
        // With 3 photos, position 0 reads "1/3"; a single photo or none leaves the label empty.
        mTvIndex.setText(mPhotos.size() > 1 ? (position + 1) + "/" + mPhotos.size() : "");
    }
}
