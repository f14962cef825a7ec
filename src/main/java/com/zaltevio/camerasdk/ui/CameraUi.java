/*
 * Holds the contract for a view that marks faces on the camera preview and is told the preview
 * size.
 */
package com.zaltevio.camerasdk.ui;

public class CameraUi {
    /**
     * 在预览画面上标出人脸的视图
     */
    public interface FaceIndicator {
        void setPreviewSize(int width, int height);
    }
}
