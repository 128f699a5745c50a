/*
 * Contract for starting, querying and cancelling a timed value animation and attaching listeners.
 */
package com.bm.recruit.witgets.cropview.animation;

public interface SimpleValueAnimator {

    void startAnimation(long duration);

    boolean isAnimationStarted();

    void cancelAnimation();

    void addAnimatorListener(SimpleValueAnimatorListener addAnimatorListener);
}
