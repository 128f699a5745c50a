/*
 * Receives an animation's start, each updated scale value, and its finish.
 */
package com.bm.recruit.witgets.cropview.animation;

public interface SimpleValueAnimatorListener {

    void onAnimationStarted();

    void onAnimationUpdated(float scale);

    void onAnimationFinished();
}
