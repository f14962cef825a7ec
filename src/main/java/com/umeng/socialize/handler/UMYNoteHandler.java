/*
 * Shares content to an external note app, identified by PACKAGE_NAME, by sending an ACTION_SEND
 * intent straight to that app's activity. share first checks that the app is installed. If it is
 * not, share opens the app market and reports NotInstall. Otherwise it wraps the ShareContent in a
 * YNoteShareContent and hands it to shareTo. shareTo validates the content with checkData, builds
 * the intent's subject, text and optional image stream, finds the target activity through the
 * PackageManager and starts it from the weakly held activity. Every listener callback is posted to
 * the main thread through QueuedWork.
 */
package com.umeng.socialize.handler;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.UmengErrorCode;
import com.umeng.socialize.common.QueuedWork;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.YNoteShareContent;
import com.umeng.socialize.utils.DeviceConfig;
import com.umeng.socialize.utils.SLog;
import com.umeng.socialize.utils.SocializeUtils;
import com.umeng.socialize.utils.UmengText;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public class UMYNoteHandler extends UMSSOHandler {
    protected String VERSION = "7.1.4";
    private static final String TAG = UMYNoteHandler.class.getSimpleName();

    private static final String PACKAGE_NAME = "com.youdao.note";

    @Override
    public void onCreate(Context context, PlatformConfig.Platform platform) {
        super.onCreate(context, platform);
    }

    @Override
    public String getVersion() {
        return VERSION;
    }

    @Override
    public boolean share(final ShareContent shareContent, final UMShareListener listener) {
        // When the app is missing, the market is opened for PACKAGE_NAME. A failure to open it is
        // only logged, the NotInstall error is still delivered and false is returned.
        if (!isInstall(getConfig())) {
            try {
                SocializeUtils.openApplicationMarket(mWeakAct.get(), PACKAGE_NAME);
            } catch (Exception e) {
                SLog.error(e);
            }
            QueuedWork.runInMain(new Runnable() {
                @Override
                public void run() {
                    listener.onError(getConfig().getName(), new Throwable(UmengErrorCode.NotInstall.getMessage()));
                }
            });
            return false;
        }
        YNoteShareContent ynoteShareContent = new YNoteShareContent(shareContent);
        return shareTo(ynoteShareContent, listener);
    }

    /**
     * The config argument is not read; the result depends only on whether PACKAGE_NAME is
     * installed on the device.
     */
    private boolean isInstall(PlatformConfig.Platform config) {
        if (!DeviceConfig.isAppInstalled(PACKAGE_NAME, getContext())) {
            return false;
        }
        return true;
    }

    @Override
    public boolean isInstall() {
        return isInstall(getConfig());
    }

    public boolean shareTo(final YNoteShareContent content, final UMShareListener listener) {
        UMImage image = content.getImage();
        content.getMusic();
        content.getVideo();

        // checkData accepts the content when any of image, video, music or web media is set, and
        // otherwise only when the text is non-empty. A rejected share reports UnKnowCode plus
        // YNOTE_WARN.
        if (!checkData(content)) {
            QueuedWork.runInMain(new Runnable() {
                @Override
                public void run() {
                    listener.onError(SHARE_MEDIA.YNOTE, new Throwable(UmengErrorCode.UnKnowCode.getMessage() + UmengText.SHARE.YNOTE_WARN));
                }
            });
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("*/*");
        String atext = content.getText();
        // web (16), music (4) and video (8) styles append the media link to the text
        if (content.getmStyle() == 16 ||
                content.getmStyle() == 4 ||
                content.getmStyle() == 8) {
            // A null text counts as empty and no separator is inserted. With text "Read" and a
            // toUrl() of "u" the result is "Readu"; with null text it is just "u".
            atext = (atext == null ? "" : atext) + content.getBaseMediaObject().toUrl();
        }
        List<ResolveInfo> resInfo = getContext().getPackageManager().queryIntentActivities(intent, 0);
        if (!resInfo.isEmpty()) {
            boolean found = false;
            for (Iterator<ResolveInfo> iterator = resInfo.iterator(); iterator.hasNext(); ) {
                ResolveInfo info = iterator.next();

                // The first activity whose lower-cased package name or class name contains
                // PACKAGE_NAME is chosen, and setPackage pins the intent to that package.
                if (info.activityInfo.packageName.toLowerCase().contains(PACKAGE_NAME) || info.activityInfo.name.toLowerCase().contains(PACKAGE_NAME)) {
                    intent.putExtra(Intent.EXTRA_SUBJECT, content.getSubject());
                    intent.putExtra(Intent.EXTRA_TEXT, content.getText());
                    // With an image file the intent carries it as EXTRA_STREAM and EXTRA_TEXT
                    // keeps the plain text. Without one, EXTRA_TEXT is replaced by atext, so the
                    // media link is added only to text-only shares.
                    File imageFile = image != null ? image.asFileImage() : null;
                    if (imageFile != null) {
                        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(imageFile));
                    } else {
                        intent.putExtra(Intent.EXTRA_TEXT, atext);
                    }
                    intent.setPackage(info.activityInfo.packageName);
                    found = true;
                    break;
                }
            }
            // No matching activity means false is returned with no listener callback.
            if (!found)
                return false;


            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            try {
                // Only a live, non-finishing activity starts the intent; otherwise the listener gets
                // an UnKnowCode error and false is returned.
                if (mWeakAct.get() != null && !mWeakAct.get().isFinishing()) {
                    mWeakAct.get().startActivity(intent);
                } else {
                    QueuedWork.runInMain(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(SHARE_MEDIA.YNOTE, new Throwable(UmengErrorCode.UnKnowCode.getMessage()));
                        }
                    });
                    return false;
                }
                // Success is reported as soon as startActivity returns, not when the note app has
                // finished handling the share.
                QueuedWork.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        listener.onResult(SHARE_MEDIA.YNOTE);
                    }
                });

            } catch (final Exception e) {
                // A thrown exception is reported as UnKnowCode with its message, but the method
                // then falls through and returns true.
                QueuedWork.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(SHARE_MEDIA.YNOTE, new Throwable(UmengErrorCode.UnKnowCode.getMessage() + e.getMessage()));
                    }
                });
            }
        } else {
            return false;
        }

        return true;
    }

    private boolean checkData(YNoteShareContent content) {
        if (content.getImage() != null) {
            return true;
        }
        if (content.getVideo() != null) {
            return true;
        }
        if (content.getMusic() != null) {
            return true;
        }
        if (content.getUmWeb() != null) {
            return true;
        }
        // This is reached only when no media is attached. Null or "" text fails here and logs
        // YNOTE_WARN.
        if (TextUtils.isEmpty(content.getText())) {
            SLog.E(UmengText.SHARE.YNOTE_WARN);
            return false;
        }
        return true;
    }
}
