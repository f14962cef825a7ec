/*
 * Shows a full-screen share panel as a PopupWindow and sends a web link to WeChat chats, WeChat
 * Moments, QQ or Qzone. The static share method builds the panel from a Bundle keyed by the public
 * constants and shows it over the activity's decor view, and button clicks are routed through
 * onClick. QQ targets go through Umeng's ShareAction with the app icon as thumbnail, and
 * shareListener reports the outcome by toast. WeChat targets build an SDK request, get a thumbnail
 * from a background download of imageUrl or from the app icon, encode it as 90x90 PNG bytes, and
 * send the request from whichever path produced it.
 */
package com.renmezo.youlan.witgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baiiu.filter.util.CommonUtil;
import com.renmezo.youlan.R;
import com.renmezo.youlan.util.LogJoneUtil;
import com.renmezo.youlan.util.MyApplication;
import com.renmezo.youlan.util.PermissionsUtil;
import com.renmezo.youlan.util.Res;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 自定义分享面板
 */

public class CustomShareBoardTest extends PopupWindow implements View.OnClickListener{


    /**
     * The hosting activity, cast from the Context given to the constructor; it is used for toasts,
     * resources, permission checks and ShareAction.
     */
    private Activity mActivity;
    /**
     * Share data read once from the Bundle. goToShareContent may overwrite title, targetUrl and
     * content with defaults, and those defaults then stay in place for later clicks on the same
     * panel.
     */
    private String title,content,targetUrl,imageUrl,type;

    /**
     * Bundle keys that callers of share must use; a missing key leaves the matching field null.
     */
    public final static String TYPE = "type";
    public final static String TITLE = "title";
    public final static String CONTENT = "content";
    public final static String TARGETURL = "targetUrl";
    public final static String IMAGEURL = "imageUrl";
    public final static String VIEW_GONE= "VIEW_GONE";


    /**
     * Holds -1 when the Bundle has no VIEW_GONE entry; initView shows the extra layout and helper
     * text only for the value 1.
     */
    private int view_gone;

    /**
     * The Context must be an Activity, or the cast throws ClassCastException. The animation style
     * and background are set after showAtLocation, so update() is called last to apply them to the
     * window already on screen.
     */
    public static void share(Context mContext,Bundle mBundle){
        CustomShareBoardTest customShareBoardTest = new CustomShareBoardTest(mContext,mBundle);
        View rootview = ((Activity) mContext).getWindow().getDecorView();
        customShareBoardTest.showAtLocation(rootview, Gravity.CENTER,0,0);
        customShareBoardTest.setAnimationStyle(R.style.popupAnimation);
        customShareBoardTest.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        customShareBoardTest.update();
    }

    /**
     * All Bundle reads happen before initView, because initView reads view_gone to choose
     * visibility.
     */
    public CustomShareBoardTest(Context mContext,Bundle bundle){
        super(mContext);
        mActivity = (Activity) mContext;
        type = bundle.getString(TYPE);
        title = bundle.getString(TITLE);
        content = bundle.getString(CONTENT);
        targetUrl = bundle.getString(TARGETURL);
        imageUrl = bundle.getString(IMAGEURL);
        view_gone = bundle.getInt(VIEW_GONE,-1);
        initView(mActivity);
    }


    //初始化view
    private void initView(Context mContext){
        // Inflated with a null parent, so the root's own layout params are ignored and the
        // window's MATCH_PARENT size set below applies instead.
        View view  = LayoutInflater.from(mContext).inflate(R.layout.custom_board, null);
        view.findViewById(R.id.wechat).setOnClickListener(this);
        view.findViewById(R.id.wechat_circle).setOnClickListener(this);
        view.findViewById(R.id.qq).setOnClickListener(this);
        view.findViewById(R.id.qzone).setOnClickListener(this);
        view.findViewById(R.id.sms).setOnClickListener(this);
        view.findViewById(R.id.button_cancle).setOnClickListener(this);
        RelativeLayout relativeLayout = view.findViewById(R.id.share_board_rel);
        TextView text_helper = view.findViewById(R.id.get_money_);

        // Any value other than 1, including the -1 default, hides both views.
        if(view_gone == 1){
            relativeLayout.setVisibility(View.VISIBLE);
            text_helper.setVisibility(View.VISIBLE);
        }else {
            relativeLayout.setVisibility(View.GONE);
            text_helper.setVisibility(View.GONE);
        }

        // rv_main gets its own listener that dismisses the panel directly, so a tap on it does not
        // go through onClick.
        view.findViewById(R.id.rv_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // The window is made focusable and touchable with a background set, so it receives touches
        // and key events while it is open.
        this.setFocusable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setTouchable(true);
    }
    @Override
    public void onClick(View v) {
        // Each share button is skipped when CommonUtil reports a fast repeated click, so a quick
        // double tap starts only one share.
        switch (v.getId()) {
            case R.id.wechat:
                if (!CommonUtil.isFastDoubleClick()) {
                    shareToWeiXinFriends(mActivity, targetUrl, content, title, imageUrl);
                }
                break;
            case R.id.wechat_circle:
                if (!CommonUtil.isFastDoubleClick()) {
                    shareToWeiXinCircle(mActivity, targetUrl, content, title, imageUrl);
                }
                break;
            case R.id.qq:
                if (!CommonUtil.isFastDoubleClick()) {
                    goToShareContent(SHARE_MEDIA.QQ);
                }
                break;
            case R.id.qzone:
                if (!CommonUtil.isFastDoubleClick()) {
                    goToShareContent(SHARE_MEDIA.QZONE);
                }
                break;
            case R.id.button_cancle:
                dismiss();
                break;
            default:
                break;
        }
    }
    private void goToShareContent(SHARE_MEDIA shareMedia){
        // lacksPermission returning true means storage access is missing. In that case the code
        // asks for the permission and returns without sharing, so the user has to tap the button
        // again once access is granted.
        boolean hasPermission = PermissionsUtil.lacksPermission(mActivity, "android.permission.WRITE_EXTERNAL_STORAGE");
        if (hasPermission) {
            PermissionsUtil.checkPermissions(mActivity, "存储", "android.permission.WRITE_EXTERNAL_STORAGE");
            return;
        }
        // title is replaced only when it is null and an empty title is kept, whereas targetUrl and
        // content are replaced when they are null or empty.
        if(title==null){
            title = "优蓝网";
        }
        if(TextUtils.isEmpty(targetUrl)){
            targetUrl = "http://www.youlanw.com";
        }
        if(TextUtils.isEmpty(content)){
            content = Res.getString(R.string.happylife);
        }
        UMWeb web = new UMWeb(targetUrl);
        web.setTitle(title);//标题
        web.setThumb(new UMImage(MyApplication.getContext(), R.mipmap.app_icon));  //缩略图
        web.setDescription(content);//描述
        // The outcome of the share comes back asynchronously through shareListener, not as a
        // return value.
        new ShareAction(mActivity).setPlatform(shareMedia).withMedia(web)
                .setCallback(shareListener)
                .share();
    }
    //分享监听回调
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            LogJoneUtil.d("<performShare>onStart");

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Each callback shows a toast on mActivity, so the activity must still be alive when
            // the share returns.
            Toast.makeText(mActivity,"成功了",Toast.LENGTH_LONG).show();
            platform.toString();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            platform.toString();
            Toast.makeText(mActivity,"失败"+t.getMessage(),Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            platform.toString();
            Toast.makeText(mActivity,"取消了",Toast.LENGTH_LONG).show();
        }
    };



    /**
     * 发送网页到微信
     */
    public void shareToWeiXinFriends(final Context context, String url, final String content, String title, String imageurl) {
        try {
            // The WeChat API object is created and checked for every share. When WeChat is not
            // installed, a toast is shown and the panel stays open.
            final IWXAPI finalWeixin = WXAPIFactory.createWXAPI(context, "YOUR_WEIXIN_APP_ID", true);
            boolean sSupportWXApi = finalWeixin.isWXAppInstalled();
            if (!sSupportWXApi) {
                Toast.makeText(context, "您尚未安装微信", Toast.LENGTH_SHORT).show();
                return;
            }
            finalWeixin.registerApp("YOUR_WEIXIN_APP_ID");
            // The panel is dismissed before the message is built, so it closes even if thumbnail
            // loading or sending fails later.
            dismiss();
            //构建网页类型的消息
            final WXWebpageObject object = new WXWebpageObject(url);
            final WXTextObject object1 = new WXTextObject();
            object1.text = content;
            final WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = object;
            msg.title = title;
            msg.description = content;

            final SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The current time in milliseconds serves as the transaction id, so each request gets
            // a distinct id unless two are made in the same millisecond.
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            // WXSceneSession sends to a chat; this is the only difference from
            // shareToWeiXinCircle.
            req.scene = SendMessageToWX.Req.WXSceneSession;
            // Both callbacks run on the UI thread from onPostExecute. They produce a 90x90
            // thumbnail either from the downloaded bitmap or from the app icon, and then send the
            // request. msg and req are captured as finals, so the thumbnail is added to the same
            // request built above.
            DownloadImage downloadImage = new DownloadImage(new getSucess() {
                @Override
                public void sucess(Bitmap bmp) {
                    //转换大小并生成二进制数组
                    Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 90, 90, true);
                    msg.thumbData = bmpToByteArray(thumbBmp, false);
                    finalWeixin.sendReq(req);
                }

                @Override
                public void failue() {
                    //转换大小并生成二进制数组
                    Bitmap bmp = BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.app_icon);
                    Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 90, 90, true);
                    msg.thumbData = bmpToByteArray(thumbBmp, false);
                    finalWeixin.sendReq(req);
                }
            });



            // This reads the imageUrl field. With a URL, sending is deferred to the download
            // callback; without one, the app icon is encoded and the request is sent at once.
            // Either way sendReq is called once.
            if (!TextUtils.isEmpty(imageUrl)) {
                downloadImage.execute(imageUrl);
            } else {
                //转换大小并生成二进制数组
                Bitmap bmp = BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.app_icon);
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 90, 90, true);
                msg.thumbData = bmpToByteArray(thumbBmp, false);
                finalWeixin.sendReq(req);
            }

        } catch (Exception e) {
            // Only exceptions thrown on the calling thread are caught here; failures in the
            // background download reach the failue callback instead.
            e.printStackTrace();

        }
    }
    /**
     * 发送网页到微信朋友圈
     */
    public void shareToWeiXinCircle(final Context context, String url, final String content, String title, String imageurl) {
        try {
            final IWXAPI finalWeixin = WXAPIFactory.createWXAPI(context, "YOUR_WEIXIN_APP_ID", true);
            boolean sSupportWXApi = finalWeixin.isWXAppInstalled();
            if (!sSupportWXApi) {
                Toast.makeText(context, "您尚未安装微信", Toast.LENGTH_SHORT).show();
                return;
            }
            finalWeixin.registerApp("YOUR_WEIXIN_APP_ID");
            dismiss();
            //构建网页类型的消息
            final WXWebpageObject object = new WXWebpageObject(url);
            final WXTextObject object1= new WXTextObject();
            object1.text = content;
            final WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = object;
            msg.title = title;
            msg.description = content;

            final SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            // WXSceneTimeline posts to WeChat Moments; apart from this, the method matches
            // shareToWeiXinFriends.
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
            DownloadImage downloadImage = new DownloadImage(new getSucess() {
                @Override
                public void sucess(Bitmap bmp) {
                    //转换大小并生成二进制数组
                    Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 90, 90, true);
                    msg.thumbData = bmpToByteArray(thumbBmp, false);
                    finalWeixin.sendReq(req);
                }

                @Override
                public void failue() {
                    //转换大小并生成二进制数组
                    Bitmap bmp = BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.app_icon);
                    Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 90, 90, true);
                    msg.thumbData = bmpToByteArray(thumbBmp, false);
                    finalWeixin.sendReq(req);
                }
            });



            if (!TextUtils.isEmpty(imageUrl)) {
                downloadImage.execute(imageUrl);
            } else {
                //转换大小并生成二进制数组
                Bitmap bmp = BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.app_icon);
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 90, 90, true);
                msg.thumbData = bmpToByteArray(thumbBmp, false);
                finalWeixin.sendReq(req);
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
    }
    /**
     * Downloads a single image off the UI thread and hands the result to a getSucess callback on
     * the UI thread. A null bitmap, from a network or decode error, selects the failue path.
     */
    class DownloadImage extends AsyncTask<String, Void, Bitmap> {
        getSucess getSucess;

        public DownloadImage(getSucess getSucess) {
            this.getSucess = getSucess;
        }

        @Override
        protected void onPostExecute(Bitmap aVoid) {
            super.onPostExecute(aVoid);
            // The success path requires both a non-null bitmap and a non-null callback; every
            // other case calls failue.
            if(aVoid != null && getSucess != null){
                getSucess.sucess(aVoid);
            }else {
                getSucess.failue();
            }
        }

        @Override
        protected Bitmap doInBackground(String... uri) {
            Bitmap bitmap = null;
            // Only the first URL argument is used.
            bitmap = getBitmapStream(uri[0]);
            return bitmap;
        }

        public Bitmap getBitmapStream(String uri){
            HttpGet getRequest = new HttpGet(uri);
            Bitmap bitmap = null;
            HttpClient httpClient = new DefaultHttpClient();
            try {
                HttpResponse res = httpClient.execute(getRequest);
                InputStream inputStream = res.getEntity().getContent();

                // First pass with inJustDecodeBounds reads only the image size into options,
                // without allocating pixels, so the sample size can be chosen before the real
                // decode.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeStream(inputStream, null, options);
                inputStream.close();
                options.inSampleSize = calculateInSampleSize(options, 200, 100);

                options.inJustDecodeBounds = false;
                // The first stream was consumed by the bounds pass, so the same GET is executed
                // again to decode the pixels. The image is therefore fetched twice.
                inputStream = httpClient.execute(getRequest).getEntity().getContent();
                bitmap = BitmapFactory.decodeStream(inputStream, null, options);
                inputStream.close();

            }catch (Exception e){
                e.printStackTrace();
            }finally {
                // The client is shut down in every case, including after an exception, in which
                // case null is returned.
                httpClient.getConnectionManager().shutdown();
            }
            return bitmap;
        }
        /**
         * Returns a power of two such that half the image size, divided by it, is no longer above
         * the target in at least one dimension. For example, with a 1600x800 image and a 200x100
         * target, the halves are 800x400; the loop goes 1 to 2 (400/1>100 and 800/1>200), then 2
         * to 4 (200>100 and 400>200), and stops at 4 because 400/4 is 100, which is not above 100.
         * That gives a 400x200 decode.
         */
        public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
            // 原始图片的宽高
            final int height = options.outHeight;
            final int width = options.outWidth;
            int inSampleSize = 1;
            if (height > reqHeight || width > reqWidth) {
                // 取实际宽高的一半
                final int heightRatio = height / 2;
                final int widthRatio = width / 2;
                // 宽和高都仍大于目标值时，采样率成倍增大
                while ( heightRatio / inSampleSize > reqHeight && widthRatio / inSampleSize > reqWidth) {
                    inSampleSize *= 2;
                }
            }
            return inSampleSize;
        }
    }
    /**
     * Callback that DownloadImage uses to report a downloaded bitmap or a failure; the WeChat
     * share methods implement it to attach the thumbnail and send.
     */
    public interface getSucess{
        void sucess(Bitmap bitmap);
        void failue();
    }
    /**
     * 将图片压缩为PNG字节数组
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so Android ignores the quality value of 90 and the byte count depends
        // only on the bitmap's content and size.
        bmp.compress(Bitmap.CompressFormat.PNG, 90, output);
        // Both WeChat callers pass false here, so the scaled thumbnail is not recycled.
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
