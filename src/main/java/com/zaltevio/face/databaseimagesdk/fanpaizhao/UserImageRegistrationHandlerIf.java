/*
 * Callbacks for registering a database photo: the photo is taken, then the upload succeeds or
 * fails with a code and message.
 */
package com.zaltevio.face.databaseimagesdk.fanpaizhao;

/**
 * 底库照片登记的各个阶段; 失败码 1: 照片不合格, 2: 网络错误
 */
public interface UserImageRegistrationHandlerIf {
    void onImageTaken(byte[] image);

    void onImageUploadSuccess();

    void onImageUploadFail(int errorCode, String errorMessage);
}
