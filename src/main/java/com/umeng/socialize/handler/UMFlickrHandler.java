package com.umeng.socialize.handler;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.UmengErrorCode;
import com.umeng.socialize.common.QueuedWork;
import com.umeng.socialize.media.FlickrShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.DeviceConfig;
import com.umeng.socialize.utils.SLog;
import com.umeng.socialize.utils.SocializeUtils;
import com.umeng.socialize.utils.UmengText;

import java.io.File;
import java.util.List;

public class UMFlickrHandler extends UMSSOHandler {

    /**
     * Compared as a substring of the lowercased package and activity names when picking the send
     * target.
     */
    private static final String PACKAGE_NAME = "com.yahoo.mobile.client.android.flickr";
    private static final String TAG = "UMFlickrHandler";

    /**
     * getVersion returns this field; it is protected and non-final, so a subclass can reassign it.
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

    /**
     * 代理UMShareAPI中的分享调用。
     *
     * @param shareContent
     *            分享内容
     * @param umShareListener
     *            分享回调
     * @return
     */
    @Override
    public boolean share(ShareContent shareContent, final UMShareListener umShareListener) {
        // When the app is missing, a failed market launch is only logged. The listener still gets
        // NotInstall and false is returned, so shareTo is never reached.
        if (!isInstall(getConfig())) {
            try {
                SocializeUtils.openApplicationMarket(mWeakAct.get(), "com.roamingsoft.flickrdailyshow");
            } catch (Exception e) {
                SLog.error(e);
            }
            QueuedWork.runInMain(new Runnable() {
                @Override
                public void run() {
                    umShareListener.onError(getConfig().getName(), new Throwable(UmengErrorCode.NotInstall.getMessage()));
                }
            });
            return false;
        }
        return shareTo(new FlickrShareContent(shareContent), umShareListener);
    }

    /**
     * The result comes only from DeviceConfig.isAppInstalled for the Flickr package string; the
     * config argument does not change it.
     */
    private boolean isInstall(PlatformConfig.Platform config) {
        if (!( DeviceConfig.isAppInstalled("com.yahoo.mobile.client.android.flickr",
                getContext()))) {
            return false;
        }

        return true;
    }

    @Override
    public boolean isInstall() {
        return isInstall(getConfig());
    }

    /***************************** 以下是平台特有的实现区域 *****************************/
    private boolean shareTo(FlickrShareContent content, final UMShareListener listener) {

        // Content with no image stops here with ShareDataTypeIllegal, naming image as the
        // supported style.
        if (!checkData(content)) {
            QueuedWork.runInMain(new Runnable() {
                @Override
                public void run() {
                    listener.onError(SHARE_MEDIA.FLICKR, new Throwable(UmengErrorCode.ShareDataTypeIllegal.getMessage() + UmengText.supportStyle(true, "image")));
                }
            });
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        UMImage image = content.getImage();
        boolean isSend = false;
        List<ResolveInfo> listAppsDouban = getContext().getPackageManager().queryIntentActivities(intent, 0);
        if (listAppsDouban == null) {
            return false;
        }
        for (ResolveInfo info : listAppsDouban) {
            // The first match wins. For example, packageName
            // com.yahoo.mobile.client.android.flickr contains PACKAGE_NAME, so the image is
            // attached and the loop stops.
            if (info.activityInfo.packageName.toLowerCase().contains(PACKAGE_NAME) || info.activityInfo.name.toLowerCase().contains(PACKAGE_NAME)) {
                // If asFileImage gives null, the intent is sent without EXTRA_STREAM.
                File imageFile = image != null ? image.asFileImage() : null;
                if (imageFile != null) {
                    intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(imageFile));
                }
                intent.setPackage(info.activityInfo.packageName);
                isSend = true;
                break;
            }
        }

        // When no Flickr activity is found, false is returned and the listener is never called.
        if (!isSend) {
            return false;
        }

        // The chooser offers only the Flickr activity, because the inner intent was pinned with
        // setPackage.
        Intent chooserIntent = Intent.createChooser(intent, "choose flickr app");
        chooserIntent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // The launch needs a live, non-finishing activity; without one the listener gets an
            // UnKnowCode error and false is returned.
            if (null != mWeakAct.get() && !mWeakAct.get().isFinishing()) {
                mWeakAct.get().startActivity(chooserIntent);
            } else {
                QueuedWork.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(SHARE_MEDIA.FLICKR, new Throwable(UmengErrorCode.UnKnowCode.getMessage()));
                    }
                });
                return false;
            }
            // onResult fires as soon as startActivity returns. It means the chooser opened, not
            // that Flickr finished posting.
            QueuedWork.runInMain(new Runnable() {
                @Override
                public void run() {
                    listener.onResult(SHARE_MEDIA.FLICKR);
                }
            });
        } catch (final Exception e) {
            // A launch exception is reported as UnKnowCode plus the exception message, yet
            // execution falls through to return true.
            QueuedWork.runInMain(new Runnable() {
                @Override
                public void run() {
                    listener.onError(SHARE_MEDIA.FLICKR, new Throwable(UmengErrorCode.UnKnowCode.getMessage() + e.getMessage()));
                }
            });

        }
        return true;
    }


    /**
     * Only the image is checked, so any text in the content does not affect the result.
     */
    private boolean checkData(FlickrShareContent content) {
        if (content.getImage() != null) {
            return true;
        } else {
            SLog.E(UmengText.SHARE.FLICKER_WARN);
            return false;
        }
    }
}
