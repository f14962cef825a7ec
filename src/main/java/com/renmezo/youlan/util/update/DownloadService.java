/*
 * Hands the APK at the appDownloadUrl extra to the system DownloadManager, then waits for its
 * completion broadcast to open the package installer and stop itself. mDownloadId ties the
 * broadcast to this service's request and blocks a second request while the service lives. The
 * receiver is registered in onStartCommand and unregistered in onDestroy.
 */
package com.renmezo.youlan.util.update;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;

import com.renmezo.youlan.R;

/**
 * 下载新版安装包（appDownloadUrl），下完后打开安装界面
 */
public class DownloadService extends Service {

    /**
     * -1 means this service instance has not queued a download yet.
     */
    private long mDownloadId = -1;
    private BroadcastReceiver mReceiver;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String url = intent == null ? null : intent.getStringExtra("appDownloadUrl");
        // A missing or empty URL is ignored, and once an id is set, later start commands are
        // ignored until the service is recreated.
        if (url == null || url.length() == 0 || mDownloadId != -1) {
            return START_NOT_STICKY;
        }
        final DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(getString(R.string.app_name));
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The file goes into the app's external files Downloads folder under one fixed name.
        request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, "youlan.apk");
        mDownloadId = manager.enqueue(request);
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent data) {
                // DownloadManager broadcasts completion for every download, so ids other than this
                // request's are ignored.
                if (data.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != mDownloadId) {
                    return;
                }
                // getUriForDownloadedFile gives null when the download did not succeed; the
                // installer is then skipped, but the service still stops.
                Uri apk = manager.getUriForDownloadedFile(mDownloadId);
                if (apk != null) {
                    Intent install = new Intent(Intent.ACTION_VIEW);
                    install.setDataAndType(apk, "application/vnd.android.package-archive");
                    // NEW_TASK is needed to start an activity from a service, and the read grant
                    // lets the installer open the content URI.
                    install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(install);
                }
                stopSelf();
            }
        };
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // From Android 13, a receiver registered at runtime must state whether it is exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(mReceiver, filter);
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
