package com.renmezo.youlan.mvp.view.activity;

import com.renmezo.youlan.util.DragPhotoView;

class DragPhotoActivity$1 implements DragPhotoView.OnTapListener {
    final DragPhotoActivity activity;

    DragPhotoActivity$1(DragPhotoActivity dragphotoactivity) {
        activity = dragphotoactivity;
    }

    /**
     * A single tap closes the viewer with the exit animation rather than a plain finish.
     */
    public void onTap(DragPhotoView dragphotoview) {
        activity.finishWithAnimation();
    }
}
