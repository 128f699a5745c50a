/*
 * Loads a view animation from a resource id and starts it on the given view immediately.
 */
package com.bm.recruit.util;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;

/**
 * 播放 View 动画
 */
public class AnimatorUtils {

    public static void layoutAnimator(Context context, View view, int animRes) {
        view.startAnimation(AnimationUtils.loadAnimation(context, animRes));
    }
}
