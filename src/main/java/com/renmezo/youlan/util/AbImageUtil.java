/*
 * Bitmap helpers. They fetch an image through ImageUtils and can rescale it, place an image on a
 * white canvas with a 5:4 ratio, and produce JPEG bytes under a size limit. The size check and the
 * thumbnail both use the private compress helper, which encodes JPEG into memory. The thumbnail
 * lowers the quality in steps of 10.
 */
package com.renmezo.youlan.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;

/**
 * 图片处理：下载、缩放、压缩成缩略图
 */
public class AbImageUtil {

    /**
     * 下载图片；newWidth、newHeight 大于 0 时缩放到该尺寸
     */
    public static Bitmap getBitmap(String url, int type, int newWidth, int newHeight) {
        Bitmap bitmap = ImageUtils.getBitmapStream(url);
        // The image is scaled only when both target sizes are positive; otherwise the downloaded
        // bitmap is returned as it is.
        if (bitmap != null && newWidth > 0 && newHeight > 0) {
            bitmap = zoomImage(bitmap, newWidth, newHeight);
        }
        return bitmap;
    }

    /**
     * 画到 5:4 的白底上（小程序分享卡片的比例），图片居中
     */
    public static Bitmap drawWXMiniBitmap(Bitmap bitmap, int width, int height) {
        int w = width;
        // Example: a 500x300 image gives a 500x400 canvas with the image 50 down. A 400x400 image
        // gives h=320, which is below 400, so the canvas becomes 500x400 with the image 50 to the
        // right. Integer division truncates the sizes.
        int h = width * 4 / 5;
        if (h < height) {
            h = height;
            w = height * 5 / 4;
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, (w - width) / 2f, (h - height) / 2f, null);
        return result;
    }

    /**
     * 压缩后的大小是否超过 maxKb
     */
    public static boolean isOverSize(Bitmap bitmap, int maxKb) {
        // Encodes at quality 100, the same first attempt the thumbnail loop makes.
        return compress(bitmap, 100).length > maxKb * 1024;
    }

    public static Bitmap zoomImage(Bitmap bitmap, double newWidth, double newHeight) {
        Matrix matrix = new Matrix();
        // The x and y factors are separate, so the aspect ratio is not kept. Filtering is on for
        // smoother scaling.
        matrix.postScale((float) (newWidth / bitmap.getWidth()), (float) (newHeight / bitmap.getHeight()));
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * JPEG 缩略图，逐步降低质量直到不超过 maxKb
     */
    public static byte[] createBitmapThumbnail(Bitmap bitmap, int maxKb) {
        int quality = 100;
        byte[] data = compress(bitmap, quality);
        // Quality goes 100, 90 and so on, down to no lower than 10. If quality 10 is still too
        // large, that last result is returned anyway.
        while (data.length > maxKb * 1024 && quality > 10) {
            quality -= 10;
            data = compress(bitmap, quality);
        }
        return data;
    }

    private static byte[] compress(Bitmap bitmap, int quality) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
        return os.toByteArray();
    }
}
