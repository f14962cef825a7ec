/*
 * Shares a web link to the Pocket app through an Android send intent. share first checks that the
 * Pocket package is installed. If it is missing, share tries to open the app market, reports a
 * NotInstall error and returns false. Otherwise share wraps the content and hands it to shareTo.
 * shareTo needs web content, pins a generic send intent to the first matching Pocket activity, and
 * launches it from the held activity. Every listener callback is posted to the main thread.
 */
package com.umeng.socialize.handler;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.UmengErrorCode;
import com.umeng.socialize.common.QueuedWork;
import com.umeng.socialize.media.PocketShareContent;
import com.umeng.socialize.utils.DeviceConfig;
import com.umeng.socialize.utils.SLog;
import com.umeng.socialize.utils.SocializeUtils;
import com.umeng.socialize.utils.UmengText;

import java.util.List;

public class UMPocketHandler extends UMSSOHandler {
    private static final String TAG = "UMPocketHandler";
    private static final String PACKAGE_NAME = "com.ideashower.readitlater.pro";
    protected String VERSION = "7.1.4";

    public UMPocketHandler() {
    }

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
        // A failure to open the market is only logged, and the NotInstall error is still posted
        // afterwards.
        if (!isInstall(this.getConfig())) {
            try {
                SocializeUtils.openApplicationMarket(mWeakAct.get(), PACKAGE_NAME);
            } catch (Exception error) {
                SLog.error(error);
            }
            QueuedWork.runInMain(new Runnable() {
                @Override
                public void run() {
                    listener.onError(getConfig().getName(), new Throwable(UmengErrorCode.NotInstall.getMessage()));
                }
            });
            return false;
        }

        return shareTo(new PocketShareContent(shareContent), listener);
    }

    /**
     * The platform argument is not read; the result depends only on whether the package is
     * installed on the device.
     */
    private boolean isInstall(PlatformConfig.Platform pocket) {
        if (!DeviceConfig.isAppInstalled(PACKAGE_NAME, getContext())) {
            return false;
        }
        return true;
    }

    @Override
    public boolean isInstall() {
        return isInstall(this.getConfig());
    }

    public boolean shareTo(final PocketShareContent pocket, final UMShareListener listener) {
        // Only the presence of a web object is checked, so content without one fails here, and the
        // error names url as the supported style.
        if (!checkData(pocket)) {
            QueuedWork.runInMain(new Runnable() {
                @Override
                public void run() {
                    listener.onError(SHARE_MEDIA.POCKET, new Throwable(UmengErrorCode.ShareDataTypeIllegal.getMessage() + UmengText.supportStyle(true, "url")));
                }
            });
            return false;
        }
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        // The wildcard type lets the query below list every send target, and the loop then looks
        // for Pocket among them.
        intent.setType("*/*");

        PackageManager packageManager = getContext().getPackageManager();
        List<ResolveInfo> activityList = packageManager.queryIntentActivities(intent, 0);

        // This return and the one for no match below give false without calling the listener.
        if (activityList.isEmpty()) {
            return false;
        }
        boolean hasApp = false;
        for (ResolveInfo resolveInfo : activityList) {
            // The match uses a substring of the lowercased package or class name, and the loop
            // stops at the first hit. Setting the package sends the intent straight to that app
            // instead of a chooser.
            if (resolveInfo.activityInfo.packageName.toLowerCase().contains(PACKAGE_NAME) ||
                    resolveInfo.activityInfo.name.toLowerCase().contains(PACKAGE_NAME)) {
                hasApp = true;
                intent.putExtra(Intent.EXTRA_TEXT, pocket.getBaseMediaObject().toUrl());
                intent.setPackage(resolveInfo.activityInfo.packageName);
                break;
            }
        }

        if (!hasApp) {
            return false;
        }

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        try {

            // Success is posted after the launch. When the activity is gone or finishing, nothing
            // is started and the listener gets an UnKnowCode error.
            if (mWeakAct.get() != null && !mWeakAct.get().isFinishing()) {
                mWeakAct.get().startActivity(intent);
                QueuedWork.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        listener.onResult(SHARE_MEDIA.POCKET);
                    }
                });
            } else {
                QueuedWork.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(SHARE_MEDIA.POCKET, new Throwable(UmengErrorCode.UnKnowCode.getMessage()));
                    }
                });
                return false;
            }

        } catch (final Exception error) {

            // A launch exception is reported as an UnKnowCode error with the exception's message,
            // but control still reaches the return of true below.
            QueuedWork.runInMain(new Runnable() {
                @Override
                public void run() {
                    listener.onError(SHARE_MEDIA.POCKET, new Throwable(UmengErrorCode.UnKnowCode.getMessage() + error.getMessage()));
                }
            });

        }

        // true means a launch was attempted; the caught-exception path also ends here.
        return true;
    }


    private boolean checkData(PocketShareContent pocket) {
        // The link sent as EXTRA_TEXT comes from the base media object, so a null web object
        // leaves nothing to send.
        return null != pocket.getUmWeb();
    }
}
