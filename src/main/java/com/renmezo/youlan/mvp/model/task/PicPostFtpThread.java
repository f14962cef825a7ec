/*
 * Background thread that shrinks a local image, writes it as a JPEG to savePath, then uploads that
 * file over FTP with the host and login from APPConfig. run chains compress and upload and reports
 * one result through the uploadSucess listener. That call happens on this worker thread, so a
 * listener that touches views has to post to the main thread. The remote file sits under ftpPath
 * and is named with the name FileUtils takes from savePath plus ".jpg".
 */
package com.renmezo.youlan.mvp.model.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.renmezo.youlan.util.APPConfig;
import com.renmezo.youlan.util.FileUtils;
import com.renmezo.youlan.util.LogJoneUtil;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 图片上传线程: 把本地图片imgPath压缩成JPEG存到savePath, 再用FTP传到 ftpPath + savePath的文件名 + ".jpg"
 * (调用方按同样的规则拼出图片地址)。结果在本线程回调uploadSucess/upLoadFailued。
 */
public class PicPostFtpThread extends Thread {

    private static final String TAG = "PicPostFtpThread";
    /**
     * Used for both the connect timeout and the default socket timeout, in milliseconds.
     */
    private static final int TIMEOUT_MS = 15000;
    /**
     * 压缩后图片的最长边
     */
    private static final int MAX_SIDE = 1280;

    private Context context;
    private String ftpPath;
    private String imgPath;
    private String savePath;
    /**
     * Optional. When it is null the thread still runs, but no one receives the result.
     */
    private uploadSucess mUploadSucess;

    public interface uploadSucess {
        void uploadSucess();

        void upLoadFailued();
    }

    public PicPostFtpThread(Context context, String ftpPath, String imgPath, String savePath) {
        this.context = context;
        this.ftpPath = ftpPath;
        this.imgPath = imgPath;
        this.savePath = savePath;
    }

    public void setUploadSucess(uploadSucess uploadSucess) {
        this.mUploadSucess = uploadSucess;
    }

    @Override
    public void run() {
        boolean ok;
        try {
            // The && short-circuits, so upload runs only after compress has written the file.
            // Example: ftpPath "img/" and a savePath whose FileUtils name is "a1" give the remote
            // path "img/a1.jpg".
            ok = compress() && upload(ftpPath + FileUtils.getFileName(savePath) + ".jpg");
        } catch (IOException e) {
            LogJoneUtil.d(TAG, "upload error " + e);
            ok = false;
        }
        if (mUploadSucess != null) {
            if (ok) {
                mUploadSucess.uploadSucess();
            } else {
                mUploadSucess.upLoadFailued();
            }
        }
    }

    /**
     * 按最长边缩小后以JPEG(质量80)写入savePath
     */
    private boolean compress() throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image size and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgPath, options);
        int side = Math.max(options.outWidth, options.outHeight);
        // A missing or undecodable file leaves the bounds at zero or below, which counts as
        // failure.
        if (side <= 0) {
            return false;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // Doubles the sample size while the halved side still reaches MAX_SIDE. A 4000 px side
        // gives 2, since 4000/4 = 1000 < 1280 stops the loop, and decodes to 2000 px. A 2400 px
        // side stays at 1 because 2400/2 = 1200 < 1280. The decoded side therefore stays below
        // twice MAX_SIDE.
        while (side / (options.inSampleSize * 2) >= MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(imgPath, options);
        if (bitmap == null) {
            return false;
        }
        // try-with-resources closes the stream, and the finally block frees the bitmap even if
        // compress throws.
        try (OutputStream out = new FileOutputStream(savePath)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } finally {
            bitmap.recycle();
        }
    }

    /**
     * 逐级进入(没有则建立)远程目录, 再以二进制方式上传
     */
    private boolean upload(String remotePath) throws IOException {
        FTPClient ftp = new FTPClient();
        ftp.setConnectTimeout(TIMEOUT_MS);
        ftp.setDefaultTimeout(TIMEOUT_MS);
        try {
            ftp.connect(APPConfig.FTP_HOST, APPConfig.FTP_PORT);
            if (!ftp.login(APPConfig.FTP_USER, APPConfig.FTP_PASSWORD)) {
                return false;
            }
            ftp.enterLocalPassiveMode();
            ftp.setFileType(FTP.BINARY_FILE_TYPE);
            // Every segment except the last is a directory, and empty segments from leading or
            // doubled slashes are skipped. Each directory is entered relative to the current one
            // and is created first if entering it fails.
            String[] parts = remotePath.split("/");
            for (int i = 0; i < parts.length - 1; i++) {
                if (parts[i].isEmpty()) {
                    continue;
                }
                if (!ftp.changeWorkingDirectory(parts[i])) {
                    if (!ftp.makeDirectory(parts[i]) || !ftp.changeWorkingDirectory(parts[i])) {
                        return false;
                    }
                }
            }
            try (InputStream in = new FileInputStream(savePath)) {
                // The file is stored under the last segment's name in the directory reached above.
                // logout runs only on this path, while the finally block disconnects in every
                // case.
                boolean stored = ftp.storeFile(parts[parts.length - 1], in);
                ftp.logout();
                return stored;
            }
        } finally {
            if (ftp.isConnected()) {
                ftp.disconnect();
            }
        }
    }
}
