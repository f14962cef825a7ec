/*
 * Builds a share of one link (target URL, title, text and image) and sends it to QQ, QQ Zone or
 * WeChat. The constructor stores the values and at once registers the QQ and QZone handlers and
 * loads QQ and QZone content into the UMSocialService. SharePlatefrom later takes a platform code
 * and either posts through that controller or builds a WeChat webpage message itself. For WeChat,
 * the thumbnail is downloaded on an AsyncTask or taken from the bundled app icon, then scaled to
 * 90x90 and turned into PNG bytes, and only after that is the request sent.
 */
package com.renmezo.youlan.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.renmezo.youlan.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXTextObject;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class ShareContent {
    public Activity mActivity;
    public UMSocialService mController;
    public String targetUrl;
    public String title;
    public String imageUrl;
    public String content;
    /**
     * Platform codes accepted by SharePlatefrom; any other value matches no case there and does
     * nothing.
     */
    public static final int QQPLATFROM = 0x01;//qq分享
    public static final int QQZONEPLATFROM = 0x02;//qq空间分享
    public static final int WXPLATFROM = 0x03;//微信分享
    public static final int WXCPLATFROM = 0x04;//微信圈分享
    /**
     * All fields are stored before initShareContent runs, so SharePlatefrom can read them later
     * for WeChat, which does not go through the controller.
     */
    public ShareContent(UMSocialService controller, Activity activity, String targetUrl, String content, String title, String imageUrl) {
        this.mController = controller;
        this.content = content;
        this.imageUrl = imageUrl;
        this.mActivity = activity;
        this.targetUrl = targetUrl;
        this.title = title;
        initShareContent(controller, activity, targetUrl, content, title, imageUrl);
    }

    /**
     * Registers the QQ handlers first, then sets one content object per platform on the
     * controller. Empty or null content falls back to the happylife string, and an empty or null
     * imageUrl falls back to the app avatar drawable, so each share carries some text and an
     * image. Title and targetUrl are passed as given, with no fallback.
     */
    public void initShareContent(UMSocialService controller, Activity activity, String targetUrl, String content, String title, String imageUrl) {
        addQQQZonePlatform(activity);
        // 设置QQ空间分享内容
        QZoneShareContent zoneContent = new QZoneShareContent();
        if (!TextUtils.isEmpty(content)) {
            zoneContent.setShareContent(content);
        } else {
            zoneContent.setShareContent(Res.getString(R.string.happylife));
        }
        zoneContent.setTitle(title);
        zoneContent.setTargetUrl(targetUrl);
        if (!TextUtils.isEmpty(imageUrl)) {
            zoneContent.setShareMedia(new UMImage(activity, imageUrl));
        } else {
            zoneContent.setShareMedia(new UMImage(MyApplication.getContext(), R.drawable.icon_app_avatar));
        }
        controller.setShareMedia(zoneContent);

        QQShareContent qqShareContent = new QQShareContent();
        if (!TextUtils.isEmpty(content)) {
            qqShareContent.setShareContent(content);
        } else {
            qqShareContent.setShareContent(Res.getString(R.string.happylife));
        }
        qqShareContent.setTitle(title);
        if (!TextUtils.isEmpty(imageUrl)) {
            qqShareContent.setShareMedia(new UMImage(activity, imageUrl));
        } else {
            qqShareContent.setShareMedia(new UMImage(MyApplication.getContext(), R.drawable.icon_app_avatar));
        }
        qqShareContent.setTargetUrl(targetUrl);
        controller.setShareMedia(qqShareContent);
    }

    /**
     * QQ and QZone post the content prepared in initShareContent through mController. WeChat
     * friends and timeline instead build their message from the stored fields on each call.
     */
    public void SharePlatefrom(int sharePlatform) {
        switch (sharePlatform) {
            case QQPLATFROM:
                //        qq分享
                performShare(SHARE_MEDIA.QQ);
                break;
            case QQZONEPLATFROM:
                //        qq空间分享
                performShare(SHARE_MEDIA.QZONE);
                break;
            case WXPLATFROM:
                //        微信分享
                shareToWeiXinFriends(mActivity, targetUrl, content, title, imageUrl);
                break;
            case WXCPLATFROM:
                //        微信圈分享
                shareToWeiXinCircle(mActivity, targetUrl, content, title, imageUrl);
                break;
        }
    }

    /**
     * 执行分享操作
     *
     * @param platform
     */
    private void performShare(SHARE_MEDIA platform) {
        // The post runs in the Umeng SDK against mActivity. onStart does nothing, and onComplete
        // labels eCode 200 as success and any other code as failure.
        mController.postShare(mActivity, platform,
                new SocializeListeners.SnsPostListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onComplete(SHARE_MEDIA platform, int eCode,
                                           SocializeEntity entity) {
                        String showText = platform.toString();
                        if (eCode == 200) {
                            showText += "分享成功";
                        } else {
                            showText += "分享失败";
                        }
                    }
                });
    }

    /**
     * @功能描述 : 添加QQ和QQ空间分享
     * @方法名称 : addQQQZonePlatform
     * @返回值 : void
     */
    private static void addQQQZonePlatform(Activity activity) {
        // QQ and QZone are registered with the same id and key, and this happens again each time a
        // ShareContent is constructed.
        String appId = "YOUR_QQ_APP_ID";
        String appKey = "YOUR_QQ_APP_KEY";
        // 添加QQ支持
        UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(activity, appId, appKey);
        qqSsoHandler.addToSocialSDK();

        // 添加QZone平台
        QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(activity, appId, appKey);
        qZoneSsoHandler.addToSocialSDK();
    }

    /**
     * Callback used by DownloadImage and invoked from onPostExecute on the UI thread. It gets
     * sucess with the downloaded bitmap, or failue when the download or decode produced none.
     */
    public interface getSucess {
        void sucess(Bitmap bitmap);

        void failue();
    }

    /**
     * Builds a webpage message for a single WeChat chat. Nothing is sent until a thumbnail is
     * ready, so the send happens right away when there is no imageurl, or later from the download
     * callback. Any exception while building is caught and only printed.
     */
    public void shareToWeiXinFriends(final Activity context, String url, final String content, String title, String imageurl) {
        try {
            IWXAPI api = null;
            api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true);
            // When WeChat is not installed the user gets a toast and no request is made.
            if (api.isWXAppInstalled()) {
                api.registerApp("YOUR_WX_APP_ID");
                WXWebpageObject webpage = new WXWebpageObject(url);
                WXTextObject textObj = new WXTextObject();
                textObj.text = content;
                final WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = webpage;
                msg.title = title;
                msg.description = content;
                final SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The current time in milliseconds serves as the request's transaction id.
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = msg;
                // WXSceneSession targets a chat; shareToWeiXinCircle differs only in using
                // WXSceneTimeline.
                req.scene = SendMessageToWX.Req.WXSceneSession;

                // Copied into a final local so the anonymous callback can send with it.
                final IWXAPI finalApi = api;
                DownloadImage downloadImage = new DownloadImage(new getSucess() {
                    @Override
                    public void sucess(Bitmap bitmap) {
                        // The thumbnail is forced to 90x90 whatever the source aspect ratio.
                        // needRecycle is false, so the scaled bitmap is not recycled here.
                        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 90, 90, true);
                        msg.thumbData = bmpToByteArray(thumbBmp, false);
                        finalApi.sendReq(req);
                    }

                    @Override
                    public void failue() {
                        // A failed download still sends the request, with the bundled mipmap icon
                        // as the thumbnail.
                        Bitmap thumbBmp = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_app_avatar), 90, 90, true);
                        msg.thumbData = bmpToByteArray(thumbBmp, false);
                        finalApi.sendReq(req);
                    }
                });
                if (!TextUtils.isEmpty(imageurl)) {
                    // Runs asynchronously, so this method returns before the request is sent.
                    downloadImage.execute(imageurl);
                } else {

                    Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_app_avatar);
                    Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 90, 90, true);
                    msg.thumbData = bmpToByteArray(thumbBmp, false);
                    api.sendReq(req);
                }

            } else {
                Toast toast = Toast.makeText(context, "您尚未安装微信", Toast.LENGTH_SHORT);
                // Because toast is typed as Toast, the instanceof test holds for any non-null
                // toast, so it is shown through VdsAgent.showToast.
                if (!(toast instanceof Toast)) {
                    toast.show();
                } else {
                    VdsAgent.showToast(toast);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as shareToWeiXinFriends, but it posts to the WeChat timeline instead of a chat.
     */
    public void shareToWeiXinCircle(final Activity context, String url, final String content, String title, String imageurl) {
        try {
            IWXAPI api = null;
            api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true);
            if (api.isWXAppInstalled()) {
                api.registerApp("YOUR_WX_APP_ID");
                WXWebpageObject webpage = new WXWebpageObject(url);
                WXTextObject textObj = new WXTextObject();
                textObj.text = content;
                final WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = webpage;
                msg.title = title;
                msg.description = content;
                final SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = msg;

                req.scene = SendMessageToWX.Req.WXSceneTimeline;

                final IWXAPI finalApi = api;
                DownloadImage downloadImage = new DownloadImage(new getSucess() {
                    @Override
                    public void sucess(Bitmap bitmap) {
                        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 90, 90, true);
                        msg.thumbData = bmpToByteArray(thumbBmp, false);
                        finalApi.sendReq(req);
                    }

                    @Override
                    public void failue() {
                        Bitmap thumbBmp = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_app_avatar), 90, 90, true);
                        msg.thumbData = bmpToByteArray(thumbBmp, false);
                        finalApi.sendReq(req);
                    }
                });
                if (!TextUtils.isEmpty(imageurl)) {
                    downloadImage.execute(imageurl);
                } else {

                    Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_app_avatar);
                    Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 90, 90, true);
                    msg.thumbData = bmpToByteArray(thumbBmp, false);
                    api.sendReq(req);
                }
            } else {
                Toast toast = Toast.makeText(context, "您尚未安装微信", Toast.LENGTH_SHORT);
                if (!(toast instanceof Toast)) {
                    toast.show();
                } else {
                    VdsAgent.showToast(toast);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches one image URL off the main thread and hands the result to a getSucess callback. As
     * an inner class, each task holds a reference to its ShareContent.
     */
    class DownloadImage extends AsyncTask<String, Void, Bitmap> {
        getSucess getSucess;

        public DownloadImage(getSucess getSucess) {
            this.getSucess = getSucess;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // A null bitmap means getBitmapStream failed, and that routes to failue.
            if (bitmap != null && getSucess != null) {
                getSucess.sucess(bitmap);
            } else {
                getSucess.failue();
            }
        }

        //        不使用ImageLoader．硬生生的自己去加载网络图片
        @Override
        protected Bitmap doInBackground(String... params) {
            // Only the first URL passed to execute is used.
            return getBitmapStream(params[0]);
        }

        /**
         * Downloads the image twice. The first response is decoded with inJustDecodeBounds to read
         * only its size, then a second request with the same HttpGet is decoded using the computed
         * inSampleSize. A stream cannot be rewound after the bounds pass, which is why the second
         * fetch is needed. Any exception yields null, and the finally block closes the last stream
         * and shuts down the client's connections.
         */
        public Bitmap getBitmapStream(String imageUrl) {
            Bitmap bitmap = null;
            HttpGet httpGet = new HttpGet(imageUrl);
            HttpClient httpClient = null;
            HttpResponse httpResponse;
            HttpEntity httpEntity;
            InputStream inputStream = null;
            try {
                httpClient = new DefaultHttpClient();
                httpResponse = httpClient.execute(httpGet);
                httpEntity = httpResponse.getEntity();
                inputStream = httpEntity.getContent();
                BitmapFactory.Options opt = new BitmapFactory.Options();
                opt.inJustDecodeBounds = true;
                BitmapFactory.decodeStream(inputStream, null, opt);
                inputStream.close();
                // Aims for at least 200 wide and 100 high, which is above the 90x90 size the
                // callers later scale to.
                int inSampleSize = calculateInSampleSize(opt, 200, 100);
                opt.inSampleSize = inSampleSize;
                opt.inJustDecodeBounds = false;
                httpResponse = httpClient.execute(httpGet);
                httpEntity = httpResponse.getEntity();
                inputStream = httpEntity.getContent();
                bitmap = BitmapFactory.decodeStream(inputStream, null, opt);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (httpClient != null) {
                    httpClient.getConnectionManager().shutdown();
                }
            }
            return bitmap;
        }

        /**
         * Returns the largest power of two for which half the source size stays above the request
         * in both dimensions. Example with reqWidth 200, reqHeight 100 and a 1600x800 source: the
         * halves are 800 and 400. 400/1>100 and 800/1>200 give 2, then 400/2=200>100 and
         * 800/2=400>200 give 4. 400/4=100 is not above 100, so 4 is returned and the decode is
         * 400x200. A size above neither bound returns 1.
         */
        public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
            // 源图片的高度和宽度
            int height = options.outHeight;
            int width = options.outWidth;
            int inSampleSize = 1;
            if (height > reqHeight || width > reqWidth) {
                // 取实际宽高的一半
                int heightRatio = height / 2;
                int widthRatio = width / 2;
                // inSampleSize取2的幂，这样可以保证最终图片的宽和高
                // 一定都会大于等于目标的宽和高。
                while (heightRatio / inSampleSize > reqHeight
                        && widthRatio / inSampleSize > reqWidth) {
                    inSampleSize *= 2;
                }
            }
            return inSampleSize;
        }
    }

    /**
     * Compresses to PNG, which ignores the quality argument, into an in-memory buffer. With
     * needRecycle true the source bitmap is recycled after compression, so the caller must not use
     * it afterwards; every caller here passes false.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 90, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
