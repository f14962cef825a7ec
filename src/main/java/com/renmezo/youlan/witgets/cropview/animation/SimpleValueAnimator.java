/*
 * Contract for an animation driver that can be started for a duration, cancelled and queried, and
 * that reports to added listeners.
 */
package com.renmezo.youlan.witgets.cropview.animation;

public interface SimpleValueAnimator {

    void startAnimation(long durationMillis);

    void cancelAnimation();

    void addAnimatorListener(SimpleValueAnimatorListener animatorListener);

    boolean isAnimationStarted();
}
