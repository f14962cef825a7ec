/*
 * Applies a delayed face-list switch to a FaceView on the main thread: a message with what == 1
 * copies the pending faces in, clears the pending flag and redraws, and any other message is
 * ignored.
 */
package com.zaltevio.camerasdk.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 延迟应用 "无人脸"/"有人脸" 之间的切换, 避免闪烁
 */
class FaceViewHandler extends Handler {
    /**
     * Weak, so a queued message does not keep the view alive; once the view is collected, the
     * message does nothing.
     */
    private final WeakReference<FaceView> faceViewRef;

    FaceViewHandler(FaceView faceView) {
        super(Looper.getMainLooper());
        faceViewRef = new WeakReference<>(faceView);
    }

    @Override
    public void handleMessage(Message msg) {
        FaceView faceView = faceViewRef.get();
        if (msg.what == 1 && faceView != null) {
            faceView.delayPending = false;
            faceView.faces = faceView.pendingFaces;
            faceView.invalidate();
        }
    }
}
