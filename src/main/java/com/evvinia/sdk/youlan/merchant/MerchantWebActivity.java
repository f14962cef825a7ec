/*
 * Hosts merchant H5 pages in a WebView, picking the start URL from an integer type in the launch
 * intent, and exposes a JavaScript bridge named allinpaywallet. onResume calls loadingUrl while
 * refreshHomePage is set; the LOCAL_SCENE type first asks the server for a login sign and loads
 * the signed URL in onActionCompleted. Payment requests from the page reach an HTTP order call
 * through doPinganGameCreateOrder or createOrderNo, and the reply launches PayCombinationActivity.
 * onActivityResult turns the payment result into a return URL or a javascript: callback. File
 * inputs park a ValueCallback, show a camera/album popup and are answered in onActivityResult.
 */
package com.evvinia.sdk.youlan.merchant;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.activity.YouLanHomeActivity;
import com.evvinia.sdk.youlan.activity.account.BillCountActivity;
import com.evvinia.sdk.youlan.activity.account.BolomeMovieOrderListActivity;
import com.evvinia.sdk.youlan.activity.account.TakePhotosActivity;
import com.evvinia.sdk.youlan.activity.base.BaseActivity;
import com.evvinia.sdk.youlan.activity.base.FunctionCode;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.Log;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.PhoneUtil;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONArray;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONException;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;
import com.evvinia.sdk.youlan.constant.Constant;
import com.evvinia.sdk.youlan.dialog.CustomDialog;
import com.evvinia.sdk.youlan.http.net.HResHandlers;
import com.evvinia.sdk.youlan.http.net.HttpReqs;
import com.evvinia.sdk.youlan.http.netcore.IHttpHandler;
import com.evvinia.sdk.youlan.pay.PayCombinationActivity;
import com.evvinia.sdk.youlan.secret.Shaone;
import com.evvinia.sdk.youlan.util.DateFormat;
import com.evvinia.sdk.youlan.util.HexString;
import com.evvinia.sdk.youlan.util.IMEUtil;
import com.evvinia.sdk.youlan.util.ImageDispose;
import com.evvinia.sdk.youlan.util.MoneyFormat;
import com.evvinia.sdk.youlan.web.WebViewInitInfo;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 商户h5页面
 */
@SuppressLint("SetJavaScriptEnabled")
public class MerchantWebActivity extends BaseActivity implements OnClickListener, SensorEventListener, IHttpHandler {
    private static final String TAG = MerchantWebActivity.class.getSimpleName();
    private       WebView         webView;
    private       WebSettings     webSet;
    /**
     * Charset for the URLDecoder calls in the share interception and in oldCreateOrder.
     */
    private final String ENCODE_TYPE = "utf-8";
    /**
     * Decides which dialog button means "yes". With the default true, the left button grants
     * geolocation and confirms a JS confirm, and the right button refuses. Setting it to false
     * swaps both dialogs at once.
     */
    public boolean isDialogBtnFlip = true;

    /** 该参数创建订单、登录场景化接口时的商家标识 **/
    private String  mOutSysid          = "";
    /** 电影模块的服务、方法以及请求体 **/
    private String  mService;
    /**
     * Kept together with mService so the "my orders" menu item can hand the same service and
     * method to BolomeMovieOrderListActivity.
     */
    private String  mMethod;
    /**
     * Built by initReq and sent as a string inside the body of sceneLoginSign.
     */
    private JSONObject mReq;

    /** 你请求的地址 **/
    private String  mUrl        = "";
    /** 请求时间戳 **/
    private String  mTimestamp  = "";
    /** 请求参数 **/
    private String  mExt        = "";
    private String  mCurrentUrl = "";

    /** 支付回调时拼接页面地址所需参数 **/
    private String  out_trade_no;
    /**
     * Base address of the merchant return page, read from param.frontUrl in
     * doPinganGameCreateOrder. onActivityResult appends either payLoadingUrl or info() to it.
     */
    private String  mFrontUrl;
    /**
     * Order number returned by the server (TLDD or DDBH). payLoadingUrl uses it as trade_no, both
     * in the query and inside the signed string.
     */
    private String  mOrderNo;
    private String  mBizBuyerUserId;

    /**
     * Latest gyroscope readings, written by onSensorChanged and read by awGetGyro. They stay 0
     * until the first sensor event arrives.
     */
    private float              mGryoX          = 0;
    private float              mGryoY          = 0;
    private float              mGryoZ          = 0;
    /**
     * Intent type codes. They choose the start URL, and they also decide whether the right title
     * button opens the menu popup.
     */
    public static final int    JIA_YI_HUI                   = 1014;              // 跳转码
    public static final int    WALLET_CREDIT_CARD           = 1015;              // 钱包信用卡申请
    /** 初次进入页面的时间 **/
    private              Date  startLoadingDate             = new Date();
    private              Sensor gyroscopeSensor;
    /**
     * Makes onPageFinished log the load time only once per measurement. Every redirect or later
     * page would otherwise log again. It is cleared before the signed URL loads.
     */
    private              boolean   hasCollectWebLoading = false;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_merchant_web, 3);
    }

    @Override
    public void init() {
        // mOutSysid must be set before initRightBtn and initCameraPop run, because the right
        // button and menu layout depend on it.
        AndroidBug5497Workaround.assistActivity(this);

        getTitlebarView().getLeftBtn().setOnClickListener(this);
        refreshHomePage = true;
        mOutSysid = getIntent().getStringExtra("sysid");
        // A missing extra becomes "" so the many mOutSysid.equals(...) checks later never meet a
        // null.
        mOutSysid = StringUtil.isNull(mOutSysid) ? "" : mOutSysid;
        initRightBtn();
        initCameraPop();

        webView = (WebView) findViewById(R.id.pwv_merchant_web);
        pb_web = (ProgressBar) findViewById(R.id.pb_web);
        // The shared setup runs first. The user agent is then extended with an app suffix on top
        // of whatever initCustom left in place.
        WebViewInitInfo.initCustom(mActivity, webView);
        webSet = webView.getSettings();
        webSet.setUserAgentString(webSet.getUserAgentString() + "/appId/com.evvinia.tonglianqianbao");
        webView.setWebViewClient(mWebViewClient);
        VdsAgent.setWebChromeClient(webView, chromeClient);
        // Bridge methods become reachable from page script under this name. The SCAN_QRCODE case
        // removes it again for pages outside WALLET_PAGE_HOSTS.
        webView.addJavascriptInterface(new InJavaScript(), "allinpaywallet");

        webView.setDownloadListener(new WebviewDownloadListener(this));

        // The sensor is only looked up here. Listening starts in onResume and stops in onPause.
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        gyroscopeSensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
    }
    /**
     * Sets up one of two right-button modes. Listed intent types and sysids get a 45dp icon button
     * that opens the menu popup; everything else gets a text button that closes the page. onClick
     * repeats the same condition, so both places must change together.
     */
    private void initRightBtn() {
        Button btnRight = getTitlebarView().getRightBtn();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) btnRight.getLayoutParams();
        // getIntExtra falls back to 0, which matches none of the type codes, so an intent without
        // a type gets the close button.
        if (JIA_YI_HUI == getIntent().getIntExtra(WEBVIEW_LOADING_TYEP, 0) //医疗服务、信用卡签约、电影等模块
                || WALLET_CREDIT_CARD == getIntent().getIntExtra(WEBVIEW_LOADING_TYEP, 0)
                || mOutSysid.equals(Constant.BOLOME_SYSID_MOVIE) || mOutSysid.equals(Constant.BOLOME_SYSID_LVMAMA)
                || mOutSysid.equals(Constant.BOLOME_SYSID_TAKEOUT) || mOutSysid.equals(Constant.BOLOME_SYSID_XISHIQU)
                || mOutSysid.equals(Constant.BOLOME_SYSID_ZHUANCHE) || mOutSysid.equals(Constant.BOLOME_SYSID_EDAIJIA)) {
            int btnRightSize = IMEUtil.dip2px(mActivity, 45);
            layoutParams.height = btnRightSize;
            layoutParams.width = btnRightSize;
            layoutParams.setMargins(0, 0, IMEUtil.dip2px(mActivity, 10), 0);
            btnRight.setBackgroundResource(R.drawable.btn_web_right);
            initPopupWindow();
        } else {
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            btnRight.setText("关闭");
        }
        btnRight.setLayoutParams(layoutParams);
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setOnClickListener(this);
    }

    // 刷新主页面
    public static boolean refreshHomePage = true;

    /**
     * 加载对应的url
     * @param merchantType 页面类型
     */
    private void loadingUrl(int merchantType) {
        // Fills mUrl for the given type and loads it. Cases that break fall through to the common
        // empty check. LOCAL_SCENE returns early because its page can only load after the sign
        // reply. An unknown type leaves mUrl at its initial "", so the activity shows a toast and
        // closes.
        switch (merchantType) {
            case MERCHANT_PINGAN_GANME: // 游戏
                // formatLoadingUrl returns a string that begins with "&", so these base URLs are
                // expected to already carry a query.
                mUrl = Constant.PINGAN_GANME_URL + formatLoadingUrl(1);
                Log.i(TAG, "乐享游戏请求地址为--->" + mUrl);
                break;

            case MERCHANT_PINGAN_GANME_IMAGE: // 图片
                mUrl = Constant.PINGAN_GANME_IMAGE_URL + formatLoadingUrl(1);
                Log.i(TAG, "乐享图片请求地址为--->" + mUrl);
                break;

            case MERCHANT_PINGAN_GANME_DETAIL: // 欢乐值详情
                mUrl = Constant.PINGAN_GANME_URL + formatLoadingUrl(2);
                Log.i(TAG, "乐享欢乐值详情请求地址为--->" + mUrl);
                break;

            case JIA_YI_HUI: // 医疗服务跳转
                mUrl = Constant.JIA_YI_HUI_URL;
                Log.i(TAG, "康医汇跳转地址--->" + mUrl);
                break;

            case WALLET_CREDIT_CARD:
                // The user id and name are appended to the query exactly as stored in
                // mAccountInfo.
                mUrl = Constant.WALLET_CREDIT_CARD_URL
                        + "?uuid=" + YouLanHomeActivity.mAccountInfo.userId
                        + "&nickName=" + YouLanHomeActivity.mAccountInfo.userName;

                Log.i(TAG, "钱包信用卡申请--->" + mUrl);
                break;

            case LOCAL_SCENE: // 上传本地场景化参数
                mUrl = getIntent().getStringExtra("serverUrl");
                // LOCAL_SCENE re-reads sysid here, and its extras fill the service fields.
                // onActivityResult later relies on this mOutSysid to pick the mall or JS callback
                // path.
                mOutSysid = getIntent().getStringExtra("sysid");
                mService = getIntent().getStringExtra("service");
                mMethod = getIntent().getStringExtra("method");
                // One timestamp is shared by three places: the req param (through initReq), the
                // sign body, and the final page query. It must be set before initReq runs.
                mTimestamp = DateFormat.getCurDate("yyyy-MM-dd HH:mm:ss");
                initReq(mService, mMethod, "", getIntent().getStringExtra("extJson"));
                sceneLoginSign(mReq.toString(), mOutSysid, mTimestamp, "newLoginGeneralSign");
                return;

            case SCAN_QRCODE: // 扫码跳转场景
                mUrl = getIntent().getStringExtra("serverUrl");
                Log.i(TAG, "通过url直接跳转，url--->" + mUrl);
                // Pages opened from a scanned code keep the bridge only when isWalletPage accepts
                // their URL.
                if (!isWalletPage(mUrl)) { // 钱包以外的页面不提供js接口
                    webView.removeJavascriptInterface("allinpaywallet");
                }
                break;

            default:
                Log.i(TAG, "未发现的商户类型 type = " + merchantType);
                break;
        }

        // This also catches a missing serverUrl extra, since StringUtil.isNull is applied to the
        // final mUrl.
        if (StringUtil.isNull(mUrl)) {
            showShortToast("页面地址不能为空");
            finish();
        } else {
            webView.loadUrl(mUrl);
        }
    }

    /** 钱包自己的页面：https且在钱包的页面主机上 **/
    private static boolean isWalletPage(String url) {
        // Accepts only the https scheme and an authority exactly equal to a listed host. Because
        // the authority includes any port, a URL with an explicit ":443" does not match. An http
        // URL on a listed host does not match either.
        return url != null && "https".equals(Uri.parse(url).getScheme())
                && WALLET_PAGE_HOSTS.contains(Uri.parse(url).getAuthority());
    }

    /**
     * 游戏和图片页面拼接请求地址
     *
     * @param pingType 1为游戏和图片，2为欢乐值详情
     * @return 返回完整的url
     */
    private String formatLoadingUrl(int pingType) {
        // Builds the extra query for the game and image pages. The signed string joins key/value
        // pairs in alphabetical key order (clientId, mobileNo, targetUrl, timeStamp, userId,
        // userName), then the client secret. It is hashed with Shaone and lowercased. The query
        // lists the same values plus track_u, which is not signed.
        StringBuffer strb = new StringBuffer();
        // The format has no separator between the day and the hour. payLoadingUrl uses the same
        // format, and the same value goes into both the sign and the query.
        String curDate = DateFormat.getCurDate("yyyy-MM-ddHHmm:ss");
        String clientId = "CLIENT_ID_PLACEHOLDER";
        String track_u = "tlzfjhy";
        String targetUrl = "";
        // Any pingType other than 1 or 2 leaves targetUrl empty, and the empty value is still
        // signed and sent.
        if (pingType == 1)
            targetUrl = Constant.PINGAN_TARGETURL; // 这个是请求游戏和图片地址
        else if (pingType == 2)
            targetUrl = Constant.PINGAN_GANME_DETALL_SECTET; // 这个是欢乐值详情页面

        // The user name is URL-decoded before signing. The query below uses the same decoded form,
        // so the signed text and the sent text agree.
        String sign = ("clientId" + clientId + "mobileNo" + YouLanHomeActivity.mAccountInfo.phoneNum
                + "targetUrl" + targetUrl + "timeStamp" + curDate + "userId" + YouLanHomeActivity.mAccountInfo.userId
                + "userName" + URLDecoder.decode(YouLanHomeActivity.mAccountInfo.name)) + Constant.PINGAN_CLIENT_SECTET;

        Shaone sha_1 = new Shaone();
        sign = sha_1.getDigestOfString(sign.getBytes());
        sign = sign.toLowerCase(Locale.getDefault());

        Log.i(TAG, "加密后--->" + sign);
        strb.append("&clientId=")
                .append(clientId)
                .append("&userId=")
                .append(YouLanHomeActivity.mAccountInfo.userId)
                .append("&userName=")
                .append(URLDecoder.decode(YouLanHomeActivity.mAccountInfo.name))
                .append("&targetUrl=")
                .append(targetUrl)
                .append("&timeStamp=")
                .append(curDate)
                .append("&track_u=")
                .append(track_u)
                .append("&mobileNo=")
                .append(YouLanHomeActivity.mAccountInfo.phoneNum)
                .append("&sign=")
                .append(sign);

        return strb.toString();
    }

    /**
     * 游戏支付返回url拼接参数
     *
     * @param payState 1为支付成功，0为未支付成功
     * @return 返回完整的url
     */
    private String payLoadingUrl(int payState, String fee) {
        // Builds the query appended to mFrontUrl after a game payment. The sign covers
        // out_trade_no, timestamp, total_fee and trade_no, plus trade_status only when payState is
        // not 0, then the secret. For payState 0 the query still carries trade_status=0, but the
        // sign leaves it out.
        String curDate = DateFormat.getCurDate("yyyy-MM-ddHHmm:ss");
        String sign = ("out_trade_no" + out_trade_no + "timestamp" + curDate + "total_fee" + fee + "trade_no" + mOrderNo);
        if (payState != 0)
            sign = sign + ("trade_status" + payState);
        sign = sign + Constant.PINGAN_CLIENT_SECTET;
        Shaone sha_1 = new Shaone();
        sign = sha_1.getDigestOfString(sign.getBytes());
        sign = sign.toLowerCase(Locale.getDefault());
        Log.i(TAG, "加密后--->" + sign);

        StringBuffer strb = new StringBuffer();
        // Starts with "?" because mFrontUrl is the bare return page.
        strb.append("?out_trade_no=")
                .append(out_trade_no)
                .append("&trade_no=")
                .append(mOrderNo)
                .append("&trade_status=")
                .append(payState)
                .append("&total_fee=")
                .append(fee)
                .append("&timestamp=")
                .append(curDate)
                .append("&sign=")
                .append(sign);

        return strb.toString();
    }

    /** WebView加载与结束加载监听 **/
    WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true keeps the WebView from navigating. tel, goback, the old order URL and
            // share links are all consumed here. Only other URLs go to the default handling.
            boolean flag = true;
            Log.i(TAG, "shouldOverrideUrlLoading url = " + url);
            // 如果是拨打电话page传的字符串格式类似于"tel:020-123331"
            if (url.startsWith("tel:")) {
                // Dashes and spaces are stripped, so "tel:020-123331" becomes "tel:020123331".
                // ACTION_DIAL only opens the dialer with that number filled in; it does not place
                // the call.
                String telNum = url.replace("-", "").replace(" ", "");
                Log.i(TAG, "拨打电话数据：" + telNum);
                startActivity(new Intent(Intent.ACTION_DIAL, Uri
                        .parse(telNum)));
            }
            // 关闭钱包（在当前场景页面做goBack操作）
            else if (url.startsWith("evvinia://goback.html")) {
                finish();
            }
            // 旧版创建订单接口url拦截
            else if (url.startsWith("http://qb.pays.example/?orderInfo=")) {
                oldCreateOrder(url);
            }
            // 关闭场景页面
            else if (url.startsWith("evvinia://goback.html")) {
                finish();
            }
            // 分享处理
            else if (url.startsWith("http://wallet-share.example")) {
                // The four share fields are decoded but the results are not kept. The branch only
                // stops navigation, and it falls back to default handling if the charset is
                // rejected.
                try {
                    Uri uri = Uri.parse(url);
                    URLDecoder.decode(uri.getQueryParameter("title"), ENCODE_TYPE);
                    URLDecoder.decode(uri.getQueryParameter("msg"), ENCODE_TYPE);
                    URLDecoder.decode(uri.getQueryParameter("url"), ENCODE_TYPE);
                    URLDecoder.decode(uri.getQueryParameter("icon_url"), ENCODE_TYPE);
                } catch (UnsupportedEncodingException e) {
                    flag = super.shouldOverrideUrlLoading(view, url);
                }
            } else {
                flag = super.shouldOverrideUrlLoading(view, url);
            }
            return flag;
        }

        @SuppressLint("JavascriptInterface")
        @Override
        public void onPageFinished(WebView view, String url) {
            // Titles longer than 10 characters switch to 14sp so they fit the title bar.
            // onReceivedTitle applies the same rule.
            if (view.getTitle() != null && view.getTitle().length() > 10) {
                getTitlebarView().getTitleView().setTextSize(14);
            }

            getTitlebarView().setTitle(StringUtil.isNull(view.getTitle()) ? "" : view.getTitle());
            /** 监听页面加载情况 **/
            if (!hasCollectWebLoading) {
                hasCollectWebLoading = true;

                Map<String, String> transMap = new HashMap<>();
                transMap.put("web", mOutSysid);
                long duration = new Date().getTime() - startLoadingDate.getTime();
                Log.i("loading", duration + "=" + mOutSysid);
            }

        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load, so the page stops instead of continuing over
            // that connection.
            handler.cancel();
        }
    };

    WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            // The grant is decided by isDialogBtnFlip: the left button passes its value and the
            // right button passes the opposite. The last argument is false, so the choice is not
            // remembered for the origin.
            CustomDialog codialog = new CustomDialog(mActivity);
            codialog.doubleBtnDialog("", "", "当前页面请求获取您的位置信息", "允许", "拒绝", new CustomDialog.DoubleBtnListener() {
                @Override
                public void onRightBtnListener() {
                    callback.invoke(origin, !isDialogBtnFlip, false);
                }

                @Override
                public void onLeftBtnListener() {
                    callback.invoke(origin, isDialogBtnFlip, false);
                }
            });
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            Log.i(TAG, "h5 title is --->" + title);
            if (title != null && title.length() > 10) {
                getTitlebarView().getTitleView().setTextSize(14);
            }
            getTitlebarView().setTitle(StringUtil.isNull(title) ? "" : title);
        }
        // 显示进度条
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar hides. Any lower value shows it again if hidden and sets its
            // progress, so a new navigation brings the bar back.
            if (newProgress == 100) {
                pb_web.setVisibility(View.GONE);
            } else {
                if (pb_web.getVisibility() == View.GONE)
                    pb_web.setVisibility(View.VISIBLE);
                pb_web.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        // js alert
        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            Log.i(TAG, "jsAlert message = " + message);
            CustomDialog codialog = new CustomDialog(mActivity);
            codialog.onlyBtnListener("", "", message, "确定", new CustomDialog.OnlyBtnListener() {
                @Override
                public void onOkListener() {
                    result.confirm();
                }
            });
            return true;
        }

        // js confirm
        @Override
        public boolean onJsConfirm(WebView view, String url,
                                   String message, final JsResult res) {
            Log.i(TAG, "onJsConfirm message = " + message);
            // 弹出警告对话框

            CustomDialog codialog = new CustomDialog(mActivity);
            codialog.doubleBtnDialog("", "", message, "确定", "取消", new CustomDialog.DoubleBtnListener() {
                @Override
                public void onRightBtnListener() {
                    if (isDialogBtnFlip) {
                        res.cancel();
                    } else {
                        res.confirm();
                    }
                }

                @Override
                public void onLeftBtnListener() {
                    if (isDialogBtnFlip) {
                        res.confirm();
                    } else {
                        res.cancel();
                    }
                }
            });

            return true;
        }

        //For Android API>=21
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]>
                filePathCallback, FileChooserParams fileChooserParams) {
            mUploadCallbackAboveL = filePathCallback;
            showCameraPop();
            return true;
        }

        // 5.0以下的处理
        public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                    String acceptType, String capture) {
            mUploadMessage = uploadMsg;
            showCameraPop();
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                    String acceptType) {

            mUploadMessage = uploadMsg;
            // The chooser is started with request code FILECHOOSER_RESULTCODE rather than the
            // photo codes 1 or 2.
            startActivityForResult(createDefaultOpenableIntent(),
                    FILECHOOSER_RESULTCODE);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            mUploadMessage = uploadMsg;
            startActivityForResult(createDefaultOpenableIntent(),
                    FILECHOOSER_RESULTCODE);
        }

        private Intent createDefaultOpenableIntent() {
            // Create and return a chooser with the image picker
            // and the camera option.
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            // The album GET_CONTENT intent becomes the chooser's main target, and
            // TakePhotosActivity is offered as an extra initial choice.
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            Intent chooser = createChooserIntent(createCameraIntent());
            chooser.putExtra(Intent.EXTRA_INTENT, i);
            return chooser;
        }

        private Intent createChooserIntent(Intent... intents) {
            Intent chooser = new Intent(Intent.ACTION_CHOOSER);
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents);
            chooser.putExtra(Intent.EXTRA_TITLE, "选择图片");
            return chooser;
        }

        private Intent createCameraIntent() {
            // The static flag is set before the intent is built, so TakePhotosActivity sees it
            // when it starts.
            TakePhotosActivity.isForSXJ = true;
            return new Intent(MerchantWebActivity.this, TakePhotosActivity.class);
        }
    };

    /**
     * The pending single-URI callback used by the older chooser path. It is nulled after each
     * answer, so a second answer is skipped.
     */
    ValueCallback<Uri> mUploadMessage;
    /**
     * The pending multi-URI callback used by onShowFileChooser.
     */
    ValueCallback<Uri[]> mUploadCallbackAboveL = null;
    /**
     * Path of the last image written by saveRotatedImage. onActivityResultAboveL falls back to
     * this file when the result carries no URI.
     */
    String mCameraFilePath = "";
    /**
     * Request codes for the popup's camera and album buttons. The first part of onActivityResult
     * checks for them.
     */
    public static final int SELECT_PIC_BY_TAKE_PHOTO = 1;
    public static final int SELECT_PIC_BY_PICK_PHOTO = 2;

    int FILECHOOSER_RESULTCODE = 1002;
    /**
     * Values stored under WEBVIEW_LOADING_TYEP. MERCHANT_PINGAN_GANME is also the request code for
     * the external-order payment, and MERCHANT_PINGAN_GANME_DETAIL is checked in onActivityResult
     * as the scan-result code.
     */
    public final static int MERCHANT_PINGAN_GANME = 1001;
    public final static int MERCHANT_PINGAN_GANME_IMAGE = 1002;
    public final static int MERCHANT_PINGAN_GANME_DETAIL = 1004;
    public final static int LOCAL_SCENE = 1100;
    public final static int SCAN_QRCODE = 9998;
    /** 该参数用于区分H5请求界面显示类型 **/
    public static String WEBVIEW_LOADING_TYEP = "webviewLoadingTyep";
    /** 钱包页面所在的主机 **/
    private static final List<String> WALLET_PAGE_HOSTS = Arrays.asList(
            "qianbao.evvinia.com", "purse.example", "checkout.example", "mobile-pages.example");

    /**
     * js交易时生成订单号
     *
     * @param orderType 订单类型：18或19
     * @param remark    备注信息（json格式）
     */
    public void createOrderNo(String orderType, final String remark) {
        // Creates a fixed-price order. Type "18" sends DDJE 1999 with subtype 0901; type "19"
        // sends 27000 with 0902. Any other type shows a toast and returns before any request.
        // mOrderType is saved first because the reply and the payment callback both read it.
        JSONObject params = new JSONObject();
        params.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);
        params.put("YWLX", "09");
        params.put("DDLX", "2");
        mOrderType = orderType;
        if ("18".equals(orderType)) {
            params.put("DDJE", 1999);
            params.put("YWZL", "0901"); //业务品种
            mAmount = 1999L;
        } else if ("19".equals(orderType)) {
            params.put("DDJE", 27000);
            params.put("YWZL", "0902"); //业务品种
            mAmount = 27000L;
        } else {
            showShortToast("订单类型不存");
            Log.i(TAG, "订单类型为--->" + orderType + "---remark--->" + remark);
            return;
        }

        // JYBZ carries the remark JSON built by awJYHPay as plain text.
        params.put("JYBZ", remark); // js传递的json字符串

        // The reply comes back in onActionCompleted under "onCreateOrderNo". A failure comes back
        // in onActionFailed, which tells the page awPayCancel.
        HttpReqs.doCreateOrder(mActivity, params, new HResHandlers(this, "onCreateOrderNo"));
        showLoadingDialog();
    }

    /**
     * 获取账户信息
     */
    private void doGetAccountInfo() {
        // The reply is handled as "getAccountInfo", which compares the bound cards against
        // sdCardNo.
        JSONObject params = new JSONObject();
        params.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);
        HttpReqs.doGetAccountInfo(mActivity, params, new HResHandlers(this, "getAccountInfo"));
        showLoadingDialog();
    }

    /**
     * js发起支付时创建外部订单
     *
     * @param req       请求参数
     */
    private void doPinganGameCreateOrder(String sysid, String timestamp, String v, String req, String sign) {
        // Parses the page's req JSON and keeps its param fields for the payment and return steps,
        // then sends the order request. The amount defaults to 0 and only negative values are
        // rejected. A subBusinessType longer than 2 characters gives its first two as the trade
        // type, so "0901" yields "09". Exactly 2 characters leave mTradeType at its earlier value.
        try {
            mOutSysid = sysid;
            JSONObject pinganParam = new JSONObject(req);
            if (StringUtil.isNull(pinganParam)) {
                showShortToast("req字段不能为空");
                return;
            }

            JSONObject paramJson = pinganParam.optJSONObject("param");
            if (StringUtil.isNull(paramJson)) {
                showShortToast("param字段不能为空");
                return;
            }
            out_trade_no = paramJson.optString("orderNo");
            mFrontUrl = paramJson.optString("frontUrl");
            mAmount = paramJson.optLong("orderMoney", 0);
            mSubTradeTypes = paramJson.optString("subBusinessType");   //小业务类型
            if (!StringUtil.isNull(mSubTradeTypes) && mSubTradeTypes.length() > 2) {
                mTradeType = mSubTradeTypes.substring(0, 2);                 //大业务类型
            }
            mExt = paramJson.optString("ext");
            mBizBuyerUserId = paramJson.optString("bizBuyerUserId");

            if (mAmount < 0) {
                showShortToast("支付金额不能小于0元");
                return;
            }

            JSONObject params = new JSONObject();
            params.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);
            params.put("SYSID", sysid);
            params.put("TIME", timestamp);
            params.put("SIGN", sign);
            // REQ is sent as hex of the GBK bytes of the original req text, not of the parsed
            // JSON.
            params.put("REQ", HexString.bytesToHexString((req.getBytes("GBK"))));
            params.put("V", v);
            HttpReqs.doCreateExternalOrder(mActivity, params, new HResHandlers(this, "createExternalOrder"));
            showLoadingDialog();
        } catch (UnsupportedEncodingException e) {
            // A bad encoding or malformed req shows the exception message and sends no request.
            showShortToast(e.getMessage());
            e.printStackTrace();
        } catch (JSONException e) {
            showShortToast(e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 旧版订单创建接口
     *
     * @param info 支付请求数据
     */
    private void oldCreateOrder(String info) {
        try {
            // Inputs starting with "http" lose the fixed 34-character intercepted prefix, and the
            // rest is URL-decoded and parsed as JSON. Parse and decode failures are only printed,
            // so the page gets no answer.
            String orderInfo_ = URLDecoder.decode(info != null && info.startsWith("http") ? info.substring(34) : info, ENCODE_TYPE);
            JSONObject order = new JSONObject(orderInfo_);
            if (StringUtil.isNull(order)) {
                showShortToast("传入支付信息为空");
            } else {
                doPinganGameCreateOrder(
                        order.optString("sysid"),
                        order.optString("timestamp"),
                        order.optString("v"),
                        order.optString("req"),
                        order.optString("sign")
                );
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化请求参数
     */
    private void initReq(String service, String method, String targetUrl, Object extMap) {
        // Builds the request object used for the scene login sign: service and method (null
        // becomes "") plus a param block with account data, mTimestamp and device id. headIconUrl
        // and targetUrl are always "". extMap is added only when StringUtil reports it non-empty.
        JSONObject param = new JSONObject();
        param.put("uuid", YouLanHomeActivity.mAccountInfo.accountId);
        param.put("nickName", YouLanHomeActivity.mAccountInfo.userName);
        param.put("headIconUrl", "");
        param.put("targetUrl", "");
        param.put("timeStamp", mTimestamp);
        param.put("mobileNo", YouLanHomeActivity.mAccountInfo.phoneNum);
        param.put("deviceInfo", PhoneUtil.getDeviceId(mActivity));
        if (!StringUtil.isNull(extMap)) {
            param.put("extMap", extMap);
        }

        JSONObject req = new JSONObject();
        req.put("service", service == null ? "" : service);
        req.put("method", method == null ? "" : method);
        req.put("param", param);

        mReq = req;
    }

    /**
     * 场景化登录签名
     */
    private void sceneLoginSign(String req, String sysid, String timestamp, String action) {
        // The body's timestamp comes from mTimestamp, the same value initReq placed in param. The
        // version is fixed at "1.0", matching the v sent later in the page query.
        JSONObject body = new JSONObject();
        body.put("sysid", sysid);
        body.put("timestamp", mTimestamp);
        body.put("v", "1.0");
        body.put("req", req);

        HttpReqs.doGeneralSign(mActivity, body, new HResHandlers(this, action));
        showLoadingDialog();
    }

    @Override
    public void onStartReq() {
    }

    @Override
    public void onFinishReq() {
    }

    /** 订单类型 **/
    private String mOrderType = "";
    /** 支付需要参数 **/
    private Long   mAmount;
    /** 业务大类型，支付接口需要 **/
    private String mTradeType     = "";
    private String mSubTradeTypes = "";

    @Override
    public void onActionCompleted(JSONObject reVal, String actionName) {
        // TLDD is the wallet order number. Payment starts with request code MERCHANT_PINGAN_GANME,
        // so its result returns to the first payment branch of onActivityResult.
        if ("createExternalOrder".equals(actionName)) { // 创建外部订单
            dismissLoadingDialog();
            BillCountActivity.doRefresh = true;
            mOrderNo = reVal.optString("TLDD");


            PayCombinationActivity.startForResultCombination(mActivity, "2", mOrderNo, mTradeType,
                    mSubTradeTypes, mAmount, mOutSysid,
                    reVal.optString("SPBH"), MERCHANT_PINGAN_GANME);



        } else if ("newLoginGeneralSign".equals(actionName)) {
            // 初次进入界面
            Map<String, String> transMap = new HashMap<>();
            transMap.put("api", "LoginSign");
            long duration = new Date().getTime() - startLoadingDate.getTime();
            Log.i("loading", duration + "=LoginSign");

            dismissLoadingDialog();
            // The server returns the sign as "mac" and the request as hex. The hex is turned back
            // into text here and URL-encoded into the login query.
            String sign = reVal.optString("mac");
            String req = reVal.optString("req");
            String req1 = new String(HexString.hexStringToBytes(req));
            StringBuffer str = new StringBuffer();
            try {
                str.append("sysid=").append(Uri.encode(mOutSysid, "utf-8"))
                        .append("&sign=").append(Uri.encode(sign, "utf-8"))
                        .append("&timestamp=").append(Uri.encode(mTimestamp, "utf-8"))
                        .append("&v=").append(Uri.encode("1.0", "utf-8"))
                        .append("&req=").append(Uri.encode(req1, "utf-8"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The timing is reset so onPageFinished measures the signed page rather than the sign
            // request.
            startLoadingDate = new Date();
            hasCollectWebLoading = false;
            // The login query is joined with "&" when serverUrl already has a query and with "?"
            // otherwise.
            if (mUrl != null && mUrl.contains("?")) {
                Log.i(TAG, "登录h5页面url--->" + mUrl + "&" + str.toString());
                webView.loadUrl(mUrl + "&" + str.toString());
            } else {
                Log.i(TAG,"登录h5页面url--->"  + mUrl + "?" + str.toString());
                webView.loadUrl(mUrl + "?" + str.toString());
            }

        } else if ("onCreateOrderNo".equals(actionName)) { // 创建订单
            dismissLoadingDialog();
            BillCountActivity.doRefresh = true;
            // DDBH is the order number. Request code 1003 routes the result to the awJYHPayFinish
            // branch, and the subtype is derived again from mOrderType.
            mOrderNo = reVal.optString("DDBH");
            PayCombinationActivity.startForResultCombination(mActivity,
                    "2",
                    mOrderNo,
                    "09",
                    "18".equals(mOrderType) ? "0901" : "0902",
                    mAmount,
                    "",
                    reVal.optString("SPBH"), 1003);
        } else if ("getAccountInfo".equals(actionName)) {
            dismissLoadingDialog();
            // The page gets awHasBackCardFinish(safetyLevel, card, flag), where flag is "1" if
            // some BANKCARD entry's ZH equals sdCardNo and "0" if none does or the list is empty.
            // onActionFailed sends "-1".
            JSONArray bankCardList = reVal.optJSONObject("ZHXX").optJSONArray("BANKCARD");
            if (bankCardList != null && bankCardList.length() > 0) {
                for (int i = 0; i < bankCardList.length(); i++) {
                    if (sdCardNo.equals(bankCardList.optJSONObject(i).optString("ZH"))) {
                        webView.loadUrl("javascript:awHasBackCardFinish('" + escapeJs(YouLanHomeActivity.mAccountInfo.safetyLevel) + "', '" + escapeJs(sdCardNo) + "', '" + "1" + "')");
                        return;
                    }
                }

                webView.loadUrl("javascript:awHasBackCardFinish('" + escapeJs(YouLanHomeActivity.mAccountInfo.safetyLevel) + "', '" + escapeJs(sdCardNo) + "', '" + "0" + "')");
                return;
            }

            webView.loadUrl("javascript:awHasBackCardFinish('" + escapeJs(YouLanHomeActivity.mAccountInfo.safetyLevel) + "', '" + escapeJs(sdCardNo) + "', '" + "0" + "')");

        }
    }

    @Override
    public void onActionFailed(JSONObject errorVal, String actionName) {
        // The loading dialog is always closed and the server message is always shown. Only the two
        // order actions also tell the page to cancel its payment.
        dismissLoadingDialog();
        Log.i(TAG, errorVal.toString());
        if ("createExternalOrder".equals(actionName) || "onCreateOrderNo".equals(actionName)) { // 创建外部订单
            webView.loadUrl("javascript:awPayCancel()");
        } else if ("getAccountInfo".equals(actionName)) {
            webView.loadUrl("javascript:awHasBackCardFinish('" + escapeJs(YouLanHomeActivity.mAccountInfo.safetyLevel) + "', '" + escapeJs(sdCardNo) + "', '" + "-1" + "')");
        }

        CustomDialog.showOnlyDialog(mActivity, errorVal.optString("message"));
    }

    @Override
    public void onActionCancel(String actionName) {
        showShortToast("您取消了请求");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("MerchantWebActivity", "支付结果返回");
        // Upload results are handled first. Every result then still reaches the payment block
        // below, so a photo result that is not OK also sends awPayCancel to the page.
        if (requestCode == SELECT_PIC_BY_PICK_PHOTO) {
            if (data == null || (mUploadMessage == null && mUploadCallbackAboveL == null)) {
                return;
            }
            if (mUploadCallbackAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, data);
            } else if (mUploadMessage != null) {
                // The picked URI is resolved to a file path through MediaStore, with ImageDispose
                // as a fallback. If no downsampled bitmap can be decoded, a toast shows and the
                // callback stays pending.
                result = data.getData();
                mCameraFilePath = getAbsolutePath(result);
                if (StringUtil.isNull(mCameraFilePath)) {
                    mCameraFilePath = ImageDispose.getPhotoPathFromContentUri(mActivity, result);
                }
                if (StringUtil.isNull(decodeFile(mCameraFilePath))) {
                    showShortToast("获取图片不正确");
                    return;
                }

                // saveRotatedImage replaces result with the URI of a new PNG copy, so the callback
                // receives that copy, not the picked URI. It must run before onReceiveValue.
                mCameraFilePath = saveRotatedImage(decodeFile(mCameraFilePath));
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            }


        } else if (requestCode ==SELECT_PIC_BY_TAKE_PHOTO) {
            if (data == null || (mUploadMessage == null && mUploadCallbackAboveL == null)) {
                return;
            }
            if (mUploadCallbackAboveL != null) {
                // The camera image is handed over through the static TakePhotosActivity.faceImg.
                // It is written to disk before it is recycled, because the recycled bitmap can no
                // longer be compressed.
                mCameraFilePath = saveRotatedImage(TakePhotosActivity.faceImg);
                if (TakePhotosActivity.faceImg != null && !TakePhotosActivity.faceImg.isRecycled()) {
                    TakePhotosActivity.faceImg.recycle();
                }
                onActivityResultAboveL(requestCode, resultCode, data);
            } else if (mUploadMessage != null) {
                mCameraFilePath = saveRotatedImage(TakePhotosActivity.faceImg);
                if (TakePhotosActivity.faceImg != null && !TakePhotosActivity.faceImg.isRecycled()) {
                    TakePhotosActivity.faceImg.recycle();
                }
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            }

        }
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == MERCHANT_PINGAN_GANME) { // 支付结果
                try {
                    // The branch follows the page type of the launch intent, not the request code.
                    switch (getIntent().getIntExtra(WEBVIEW_LOADING_TYEP, 0)) {
                        case MERCHANT_PINGAN_GANME: // 游戏
                            Log.i("MerchantWebActivity", "进入判断");
                            String url;
                            int payState;
                            // Code "0000" maps to trade_status 1; "9999" and every other code map
                            // to 0.
                            if ("0000".equals(data.getStringExtra("code"))) {
                                payState = 1;
                            } else if ("9999".equals(data.getStringExtra("code"))) {
                                payState = 0;
                            } else { // 支付技术失败回调
                                payState = 0;
                            }
                            Long fee = data.getLongExtra("fee", 0);
                            // The fee extra defaults to 0 and is formatted by MoneyFormat before
                            // it is signed and appended.
                            url = mFrontUrl + payLoadingUrl(payState, MoneyFormat.formatMoney(fee + ""));
                            Log.i(TAG, "乐享游戏重新导入页面地址--->" + url);
                            webView.loadUrl(url);
                            break;

                        case LOCAL_SCENE:
                            String resultUrl;
                            // For these two sysids, mFrontUrl is loaded with the signed query from
                            // info(). Other scene sysids get a javascript: awPayFinish call built
                            // by payFinish.
                            if (Constant.FARMING_PRODUCT_SSID.equals(mOutSysid) || Constant.WALLET_MALL_SERVICE_SYSID.equals(mOutSysid)) {
                                resultUrl = mFrontUrl + info(data.getStringExtra("msg"));
                                Log.w(TAG, "优选或云付商城支付回调url--->" + resultUrl +
                                        "\n优选或云付商城支付回调url decode--->" + URLDecoder.decode(resultUrl, "utf-8"));
                            } else {
                                resultUrl = payFinish(data.getStringExtra("msg"));
                                Log.w(TAG, "地方版支付回调url--->" + resultUrl +
                                        "\n云付地方版支付回调url decode--->" + URLDecoder.decode(resultUrl, "utf-8"));
                            }
                            webView.loadUrl(resultUrl);
                            break;

                        case SCAN_QRCODE://扫码跳转场景
                            String scanResultUrl = payFinish(data.getStringExtra("msg"));
                            Log.w(TAG, "扫码跳转场景支付回调url--->" + scanResultUrl +
                                    "\n扫码跳转场景支付回调url decode--->" + URLDecoder.decode(scanResultUrl, "utf-8"));
                            webView.loadUrl(scanResultUrl);
                            break;
                        default: // 未配置场景
                            String dfUrl = payFinish(data.getStringExtra("msg"));

                            Log.i(TAG, "未配置场景支付回调url--->" + dfUrl);
                            webView.loadUrl(dfUrl);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    webView.loadUrl("javascript:awPayCancel()");
                }

            } else if (requestCode == 1003) { // 医疗服务支付
                // Every value is escaped before it goes inside the single-quoted JS call.
                String jyhUrl = ("javascript:awJYHPayFinish('" + escapeJs(mOrderType) + "', '"
                        + escapeJs(data.getStringExtra("code")) + "', '" + escapeJs(data.getStringExtra("msg")) + "')");
                Log.i(TAG, "康医汇回调js--->" + jyhUrl);
                webView.loadUrl(jyhUrl);
            } else if (requestCode == MERCHANT_PINGAN_GANME_DETAIL) {
                String qrInfo = ("javascript:awScanQRInfo('" + escapeJs(mOutSysid) + "', '" + escapeJs(data.getStringExtra("qrResult")) + "')");
                Log.i(TAG, "扫码结果回调--->" + qrInfo);
                webView.loadUrl(qrInfo);
            } else {
                Log.i(TAG, "非自己请求不做操作");
            }
        } else {
            // For this sysid, a pending old-style file callback is answered with null so the
            // page's file input is released.
            if (mOutSysid.equals(Constant.YAN_GONG_DAI_SYSID) && mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
            }
            webView.loadUrl("javascript:awPayCancel()");
        }

    }
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
        if ((requestCode != SELECT_PIC_BY_PICK_PHOTO && requestCode != SELECT_PIC_BY_TAKE_PHOTO)
                || mUploadCallbackAboveL == null) {
            return;
        }
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        if (results != null) {
            mUploadCallbackAboveL.onReceiveValue(results);
            mUploadCallbackAboveL = null;
        } else {
            results = new Uri[]{Uri.fromFile(new File(
                    mCameraFilePath))};
            mUploadCallbackAboveL.onReceiveValue(results);
            mUploadCallbackAboveL = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Pages under this sysid close at once instead of walking back through WebView history.
        if (mOutSysid.equals(Constant.YAN_GONG_DAI_SYSID)) {
            finish();
        } else {
            webGoBack();
        }

    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // Handles both title-bar buttons and the menu popup items.
        VdsAgent.onClick(this, view);
        int i = view.getId();
        if (i == R.id.btn_left) {
            onBackPressed();
        } else if (i == R.id.btn_right) {
            // Same condition as initRightBtn: menu-mode buttons open the popup offset by -41dp and
            // -1dp, and close-mode buttons finish.
            if (JIA_YI_HUI == getIntent().getIntExtra(WEBVIEW_LOADING_TYEP, 0) //医疗服务、信用卡签约、电影等模块
                    || WALLET_CREDIT_CARD == getIntent().getIntExtra(WEBVIEW_LOADING_TYEP, 0)
                    || mOutSysid.equals(Constant.BOLOME_SYSID_MOVIE) || mOutSysid.equals(Constant.BOLOME_SYSID_LVMAMA)
                    || mOutSysid.equals(Constant.BOLOME_SYSID_TAKEOUT) || mOutSysid.equals(Constant.BOLOME_SYSID_XISHIQU)
                    || mOutSysid.equals(Constant.BOLOME_SYSID_ZHUANCHE) || mOutSysid.equals(Constant.BOLOME_SYSID_EDAIJIA)) {
                VdsAgent.showAsDropDown(popupWin, view, IMEUtil.dip2px(mActivity, -41), IMEUtil.dip2px(mActivity, -1));
            } else {
                finish();
            }
        } else if (i == R.id.btn_go_home) {
            // The home item reloads the credit-card start URL built the same way as in loadingUrl.
            webView.loadUrl(Constant.WALLET_CREDIT_CARD_URL + "?uuid="
                    + YouLanHomeActivity.mAccountInfo.userId + "&nickName="
                    + YouLanHomeActivity.mAccountInfo.userName);
            popupWin.dismiss();

        } else if (i == R.id.btn_share) {
            popupWin.dismiss();

        } else if (i == R.id.btn_my_orders) {
            BolomeMovieOrderListActivity.startActivity(mActivity, mOutSysid, mService, mMethod,
                    getIntent().getStringExtra("extJson"));
            popupWin.dismiss();

        } else if (i == R.id.btn_close) {
            popupWin.dismiss();
            finish();

        }
    }

    private void webGoBack() {
        // Steps back in page history while there is any, and closes the activity at the first
        // page.
        if (!webView.canGoBack()) {
            finish();
        } else {
            webView.goBack();
        }
    }

    /** 商城支付回调参数 **/
    private String info(String status) {
        // Turns the payment result JSON into the mall return query
        // "?sysid=&sign=&timestamp=&v=&rps=". RPS is hex of GBK text and is decoded before
        // encoding. A null, empty or malformed status yields "", so the bare mFrontUrl loads.
        String str_qbzf = "";
        if (!StringUtil.isNull(status)) {
            try {
                JSONObject reVal = new JSONObject(status);
                String rps = reVal.optString("RPS");
                String rps1 = new String(HexString.hexStringToBytes(rps), "GBK");
                StringBuffer str = new StringBuffer();
                str.append("?sysid=").append(Uri.encode(reVal.optString("SYSID")))
                        .append("&sign=").append(Uri.encode(reVal.optString("SIGN")))
                        .append("&timestamp=").append(Uri.encode(reVal.optString("TIME")))
                        .append("&v=").append(Uri.encode(reVal.optString("V")))
                        .append("&rps=").append(Uri.encode(rps1));

                str_qbzf = str.toString();

            } catch (Exception e) {

            }
        }
        return str_qbzf;
    }

    /** 地方版支付回调 **/
    private String payFinish(String status) {
        // Turns the payment result JSON into a javascript:awPayFinish(sysid, time, v, rps, sign)
        // call, with RPS decoded from GBK hex. Unlike info(), the sign comes last. A missing or
        // unparsable status yields javascript:awPayCancel().
        String str_qbzf = "";
        if (!StringUtil.isNull(status)) {
            try {
                JSONObject reVal = new JSONObject(status);
                String rps = reVal.optString("RPS");
                String rps1 = new String(HexString.hexStringToBytes(rps), "GBK");
                StringBuffer str = new StringBuffer();
                str.append("javascript:awPayFinish('")
                        .append(escapeJs(reVal.optString("SYSID")))
                        .append("', '")
                        .append(escapeJs(reVal.optString("TIME")))
                        .append("', '")
                        .append(escapeJs(reVal.optString("V")))
                        .append("', '")
                        .append(escapeJs(rps1))
                        .append("', '")
                        .append(escapeJs(reVal.optString("SIGN")))
                        .append("')");

                str_qbzf = str.toString();

            } catch (Exception e) {
                str_qbzf = "javascript:awPayCancel()";
            }
        } else {
            str_qbzf = "javascript:awPayCancel()";
        }
        return str_qbzf;
    }

    /** 将文本转义为单引号包裹的js字符串内容 **/
    private static String escapeJs(Object value) {
        String s = String.valueOf(value);
        StringBuilder sb = new StringBuilder(s.length() + 16);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\') {
                sb.append("\\\\");
            } else if (c == '\'') {
                sb.append("\\'");
            } else if (c == '"') {
                sb.append("\\\"");
            } else if (c < 0x20 || c == '<' || c == '>' || c == '%' || c == '&'
                    || c == '\u2028' || c == '\u2029') {
                sb.append(String.format(Locale.US, "\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /** 定义与h5页面的js交互类 **/
    class InJavaScript {

        /** 组装支付数据 **/
        @JavascriptInterface
        public void awPay(final String sysid, final String timestamp, final String v, final String req, final String sign) {
            Log.w(TAG, "支付调用：sysid=[" + sysid + "] timestamp=[" + timestamp + "] v=[" + v + "] req=[" + req + "] sign=[" + sign + "]");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    doPinganGameCreateOrder(sysid, timestamp, v, req, sign);
                }
            });

        }

        /** 生成订单并支付 **/
        @JavascriptInterface
        public void awJYHPay(String orderType, String name, String phoneNo, String gender, String age) {
            // Packs the page's form fields into a JSON remark. createOrderNo attaches it to the
            // order request.
            JSONObject remark = new JSONObject();
            remark.put("name", name);
            remark.put("phoneNo", phoneNo);
            remark.put("gender", gender);
            remark.put("age", age);
            createOrderNo(orderType, remark.toString());
        }

        /** 公众号 **/
        @JavascriptInterface
        public void awJumpWX(String publicNo) {
            Log.i(TAG, "公众号为--->" + publicNo);
            // The account name is copied to the clipboard first, then a fixed launcher component
            // of another app is opened in a new task.
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData cd = ClipData.newPlainText("publicNo", publicNo);
            cmb.setPrimaryClip(cd);

            Intent intent = new Intent();
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivityForResult(intent, 0);

        }

        /** 获取经纬度 **/
        @JavascriptInterface
        public String awLatAndLng() {

            return null;
        }

        /** 获取详细地址 **/
        @JavascriptInterface
        public String awAddressDetail() {
            return null;
        }

        /** 获取陀螺仪数据 **/
        @JavascriptInterface
        public String awGetGyro() {
            // Returns the latest readings as JSON with type "Android" and x, y, z, or zeros before
            // the first sensor event.
            JSONObject gyro = new JSONObject();
            gyro.put("type", "Android");
            gyro.put("x", mGryoX);
            gyro.put("y", mGryoY);
            gyro.put("z", mGryoZ);

            return gyro.toString();
        }

        @JavascriptInterface
        public void awScanQR(String sysid) {
        }

        /** 退出webView **/
        @JavascriptInterface
        public void awQuit() {
            finish();
        }

        /** 隐藏标题栏 */
        @JavascriptInterface
        public void awHideTitlebar() {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getTitlebarView().setVisibility(View.GONE);
                }
            });
        }

        /** 显示标题栏 */
        @JavascriptInterface
        public void awShowTitlebar() {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getTitlebarView().setVisibility(View.VISIBLE);
                }
            });
        }
        /** 获取用户户名与是否绑定本卡 */
        @JavascriptInterface
        public void awHasBackCard(String cardNo) {
            // An empty card number is ignored. Otherwise it is stored for the reply and the answer
            // reaches the page later through awHasBackCardFinish.
            if (!StringUtil.isNull(cardNo)) {
                Log.i(TAG, "awHasBackCard cardNo--->" + cardNo);
                sdCardNo = cardNo;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        doGetAccountInfo();
                    }
                });
            }
        }

        /** 跳转内购页面 **/
        @JavascriptInterface
        public void awOpenNGW(final String sysid) {
            // The sysid argument only gates the call. The page opened is always the fixed NEI_GOU
            // sysid and URL in LOCAL_SCENE mode with empty extJson.
            if (!StringUtil.isNull(sysid)) {
                Log.i(TAG, "awOpenNGW SYSID--->" + sysid);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(mActivity, Constant.NEI_GOU_SYSID, Constant.NEI_GOU_URL, "");
                    }
                });
            }
        }

        /** 跳转对应功能模块 **/
        @JavascriptInterface
        public void awOpenFunction(final String funcId) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Function ids from the page are mapped to app screens by FunctionCode, built
                    // on this activity.
                    FunctionCode fc = new FunctionCode((BaseActivity) mActivity);
                    fc.doMapping(funcId);
                }
            });

        }

        @JavascriptInterface
        public void awOpenSubFunction(final String functionNo, final String subFunctionNo) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    FunctionCode fc = new FunctionCode((BaseActivity) mActivity);
                    fc.doMapping(functionNo, subFunctionNo);
                }
            });

        }

        /** 手机型号 **/
        @JavascriptInterface
        public String awDeviceModel() {
            return Build.MODEL;
        }

        /** 系统类型 **/
        @JavascriptInterface
        public String awDeviceSystemType() {
            return "Android";
        }

        /** 获取app版本号 **/
        @JavascriptInterface
        public String awAppVersion() {
            return PhoneUtil.getCurrentVersionName(MerchantWebActivity.this.mActivity);
        }

    }

    private void takePhoto() {
        // The static flag is set before launch. The photo comes back through
        // TakePhotosActivity.faceImg, not the result intent.
        TakePhotosActivity.isForSXJ=true;
        Intent intent = new Intent(this, TakePhotosActivity.class);
        startActivityForResult(intent,SELECT_PIC_BY_TAKE_PHOTO);
    }

    private void pickPhoto() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // The album result returns under SELECT_PIC_BY_PICK_PHOTO, and onActivityResult reads its
        // URI from getData.
        startActivityForResult(Intent.createChooser(intent, ""), SELECT_PIC_BY_PICK_PHOTO);
    }



    /**
     * URI of the last PNG written by saveRotatedImage. The old-style upload callback receives it.
     */
    private Uri result;
    /** js查询的银行卡号 **/
    private String sdCardNo;

    private String saveRotatedImage(Bitmap bmp) {

        // Each save gets a new file named by the current millisecond under DCIM on external
        // storage.
        File f = new File(Environment.getExternalStorageDirectory() + "/DCIM/", "image" + new Date().getTime() + ".png");
        // result is set before writing, so it points at the file even if the write below fails.
        result = Uri.fromFile(f);
        Log.e(TAG, "保存图片到指定的目录" + f.getAbsolutePath());
        if (f.exists()) {
            f.delete();
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(f);
            // PNG is lossless, so the quality value 90 has no effect.
            bmp.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.flush();
            fos.close();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        return (f.getAbsolutePath());
    }


    /**
     * Reads only the image bounds first, then doubles inSampleSize while both halved dimensions
     * stay at least 280. For 2000x1500: 1000x750 gives 2, 500x375 gives 4, 250 stops, so decoding
     * at 4 yields 500x375. A file that cannot be read leaves the bounds negative, and decoding
     * returns null. Any Throwable, out-of-memory included, also gives null.
     */
    private Bitmap decodeFile(String imgPath) {

        Bitmap result;

        try {
            // 1 为原图
            int inSampleSize = 1;
            int bitSize = 280;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imgPath, options);
            int outWidth = options.outWidth;
            int outHeight = options.outHeight;
            while (true) {
                if (outWidth / inSampleSize / 2 < bitSize
                        || outHeight / inSampleSize / 2 < bitSize) {
                    break;
                }
                inSampleSize *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = inSampleSize;
            result = BitmapFactory.decodeFile(imgPath, options);
        } catch (Throwable e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }


    private String getAbsolutePath(final Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        // managedQuery ties the cursor to the activity's lifecycle. The DATA column of the first
        // row is returned, and a null cursor gives null so the caller tries its fallback.
        Cursor cursor = managedQuery(uri, projection, null, null, null);
        if (cursor != null) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        }
        return null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    /**
     * Opens a scanned address in SCAN_QRCODE mode. An empty URL starts nothing.
     */
    public static void startActivity(Context context, String url) {
        if (!StringUtil.isNull(url)) {
            Intent intent = new Intent(context, MerchantWebActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("serverUrl", url);
            bundle.putInt(WEBVIEW_LOADING_TYEP, SCAN_QRCODE);

            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    /**
     * Opens a LOCAL_SCENE page whose login sign request carries the given service and method.
     */
    public static void startActivity(Context context, String sysid, String url, String service, String method, String extJson) {
        Intent intent = new Intent(context, MerchantWebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("sysid", sysid);
        bundle.putString("serverUrl", url);
        bundle.putString("service",service);
        bundle.putString("method",method);
        bundle.putString("extJson", extJson);
        bundle.putInt(WEBVIEW_LOADING_TYEP, LOCAL_SCENE);

        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * LOCAL_SCENE without service or method: those extras are absent, so initReq puts "" for both.
     */
    public static void startActivity(Activity activity, String sysid, String url, String extJson) {
        Intent intent = new Intent(activity, MerchantWebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("sysid", sysid);
        bundle.putString("serverUrl", url);
        bundle.putString("extJson", extJson);
        bundle.putInt(WEBVIEW_LOADING_TYEP, LOCAL_SCENE);

        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    private ProgressBar pb_web;
	private PopupWindow    popupWin;

	private PopupWindow pop;

	private LinearLayout ll_popup;
	private void initPopupWindow() {
		// A transparent background is set so outside touches dismiss the menu. Items stay hidden
		// unless the page type or sysid below enables them, while the close item is always wired.
		ColorDrawable dw = new ColorDrawable(0x00000000);
		View view = LayoutInflater.from(mActivity).inflate(
				R.layout.web_right_menu_popu, null);
		popupWin = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWin.setOutsideTouchable(true);
		popupWin.setBackgroundDrawable(dw);
		popupWin.setFocusable(true);
		popupWin.update();
		if (WALLET_CREDIT_CARD == getIntent().getIntExtra(WEBVIEW_LOADING_TYEP, 0)) {
			view.findViewById(R.id.btn_go_home).setVisibility(View.VISIBLE);
			view.findViewById(R.id.btn_go_home).setOnClickListener(this);
		}
		if (JIA_YI_HUI == getIntent().getIntExtra(WEBVIEW_LOADING_TYEP, 0)) {
			view.findViewById(R.id.btn_share).setVisibility(View.VISIBLE);
			view.findViewById(R.id.btn_share).setOnClickListener(this);
		}
		if (mOutSysid.equals(Constant.BOLOME_SYSID_MOVIE) || mOutSysid.equals(Constant.BOLOME_SYSID_LVMAMA)
                || mOutSysid.equals(Constant.BOLOME_SYSID_TAKEOUT) || mOutSysid.equals(Constant.BOLOME_SYSID_XISHIQU)
                || mOutSysid.equals(Constant.BOLOME_SYSID_ZHUANCHE) || mOutSysid.equals(Constant.BOLOME_SYSID_EDAIJIA)) {
			view.findViewById(R.id.btn_my_orders).setVisibility(
					View.VISIBLE);
			view.findViewById(R.id.btn_my_orders).setOnClickListener(this);
		}

		view.findViewById(R.id.btn_close).setOnClickListener(this);

	}
	
	
	/**
	 * 显示popupWindow  
	 */
	protected void showCameraPop() {
		// The panel slides in, and the popup then shows at the bottom of the window's decor view.
		ll_popup.startAnimation(AnimationUtils.loadAnimation(this,
				R.anim.activity_translate_in));
		View parent = getWindow().getDecorView();
		VdsAgent.showAtLocation(pop,parent, Gravity.BOTTOM, 0, 0);
	}
	
	@SuppressWarnings("deprecation")
	private void initCameraPop() {
		// 利用layoutInflater获得View
		pop = new PopupWindow(this);
		View view = getLayoutInflater().inflate(R.layout.item_popupwindows,
				null);

		ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);

		pop.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		pop.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		pop.setBackgroundDrawable(new BitmapDrawable());
		pop.setFocusable(true);
		pop.setOutsideTouchable(true);
		pop.setContentView(view);

		RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.parent);
		Button bt1 = (Button) view
				.findViewById(R.id.item_popupwindows_camera);
		Button bt2 = (Button) view
				.findViewById(R.id.item_popupwindows_Photo);
		Button bt3 = (Button) view
				.findViewById(R.id.item_popupwindows_cancel);
		parent.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {VdsAgent.onClick(this, v);
                pop.dismiss();
                ll_popup.clearAnimation();
                if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(null);
                    mUploadMessage = null;
                }
                if (mUploadCallbackAboveL != null) {
                    mUploadCallbackAboveL.onReceiveValue(null);
                    mUploadCallbackAboveL = null;
                }
            }
        });
		bt1.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {VdsAgent.onClick(this, v);
                takePhoto();
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
		bt2.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {VdsAgent.onClick(this, v);
                pickPhoto();
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
		bt3.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {VdsAgent.onClick(this, v);
                pop.dismiss();
                ll_popup.clearAnimation();
                if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(null);
                    mUploadMessage = null;
                }
                if (mUploadCallbackAboveL != null) {
                    mUploadCallbackAboveL.onReceiveValue(null);
                    mUploadCallbackAboveL = null;
                }
            }
        });
	}

	private SensorManager sensorManager;
	@Override
    public void onSensorChanged(SensorEvent event) {
        // Events with fewer than three values are skipped so indexes 0 to 2 are always present.
        if(event == null || event.values == null || event.values.length < 3)
            return;
		mGryoX = event.values[0];
		mGryoY = event.values[1];
		mGryoZ = event.values[2];

	}
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}
	@Override
	protected void onResume() {
		super.onResume();
		// The page loads only when the flag is set. Clearing it first keeps later resumes from
		// reloading the page.
		if (refreshHomePage) {
			refreshHomePage = false;
			loadingUrl(getIntent().getIntExtra(WEBVIEW_LOADING_TYEP, 0));
		}
		if(sensorManager != null){
			// Readings arrive at UI rate only while the activity is in the foreground. onPause
			// unregisters the listener.
			sensorManager.registerListener(this, gyroscopeSensor, SensorManager.SENSOR_DELAY_UI);
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
		if(sensorManager != null){
			sensorManager.unregisterListener(this, gyroscopeSensor);
		}
	}
}
