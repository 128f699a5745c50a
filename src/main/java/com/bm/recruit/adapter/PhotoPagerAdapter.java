/*
 * Pages through full-size photos in a ViewPager, with one inflated view per path. instantiateItem
 * builds a URI from the path, loads it into the page with Glide and adds the page to the
 * container. destroyItem removes that same view, and isViewFromObject matches the two by identity.
 * Tapping a photo backs out of the hosting Activity.
 */
package com.bm.recruit.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bm.recruit.R;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoPagerAdapter extends android.support.v4.view.PagerAdapter {
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private List<String> paths = new ArrayList<>();

    public PhotoPagerAdapter(Context context, List<String> paths) {
        this.mContext = context;
        this.paths = paths;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View itemView = mLayoutInflater.inflate(R.layout.picker_item_pager, container, false);
        ImageView imageView = (ImageView) itemView.findViewById(R.id.iv_pager);
        String path = paths.get(position);
        Uri uri;

        // A path starting with "http" is parsed as a web URI; any other path is treated as a local
        // file and turned into a file URI.
        if (path.startsWith("http")) {
            uri = Uri.parse(path);
        } else {
            uri = Uri.fromFile(new File(path));
        }

        // A tenth-size thumbnail shows first. The image is limited to 800 by 800, with no
        // animation or transform, plus placeholder and error icons.
        Glide
                .with(mContext)
                .load(uri)
                .thumbnail(0.1f)
                .dontAnimate()
                .dontTransform()
                .override(800, 800)
                .placeholder(R.mipmap.ic_photo_black_48dp)
                .error(R.mipmap.ic_broken_image_black_48dp)
                .into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The context is cast to Activity here, so it must be one; the finishing check
                // skips the back press while the Activity is already closing.
                if (!((Activity)mContext).isFinishing()) {
                    ((Activity)mContext).onBackPressed();
                }
            }
        });
        container.addView(itemView);

        return itemView;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager recreate every page on notifyDataSetChanged instead of
        // keeping the old views.
        return POSITION_NONE;
    }

}
