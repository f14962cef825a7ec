/*
 * Hosts a WebView showing a member page reached through a two-step request chain. init sets up the
 * title bar, the menu popup, the WebView clients and a script bridge, then acts on the type extra.
 * For 1001 or 1003 it requests trade rules, checks the reply for a card with cardType 1, offers
 * card binding if none is found, and then requests SSO login, whose memUrl is loaded. A trade-rule
 * failure still goes on to SSO login with 1001. Page file uploads flow from openFileChooser, which
 * stores a callback, to onActivityResult, which resolves a gallery or camera image to a Uri and
 * delivers it once.
 */
package com.evvinia.sdk.youlan.merchant;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.activity.YouLanHomeActivity;
import com.evvinia.sdk.youlan.activity.account.AddCardActivity;
import com.evvinia.sdk.youlan.activity.base.BaseActivity;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.Log;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONArray;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;
import com.evvinia.sdk.youlan.constant.Constant;
import com.evvinia.sdk.youlan.dialog.CustomDialog;
import com.evvinia.sdk.youlan.http.net.HResHandlers;
import com.evvinia.sdk.youlan.http.net.HttpReqs;
import com.evvinia.sdk.youlan.http.netcore.HResHandler;
import com.evvinia.sdk.youlan.http.netcore.HttpReq;
import com.evvinia.sdk.youlan.http.netcore.IHttpHandler;
import com.evvinia.sdk.youlan.util.IMEUtil;
import com.evvinia.sdk.youlan.web.WebViewInitInfo;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

@SuppressLint("SetJavaScriptEnabled")
public class MemHomeWebActivity extends BaseActivity implements View.OnClickListener, IHttpHandler, SwipeRefreshLayout.OnRefreshListener{

    private static final String TAG = MemHomeWebActivity.class.getSimpleName();
    
    /**
     * Member-home types accepted by loadingUrl. Both start the same trade-rule then SSO sequence,
     * and the chosen value is later sent as the SSO memCode.
     */
    public final static int TONG_HUA_CAIFU = 1001;
    public final static int TONG_HUA_CAIFU_FIND = 1003;
    
    /**
     * Intent extra key for the member-home type. It is read in init and again after the trade-rule
     * reply, so whoever starts this activity must put it.
     */
    public static String MEM_HOME_TYPE = "memHomeType";

    private Button btnRight;
    private ProgressBar pb_web;
    private WebView webView;
    private PopupWindow popupWin;
    private WebSettings webSet;
    /**
     * URL of the page last finished or last returned by SSO login. While it is empty, onRefresh
     * retries SSO login.
     */
    private String mCurrentUrl="";
    
    @Override
    public void setLayout() {
        setContentView(R.layout.activity_merchant_web , 3);
    }

    @Override
    public void init() {
        getTitlebarView().getLeftBtn().setOnClickListener(this);
        
        btnRight = getTitlebarView().getRightBtn();
        // Resizes the title bar's right button to a 45dp square before giving it the menu icon.
        // The cast requires the button's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) btnRight.getLayoutParams();
        int btnRightSize = IMEUtil.dip2px(mActivity, 45);
        layoutParams.height = btnRightSize;
        layoutParams.width = btnRightSize;
        btnRight.setLayoutParams(layoutParams);
        btnRight.setBackgroundResource(R.drawable.btn_web_right);
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setOnClickListener(this);
        
        // The popup must exist before any right-button click, because onClick shows it directly.
        initPopupWindow();
        webView = (WebView) findViewById(R.id.pwv_merchant_web);
        pb_web = (ProgressBar) findViewById(R.id.pb_web);
        
        WebViewInitInfo.initCustom(mActivity, webView);
        
        // Settings are read after the shared setup, so the suffix below is appended to whatever
        // user agent that setup left in place.
        webSet = webView.getSettings();
        webSet.setUserAgentString(webSet.getUserAgentString()+"/appId/com.evvinia.tonglianqianbao");
        
        
        webView.setWebViewClient(mWebViewClient);
        webView.setWebChromeClient(chromeClient);
        // Exposes InJavaScript's annotated methods to page scripts under a fixed global name.
        webView.addJavascriptInterface(new InJavaScript(), "allinpaywallet");
        
        // A missing extra yields 0, which loadingUrl only logs, so nothing is requested or loaded.
        loadingUrl(getIntent().getIntExtra(MEM_HOME_TYPE, 0));
    }

    WebViewClient mWebViewClient = new WebViewClient() {

        // Returns true when the app handled the URL itself, which stops the WebView from
        // navigating. Dial links lose dashes and spaces, for example tel:123-456 789 becomes
        // tel:123456789, and then open the dialer rather than placing a call.
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i(TAG, "shouldOverrideUrlLoading--->url = "+url);
            boolean resFlag = true;
            if (url.startsWith("tel:")) {
                url = url.replace("-", "").replace(" ", "");
                Log.i(TAG, "拨打电话数据："+url);
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                startActivity(intent);
            } else if (Constant.TONGHUA_URL.equals(url)){
                Bundle bundle = new Bundle();
                bundle.putString("account", YouLanHomeActivity.mAccountInfo.phoneNum);
                bundle.putString("toBackActivity", MemHomeWebActivity.class.getSimpleName());
                bundle.putString("hideBankList", "tonghuacaifu");
                toActivity(AddCardActivity.class, bundle, false);
                webView.goBack();
            } else {
                resFlag = super.shouldOverrideUrlLoading(view, url);
            }
            return resFlag;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Log.i(TAG,"onPageFinished--->url = "+url);
            // Titles longer than 10 characters switch the title to 14sp. Nothing here restores the
            // size, so it stays for later pages.
            if(null != view.getTitle() && view.getTitle().length() > 10){
                getTitlebarView().getTitleView().setTextSize(14);
            }
            getTitlebarView().setTitle(StringUtil.isNull(view.getTitle()) ? "" : view.getTitle());
            // Recording the URL tells onRefresh that a page has loaded.
            mCurrentUrl = url;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler,
                SslError error) {
            // Any certificate error cancels the load instead of proceeding.
            handler.cancel();
        }
    };
    
    WebChromeClient chromeClient = new WebChromeClient() {
        
        @Override
        public void onReceivedTitle(WebView view, String title) {
            // This repeats onPageFinished's title handling, so the title bar updates as soon as
            // the page reports its title.
            super.onReceivedTitle(view, title);
            if(null != title && title.length() > 10){
                getTitlebarView().getTitleView().setTextSize(14);
            }
			getTitlebarView().setTitle(StringUtil.isNull(title) ? "" : title);
        }
        
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The bar hides at 100. Any lower value makes it visible again, so a later load after
            // completion shows progress anew.
            if (newProgress == 100) {
                pb_web.setVisibility(View.GONE);
            } else {
                if (pb_web.getVisibility() == View.GONE) {
                    pb_web.setVisibility(View.VISIBLE);
                }
                pb_web.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, final String message, final JsResult result) {
            Log.i(TAG, "jsAlert message = "+message);
            CustomDialog dialog = new CustomDialog(mActivity);
            dialog.onlyBtnListener("", "", message, "确定", new CustomDialog.OnlyBtnListener() {
                
                @Override
                public void onOkListener() {
                    result.confirm();
                }
            });
            return true;
        }

        // All three overloads behave the same: they keep the callback for onActivityResult and
        // launch the image chooser under FILECHOOSER_RESULTCODE.
        public void openFileChooser(ValueCallback<Uri> uploadMsg,
                String acceptType, String capture) {
            mUploadMessage = uploadMsg;
            startActivityForResult(createDefaultOpenableIntent(), FILECHOOSER_RESULTCODE);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg,
                String acceptType) {
            mUploadMessage = uploadMsg;
            startActivityForResult(createDefaultOpenableIntent(), FILECHOOSER_RESULTCODE);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            mUploadMessage = uploadMsg;
            startActivityForResult(createDefaultOpenableIntent(), FILECHOOSER_RESULTCODE);
        }

        // Builds a chooser whose main intent picks an image and whose extra option is the camera.
        // Building the camera intent also sets mCameraFilePath as a side effect.
        private Intent createDefaultOpenableIntent() {
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    "image/*");
            Intent chooser = createChooserIntent(createCameraIntent());
            chooser.putExtra(Intent.EXTRA_INTENT, i);
            return chooser;
        }

        private Intent createChooserIntent(Intent... intents) {
            Intent chooser = new Intent(Intent.ACTION_CHOOSER);
            // EXTRA_INITIAL_INTENTS lists the camera option alongside the apps that match
            // EXTRA_INTENT.
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents);
            chooser.putExtra(Intent.EXTRA_TITLE, "选择图片");
            return chooser;
        }

        private Intent createCameraIntent() {
            Intent cameraIntent = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);
            File externalDataDir = Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            // Camera photos go to a subfolder of the public DCIM directory, created if it is
            // absent.
            File cameraDataDir = new File(externalDataDir.getAbsolutePath()
                    + File.separator + "515aaa");

            cameraDataDir.mkdirs();

            // The file name is the current time in milliseconds plus .jpg. The path is kept so
            // onActivityResult can find the photo when the camera returns no data.
            String cameraFilePath = cameraDataDir.getAbsolutePath()
                    + File.separator + System.currentTimeMillis() + ".jpg";
            mCameraFilePath = cameraFilePath;
            cameraIntent
                    .putExtra(MediaStore.Images.Media.ORIENTATION, 0);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(new File(cameraFilePath)));
            return cameraIntent;
        }
    };

    /**
     * Pending upload callback. openFileChooser sets it, and it is cleared after one result is
     * delivered, so each callback receives a single value.
     */
    private ValueCallback<Uri> mUploadMessage = null;
    private String mCameraFilePath = "";
    /**
     * Request code that ties the chooser result back in onActivityResult.
     */
    private int FILECHOOSER_RESULTCODE = 1002;

    /**
     * Finds the MediaStore row whose DATA column equals the file path and appends its _ID, for
     * example 42, to the external images base URI. If no row matches but the file exists, it
     * inserts a new row and returns that row's URI; otherwise it returns null.
     */
    public Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] { MediaStore.Images.Media._ID }, MediaStore.Images.Media.DATA + "=? " ,
                new String[] { filePath }, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor
                    .getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("MerchantWebActivity","支付结果返回");
        Uri result = null;
        // Only the file-chooser request code is handled. Other results skip this block, including
        // the super call.
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == mUploadMessage){
                return;
            }
            // A gallery pick returns its URI in data. When data is null, the saved camera path is
            // resolved through MediaStore instead.
            if (data != null && resultCode == RESULT_OK) {
                result = data.getData();
            }
            if (data == null && mCameraFilePath != "") {
                result = getImageContentUri(this, new File(mCameraFilePath));
            }
            // Delivers the result, which may be null, then clears the callback so a later chooser
            // starts fresh.
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
    
    private void loadingUrl(int merchantType){
        // Types 1001 and 1003 share one path, and any other value is only logged.
        switch (merchantType) {
        case TONG_HUA_CAIFU:
        case TONG_HUA_CAIFU_FIND:
            showLoadingDialog();
            doGetTradeRule();
            break;
        default:
            Log.i(TAG, "未发现的商户类型 type = "+merchantType);
            break;
        }
    }

    @Override
    public void onRefresh() {
        // Retries SSO login with code 1001 only while no page URL is known. Once a page has
        // loaded, a refresh does nothing.
        if (StringUtil.isNull(mCurrentUrl)) {
            doSsoLogin("1001");
        }
    }

    /**
     * Posts the account and merchant numbers with fixed business codes. The reply arrives in
     * onActionCompleted or onActionFailed under the action name getTradeRule.
     */
    private void doGetTradeRule() {
        showLoadingDialog();

        JSONObject paramBody = new JSONObject();
        paramBody.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);
        paramBody.put("YWLX", "08");
        paramBody.put("YWZL", "0804");
        paramBody.put("DDLX", "2");
        paramBody.put("SHBH", YouLanHomeActivity.mAccountInfo.merchantNo);
        HttpReqs.doGetTradeRule(mActivity, paramBody, new HResHandlers(this,"getTradeRule"));
    }
    
    /**
     * Requests a single sign-on page for the member. The ssoLogin reply carries memUrl, which
     * onActionCompleted loads into the WebView.
     */
    private void doSsoLogin(String memCode) {
        Map<String,Object> paramsMap = new HashMap<String,Object>();
        paramsMap.put("memberId", YouLanHomeActivity.mAccountInfo.accountId);
        paramsMap.put("memCode", memCode);
        HttpReq.doSsoLogin(mActivity, paramsMap, new HResHandler(this,"ssoLogin"));
    }
    
    @Override
    public void onStartReq() {
    }

    @Override
    public void onFinishReq() {
    }

    @Override
    public void onActionCompleted(JSONObject reVal, String actionName) {
        // Searches ZHXX.BANKCARD for any card with cardType 1, stopping at the first match. A
        // missing object or an empty array counts as no card.
        if("getTradeRule".equals(actionName)){
            Boolean hasBankCard = false;
            JSONObject ZHXX = reVal.optJSONObject("ZHXX");
            if (!StringUtil.isNull(ZHXX)) {
                JSONArray bankcard = ZHXX.optJSONArray("BANKCARD");
                if(!StringUtil.isNull(bankcard) && bankcard.length()>0){
                    for(int i = 0; i < bankcard.length(); i++){
                        if(1 == bankcard.optJSONObject(i).optInt("cardType")){
                            hasBankCard = true;
                            break;
                        }
                    }
                } 
            }
            
            // Without such a card, a dialog offers to bind one. SSO login still runs right after,
            // so the page loads behind the dialog either way.
            if(!hasBankCard){
                dismissLoadingDialog();
                CustomDialog thDialog = new CustomDialog(mActivity);
                thDialog.doubleBtnDialog("", "", "为了方便您抢购理财产品，请先绑定一张储蓄卡", "稍后再说", "去绑卡", new CustomDialog.DoubleBtnListener() {

                    @Override
                    public void onRightBtnListener() {
                        Bundle bundle = new Bundle();
                        bundle.putString("account", YouLanHomeActivity.mAccountInfo.phoneNum);
                        bundle.putString("toBackActivity", MemHomeWebActivity.class.getSimpleName());
                        bundle.putString("hideBankList", "tonghuacaifu");
                        toActivity(AddCardActivity.class, bundle, false);
                    }

                    @Override
                    public void onLeftBtnListener() {
                    }
                });
            }
            // The original type becomes memCode, so 1003 is sent as "1003".
            doSsoLogin(getIntent().getIntExtra(MEM_HOME_TYPE, 0)+"");
        } else if("ssoLogin".equals(actionName)){
            dismissLoadingDialog();
            // The URL is stored before loading so that onRefresh stops retrying.
            mCurrentUrl = reVal.optString("memUrl");
            Log.i(TAG, "以场景为主 进入页面地址--->"+mCurrentUrl);
            webView.loadUrl(mCurrentUrl);
        }
    }
    
    @Override
    public void onActionFailed(JSONObject errorVal, String actionName) {
        // A trade-rule failure is not shown to the user. It falls back to SSO login with 1001
        // whatever the original type was, and the loading dialog stays until that reply. SSO
        // failures show the server message instead.
        if("getTradeRule".equals(actionName)){
            doSsoLogin("1001");
        } else {
            dismissLoadingDialog();
            CustomDialog.showOnlyDialog(mActivity, errorVal.optString("message"));
        }
    }

    @Override
    public void onActionCancel(String actionName) {
        dismissLoadingDialog();
        showShortToast(R.string.cancel);
    }

    @Override
    public void onBackPressed() {
        // Back walks WebView history first and finishes the activity only when no history is left.
        webGoBack();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btn_left) {
            webGoBack();
        } else if (viewId == R.id.btn_right) {
            // Drops the menu under the right button, shifted 41dp left and 1dp up.
            popupWin.showAsDropDown(v,IMEUtil.dip2px(mActivity, -41), IMEUtil.dip2px(mActivity, -1));
        } else if (viewId == R.id.btn_close) {
            // Close leaves the activity regardless of WebView history.
            popupWin.dismiss();
            finish();
        } else if (viewId == R.id.btn_share) {
            // The share button is hidden in initPopupWindow, so this branch only dismisses the
            // menu.
            popupWin.dismiss();
        }
    }

    class InJavaScript {

        @JavascriptInterface
        public String awLatAndLng() {
            return null;
        }

        @JavascriptInterface
        public void awShare(String title, String content, String url,
                String imgUrl) {

        }

    }

    private void webGoBack() {
        if (!webView.canGoBack()) {
            finish();
        } else {
            webView.goBack();
        }
    }
    
    private void initPopupWindow(){
        // A transparent background drawable, together with the outside-touchable and focusable
        // settings, lets a tap outside the popup or the back key dismiss it.
        ColorDrawable dw = new ColorDrawable(0);
        LayoutInflater layoutInflater = LayoutInflater.from(mActivity);
        View view = layoutInflater.inflate(R.layout.web_right_menu_popu, null);
        popupWin = new PopupWindow(view, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        popupWin.setOutsideTouchable(true);
        popupWin.setBackgroundDrawable(dw);
        popupWin.setFocusable(true);
        popupWin.update();
        
        Button btnClose = (Button) view.findViewById(R.id.btn_close);
        Button btnShare = (Button) view.findViewById(R.id.btn_share);
        btnShare.setVisibility(View.GONE);
        btnClose.setOnClickListener(this);
    }

    /**
     * Entry point for callers. It puts memType under MEM_HOME_TYPE, which init needs to choose
     * what to load.
     */
    public static void startActivity(Activity context,int memType) {
        Intent intent = new Intent(context, MemHomeWebActivity.class);
        intent.putExtra(MemHomeWebActivity.MEM_HOME_TYPE, memType);
        context.startActivity(intent);
    }
}
