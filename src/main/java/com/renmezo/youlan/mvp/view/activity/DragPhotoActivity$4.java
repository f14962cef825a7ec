package com.renmezo.youlan.mvp.view.activity;

import android.view.ViewTreeObserver;

import com.renmezo.youlan.util.DragPhotoView;

class DragPhotoActivity$4 implements ViewTreeObserver.OnGlobalLayoutListener {
    final DragPhotoActivity activity;

    DragPhotoActivity$4(DragPhotoActivity dragphotoactivity) {
        activity = dragphotoactivity;
    }

    public void onGlobalLayout() {
        // Runs once. The listener is removed first so that later layout passes do not restart the
        // enter animation.
        activity.mViewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // Thumbnail bounds come from intent extras. A missing extra defaults to 0, which places
        // the origin at the top-left corner.
        activity.mOriginLeft = activity.getIntent().getIntExtra("left", 0);
        activity.mOriginTop = activity.getIntent().getIntExtra("top", 0);
        activity.mOriginHeight = activity.getIntent().getIntExtra("height", 0);
        activity.mOriginWidth = activity.getIntent().getIntExtra("width", 0);
        activity.mOriginCenterX = activity.mOriginLeft + activity.mOriginWidth / 2;
        activity.mOriginCenterY = activity.mOriginTop + activity.mOriginHeight / 2;
        int location[] = new int[2];
        // Needs at least one photo view, and only this first one is measured.
        DragPhotoView view = activity.mPhotoViews[0];
        view.getLocationOnScreen(location);
        activity.mTargetHeight = view.getHeight();
        activity.mTargetWidth = view.getWidth();
        activity.mScaleX = activity.mOriginWidth / activity.mTargetWidth;
        activity.mScaleY = activity.mOriginHeight / activity.mTargetHeight;
        float targetCenterX = location[0] + activity.mTargetWidth / 2.0F;
        float targetCenterY = location[1] + activity.mTargetHeight / 2.0F;
        // This moves the photo centre onto the thumbnail centre. For example, a thumbnail 200 wide
        // at left 100 and a target 1000 wide at x 0 give centres 200 and 500, so the translation
        // is -300.
        activity.mTranslationX = activity.mOriginCenterX - targetCenterX;
        activity.mTranslationY = activity.mOriginCenterY - targetCenterY;
        // Start the first photo over the thumbnail it was opened from, then animate it in
        view.setTranslationX(activity.mTranslationX);
        view.setTranslationY(activity.mTranslationY);
        view.setScaleX(activity.mScaleX);
        view.setScaleY(activity.mScaleY);
        // The enter animation starts from the transform just set, so it must follow those setters.
        activity.performEnterAnimation();
        int i = 0;
        // Every page gets the thumbnail's horizontal scale as its lower zoom limit.
        while (i < activity.mPhotoViews.length) {
            activity.mPhotoViews[i].setMinScale(activity.mScaleX);
            i++;
        }
    }
}
