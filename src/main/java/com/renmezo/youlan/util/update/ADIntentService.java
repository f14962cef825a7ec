/*
 * Downloads the image named by the downUrl extra into a new disk-cache file on the IntentService
 * worker thread. It then records the file's absolute path under FILE_PATH in shared preferences
 * and deletes the file the earlier path named. A failed download deletes the partial file and
 * leaves the stored path untouched.
 */
package com.renmezo.youlan.util.update;

import android.app.IntentService;
import android.content.Intent;

import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.FileUtils;
import com.renmezo.youlan.util.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载启动页图片（downUrl），存好后把路径记在 FILE_PATH，下次启动时显示
 */
public class ADIntentService extends IntentService {

    public ADIntentService() {
        super("ADIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null || StringUtils.isEmpty(intent.getStringExtra("downUrl"))) {
            return;
        }
        // The name joins the nn extra with the current time in milliseconds, so each run writes a
        // distinct file and never overwrites the image the stored path points to.
        File file = FileUtils.getDiskCacheDir(getApplicationContext(),
                intent.getStringExtra("nn") + System.currentTimeMillis() + ".png");
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(intent.getStringExtra("downUrl")).openConnection();
            // Requesting identity encoding keeps the response body uncompressed, so the bytes
            // copied are the image as served.
            conn.setRequestProperty("Accept-Encoding", "identity");
            try (InputStream is = conn.getInputStream(); FileOutputStream os = new FileOutputStream(file)) {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = is.read(buffer)) > 0) {
                    os.write(buffer, 0, n);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            file.delete();
            return;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        // Only a non-empty file replaces the recorded path.
        if (file.length() > 0) {
            String oldPath = AbSharedUtil.getString(this, "FILE_PATH");
            // The old file is deleted only if it is a different file, so re-recording the same
            // path never removes the new image.
            if (!StringUtils.isEmpty(oldPath) && !oldPath.equals(file.getAbsolutePath())) {
                FileUtils.deleteFiles(oldPath);
            }
            AbSharedUtil.putString(this, "FILE_PATH", file.getAbsolutePath());
        }
    }
}
