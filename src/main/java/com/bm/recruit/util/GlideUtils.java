/*
 * Starts Glide loads of a URL into an ImageView, tied to the view's context; one variant uses the
 * caller's fallback image and full disk caching, the other a circular crop with the default
 * avatar.
 */
package com.bm.recruit.util;

import android.widget.ImageView;

import com.bm.recruit.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * 用 Glide 把网络图片载入 ImageView
 */
public class GlideUtils {

    /** 载入中与失败时显示 defaultRes **/
    public static void loadImageByUrl(String url, ImageView imageView, int defaultRes) {
        Glide.with(imageView.getContext()).load(url).placeholder(defaultRes).error(defaultRes)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    /** 圆形头像 **/
    public static void loadRoundImageByUrl(String url, ImageView imageView) {
        // Uses Glide's default disk cache strategy, unlike loadImageByUrl.
        Glide.with(imageView.getContext()).load(url).placeholder(R.mipmap.icon_default_avatar)
                .error(R.mipmap.icon_default_avatar).transform(new GlideCircleTransform(imageView.getContext()))
                .into(imageView);
    }
}
