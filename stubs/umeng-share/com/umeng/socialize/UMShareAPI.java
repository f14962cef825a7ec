// Stand-in for the Umeng share SDK's UMShareAPI. A share goes to the platform's handler among the
// project's own com.umeng.socialize.handler files; a platform with none here (QQ, QZone, WeChat:
// their SDKs and apps are not on this device) reports an error to the listener: no app to share
// to.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.UmengErrorCode;
import com.umeng.socialize.common.QueuedWork;
import com.umeng.socialize.handler.UMSSOHandler;
import com.umeng.socialize.utils.SLog;

import java.util.EnumMap;
import java.util.Map;

public class UMShareAPI {

    private static final Map<SHARE_MEDIA, String> HANDLERS = new EnumMap<>(SHARE_MEDIA.class);

    static {
        String p = "com.umeng.socialize.handler.";
        HANDLERS.put(SHARE_MEDIA.FLICKR, p + "UMFlickrHandler");
        HANDLERS.put(SHARE_MEDIA.FOURSQUARE, p + "UMFourSquareHandler");
        HANDLERS.put(SHARE_MEDIA.GOOGLEPLUS, p + "UMGooglePlusHandler");
        HANDLERS.put(SHARE_MEDIA.INSTAGRAM, p + "UMInstagramHandler");
        HANDLERS.put(SHARE_MEDIA.KAKAO, p + "UMKakaoHandler");
        HANDLERS.put(SHARE_MEDIA.LINE, p + "UMLineHandler");
        HANDLERS.put(SHARE_MEDIA.LINKEDIN, p + "UMLinkedInHandler");
        HANDLERS.put(SHARE_MEDIA.PINTEREST, p + "UMPinterestHandler");
        HANDLERS.put(SHARE_MEDIA.POCKET, p + "UMPocketHandler");
        HANDLERS.put(SHARE_MEDIA.YNOTE, p + "UMYNoteHandler");
        HANDLERS.put(SHARE_MEDIA.YIXIN, p + "UMYXHandler");
        HANDLERS.put(SHARE_MEDIA.YIXIN_CIRCLE, p + "UMYXHandler");
    }

    /**
     * The common SDK (UMConfigure.init) looks this field up to tell a share SDK of the API these
     * callers use (7.1.0 and later) from an older one, which it warns about.
     */
    private static boolean isZyb;

    private static UMShareAPI sInstance;

    /** The handler of the last share, which may wait for an activity result. */
    private UMSSOHandler current;

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    void doShare(Activity activity, final SHARE_MEDIA platform, ShareContent content, final UMShareListener listener) {
        if (listener != null) {
            listener.onStart(platform);
        }
        UMSSOHandler handler = handlerFor(platform);
        if (handler == null) {
            if (listener != null) {
                QueuedWork.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(platform, new Throwable(UmengErrorCode.NotInstall.getMessage() + platform));
                    }
                });
            }
            return;
        }
        current = handler;
        handler.onCreate(activity, PlatformConfig.getPlatform(platform));
        handler.share(content, listener);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (current != null && current.getRequestCode() == requestCode) {
            current.onActivityResult(requestCode, resultCode, data);
        }
    }

    private static UMSSOHandler handlerFor(SHARE_MEDIA platform) {
        String name = platform == null ? null : HANDLERS.get(platform);
        if (name == null) {
            return null;
        }
        try {
            return (UMSSOHandler) Class.forName(name).newInstance();
        } catch (Exception | LinkageError e) {
            SLog.error(e);
            return null;
        }
    }
}
