// Stand-in for downloadinstaller's DownloadProgressCallBack: the progress (0-100) of an APK download, its failure,
// and the start of its installation.
package com.zenglb.downloadinstaller;

public interface DownloadProgressCallBack {
    void downloadProgress(int progress);

    void downloadException(Exception e);

    void onInstallStart();
}
