/*
 * File helpers: copy one stream into another, closing both, and save a bitmap as a JPEG named by
 * the current time in the appdata folder of external storage.
 */
package com.zaltevio.face.utilities.utils;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileUtil {
    private static final String TAG = "FileUtil";

    /**
     * Resolved once, when the class loads.
     */
    public static final File EXTERNAL_STORAGE_DIRECTORY = Environment.getExternalStorageDirectory();

    /**
     * 复制流, 完成后两个流都被关闭
     */
    public static void copy(InputStream in, OutputStream out) throws IOException {
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            // Flushes before closing; the finally block closes both streams even when reading or
            // writing throws.
            out.flush();
        } finally {
            in.close();
            out.close();
        }
    }

    /**
     * 调试用: 把算法处理的图片存到 /sdcard/appdata/ 目录
     */
    public static void saveBitmap(Bitmap bitmap) {
        // Names carry milliseconds, so two saves within the same millisecond use the same name.
        File file = new File(EXTERNAL_STORAGE_DIRECTORY, "appdata/" +
                new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()) + ".jpg");
        // The result is not checked; if the folder cannot be made, opening the file throws
        // IOException.
        file.getParentFile().mkdirs();
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                // JPEG quality 90 of 100.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            // Failures are only logged; the caller gets no signal.
            LogUtil.e(TAG, "cannot save bitmap", e);
        }
    }
}
