/*
 * Fetches an image over HTTP(S) with HttpURLConnection and decodes it into a Bitmap.
 */
package com.renmezo.youlan.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 网络图片
 */
public class ImageUtils {

    /**
     * 下载图片（在子线程调用），失败时为 null
     */
    public static Bitmap getBitmapStream(String imageUrl) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(imageUrl).openConnection();
            // Connect and read each time out after 10 seconds.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            try (InputStream is = conn.getInputStream()) {
                // decodeStream yields null when the data is not a decodable image; an exception
                // also yields null, and finally disconnects the connection on every path.
                return BitmapFactory.decodeStream(is);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
