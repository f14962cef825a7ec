package com.renmezo.youlan.mvp.view.activity;

import com.renmezo.youlan.util.DragPhotoView;

class DragPhotoActivity$2 implements DragPhotoView.OnExitListener {
    final DragPhotoActivity activity;

    DragPhotoActivity$2(DragPhotoActivity dragphotoactivity) {
        activity = dragphotoactivity;
    }

    /**
     * Passes the four floats from the view, unchanged and in order, to the activity's exit
     * animation.
     */
    public void onExit(DragPhotoView dragphotoview, float f, float f1, float f2, float f3) {
        activity.performExitAnimation(dragphotoview, f, f1, f2, f3);
    }
}
