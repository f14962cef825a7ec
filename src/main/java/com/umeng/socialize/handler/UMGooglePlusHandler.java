/*
 * Shares content to the Google+ app by sending an ACTION_SEND intent to one fixed activity inside
 * that app. share first checks that the Google+ package is installed. If it is not, share tries to
 * open the app's store page and reports a not-installed error; otherwise it wraps the content and
 * hands it to shareTo. shareTo folds any media URLs into the text, builds the intent with
 * getMsgIntent and starts it from the activity held weakly in mWeakAct. Every listener callback in
 * this class is posted to the main thread through QueuedWork.runInMain.
 */
package com.umeng.socialize.handler;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.UmengErrorCode;
import com.umeng.socialize.common.QueuedWork;
import com.umeng.socialize.media.GooglePlusShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMusic;
import com.umeng.socialize.utils.DeviceConfig;
import com.umeng.socialize.utils.SLog;
import com.umeng.socialize.utils.SocializeUtils;

public class UMGooglePlusHandler extends UMSSOHandler {


    protected String VERSION = "7.1.4";

    private static final String PackageName = "com.google.android.apps.plus";
    /**
     * Together with PackageName this names the exact activity the intent is sent to, so no app
     * chooser is shown. If the installed app has no such activity, startActivity throws and
     * shareTo reports the failure from its catch block.
     */
    private static final String ShareTarget = "com.google.android.libraries.social.gateway.GatewayActivity";

    @Override
    public void onCreate(Context context, PlatformConfig.Platform platform) {
        super.onCreate(context, platform);
    }

    @Override
    public String getVersion() {
        return VERSION;
    }

    @Override
    public boolean share(ShareContent content, final UMShareListener listener) {
        // The store page is opened so the user can install the app. If opening it fails, the
        // exception is only logged, and the not-installed error still reaches the listener.
        if (!isInstall(getConfig())) {
            try {
                SocializeUtils.openApplicationMarket(mWeakAct.get(), PackageName);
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
        GooglePlusShareContent gpc = new GooglePlusShareContent(content);
        return shareTo(gpc, listener);
    }

    /**
     * The installed state depends only on whether the Google+ package is present on the device, as
     * checked by DeviceConfig.
     */
    private boolean isInstall(PlatformConfig.Platform platform) {
        String appName = "com.google.android.apps.plus";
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

    /**
     * 分享到gooleplus
     *
     * @param content
     */
    public boolean shareTo(GooglePlusShareContent content, final UMShareListener listener) {
        UMusic music = content.getMusic();
        UMVideo video = content.getVideo();
        String text = content.getText();

        // For styles 16, 4 and 8 the media URL is appended straight onto the text with no
        // separator, so text "Hi" and URL "u1" give "Hiu1". A null text is treated as empty.
        if (content.getmStyle() == 16 || content.getmStyle() == 4 || content.getmStyle() == 8) {
            String url = content.getBaseMediaObject().toUrl();
            text = (text == null ? "" : text) + url;
        }
        // Music and video URLs are appended after any style URL, each only when it is non-empty,
        // again with no separator. For example, text "Hi" with style 4 URL "u1" and music URL "m1"
        // becomes "Hiu1m1".
        if (music != null && !TextUtils.isEmpty(music.toUrl())) {
            text = text + music.toUrl();
        }

        if (video != null && !TextUtils.isEmpty(video.toUrl())) {
            text = text + video.toUrl();
        }

        // The combined text goes into both the TEXT and SUBJECT extras, and the image is attached
        // only when it resolves to a local file.
        final Intent msgIntent = getMsgIntent(text, content.getImage());
        msgIntent.setClassName(PackageName, ShareTarget);

        try {
            // The activity is held weakly, so it may already be gone. When it is null or
            // finishing, nothing is launched: the listener gets an unknown error and the method
            // returns false.
            if (mWeakAct.get() != null && !mWeakAct.get().isFinishing()) {
                mWeakAct.get().startActivity(msgIntent);
            } else {
                QueuedWork.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(SHARE_MEDIA.GOOGLEPLUS,
                                new Throwable(UmengErrorCode.UnKnowCode.getMessage()));
                    }
                });
                return false;
            }
            // The intent is started without asking for a result, so onResult only means that the
            // Google+ share screen was opened, not that the post was published.
            QueuedWork.runInMain(new Runnable() {
                @Override
                public void run() {
                    listener.onResult(SHARE_MEDIA.GOOGLEPLUS);
                }
            });
        } catch (final Exception e) {
            // A launch failure, such as the target activity not existing, is reported with the
            // exception message appended to the unknown-error text.
            QueuedWork.runInMain(new Runnable() {
                @Override
                public void run() {
                    listener.onError(SHARE_MEDIA.GOOGLEPLUS,
                            new Throwable(UmengErrorCode.UnKnowCode.getMessage() + e.getMessage()));
                }
            });
        }
        return true;
    }

    /**
     * The MIME type lets one intent carry both text and an image. The text extras are skipped when
     * the text is null or empty, and the stream extra is skipped when the image is null or has no
     * local file.
     */
    private static Intent getMsgIntent(String txt, UMImage image) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("image/*;text/plain");

        if (!TextUtils.isEmpty(txt)) {
            intent.putExtra("android.intent.extra.TEXT", txt);
            intent.putExtra("android.intent.extra.SUBJECT", txt);
        }

        if (image != null && image.asFileImage() != null) {
            Uri uri = Uri.fromFile(image.asFileImage());
            intent.putExtra("android.intent.extra.STREAM", uri);
        }
        return intent;
    }

    /**
     * 是否支持授权
     *
     * @return
     */
    @Override
    public boolean isSupportAuth() {
        return true;
    }
}
