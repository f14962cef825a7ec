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
     * The image as a file: a resource image is written once to the cache folder as PNG. A url
     * image is not downloaded here, so it has no file (null), as has an image that cannot be
     * decoded or written.
     */
    public File asFileImage() {
        if (resId == 0 || context == null) {
            return null;
        }
        File file = new File(context.getCacheDir(), "umeng_share_" + resId + ".png");
        if (file.isFile()) {
            return file;
        }
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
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
}
