/*
 * Takes a captured ID-card image, uploads it when a face was found, reports the outcome to a
 * registration handler and saves a local copy either way. OnDatabaseImageCaptured first tells the
 * handler the image was taken. It then either fails at once for a missing face, or uploads on a
 * new thread and posts the result back on callbackHandler. saveDatabaeImage writes the bytes to a
 * file whose name records the user, whether a face was found and whether the upload succeeded.
 */
package com.zaltevio.face.databaseimagesdk.fanpaizhao;

import android.os.Handler;

import com.zaltevio.face.databaseimagesdk.upload.DatabaseImageSDK;
import com.zaltevio.face.utilities.algorithms.DetectedRect;
import com.zaltevio.face.utilities.datatype.UserInfo;
import com.zaltevio.face.utilities.utils.FileUtil;
import com.zaltevio.face.utilities.utils.LogUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeoutException;

/**
 * 监听拍照事件。用于完成比如上传服务器的功能。
 * 可以根据不同的身份证正反面，假如不同的监听等待事件，与服务器交互
 */
public class RegisterListenerAdapter implements OnDatabaseImageCapturedEventListener {

    private static final String TAG = "RegisterListenerAdapter";
    private DatabaseImageSDK uploader;
    private UserInfo userInfo;
    private Integer imageType;
    private UserImageRegistrationHandlerIf registrationHandler;
    private Handler callbackHandler;

    public RegisterListenerAdapter(DatabaseImageSDK registerImageUploader,
                                   UserInfo userInfo,
                                   Integer imageType,
                                   UserImageRegistrationHandlerIf registrationHandler,
                                   Handler callbackHandler) {
        this.uploader = registerImageUploader;
        this.userInfo = userInfo;
        this.imageType = imageType;
        this.registrationHandler = registrationHandler;
        this.callbackHandler = callbackHandler;
    }

    @Override
    public void OnDatabaseImageCaptured(final byte[] image, final DetectedRect faceRect) {
        // Called first in every case, before any success or failure callback.
        registrationHandler.onImageTaken(image);

        if (faceRect == null) {
            // No upload is tried without a face. Failure code 1 is reported and the image is saved
            // as noface and reject.
            registrationHandler.onImageUploadFail(1, "检测不到人脸");
            saveDatabaeImage(image, false, false);
        } else {
            // The upload blocks, so it runs on a new thread. Handler callbacks and saving are
            // posted back to callbackHandler.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // 0: success, 1: picture rejected, 2: network error
                    int resultCode = 0;
                    String error = "";
                    // Timeouts and I/O errors map to code 2 and runtime exceptions to code 1. If
                    // nothing is thrown, the code stays 0 and the success path runs.
                    try {
                        uploader.uploadDatabaseImage(userInfo,
                                imageType,
                                image);
                    } catch (TimeoutException e) {
                        LogUtil.e(TAG, "Upload user image", e);
                        resultCode = 2;
                        error = "网络超时";
                    } catch (IOException e) {
                        LogUtil.e(TAG, "upload user image", e);
                        resultCode = 2;
                        error = "网络异常";
                    } catch (RuntimeException e) {
                        LogUtil.e(TAG, "uplaod user image", e);
                        resultCode = 1;
                        error = "照片质量不合格";
                    }

                    final int code = resultCode;
                    final String errorMessage = error;
                    callbackHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (code == 0) {
                                registrationHandler.onImageUploadSuccess();
                                saveDatabaeImage(image, true, true);
                            } else {
                                registrationHandler.onImageUploadFail(code, errorMessage);
                                saveDatabaeImage(image, true, false);
                            }
                        }
                    });
                }
            }).start();
        }
    }

    public void saveDatabaeImage(byte[] image, boolean isFaceDetected, boolean isUploadSuccess) {
        try {
            // The timestamp goes down to the second. Two saves with the same flags for one user in
            // the same second write the same file name and overwrite each other.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            File pictureFile = new File(String.format(
                    FileUtil.EXTERNAL_STORAGE_DIRECTORY.getAbsolutePath() + "/appdata/fanpai/%s_%s_%s_%s_%s.jpg",
                    userInfo.getAccessInfo().getAccessId(), userInfo.getUserId(), isFaceDetected ? "detected":"noface",
                    isUploadSuccess ? "uploaded":"reject", dateFormat.format(new Date())));

            // The mkdirs result is not checked. If the folder is still missing, FileOutputStream
            // throws FileNotFoundException, which is logged.
            pictureFile.getParentFile().mkdirs();
            FileOutputStream writer = new FileOutputStream(pictureFile);
            // The finally block closes the stream even if the write fails. All failures here are
            // only logged, so callers never see them.
            try {
                writer.write(image);
            } finally {
                writer.close();
            }
        } catch (FileNotFoundException e) {
            LogUtil.e(TAG, "无法保存翻拍的证件照", e);
        } catch (IOException e) {
            LogUtil.e(TAG, "无法保存翻拍的证件照", e);
        }
    }
}
