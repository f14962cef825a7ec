/*
 * Wraps a single Android Rect for one detected face box.
 */
package com.zaltevio.face.utilities.algorithms;

import android.graphics.Rect;

/**
 * 检测到的人脸框
 */
public class DetectedRect {
    public Rect rect;
}
