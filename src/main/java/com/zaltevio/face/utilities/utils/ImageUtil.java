/*
 * Bitmap helpers: cut out a centered region, and encode a bitmap to JPEG bytes in memory.
 */
package com.zaltevio.face.utilities.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class ImageUtil {
    /**
     * 取图片中间 width x height 的部分
     */
    public static Bitmap getSubBitmap(Bitmap bitmap, int width, int height) {
        // Example: width 640 with 480 requested gives left 80. A request larger than the bitmap
        // gives a negative offset, which createBitmap rejects.
        int left = (bitmap.getWidth() - width) / 2;
        int top = (bitmap.getHeight() - height) / 2;
        return Bitmap.createBitmap(bitmap, left, top, width, height);
    }

    public static byte[] convertBitmapToJPEGByteArray(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.toByteArray();
    }
}
