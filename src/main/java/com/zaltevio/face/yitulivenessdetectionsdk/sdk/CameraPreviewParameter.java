/*
 * Mutable holder for camera preview settings: the two flip flags, the aspect ratio, the maximum
 * preview width and whether to use the back camera. By default there is no flipping, the ratio is
 * 4/3, the width limit is 1280 and the back camera is not used. Setters store values without
 * checks.
 */
package com.zaltevio.face.yitulivenessdetectionsdk.sdk;

public class CameraPreviewParameter {
    private boolean mHorizontalFlip = false;
    private boolean mVerticalFlip = false;
    /**
     * This is 4/3 rounded to a float.
     */
    private float mAspectRatio = 1.3333334f;
    private int mMaxWidth = 1280;
    private boolean isUseBackCamera = false;

    /**
     * Both flips are set together, so changing one requires passing the current value of the
     * other.
     */
    public void setPreviewFlip(boolean horizontalFlip, boolean verticalFlip) {
        mHorizontalFlip = horizontalFlip;
        mVerticalFlip = verticalFlip;
    }

    public void setPreviewAspectRatio(float aspectRatio) {
        mAspectRatio = aspectRatio;
    }

    public void setMaxCameraPreviewWidth(int maxCameraPreviewWidth) {
        mMaxWidth = maxCameraPreviewWidth;
    }

    public void setUseBackCamera(boolean useBackCamera) {
        isUseBackCamera = useBackCamera;
    }

    public boolean isPreviewHorizontalFlip() {
        return mHorizontalFlip;
    }

    public boolean isPreviewVerticalFlip() {
        return mVerticalFlip;
    }

    public int getMaxPreviewWidth() {
        return mMaxWidth;
    }

    public float getPreviewAspectRatio() {
        return mAspectRatio;
    }

    public boolean isUseBackCamera() {
        return isUseBackCamera;
    }
}
