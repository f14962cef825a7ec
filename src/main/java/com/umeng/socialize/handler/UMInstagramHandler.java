/*
 * Shares a single image to the Instagram app through an ACTION_SEND intent addressed to the
 * Instagram package. share checks that the package is installed. If it is not, share opens the
 * store page and reports a not-installed error; otherwise it wraps the content and passes it to
 * shareto. shareto rejects content without an image, attaches the image as a content Uri on
 * Android N and later or as a file Uri before that, and launches the intent from the weakly held
 * activity. onCreate stores the application context in the static mAppContext, and all listener
 * callbacks are posted with QueuedWork.runInMain.
 */
package com.umeng.socialize.handler;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.UmengErrorCode;
import com.umeng.socialize.common.QueuedWork;
import com.umeng.socialize.media.InstagramShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.DeviceConfig;
import com.umeng.socialize.utils.SLog;
import com.umeng.socialize.utils.SocializeUtils;
import com.umeng.socialize.utils.UmengText;

public class UMInstagramHandler extends UMSSOHandler {


    protected String VERSION_5 = "7.1.4";
    /**
     * This field is static, so every instance shares it and the latest onCreate replaces it.
     * Storing the application context rather than the context passed in keeps an activity out of a
     * static field.
     */
    private static Context mAppContext;

    @Override
    public void onCreate(Context context, PlatformConfig.Platform platform) {
        super.onCreate(context, platform);
        mAppContext = context.getApplicationContext();
    }

    @Override
    public String getVersion() {
        return VERSION_5;
    }

    @Override
    public boolean share(ShareContent content, final UMShareListener listener) {
        if (!isInstall(getConfig())) {
            try {
                // If opening the store fails, the exception is only logged, and the not-installed
                // error is still posted to the listener below.
                SocializeUtils.openApplicationMarket(mWeakAct.get(), "com.instagram.android");
            } catch (Exception e) {
                SLog.error(e);
            }
            QueuedWork.runInMain(new Runnable() {
                @Override
                public void run() {
                    listener.onError(getConfig().getName(),
                            new Throwable(UmengErrorCode.NotInstall.getMessage()));
                }
            });
            return false;
        }

        InstagramShareContent gpc = new InstagramShareContent(content);
        return shareto(gpc, listener);

    }

    private boolean isInstall(PlatformConfig.Platform platform) {
        String appName = "com.instagram.android";
        boolean isAppInstalled = DeviceConfig.isAppInstalled(appName, getContext());
        if(isAppInstalled){
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean isInstall() {
        return isInstall(getConfig());
    }

    protected boolean shareto(InstagramShareContent content, final UMShareListener listener) {

        UMImage image = content.getImage();
        // Only images can be shared here. Without one, the call fails at once with an
        // illegal-data-type error whose message names image as the supported style.
        if (image == null) {
            QueuedWork.runInMain(new Runnable() {
                @Override
                public void run() {
                    listener.onError(SHARE_MEDIA.INSTAGRAM,
                            new Throwable(UmengErrorCode.ShareDataTypeIllegal.getMessage()
                                    + UmengText.supportStyle(true, "image")));
                }
            });
            return false;
        }

        final Intent intent = new Intent();
        // NEW_TASK lets Instagram start in its own task, and setPackage limits the send to the
        // Instagram app, so no chooser appears.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_SEND);
        intent.setPackage("com.instagram.android");
        intent.setType("image/*");

        if (image != null && image.asFileImage() != null) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                Uri uri = getImageContentUri(image.asFileImage());
                if (uri != null) {
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                }
            } else {
                Uri uri = Uri.fromFile(image.asFileImage());
                intent.putExtra(Intent.EXTRA_STREAM, uri);
            }
        }
        try {
            // Success is reported as soon as the intent starts, because no result comes back from
            // Instagram. A missing or finishing activity is reported as an unknown error instead.
            if (mWeakAct.get() != null && !mWeakAct.get().isFinishing()) {
                mWeakAct.get().startActivity(intent);
                QueuedWork.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        listener.onResult(SHARE_MEDIA.INSTAGRAM);
                    }
                });
            } else {
                QueuedWork.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(SHARE_MEDIA.INSTAGRAM,
                                new Throwable(UmengErrorCode.UnKnowCode.getMessage()));
                    }
                });
            }
        } catch (final Exception e) {
            // Launch exceptions, such as no matching Instagram activity, are reported with their
            // message appended to the unknown-error text.
            QueuedWork.runInMain(new Runnable() {
                @Override
                public void run() {
                    listener.onError(SHARE_MEDIA.INSTAGRAM,
                            new Throwable(UmengErrorCode.UnKnowCode.getMessage() + e.getMessage()));
                }
            });
        }
        return false;
    }
}
