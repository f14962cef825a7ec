// Stand-in for downloadinstaller's DownloadInstaller: downloads an APK from a URL on a background thread into the
// app's download folder, reporting progress on the main thread, then opens the system installer on it (through the
// app's FileProvider, authority <package>.fileprovider).
package com.zenglb.downloadinstaller;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadInstaller {
    private final Context context;
    private final String downloadApkUrl;
    /**
     * Stored but never read in this stub, so the flag has no effect on the download or the
     * install. In the library, this flag concerns the permission to install apps from unknown
     * sources.
     */
    private final boolean isForceGrantUnKnowSource;
    private final DownloadProgressCallBack callBack;
    private final Handler main = new Handler(Looper.getMainLooper());

    public DownloadInstaller(Context context, String downloadApkUrl, boolean isForceGrantUnKnowSource, DownloadProgressCallBack callBack) {
        this.context = context.getApplicationContext();
        this.downloadApkUrl = downloadApkUrl;
        this.isForceGrantUnKnowSource = isForceGrantUnKnowSource;
        this.callBack = callBack;
    }

    public void start() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final File apk = download();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            install(apk);
                        }
                    });
                } catch (final IOException | RuntimeException e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callBack != null) {
                                callBack.downloadException(e);
                            }
                        }
                    });
                }
            }
        }, "DownloadInstaller").start();
    }

    private File download() throws IOException {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "download");
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot make " + dir);
        }
        String name = Uri.parse(downloadApkUrl).getLastPathSegment();
        File apk = new File(dir, name != null && name.endsWith(".apk") ? name : "update.apk");
        HttpURLConnection conn = (HttpURLConnection) new URL(downloadApkUrl).openConnection();
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(30000);
        try {
            if (conn.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + conn.getResponseCode() + " for " + downloadApkUrl);
            }
            long total = conn.getContentLengthLong(), done = 0;
            int last = -1;
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                byte[] buf = new byte[16384];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                    done += n;
                    final int progress = total > 0 ? (int) (done * 100 / total) : 0;
                    if (progress != last) {
                        last = progress;
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callBack != null) {
                                    callBack.downloadProgress(progress);
                                }
                            }
                        });
                    }
                }
            }
        } finally {
            conn.disconnect();
        }
        return apk;
    }

    private void install(File apk) {
        try {
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
            Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (callBack != null) {
                callBack.onInstallStart();
            }
            context.startActivity(intent);
        } catch (RuntimeException e) {
            if (callBack != null) {
                callBack.downloadException(e);
            }
        }
    }
}
