/*
 * Shows a full-screen popup share panel over an Activity and sends the content described by a
 * Bundle to a WeChat chat, WeChat Moments, a WeChat mini program card, QQ or QQ Zone. A static
 * entry point builds the board, whose constructor copies the Bundle keys into fields before
 * inflating the layout, then shows it centered. Clicks are routed through onClick: QQ and QQ Zone
 * go through the Umeng ShareAction, with shareListener reporting to an optional
 * OnShareResultListener, while the WeChat targets build SendMessageToWX requests directly with the
 * WeChat SDK. WeChat thumbnails come either from a bundled drawable or from an image downloaded
 * off the UI thread by DownloadImage, in which case the request is sent from its callback. The
 * static imgKey is shared by every board and is set by each entry point.
 */
package com.renmezo.youlan.witgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baiiu.filter.util.CommonUtil;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.view.activity.WebViewWithTitleActivity;
import com.renmezo.youlan.util.APPConfig;
import com.renmezo.youlan.util.AbImageUtil;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.ImageUtils;
import com.renmezo.youlan.util.LogJoneUtil;
import com.renmezo.youlan.util.MyApplication;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.StringUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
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
import java.io.File;
import java.io.InputStream;

import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 分享面板的实现
 */
public class CustomShareBoard extends PopupWindow implements View.OnClickListener {

    /**
     * Side length in pixels of the square thumbnail built from the default resource in the mini
     * program share when no image URL is given.
     */
    private static final int THUMB_SIZE = 150;
    private Button buttonCancle;
    private Activity mActivity;
    private String type;
    private String title;
    private String content;
    private String targetUrl;
    private String imageUrl;
    private String qq_title, qqzone_title;
    /**
     * Value of the FUNCTION key, -1 when absent; 1 hides the WeChat Moments and QQ Zone entries in
     * initView.
     */
    private int function;
    /**
     * Static, so one value is shared by all boards. On WeChat clicks it is the key passed to
     * AbSharedUtil.getString. share() resets it to empty and shareLittle() sets it, so the latest
     * entry point wins.
     */
    private static String imgKey = "";
    /**
     * Value of VIEW_GONE, -1 when absent; 1 makes the WeChat friend buttons send a mini program
     * card instead of a webpage link.
     */
    private int view_gone;
    /**
     * Moments-only title; when non-empty it replaces title before a Moments share, and dismiss()
     * clears it.
     */
    private String friend_circle;
    private String littleAppPath;
    /**
     * Drawable resource used for the mini program thumbnail when no image URL is set; defaults to
     * the app icon.
     */
    private int littleAppdefaultResId;
    private static String image_url;
    /**
     * Public Bundle keys that callers fill before calling an entry point; the value under this key
     * must be a Serializable that also implements OnShareResultListener.
     */
    public static final String OnShareResultListener = "OnShareResultListener";
    public static final String FRIEND_CIRCLE = "FRIEND_CIRCLE";
    public static final String TYPE = "type";
    public static final String TITLE = "title";
    public static final String CONTENT = "content";
    public static final String TARGETURL = "targetUrl";
    public static final String IMAGEURL = "imageUrl";
    public static final String FUNCTION = "function";
    public static final String VIEW_GONE = "VIEW_GONE";
    public static final String QQ_TITLE = "qq_title";
    public static final String QQZONE_TITLE = "qqzone_title";
    public static final String LITTLE_APPCATION_PATH = "little_appcation_path";
    public static final String IS_VERTICAL_LAYOUT = "IS_VERTICAL_LAYOUT";//是否垂直布局
    public static final String LITTLEAPP_DEFAULT_IMG_RESID = "default_img_resid";
    private boolean isVerticallayout;
    /**
     * Optional callback; null when the Bundle lacks the key, in which case share results are only
     * toasted.
     */
    private OnShareResultListener mShareResultListener;

    /**
     * Shows a board centered over the Activity's decor view and clears imgKey so WeChat clicks
     * skip the stored-image lookup. The context must be an Activity, or the cast throws. The
     * animation style and white background are set after showAtLocation and take effect through
     * update().
     */
    public static void share(final Context mContext, Bundle mBundle) {

        CustomShareBoard shareBoard = new CustomShareBoard(mContext, mBundle);
        View ll_outsider = ((Activity) mContext).getWindow().getDecorView();

        shareBoard.showAtLocation(ll_outsider, Gravity.CENTER, 0, 0);
        shareBoard.setAnimationStyle(R.style.popupAnimation);
        shareBoard.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        // imgKey is only read on clicks, not in the constructor, so assigning it after the board
        // is shown is early enough.
        imgKey = "";
        shareBoard.update();
    }

    /**
     * Same as share(Context, Bundle) but stores imgkey, so the WeChat click handlers load
     * image_url through AbSharedUtil under that key.
     */
    public static void shareLittle(final Context mContext, Bundle mBundle, String imgkey) {

        CustomShareBoard shareBoard = new CustomShareBoard(mContext, mBundle);
        View ll_outsider = ((Activity) mContext).getWindow().getDecorView();

        shareBoard.showAtLocation(ll_outsider, Gravity.CENTER, 0, 0);
        shareBoard.setAnimationStyle(R.style.popupAnimation);
        shareBoard.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        imgKey = imgkey;
        shareBoard.update();
    }

    /**
     * Anchors the popup to a caller-supplied view instead of the decor view; the constructor still
     * casts the context to Activity.
     */
    public static void share(final Context mContext, View view, Bundle mBundle) {

        CustomShareBoard shareBoard = new CustomShareBoard(mContext, mBundle);

        shareBoard.showAtLocation(view, Gravity.CENTER, 0, 0);
        shareBoard.setAnimationStyle(R.style.popupAnimation);
        shareBoard.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        imgKey = "";
        shareBoard.update();
    }

    /**
     * Options are copied out of the Bundle before initView because initView reads isVerticallayout
     * and function to decide which views to show. Missing string keys without a default leave
     * nulls, which goToShareContent later replaces.
     */
    public CustomShareBoard(Context mContext, Bundle bundle) {
        super(mContext);

        mActivity = (Activity) mContext;
        type = bundle.getString(TYPE);
        title = bundle.getString(TITLE);
        content = bundle.getString(CONTENT);
        targetUrl = bundle.getString(TARGETURL);
        imageUrl = bundle.getString(IMAGEURL);
        view_gone = bundle.getInt(VIEW_GONE, -1);
        function = bundle.getInt(FUNCTION, -1);
        friend_circle = bundle.getString(FRIEND_CIRCLE);//朋友圈标题
        qq_title = bundle.getString(QQ_TITLE, "");//QQ标题
        qqzone_title = bundle.getString(QQZONE_TITLE, "");//QQ空间标题
        littleAppPath = bundle.getString(LITTLE_APPCATION_PATH, "");//微信小程序路径
        isVerticallayout = bundle.getBoolean(IS_VERTICAL_LAYOUT, false);//是否垂直布局
        littleAppdefaultResId = bundle.getInt(LITTLEAPP_DEFAULT_IMG_RESID, R.mipmap.app_icon);//微信小程序需要的默认图片资源
        // A missing key yields null; a stored value that does not implement OnShareResultListener
        // makes this cast throw ClassCastException.
        mShareResultListener = (OnShareResultListener) bundle.getSerializable(OnShareResultListener);//分享结果回调
        initView(mActivity);
    }

    /**
     * Both layouts' buttons are registered, so each pair of ids maps to one onClick case whichever
     * layout is visible.
     */
    private void initView(Context mContext) {

        View contentView = LayoutInflater.from(mContext).inflate(R.layout.custom_board, null);

        contentView.findViewById(R.id.wechat).setOnClickListener(this);
        contentView.findViewById(R.id.wechat_circle).setOnClickListener(this);
        contentView.findViewById(R.id.qq).setOnClickListener(this);
        contentView.findViewById(R.id.qzone).setOnClickListener(this);
        contentView.findViewById(R.id.sms).setOnClickListener(this);
        contentView.findViewById(R.id.button_cancle).setOnClickListener(this);
        contentView.findViewById(R.id.get_money_rule).setOnClickListener(this);
        contentView.findViewById(R.id.img_close).setOnClickListener(this);
        contentView.findViewById(R.id.rl_share_littleapp).setOnClickListener(this);
        contentView.findViewById(R.id.rl_share_friendcircle).setOnClickListener(this);
        contentView.findViewById(R.id.rl_share_qq).setOnClickListener(this);
        contentView.findViewById(R.id.rl_share_qqzone).setOnClickListener(this);

        // Only one button layout is shown, chosen by IS_VERTICAL_LAYOUT; the false default gives
        // the horizontal one.
        if (isVerticallayout) {
            //垂直布局
            contentView.findViewById(R.id.ll_horizontal_layout).setVisibility(View.GONE);
            contentView.findViewById(R.id.ll_vertical_layout).setVisibility(View.VISIBLE);
        } else {
            //水平布局
            contentView.findViewById(R.id.ll_vertical_layout).setVisibility(View.GONE);
            contentView.findViewById(R.id.ll_horizontal_layout).setVisibility(View.VISIBLE);
        }

        RelativeLayout share_board_rel = (RelativeLayout) contentView.findViewById(R.id.share_board_rel);
        TextView get_money_ = (TextView) contentView.findViewById(R.id.get_money_);

        // These two views are hidden unconditionally.
        share_board_rel.setVisibility(View.GONE);
        get_money_.setVisibility(View.GONE);

        // Any other value, including the -1 default, keeps these containers visible.
        if (function == 1) {
            contentView.findViewById(R.id.ll_bg_wx_friend).setVisibility(View.GONE);
            contentView.findViewById(R.id.ll_bg_qq_zone).setVisibility(View.GONE);
        }

        //点击外面关闭弹框
        contentView.findViewById(R.id.rv_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Match-parent size makes the popup cover the whole window, so rv_main serves as the
        // outside area that dismisses it. Focusable lets the popup receive key events such as
        // Back. The empty BitmapDrawable background is replaced by the white ColorDrawable the
        // static entry points set.
        this.setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setTouchable(true);

    }

    /**
     * Only goToShareContent passes this listener, so it sees only QQ and QQ Zone shares; the
     * WeChat paths call the WeChat SDK directly.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            LogJoneUtil.d("<performShare>onStart");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(mActivity, "成功了", Toast.LENGTH_LONG).show();
            platform.toString();
            if (mShareResultListener != null) {
                // The listener always receives 0 on success.
                mShareResultListener.success(0);
            }

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Error and cancel both pass the platform name rather than the throwable's message, so
            // a listener cannot tell them apart.
            String media = platform.toString();
            if (mShareResultListener != null) {
                mShareResultListener.failure(media);
            }
            Toast.makeText(mActivity, "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            String media = platform.toString();
            if (mShareResultListener != null) {
                mShareResultListener.failure(media);
            }
            Toast.makeText(mActivity, "取消了", Toast.LENGTH_LONG).show();

        }
    };

    /**
     * 通过友盟分享网页
     */
    private void goToShareContent(SHARE_MEDIA share_media) {
        // Missing values are filled into the fields themselves, so the defaults persist for later
        // clicks on this board. The title is defaulted only when null, while the URL and content
        // are also replaced when empty. The thumbnail is the app icon unless imageUrl is set, in
        // which case Umeng is given that URL.
        Log.d("dev1", String.valueOf(targetUrl));
        if (title == null) {
            title = "优蓝网";
        }
        if (TextUtils.isEmpty(targetUrl)) {
            targetUrl = "http://www.portal.example";
        }
        if (TextUtils.isEmpty(content)) {
            content = Res.getString(R.string.happylife);
        }
        UMWeb web = new UMWeb(targetUrl);
        web.setTitle(title);

        if (TextUtils.isEmpty(imageUrl)) {
            web.setThumb(new UMImage(MyApplication.getContext(), R.mipmap.app_icon));
        } else {
            web.setThumb(new UMImage(MyApplication.getContext(), imageUrl));
        }

        web.setDescription(content);

        // The outcome arrives through shareListener; this board is not dismissed for QQ shares.
        new ShareAction(mActivity)
                .setPlatform(share_media)
                .withMedia(web)
                .setCallback(shareListener).share();
    }

    @Override
    public void onClick(View v) {
        // Each case pairs a horizontal-layout id with its vertical-layout twin. Every action is
        // guarded by CommonUtil.isFastDoubleClick, so a rapid second tap is ignored. The WeChat
        // methods dismiss the board only after confirming WeChat is installed.
        switch (v.getId()) {
            case R.id.button_cancle:
            case R.id.img_close:
                if (!CommonUtil.isFastDoubleClick()) {
                    dismiss();
                }
                break;

            case R.id.get_money_rule:
                if (!CommonUtil.isFastDoubleClick()) {//检测连点
                    // Opens the rule page in WebViewWithTitleActivity; the board stays open.
                    WebViewWithTitleActivity.newIntance(mActivity, "https://h5.uat.portal.example/policy/index.html",
                            "领取现金攻略", "");
                }
                break;

            case R.id.wechat_circle:
            case R.id.rl_share_friendcircle://分享微信好友圈
                if (!CommonUtil.isFastDoubleClick()) {//检测连点
                    // Runs only when shareLittle supplied a key; otherwise image_url keeps its
                    // previous static value.
                    if (!TextUtils.isEmpty(imgKey))
                        image_url = AbSharedUtil.getString(mActivity, imgKey);
                    // Overwriting the title field means the Moments title remains for any later
                    // share from this board, even after dismiss clears friend_circle.
                    if (!TextUtils.isEmpty(friend_circle)) {
                        title = friend_circle;
                    }
                    shareToWeiXinCircle(mActivity, targetUrl, content, title, imageUrl);
                }
                break;
            case R.id.wechat:
            case R.id.rl_share_littleapp://分享微信小程序
                if (!CommonUtil.isFastDoubleClick()) {//检测连点
                    if (!TextUtils.isEmpty(imgKey))
                        image_url = AbSharedUtil.getString(mActivity, imgKey);
                    Log.v("image_url", "image_url==" + image_url);
                    // With VIEW_GONE equal to 1 a mini program card using littleAppPath is sent to
                    // a chat; otherwise a plain webpage link. Both receive the imageUrl field as
                    // the thumbnail source.
                    if (view_gone == 1) {
                        shareLitttleApple(mActivity, targetUrl, content, title, imageUrl, littleAppPath);

                    } else {
                        shareToWeiXinFriends(mActivity, targetUrl, content, title, imageUrl);
                    }

                }
                break;
            case R.id.qq:
            case R.id.rl_share_qq://分享QQ
                if (!CommonUtil.isFastDoubleClick()) {//检测连点
                    goToShareContent(SHARE_MEDIA.QQ);
                }
                break;
            case R.id.qzone:
            case R.id.rl_share_qqzone://分享QQ空间
                if (!CommonUtil.isFastDoubleClick()) {//检测连点
                    goToShareContent(SHARE_MEDIA.QZONE);
                }
                break;

            default:
                break;
        }
    }

    /**
     * friend_circle is cleared on every dismiss, including the one each WeChat share method
     * performs before sending.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        friend_circle = null;
    }


    /**
     * 图片下载
     */
    class DownloadImage extends AsyncTask<String, Void, Bitmap> {

        /**
         * Receives either the decoded bitmap or the failure.
         */
        getSucess getSucess;

        public DownloadImage(getSucess getSucess) {
            this.getSucess = getSucess;
        }

        /**
         * Runs on a background thread and downloads only the first URL passed to execute.
         */
        @Override
        protected Bitmap doInBackground(String... params) {
            return getBitmapStream(params[0]);
        }

        /**
         * Runs on the UI thread; a null bitmap, which getBitmapStream returns on any download or
         * decode exception, goes to failue so the caller falls back to the app icon.
         */
        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            if (result != null && getSucess != null) {
                getSucess.sucess(result);
            } else {
                getSucess.failue();
            }

        }

        /**
         * The same GET is issued twice: the first response is read only for the image bounds,
         * since decoding consumes that stream, and the second is decoded with the computed
         * inSampleSize. Any exception is printed and null is returned; the connection manager is
         * shut down in every case.
         */
        public Bitmap getBitmapStream(String url) {
            Bitmap bitmap = null;
            HttpGet request = new HttpGet(url);

            HttpClient httpClient = new DefaultHttpClient();
            try {
                org.apache.http.HttpResponse httpResponse;
                httpResponse = httpClient.execute(request);
                InputStream is = httpResponse.getEntity().getContent();
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeStream(is, null, options);
                is.close();
                // The target box is 200 pixels wide by 100 high.
                options.inSampleSize = calculateInSampleSize(options, 200, 100);

                options.inJustDecodeBounds = false;
                is = httpClient.execute(request).getEntity().getContent();
                bitmap = BitmapFactory.decodeStream(is, null, options);
                is.close();
            } catch (Exception e) {
                e.printStackTrace();

            } finally {
                httpClient.getConnectionManager().shutdown();
            }

            return bitmap;
        }

        /**
         * Worked example for a 1600 by 1200 image and a 200 by 100 target: the halves are 800 and
         * 600, the loop doubles 1 to 2 and then 4, and stops because 200 is not above 200, so the
         * result is 4 and the decode is 400 by 300. Images already within 200 by 100 keep 1.
         */
        public int calculateInSampleSize(BitmapFactory.Options options,
                                         int reqWidth, int reqHeight) {
            // 源图片的高度和宽度
            final int height = options.outHeight;
            final int width = options.outWidth;
            int inSampleSize = 1;
            if (height > reqHeight || width > reqWidth) {
                // 宽高各取一半
                final int heightRatio = height / 2;
                final int widthRatio = width / 2;
                // 选择宽和高中最小的比率作为inSampleSize的值，这样可以保证最终图片的宽和高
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
     * Result hooks for DownloadImage; sucess receives a non-null bitmap, and failue is called
     * otherwise.
     */
    public interface getSucess {
        void sucess(Bitmap bitmap);

        void failue();
    }

    /**
     * Sends a webpage link to a WeChat chat. When WeChat is missing it toasts and returns, leaving
     * the board open; otherwise it registers the app and dismisses the board before building the
     * request. The request is sent either at once with a 90 by 90 app-icon thumbnail or later from
     * the download callback. Exceptions are only printed, so the user sees nothing on failure.
     */
    public void shareToWeiXinFriends(final Context context, final String url, String content, final String title, final String imageurl) {

        try {
            final IWXAPI wxPayApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);

            if (!wxPayApi.isWXAppInstalled()) {
                Toast.makeText(context, "您尚未安装微信", Toast.LENGTH_SHORT).show();
                return;
            }
            wxPayApi.registerApp("YOUR_WECHAT_APP_ID");
            dismiss();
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
            req.scene = SendMessageToWX.Req.WXSceneSession;

            // Decoded up front because both the failure callback and the no-URL path need it.
            final Bitmap bitmapinit = BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.app_icon);
            final DownloadImage downloadImage = new DownloadImage(new getSucess() {
                @Override
                public void sucess(Bitmap bitmap) {
                    // Scales to 90 by 90 regardless of aspect ratio, so a 400 by 300 download is
                    // squeezed to a square.
                    Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 90, 90, true);
                    msg.thumbData = bmpToByteArray(thumbBmp, false);
                    wxPayApi.sendReq(req);
                }

                @Override
                public void failue() {
                    Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmapinit, 90, 90, true);
                    msg.thumbData = bmpToByteArray(thumbBmp, false);
                    wxPayApi.sendReq(req);
                }
            });

            Bitmap thumb = Bitmap.createScaledBitmap(bitmapinit, 90, 90, true);
            // The thumbnail is fetched with the field imageUrl, not the imageurl parameter. If the
            // field is set, the request is sent from the download callback instead.
            if (!TextUtils.isEmpty(imageUrl)) {
                downloadImage.execute(imageUrl);
                return;
            }
            msg.thumbData = bmpToByteArray(thumb, false);

            wxPayApi.sendReq(req);


        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * Follows the same flow as shareToWeiXinFriends but targets the Moments timeline, and decodes
     * the app icon only on the paths that actually need it.
     */
    public void shareToWeiXinCircle(final Context context, final String url, String content, final String title, final String imageurl) {
        try {
            final IWXAPI finalWeixin = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
            if (!finalWeixin.isWXAppInstalled()) {
                Toast.makeText(context, "您尚未安装微信", Toast.LENGTH_SHORT).show();
                return;
            }
            finalWeixin.registerApp("YOUR_WECHAT_APP_ID");
            dismiss();
            final WXWebpageObject webpage = new WXWebpageObject(url);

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
            final DownloadImage downloadImage = new DownloadImage(new getSucess() {
                @Override
                public void sucess(Bitmap bitmap) {
                    Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 90, 90, true);
                    msg.thumbData = bmpToByteArray(thumbBmp, false);
                    finalWeixin.sendReq(req);
                }

                @Override
                public void failue() {
                    Bitmap bitmapinit = BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.app_icon);
                    Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmapinit, 90, 90, true);
                    msg.thumbData = bmpToByteArray(thumbBmp, false);
                    finalWeixin.sendReq(req);
                }
            });
            // As in the chat share, the imageUrl field decides the path; when it is set, sendReq
            // runs in the DownloadImage callback once the image arrives or fails.
            if (!TextUtils.isEmpty(imageUrl)) {
                downloadImage.execute(imageUrl);
            } else {
                final Bitmap bitmapinit = BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.app_icon);
                Bitmap thumb = Bitmap.createScaledBitmap(bitmapinit, 90, 90, true);
                msg.thumbData = bmpToByteArray(thumb, false);
                finalWeixin.sendReq(req);
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    /**
     * 微信小程序分享
     */
    public void shareLitttleApple(final Context context, final String url, String content, final String title, final String imageurl, String littleAppPath) {
        // Sends a mini program card to a WeChat chat. The board is dismissed only after the
        // installed check passes. The thumbnail comes from imageurl through AbImageUtil or, when
        // that is empty, from littleAppdefaultResId scaled to THUMB_SIZE.
        try {
            IWXAPI iwxapi = WXAPIFactory.createWXAPI(context,
                    "YOUR_WECHAT_APP_ID", true);
            if (!iwxapi.isWXAppInstalled()) {
                Toast.makeText(context, "您尚未安装微信", Toast.LENGTH_SHORT).show();
                return;
            }
            iwxapi.registerApp("YOUR_WECHAT_APP_ID");
            dismiss();
            WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
            miniProgramObj.webpageUrl = url;
            miniProgramObj.miniprogramType = 0;// 正式版:0，测试版:1，体验版:2
            miniProgramObj.userName = "YOUR_MINIPROGRAM_ID";// 小程序原始id
            // Taken from LITTLE_APPCATION_PATH; empty when the Bundle lacks it.
            miniProgramObj.path = littleAppPath;
            WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
            msg.title = title;                    // 小程序消息title
            msg.description = content;               // 小程序消息desc

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneSession;

            Log.i("========image_url", "==" + (image_url == null ? null : new File(image_url)));


            // AbImageUtil.getBitmap is called directly on the calling thread; a null result would
            // throw at getWidth, be caught below, and leave the request unsent.
            if (!StringUtils.isEmpty(imageurl)) {
                Bitmap bitmap = AbImageUtil.getBitmap(imageurl, 2, 0, 0);
                Bitmap bitmap1;
                bitmap1 = AbImageUtil.drawWXMiniBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight());
                // Images that AbImageUtil.isOverSize reports over 128 are first zoomed to 300 by
                // 240; both branches then encode through createBitmapThumbnail with 128.
                if (AbImageUtil.isOverSize(bitmap1, 128)) {
                    bitmap1 = AbImageUtil.zoomImage(bitmap1, 300, 240);
                    msg.thumbData = AbImageUtil.createBitmapThumbnail(bitmap1, 128);
                } else {
                    msg.thumbData = AbImageUtil.createBitmapThumbnail(bitmap1, 128);
                }

                bitmap.recycle();
                iwxapi.sendReq(req);

            } else {
                // If decoding the resource fails, the request is still sent, only without a
                // thumbnail. The scaled copy is recycled after PNG encoding because bmpToByteArray
                // gets true.
                final Bitmap bitmap = BitmapFactory.decodeResource(mActivity.getResources(),
                        littleAppdefaultResId);
                if (bitmap != null) {
                    Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
                    if (thumbBmp != null)
                        msg.thumbData = bmpToByteArray(thumbBmp, true);// 设置缩略图
                }
                // The result of sendReq is only logged.
                boolean bool = iwxapi.sendReq(req);
                Log.v("TAG", "jason else isReq==" + bool);
            }


        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Uses the external storage root before Android 11 (API level R) and the app's private files
     * directory from R on, then appends APPConfig.YLDIR. The result of mkdirs is ignored, so the
     * path is returned whether the directory already existed, was created, or could not be made.
     */
    private String getPath() {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            path = MyApplication.getContext().getFilesDir().getAbsolutePath();
        }
        path += APPConfig.YLDIR;
        File ylDir = new File(path);
        if (ylDir.mkdirs()) {
        }
        return path;
    }

    /**
     * Encodes the bitmap as PNG, where the quality argument has no effect because PNG is lossless.
     * With needRecycle true the bitmap is recycled after compressing, so callers must not touch it
     * afterwards; the chat and Moments paths pass false, the mini program fallback passes true.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {

        ByteArrayOutputStream output = new ByteArrayOutputStream();

        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);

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

    /**
     * Returns a new ARGB_8888 bitmap of the canvas size with the source centered on it. For a 200
     * by 100 source on a 300 by 240 canvas the offsets are 50 and 70. A source wider than the
     * canvas gets a negative offset and is cropped equally on both sides. With an odd difference,
     * integer division puts the extra pixel on the right or bottom: width 301 leaves 50 left and
     * 51 right.
     */
    public static Bitmap drawWXMiniBitmap(Bitmap bitmap, int canvasWidth, int canvasHeight) {

        // 构建新图的画布

        Bitmap newBitmap = Bitmap.createBitmap(canvasWidth, canvasHeight,

                Bitmap.Config.ARGB_8888);

        Canvas newCanvas = new Canvas(newBitmap);
        Paint mPaint = new Paint();

        newCanvas.drawBitmap(newBitmap, 0, 0, mPaint);

        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        // 居中绘制原图
        newCanvas.drawBitmap(bitmap, (canvasWidth - bitmapWidth) / 2,
                (canvasHeight - bitmapHeight) / 2, mPaint);
        newCanvas.save();
        newCanvas.restore();
        return newBitmap;
    }

    /**
     * Only the QQ and QQ Zone shares report here. Since the instance travels through the Bundle
     * via getSerializable, implementations must also be Serializable.
     */
    public interface OnShareResultListener {

        void success(int shareNumber);//分享成功

        void failure(String errorMessage);

    }


}
