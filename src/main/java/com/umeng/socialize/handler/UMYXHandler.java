/*
 * Shares content through the YX SDK to a chat session or, for the YIXIN_CIRCLE platform, to the
 * circle timeline. onCreate records which target this handler serves, builds the static IYXAPI for
 * the configured appId and registers the app. share stores the circle flag in the "yixin"
 * preferences, wraps the listener, converts the content into a YXMessage and sends it as a
 * SendMessageToYX request. The result arrives later through mCallbackHandler, which routes send
 * responses to onShareCallback. onShareCallback restores the circle flag from preferences, maps
 * the response code to a listener call and clears the stored flag.
 */
package com.umeng.socialize.handler;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.UmengErrorCode;
import com.umeng.socialize.media.YiXinShareContent;
import com.umeng.socialize.utils.SLog;
import com.umeng.socialize.utils.UmengText;

import im.yixin.sdk.api.BaseReq;
import im.yixin.sdk.api.BaseResp;
import im.yixin.sdk.api.IYXAPI;
import im.yixin.sdk.api.IYXAPICallbackEventHandler;
import im.yixin.sdk.api.SendMessageToYX;
import im.yixin.sdk.api.YXAPIFactory;
import im.yixin.sdk.api.YXMessage;

import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;

@NBSInstrumented
public class UMYXHandler extends UMSSOHandler {
    protected String TAG = getClass().getSimpleName();
    /**
     * True when this handler targets YIXIN_CIRCLE. It selects the request scene and the platform
     * reported to the listener, and it is overwritten from preferences when a response arrives.
     */
    private boolean isToCircle;
    private PlatformConfig.APPIDPlatform config = null;
    /**
     * Static, so every instance shares it; each onCreate replaces it with a new API, and getYXApi
     * exposes the latest one.
     */
    private static IYXAPI mYXApi;
    protected String VERSION = "7.1.4";
    private ShareListenerWrapper mShareListener;
    private SHARE_MEDIA mTarget;
    private YiXinShareContent msharecontent;
    private SharedPreferences sharedPreferences;


    // holds the listener weakly and always reports the current Yixin target
    class ShareListenerWrapper implements UMShareListener {
        /**
         * If the caller's listener has been garbage-collected, every callback is silently dropped.
         */
        private WeakReference<UMShareListener> mShareListener;

        public ShareListenerWrapper(UMShareListener listener) {
            mShareListener = new WeakReference<UMShareListener>(listener);
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
            if (mShareListener.get() != null) {
                mShareListener.get().onStart(isToCircle ? SHARE_MEDIA.YIXIN_CIRCLE : SHARE_MEDIA.YIXIN);
            }
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            if (mShareListener.get() != null) {
                mShareListener.get().onResult(isToCircle ? SHARE_MEDIA.YIXIN_CIRCLE : SHARE_MEDIA.YIXIN);
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            if (mShareListener.get() != null) {
                mShareListener.get().onError(isToCircle ? SHARE_MEDIA.YIXIN_CIRCLE : SHARE_MEDIA.YIXIN, throwable);
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            if (mShareListener.get() != null) {
                mShareListener.get().onCancel(isToCircle ? SHARE_MEDIA.YIXIN_CIRCLE : SHARE_MEDIA.YIXIN);
            }
        }
    }


    /**
     * Handed out by getCallbackHandler. Requests coming from the YX app are ignored and only
     * send-message responses are acted on.
     */
    private IYXAPICallbackEventHandler mCallbackHandler = new IYXAPICallbackEventHandler() {

        @Override
        public void onReq(BaseReq req) {

        }

        @Override
        public void onResp(BaseResp resp) {
            // type 1: response to a send-message request
            if (resp.getType() == 1) {
                UMYXHandler.this.onShareCallback((SendMessageToYX.Resp) resp);
            }
        }
    };

    public IYXAPICallbackEventHandler getCallbackHandler() {
        return mCallbackHandler;
    }

    public static IYXAPI getYXApi() {
        return mYXApi;
    }

    @Override
    public void onCreate(Context context, PlatformConfig.Platform platform) {
        super.onCreate(context, platform);
        this.isToCircle = platform.getName() == SHARE_MEDIA.YIXIN_CIRCLE;
        // The platform must be an APPIDPlatform or this cast throws ClassCastException. Its appId
        // is used to build the API.
        this.config = (PlatformConfig.APPIDPlatform) platform;
        mTarget = platform.getName();
        mYXApi = YXAPIFactory.createYXAPI(context, config.appId);
        mYXApi.registerApp();
    }

    @Override
    public String getVersion() {
        return VERSION;
    }

    @Override
    public boolean share(ShareContent shareContent, UMShareListener listener) {
        // The circle flag is written with a synchronous commit before the request is sent.
        // onShareCallback reads it back from the same "yixin" file under key "c".
        SharedPreferences pref = getContext().getSharedPreferences("yixin", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putBoolean("c", isToCircle);
        edit.commit();
        // A fresh wrapper for each share replaces the previous one, so only the latest share's
        // listener receives the response.
        mShareListener = new ShareListenerWrapper(listener);
        msharecontent = new YiXinShareContent(shareContent);
        return shareTo();

    }

    @Override
    public boolean isInstall() {
        return isClientInstalled();
    }

    public boolean isClientInstalled() {
        return mYXApi.isYXAppInstalled();
    }

    @Override
    public boolean isSupport() {
        return mYXApi.isYXAppInstalled();
    }

    /**
     * Returns false whether or not the request was sent. A send failure is reported to the
     * listener at once as ShareFailed; success is reported only later by onShareCallback.
     */
    public boolean shareTo() {
        Object message = msharecontent.createMessage();
        String buildTransaction = msharecontent.getStrStyle();
        boolean flag = doShare(message, buildTransaction);
        if (!flag) {
            mShareListener.onError(isToCircle ? SHARE_MEDIA.YIXIN_CIRCLE : SHARE_MEDIA.YIXIN,
                    new Throwable(UmengErrorCode.ShareFailed.getMessage() + UmengText.SHARE.SHARE_CONTENT_FAIL));
        }
        return false;
    }

    protected boolean doShare(Object msgObj, String transInfo) {
        boolean ret = false;
        // Nothing is sent, and false is returned, when the API is null or createMessage did not
        // yield a YXMessage.
        if (mYXApi != null && msgObj instanceof YXMessage) {
            YXMessage msg = (YXMessage) msgObj;
            SendMessageToYX.Req req = new SendMessageToYX.Req();
            // The transaction is the content's style string followed by the current time in
            // milliseconds.
            req.transaction = buildTransaction(transInfo);
            req.message = msg;
            // scene 1: circle timeline, 0: chat session
            req.scene = isToCircle ? 1 : 0;
            ret = mYXApi.sendRequest(req);
        }
        return ret;
    }

    protected void onShareCallback(SendMessageToYX.Resp resp) {
        // isToCircle is taken from the value saved by share, defaulting to false (chat session)
        // when nothing was saved.
        sharedPreferences = getContext().getSharedPreferences("yixin", Context.MODE_PRIVATE);
        isToCircle = sharedPreferences.getBoolean("c", false);
        // Code 0 reports success and -2 reports cancel. Codes -1, -3 and -4 report ShareFailed
        // with the response's errStr. Any other code calls no listener. Every branch clears the
        // saved flag.
        switch (resp.errCode) {
            case 0:
                mShareListener.onResult(isToCircle ? SHARE_MEDIA.YIXIN_CIRCLE : SHARE_MEDIA.YIXIN);
                sharedPreferences.edit().clear().commit();
                break;
            case -1:
                mShareListener.onError(isToCircle ? SHARE_MEDIA.YIXIN_CIRCLE : SHARE_MEDIA.YIXIN,
                        new Throwable(UmengErrorCode.ShareFailed.getMessage() + resp.errStr));
                sharedPreferences.edit().clear().commit();
                break;

            case -3:
                mShareListener.onError(isToCircle ? SHARE_MEDIA.YIXIN_CIRCLE : SHARE_MEDIA.YIXIN,
                        new Throwable(UmengErrorCode.ShareFailed.getMessage() + resp.errStr));
                sharedPreferences.edit().clear().commit();
                break;

            case -4:
                mShareListener.onError(isToCircle ? SHARE_MEDIA.YIXIN_CIRCLE : SHARE_MEDIA.YIXIN,
                        new Throwable(UmengErrorCode.ShareFailed.getMessage() + resp.errStr));
                sharedPreferences.edit().clear().commit();
                break;

            case -2:
                mShareListener.onCancel(isToCircle ? SHARE_MEDIA.YIXIN_CIRCLE : SHARE_MEDIA.YIXIN);

                sharedPreferences.edit().clear().commit();
                break;
            default:
                sharedPreferences.edit().clear().commit();
                break;

        }

    }

    protected String buildTransaction(final String type) {
        // For example, type "img" at time 1000 gives "img1000", and a null type gives just "1000".
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    /**
     * Null input, or input shorter than mThumbLimit bytes, is returned as is; larger input is
     * decoded and re-encoded as JPEG.
     */
    protected byte[] compressBitmap(byte[] bitmapBytes) {
        byte[] result = bitmapBytes;
        if (result == null || result.length < mThumbLimit) {
            return result;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        Bitmap bmp = NBSBitmapFactoryInstrumentation.decodeByteArray(bitmapBytes, 0, bitmapBytes.length);
        // lower the JPEG quality step by step until the thumbnail fits, at most 10 steps
        int quality = 100;
        double factor = 0.8;
        boolean optimumReached = false;
        int step = 1;
        // Quality is 100 times 0.8 to the power of step, truncated: 80, 64, 51, 40, 32 and so on,
        // down to 10 at step 10. The first encoding smaller than mThumbLimit is kept.
        while (!optimumReached && step <= 10) {
            double f = Math.pow(factor, step);
            int currQuality = (int) (f * quality);
            bmp.compress(Bitmap.CompressFormat.JPEG, currQuality, baos);
            if (baos.size() < mThumbLimit) {
                optimumReached = true;
            } else {
                // Each oversized attempt is discarded. If even quality 10 is too large, the stream
                // ends empty, and that empty result triggers the THUMB_ERROR log below.
                baos.reset();
                step++;
            }
        }
        result = baos.toByteArray();
        // 回收
        if (!bmp.isRecycled()) {
            bmp.recycle();
        }
        if (result.length == 0) {
            SLog.E(UmengText.IMAGE.THUMB_ERROR);
        }
        return result;
    }

    /**
     * Returns a fixed string, separate from the VERSION field that getVersion returns.
     */
    public String getVERSION() {
        return "2.2.2";
    }
}
