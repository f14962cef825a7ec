/*
 * Callback receiving the captured and cropped photo bytes together with the face box found in it.
 */
package com.zaltevio.face.databaseimagesdk.fanpaizhao;

import com.zaltevio.face.utilities.algorithms.DetectedRect;

/**
 * 证件照拍摄并剪裁完成; faceRect 为 null 表示照片上没有合格的人脸
 */
public interface OnDatabaseImageCapturedEventListener {
    void OnDatabaseImageCaptured(byte[] image, DetectedRect faceRect);
}
