/*
 * Shares an image to Pinterest by launching the Pinterest app with a PIN_IT intent that carries
 * the image file, the partner app id, and an optional link and description. share first checks
 * that the client is installed; if not, it opens the store and reports an error, and otherwise
 * shareTo builds and sends the intent. All listener callbacks are posted to the main thread.
 */
package com.umeng.socialize.handler;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.UmengErrorCode;
import com.umeng.socialize.common.QueuedWork;
import com.umeng.socialize.media.PinterestShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.DeviceConfig;
import com.umeng.socialize.utils.SLog;
import com.umeng.socialize.utils.SocializeUtils;
import com.umeng.socialize.utils.UmengText;

import java.io.File;

public class UMPinterestHandler extends UMSSOHandler {

    private static final String TAG = "UMPinterestHandler";

    protected String VERSION = "7.1.4";
    private static final String INTENT_PIN_IT = "com.pinterest.action.PIN_IT";

    private static final String EXTRA_URL = "com.pinterest.EXTRA_URL";

    private static final String EXTRA_IMAGE = "com.pinterest.EXTRA_IMAGE";

    private static final String EXTRA_DESCRIPTION = "com.pinterest.EXTRA_DESCRIPTION";

    private static final String EXTRA_PARTNER_ID = "com.pinterest.EXTRA_PARTNER_ID";

    private static final String EXTRA_URI = "com.pinterest.EXTRA_URI";

    private static final String EXTRA_PARTNER_PACKAGE = "com.pinterest.EXTRA_PARTNER_PACKAGE";


    @Override
    public void onCreate(Context context, PlatformConfig.Platform platform) {
        super.onCreate(context, platform);
    }

    @Override
    public String getVersion() {
        return VERSION;
    }

    @Override
    public boolean share(ShareContent shareContent, final UMShareListener listener) {
        // 没有安装客户端
        if (!isClientInstalled()) {
            try {
                // Opening the store is best effort: failures are only logged and the not-installed
                // error is still reported.
                SocializeUtils.openApplicationMarket(mWeakAct.get(), "com.yt.pinterest");
            } catch (Exception e) {
                SLog.error(e);
            }
            QueuedWork.runInMain(new Runnable() {
                @Override
                public void run() {
                    listener.onError(SHARE_MEDIA.PINTEREST, new Throwable(UmengErrorCode.NotInstall.getMessage()));
                }
            });
            return false;
        }
        // The generic content is wrapped so shareTo can read the image, link and text from the
        // Pinterest-specific view.
        PinterestShareContent content = new PinterestShareContent(shareContent);
        return shareTo(content, listener);
    }

    @Override
    public boolean isInstall() {

        return isClientInstalled();
    }

    /**
     * 是否安装了pinterest客户端
     */
    public boolean isClientInstalled() {
        // Returns true only when the package is found with a version code above 16 and
        // DeviceConfig also reports it installed. A missing package throws NameNotFoundException,
        // which is logged and yields false.
        PackageManager pm = getContext().getPackageManager();
        boolean clientInstalled = false;
        try {
            // 获取安装的pinterest客户端的版本
            PackageInfo info = pm.getPackageInfo("com.pinterest", 0);
            // 使用版本号关联
            if (info != null && info.versionCode > 16) {
                clientInstalled = DeviceConfig.isAppInstalled("com.pinterest", getContext());
            }
        } catch (PackageManager.NameNotFoundException e) {
            SLog.error(e);
        }
        return clientInstalled;

    }

    private boolean shareTo(PinterestShareContent pinterest, final UMShareListener listener) {
        Intent intent = new Intent();
        intent.setAction(INTENT_PIN_IT);
        // An image is required. Without one, an error is posted and no intent is built.
        final UMImage imgMedia = pinterest.getImage();
        if (imgMedia == null) {
            QueuedWork.runInMain(new Runnable() {
                @Override
                public void run() {
                    listener.onError(SHARE_MEDIA.PINTEREST, new Throwable(UmengErrorCode.ShareDataTypeIllegal.getMessage() + UmengText.supportStyle(true, "timg_img")));

                }
            });
            return false;
        }
        // If the image cannot be turned into a file, the intent is sent without EXTRA_URI.
        File file = imgMedia.asFileImage();
        if (file != null) {
            Uri fileUri = Uri.fromFile(file);
            intent.putExtra(EXTRA_URI, fileUri);
        }
        // The platform config must be an APPIDPlatform here, or the cast throws
        // ClassCastException.
        String client_id = ((PlatformConfig.APPIDPlatform) getConfig()).appId;
        intent.putExtra(EXTRA_PARTNER_ID, client_id);
        // The link and description are added only when they are non-empty.
        if (!TextUtils.isEmpty(pinterest.mTargetUrl)) {
            intent.putExtra(EXTRA_URL, pinterest.mTargetUrl);
        }
        if (!TextUtils.isEmpty(pinterest.getText())) {
            intent.putExtra(EXTRA_DESCRIPTION, pinterest.getText());
        }
        // Tells Pinterest which app the pin comes from.
        intent.putExtra(EXTRA_PARTNER_PACKAGE, getContext().getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // Success is reported once the intent is dispatched, not after the user completes the
            // pin in Pinterest. Without a live activity nothing is dispatched: an error is reported.
            if (mWeakAct.get() != null && !mWeakAct.get().isFinishing()) {
                mWeakAct.get().startActivity(intent);
                QueuedWork.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        listener.onResult(SHARE_MEDIA.PINTEREST);
                    }
                });
            } else {
                QueuedWork.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(SHARE_MEDIA.PINTEREST, new Throwable(UmengErrorCode.UnKnowCode.getMessage()));
                    }
                });
                return false;
            }

            return true;
        } catch (final ActivityNotFoundException e) {
            QueuedWork.runInMain(new Runnable() {
                @Override
                public void run() {
                    listener.onError(SHARE_MEDIA.PINTEREST, new Throwable(UmengErrorCode.UnKnowCode.getMessage() + e.getMessage()));

                }
            });
            return false;
        }
    }

}
