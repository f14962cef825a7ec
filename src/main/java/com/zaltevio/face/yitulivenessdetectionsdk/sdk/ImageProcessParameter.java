/*
 * Holds four image preprocessing settings: a mirroring flag, a crop width fraction, a crop top
 * offset fraction and a rotation in degrees.
 */
package com.zaltevio.face.yitulivenessdetectionsdk.sdk;

/**
 * 图片预处理参数: 是否翻转, 剪裁宽度比例, 剪裁框上沿偏移比例, 预先旋转的角度
 */
public class ImageProcessParameter {
    private boolean shouldFlip;
    private float cropWidthPercent;
    private float verticalOffsetPercent;
    private int preRotationDegree;

    public ImageProcessParameter(boolean shouldFlip, float cropWidthPercent, float verticalOffsetPercent,
                                 int preRotationDegree) {
        this.shouldFlip = shouldFlip;
        this.cropWidthPercent = cropWidthPercent;
        this.verticalOffsetPercent = verticalOffsetPercent;
        this.preRotationDegree = preRotationDegree;
    }

    /**
     * There are no setters, so all four values stay as constructed.
     */
    public boolean isShouldFlip() {
        return shouldFlip;
    }

    public float getCropWidthPercent() {
        return cropWidthPercent;
    }

    public float getVerticalOffsetPercent() {
        return verticalOffsetPercent;
    }

    public int getPreRotationDegree() {
        return preRotationDegree;
    }
}
