/*
 * Downloads an image on a new background thread, writes it as a JPEG into the shared MediaStore
 * images collection, and reports the outcome with a toast posted back to the main thread.
 * donwloadImg drives the flow: ImageUtils.getBitmapStream fetches the bitmap, and save performs
 * the insert and then the write.
 */
package com.renmezo.youlan.util;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.io.OutputStream;

/**
 * 下载网络图片并存入系统相册
 */
public class DonwloadSaveImg {

    /**
     * @param fileName 相册里的文件名，为空时用当前时间
     */
    public static void donwloadImg(final Context context, final String imgUrl, final String fileName) {
        // Only the application context is captured by the background thread and the posted toast.
        final Context appContext = context.getApplicationContext();
        // Bound to the main looper so the toast is shown on the UI thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = ImageUtils.getBitmapStream(imgUrl);
                // A failed download (null bitmap) skips saving and reports failure.
                final boolean saved = bitmap != null && save(appContext, bitmap,
                        StringUtils.isEmpty(fileName) ? "IMG_" + System.currentTimeMillis() : fileName);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtilMsg.showToast(appContext, saved ? "图片已保存到相册" : "图片保存失败");
                    }
                });
            }
        }).start();
    }

    private static boolean save(Context context, Bitmap bitmap, String name) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // Inserting the row first yields the content Uri to write into; a null Uri means the
        // insert failed.
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return false;
        }
        try (OutputStream os = context.getContentResolver().openOutputStream(uri)) {
            // Writes at JPEG quality 100; a null stream or a failed compress both return false.
            return os != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
