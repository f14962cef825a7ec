// Stand-in for the Umeng share SDK's UMImage: an image to share, from a url or from the app's
// resources.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.umeng.socialize.utils.SLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class UMImage extends BaseMediaObject {
    private final Context context;
    private final int resId;

    public UMImage(Context context, String url) {
        super(url);
        this.context = context;
        this.resId = 0;
    }

    public UMImage(Context context, int resId) {
        super(null);
        this.context = context;
        this.resId = resId;
    }

    /** The image's address, or null for a resource image. */
    public String asUrlImage() {
        return mUrl;
    }

    /**
     * The image as a file in the cache folder, written once as PNG: a resource image decoded from
     * the app's resources, a url image fetched from its address (as the app's images are). An
     * image that cannot be fetched, decoded or written has no file (null).
     */
    public File asFileImage() {
        if (context == null || (resId == 0 && !isUrlMedia())) {
            return null;
        }
        File file = new File(context.getCacheDir(), "umeng_share_" + (resId != 0 ? resId : Integer.toHexString(mUrl.hashCode())) + ".png");
        if (file.isFile()) {
            return file;
        }
        Bitmap bitmap = resId != 0 ? BitmapFactory.decodeResource(context.getResources(), resId) : fetch(mUrl);
        if (bitmap == null) {
            return null;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file;
        } catch (IOException e) {
            SLog.error(e);
            return null;
        }
    }

    /** Fetches and decodes a url image on a worker thread (a device allows no network on its main thread). */
    private static Bitmap fetch(final String url) {
        final Bitmap[] bitmap = new Bitmap[1];
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URLConnection connection = new URL(url).openConnection();
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(15000);
                    try (InputStream in = connection.getInputStream()) {
                        bitmap[0] = BitmapFactory.decodeStream(in);
                    }
                } catch (IOException e) {
                    SLog.error(e);
                }
            }
        });
        worker.start();
        try {
            worker.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return bitmap[0];
    }
}
