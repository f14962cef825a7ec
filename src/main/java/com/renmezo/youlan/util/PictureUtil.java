/*
 * Hands out new file URIs in a temp folder for camera and crop output. File names carry the
 * current time in milliseconds, so two calls in the same millisecond get the same file.
 */
package com.renmezo.youlan.util;

import android.net.Uri;

import java.io.File;

/**
 * 拍照、裁剪用的临时图片文件
 */
public class PictureUtil {

    private static File tempDir() {
        // Prefers app-specific external storage and falls back to internal files when it is
        // unavailable. The temp folder is created on demand.
        File dir = new File(MyApplication.getContext().getExternalFilesDir(null) != null
                ? MyApplication.getContext().getExternalFilesDir(null) : MyApplication.getContext().getFilesDir(), "temp");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 新的临时图片文件
     */
    public static Uri getTempUri() {
        return Uri.fromFile(new File(tempDir(), "IMG_" + System.currentTimeMillis() + ".jpg"));
    }

    /**
     * 裁剪结果的临时文件
     */
    public static Uri getCropTempUri() {
        return Uri.fromFile(new File(tempDir(), "CROP_" + System.currentTimeMillis() + ".jpg"));
    }
}
