/*
 * Listener told when an animation starts, when it finishes, and of each updated scale value.
 */
package com.renmezo.youlan.witgets.cropview.animation;

public interface SimpleValueAnimatorListener {

    void onAnimationStarted();

    void onAnimationFinished();

    void onAnimationUpdated(float scale);
}
