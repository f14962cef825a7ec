// Stand-in for the object-storage (Aliyun OSS) upload helper. The storage service is not here:
// an upload copies the file into a local folder, <files dir>/oss/<bucket>/<object key>, and
// reports success with the stored object key (or failure with the reason) to the view, on the
// main thread.
package com;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AliyunUploadFile {

    public interface AliyunUploadView {
        void UploadSuccess(String url);

        void Uploaddefeated(String defeatedMsg);
    }

    private final AliyunUploadView view;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AliyunUploadFile(AliyunUploadView view) {
        this.view = view;
    }

    /**
     * The access key pair and endpoint would sign and address the request to the service; the
     * local store needs neither.
     */
    public void UploadFile(final Context context, String accessKeyId, String accessKeySecret,
                           String endpoint, final String bucketName, final String objectKey,
                           final String uploadFilePath) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File target = new File(new File(context.getFilesDir(), "oss/" + bucketName), objectKey);
                    copy(new File(uploadFilePath), target);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            view.UploadSuccess(objectKey);
                        }
                    });
                } catch (final IOException | RuntimeException e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            view.Uploaddefeated(String.valueOf(e.getMessage()));
                        }
                    });
                }
            }
        }).start();
    }

    private static void copy(File source, File target) throws IOException {
        File parent = target.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }
}
