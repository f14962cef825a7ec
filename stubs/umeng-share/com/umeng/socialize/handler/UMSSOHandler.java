// Stand-in for the Umeng share SDK's UMSSOHandler: the base of a platform's share and sign-in
// handler. The defaults report through the listener that the platform offers no sign-in here.
package com.umeng.socialize.handler;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.UmengErrorCode;
import com.umeng.socialize.common.QueuedWork;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;

public abstract class UMSSOHandler {
    /** The largest thumbnail a platform takes, in bytes. */
    protected int mThumbLimit = 32 * 1024;
    /** The activity the share started from; empty when it started from another context. */
    protected WeakReference<Activity> mWeakAct = new WeakReference<>(null);

    private Context mContext;
    private PlatformConfig.Platform mConfig;
    private final UMShareConfig mShareConfig = new UMShareConfig();
    /** The file (path and time) last copied into the media store, and its entry there. */
    private String mCopied;
    private Uri mCopy;

    public void onCreate(Context context, PlatformConfig.Platform config) {
        mContext = context.getApplicationContext();
        mConfig = config;
        if (context instanceof Activity) {
            mWeakAct = new WeakReference<>((Activity) context);
        }
    }

    public abstract boolean share(ShareContent content, UMShareListener listener);

    public String getVersion() {
        return "";
    }

    public Context getContext() {
        return mContext;
    }

    public PlatformConfig.Platform getConfig() {
        return mConfig;
    }

    public UMShareConfig getShareConfig() {
        return mShareConfig;
    }

    public boolean isInstall() {
        return false;
    }

    public boolean isSupport() {
        return isInstall();
    }

    public boolean isSupportAuth() {
        return false;
    }

    public boolean isAuthorize() {
        return false;
    }

    public void authorize(final UMAuthListener listener) {
        QueuedWork.runInMain(new Runnable() {
            @Override
            public void run() {
                listener.onError(getConfig().getName(), 0,
                        new Throwable(UmengErrorCode.AuthorizeFailed.getMessage() + "此平台不支持登录"));
            }
        });
    }

    /** Nothing is kept for a platform without sign-in, so nothing is deleted. */
    public void deleteAuth(UMAuthListener listener) {
    }

    public void getPlatformInfo(final UMAuthListener listener) {
        QueuedWork.runInMain(new Runnable() {
            @Override
            public void run() {
                listener.onError(getConfig().getName(), 2,
                        new Throwable(UmengErrorCode.RequestForUserProfileFailed.getMessage() + "此平台不支持登录"));
            }
        });
    }

    public int getRequestCode() {
        return 0;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * A content:// address for an image file, from the media store: the file's existing entry, or
     * a new entry holding a copy of the file (the store names its own path). Null when the store
     * has neither.
     */
    protected Uri getImageContentUri(File imageFile) {
        if (imageFile == null) {
            return null;
        }
        String path = imageFile.getAbsolutePath();
        Cursor cursor = getContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=?",
                new String[]{path}, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                long id = cursor.getLong(0);
                return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (!imageFile.exists()) {
            return null;
        }
        String copied = path + "@" + imageFile.lastModified();
        if (copied.equals(mCopied)) {
            return mCopy;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, imageFile.getName());
        Uri uri = getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return null;
        }
        try (InputStream in = new FileInputStream(imageFile);
             OutputStream out = getContext().getContentResolver().openOutputStream(uri)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            getContext().getContentResolver().delete(uri, null, null);
            return null;
        }
        mCopied = copied;
        mCopy = uri;
        return uri;
    }
}
