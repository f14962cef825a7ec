/*
 * Declares the callbacks a view implements to show detection start, success, failure and reset.
 */
package com.zaltevio.camerasdk.ui;

/**
 * 人脸检测状态的显示
 */
public interface DetectIndicator {
    void showDetectStart();

    void showDetectSuccess(boolean startPic);

    void showDetectFail(boolean main);

    void reset();
}
