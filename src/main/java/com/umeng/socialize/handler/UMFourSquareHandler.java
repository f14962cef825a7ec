package com.umeng.socialize.handler;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.UmengErrorCode;
import com.umeng.socialize.common.QueuedWork;
import com.umeng.socialize.media.FourSquareShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.DeviceConfig;
import com.umeng.socialize.utils.SLog;
import com.umeng.socialize.utils.SocializeUtils;
import com.umeng.socialize.utils.UmengText;

import java.io.File;
import java.util.List;

public class UMFourSquareHandler extends UMSSOHandler {

    /**
     * Matched against the lowercased package name or activity name of each send-capable activity.
     */
    private static final String PACKAGE_NAME = "com.joelapenna.foursquared";

    private static final String TAG = "UMFourSquareHandler";


    /**
     * getVersion returns this field; it is non-final, so a subclass may overwrite it.
     */
    protected String VERSION = "7.1.4";

    @Override
    public void onCreate(Context context, PlatformConfig.Platform config) {
        super.onCreate(context, config);
    }

    @Override
    public String getVersion() {
        return VERSION;
    }

    @Override
    public boolean share(ShareContent shareContent, final UMShareListener listener) {
        if (!isInstall(getConfig())) {
            // With the flag off, a missing app goes straight to the NotInstall error with no
            // market page. Market launch failures are only logged.
            if (Config.isJumptoAppStore) {

                try {
                    SocializeUtils.openApplicationMarket(mWeakAct.get(), "com.joelapenna.foursquared");
                } catch (Exception e) {
                    SLog.error(e);
                }
            }
            QueuedWork.runInMain(new Runnable() {
                @Override
                public void run() {
                    listener.onError(getConfig().getName(), new Throwable(UmengErrorCode.NotInstall.getMessage()));
                }
            });
            return false;
        }
        return shareTo(new FourSquareShareContent(shareContent), listener);
    }

    /**
     * Only the hard-coded package string is checked; the config parameter plays no part.
     */
    private boolean isInstall(PlatformConfig.Platform config) {
        if (!( DeviceConfig.isAppInstalled("com.joelapenna.foursquared",
                getContext()))) {
            return false;
        }

        return true;
    }

    @Override
    public boolean isInstall() {
        return isInstall(getConfig());
    }

    /**
     * This method is public, so it can be called without share's install check. In that case an
     * absent app simply finds no matching activity and returns false.
     */
    public boolean shareTo(FourSquareShareContent content, final UMShareListener listener) {
        // Failed validation reports ShareDataTypeIllegal joined with the supportStyle text, then
        // returns false.
        if (!checkData(content)) {
            QueuedWork.runInMain(new Runnable() {
                @Override
                public void run() {
                    listener.onError(SHARE_MEDIA.FOURSQUARE, new Throwable(UmengErrorCode.ShareDataTypeIllegal.getMessage() + UmengText.supportStyle(true, "timg")));
                }
            });
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        UMImage image = content.getImage();
        boolean isSend = false;
        // A null activity list returns false without notifying the listener.
        List<ResolveInfo> listAppsDouban = getContext().getPackageManager().queryIntentActivities(intent, 0);
        if (listAppsDouban == null) {
            return false;
        }
        for (ResolveInfo info : listAppsDouban) {
            // For example, an activity in package com.joelapenna.foursquared contains PACKAGE_NAME
            // after lowercasing, so it is chosen and the loop breaks.
            if (info.activityInfo.packageName.toLowerCase().contains(PACKAGE_NAME) || info.activityInfo.name.toLowerCase().contains(PACKAGE_NAME)) {
                // A null file from asFileImage leaves EXTRA_STREAM unset, but the intent is still
                // sent.
                File imageFile = image != null ? image.asFileImage() : null;
                if (imageFile != null) {
                    intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(imageFile));
                }
                intent.setPackage(info.activityInfo.packageName);
                isSend = true;
                break;
            }
        }

        // If no Foursquare activity matched, false is returned and no callback is made.
        if (!isSend) {
            return false;
        }

        Intent chooserIntent = Intent.createChooser(intent, "choose foursquare app");
        // Only NEW_TASK is set here, unlike the Flickr handler, which also adds
        // RESET_TASK_IF_NEEDED.
        chooserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // The launch is skipped when the weak activity is gone or finishing: the listener
            // gets an UnKnowCode error and false is returned.
            if (null != mWeakAct.get() && !mWeakAct.get().isFinishing()) {
                mWeakAct.get().startActivity(chooserIntent);
            } else {
                QueuedWork.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(SHARE_MEDIA.FOURSQUARE, new Throwable(UmengErrorCode.UnKnowCode.getMessage()));
                    }
                });
                return false;
            }
            // Success is reported once the chooser has been started, not when Foursquare finishes.
            QueuedWork.runInMain(new Runnable() {
                @Override
                public void run() {
                    listener.onResult(SHARE_MEDIA.FOURSQUARE);
                }
            });
        } catch (final Exception e) {
            // Exceptions from the launch become UnKnowCode plus the message, and the method still
            // returns true.
            QueuedWork.runInMain(new Runnable() {
                @Override
                public void run() {
                    listener.onError(SHARE_MEDIA.FOURSQUARE, new Throwable(UmengErrorCode.UnKnowCode.getMessage() + e.getMessage()));
                }
            });

        }
        return true;
    }

    private boolean checkData(FourSquareShareContent content) {
        // Validation passes only when an image is present and the text is null or empty. For
        // example, an image with text "hi" fails and logs FOURSQUARE_WARN.
        if (content.getImage() != null && TextUtils.isEmpty(content.getText())) {
            return true;
        } else {
            SLog.E(UmengText.SHARE.FOURSQUARE_WARN);
            return false;
        }
    }

}
