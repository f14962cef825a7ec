/*
 * Hosts one WebView H5 page whose toolbar buttons and script bridge depend on the extras a caller
 * passes through one of the newIntance overloads. onCreate reads those extras once, from the saved
 * state after recreation or from the Intent otherwise, and they decide which right-hand buttons
 * show before the URL loads. The WebViewClient filters each navigation, and a loading popup covers
 * the page from start to finish. Page script reaches the activity through the Contact object
 * registered as control. Login, bind and share results come back as EventBus events, so the
 * activity registers in onCreate and unregisters in onDestroy.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.lce.BaseActivity;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.data.WxShareType;
import com.renmezo.youlan.rxmvp.data.model.YanlanShopList;
import com.renmezo.youlan.rxmvp.ui.activity.PlatformForFragmentActivity;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.IsLoginAndBindPhone;
import com.renmezo.youlan.util.MyApplication;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.UserUtils;
import com.renmezo.youlan.witgets.CustomShareBoard;
import com.renmezo.youlan.witgets.PopupWindowHelper;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 活动、门店、企业主页、协议等H5页面。门店页可导航到门店，企业主页可看该企业的职位；
 * 页面脚本通过 control 调客服、改标题、登录、分享。
 */
public class CircledoingActivity extends BaseActivity {

    /**
     * Bundle keys shared by getIntent, onCreate and onSaveInstanceState, so a recreated activity
     * reads its state under the same names it was launched with.
     */
    private static final String TITLE = "TITLE";
    private static final String TITLEEVENT = "TITLEEVENT";
    private static final String WEBURL = "WEBURL";
    private static final String ISSHOW = "ISSHOW";
    private static final String SHOPDATA = "SHOPDATA";
    private static final String COMPANYID = "COMPANYID";
    private static final String FROMTYPE = "FROMTYPE";
    /** 登录、绑定手机后回到本页的 EventBus 值 */
    private static final int mLoginValue = 6720031;
    private static final int mBindValue = 6720032;
    /**
     * toShare passes this value to MyApplication.setOtherIndex when the share board opens, and it
     * is the only index wxShareRefresh reacts to.
     */
    private static final int mToShareIndex = 6720033;

    /**
     * Loading popup for the page now loading; a new one replaces it on each onPageStarted, and
     * onPageFinished or onDestroy dismisses it.
     */
    private PopupWindowHelper popupWindowHelper;
    private String title;
    private String titleEvent;
    private String weburl;
    private boolean isShow;
    private YanlanShopList.YoulanshopData shopData;
    private String companyId;
    private String fromType;
    /**
     * URL and title of the last finished page, joined by a newline; goChat sends it to the chat
     * screen, and it stays null until a page has finished.
     */
    private String content;

    /**
     * Loading layout inflated once and reused by every popup; img_load inside it shows the
     * animated icon.
     */
    private View popViews;
    private ImageView img_load;
    private LinearLayout lin_show_pop_parent;
    private RelativeLayout rl_more_detail;
    private RelativeLayout rl_job_search;
    private RelativeLayout rl_gold_detail;
    private TextView tv_toolbar_title;
    private WebView web_events_wv;
    private ProgressBar pb;

    /**
     * Plain page with no shop, company or ISSHOW extras, so the only button that can show is the
     * gold button, and only when the title equals the shopping string.
     */
    public static void newIntance(Context context, String url, String title, String titleEvent) {
        context.startActivity(getIntent(context, url, title, titleEvent));
    }

    /**
     * Passes an empty titleEvent, so analytics use the "webview" page name; isShow true reveals
     * rl_more_detail, whose click returns at once when there is no shop data.
     */
    public static void newIntance(Context context, String url, String title, boolean isShow) {
        Intent intent = getIntent(context, url, title, "");
        intent.putExtra(ISSHOW, isShow);
        context.startActivity(intent);
    }

    /** 门店详情：右上角可导航到门店 */
    public static void newIntance(Context context, String url, String title, String titleEvent, YanlanShopList.YoulanshopData shopData) {
        Intent intent = getIntent(context, url, title, titleEvent);
        intent.putExtra(SHOPDATA, shopData);
        context.startActivity(intent);
    }

    /** 企业主页：fromType 为 "zhiwei" 时右上角可看该企业的职位 */
    public static void newIntance(Context context, String url, String title, String titleEvent, String companyId, String fromType) {
        Intent intent = getIntent(context, url, title, titleEvent);
        intent.putExtra(COMPANYID, companyId);
        intent.putExtra(FROMTYPE, fromType);
        context.startActivity(intent);
    }

    /**
     * Shared by every overload. FLAG_ACTIVITY_NEW_TASK is added when the context is not an
     * Activity, because starting an activity from such a context without it throws.
     */
    private static Intent getIntent(Context context, String url, String title, String titleEvent) {
        Intent intent = new Intent(context, CircledoingActivity.class);
        intent.putExtra(WEBURL, url);
        intent.putExtra(TITLE, title);
        intent.putExtra(TITLEEVENT, titleEvent);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circledoing);
        EventBus.getDefault().register(this);
        // After recreation the saved Bundle wins over the launch Intent; a missing Bundle becomes
        // empty, so every field below reads as null or false instead of throwing.
        Bundle bundle = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        if (bundle == null) {
            bundle = new Bundle();
        }
        title = bundle.getString(TITLE);
        titleEvent = bundle.getString(TITLEEVENT);
        weburl = bundle.getString(WEBURL);
        isShow = bundle.getBoolean(ISSHOW, false);
        shopData = (YanlanShopList.YoulanshopData) bundle.getSerializable(SHOPDATA);
        companyId = bundle.getString(COMPANYID);
        fromType = bundle.getString(FROMTYPE);
        // initView must run first: it finds web_events_wv, which init_WebView and the load below
        // use, and it reads the fields just set to choose button visibility.
        initView();
        init_WebView();
        // A null or empty URL leaves the WebView blank.
        if (!TextUtils.isEmpty(weburl)) {
            web_events_wv.loadUrl(weburl);
        }
    }

    private void initView() {
        pb = (ProgressBar) findViewById(R.id.pb);
        pb.setMax(100);
        // Inflated without a parent so it can be shown in a popup window rather than inside this
        // layout.
        popViews = LayoutInflater.from(this).inflate(R.layout.fragment_loading, null);
        img_load = (ImageView) popViews.findViewById(R.id.img_load);
        lin_show_pop_parent = (LinearLayout) findViewById(R.id.lin_show_pop_parent);
        LinearLayout mLinContent = (LinearLayout) findViewById(R.id.lin_content);
        RelativeLayout mRlBack = (RelativeLayout) mLinContent.findViewById(R.id.rl_back);
        rl_more_detail = (RelativeLayout) mLinContent.findViewById(R.id.rl_more_detail);
        rl_gold_detail = (RelativeLayout) mLinContent.findViewById(R.id.rl_gold_detail);
        rl_job_search = (RelativeLayout) mLinContent.findViewById(R.id.rl_job_search);
        tv_toolbar_title = (TextView) mLinContent.findViewById(R.id.tv_toolbar_title);
        tv_toolbar_title.setText(title);
        // Visibility is fixed here from the launch extras. For example, a company page opened with
        // fromType "zhiwei" and companyId "12" shows rl_job_search, while the same page with an
        // empty companyId hides it.
        rl_more_detail.setVisibility(shopData != null || isShow ? View.VISIBLE : View.GONE);
        rl_job_search.setVisibility(!TextUtils.isEmpty(companyId) && "zhiwei".equals(fromType) ? View.VISIBLE : View.GONE);
        rl_gold_detail.setVisibility(!TextUtils.isEmpty(title) && title.equals(Res.getString(R.string.y_shopping)) ? View.VISIBLE : View.GONE);
        mRlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtils.isFastDoubleClick()) {
                    return;
                }
                // Steps back through the WebView history first and closes the activity only when
                // there is no history, matching onKeyDown.
                if (web_events_wv.canGoBack()) {
                    web_events_wv.goBack();
                } else {
                    finish();
                }
            }
        });
        // 门店：用地图应用导航到门店
        rl_more_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shopData == null || CommonUtils.isFastDoubleClick()) {
                    return;
                }
                // Builds a geo URI from the shop coordinates, querying the address or, when that
                // is empty, the store name. For example, latitude 30.5 and longitude 114.3 give
                // geo:30.5,114.3?q= followed by the encoded text.
                Uri uri = Uri.parse("geo:" + shopData.getLatitude() + "," + shopData.getLongitude()
                        + "?q=" + Uri.encode(TextUtils.isEmpty(shopData.getAddress()) ? shopData.getStoreName() : shopData.getAddress()));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // With no app to handle geo URIs, startActivity would throw
                // ActivityNotFoundException, so a toast is shown instead.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                } else {
                    Toast.makeText(CircledoingActivity.this, "未找到地图应用", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // 企业主页：该企业的职位
        rl_job_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtils.isFastDoubleClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                // PlatformForFragmentActivity reads the type value 101 and the companyId under
                // these keys.
                bundle.putInt("type", 101);
                bundle.putString("companyId", companyId);
                PlatformForFragmentActivity.newInstance(CircledoingActivity.this, bundle);
            }
        });
        rl_gold_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtils.isFastDoubleClick()) {
                    return;
                }
                // Passes the values stored in AbSharedUtil under USERGOLD and uid.
                UserGoldDetailActivity.newInstance(CircledoingActivity.this, AbSharedUtil.getString(CircledoingActivity.this, "USERGOLD"), AbSharedUtil.getString(CircledoingActivity.this, "uid"));
            }
        });

        web_events_wv = (WebView) findViewById(R.id.web_circle_activity);
        web_events_wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress runs 0 to 100 against setMax(100). The bar hides only at exactly 100
                // and reappears on any lower value, for example when the next page starts.
                pb.setProgress(newProgress);
                if (newProgress == 100) {
                    pb.setVisibility(View.GONE);
                } else {
                    pb.setVisibility(View.VISIBLE);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String webTitle) {
                super.onReceivedTitle(view, webTitle);
                // A page title replaces the toolbar text only when the caller gave no title;
                // control.getTitle from script can still change it.
                if (TextUtils.isEmpty(title) && !TextUtils.isEmpty(webTitle)) {
                    tv_toolbar_title.setText(webTitle);
                }
            }
        });
        // Exposes Contact to page script as control. Its methods run on a WebView thread, which is
        // why getTitle, toLogin and toShare hop to runOnUiThread.
        web_events_wv.addJavascriptInterface(new Contact(), "control");
        web_events_wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                // tel: links first open a dialog. Only the call button, and only with a SIM
                // present, opens the dialer through ACTION_DIAL, which shows the number without
                // placing the call.
                if (url.startsWith("tel:")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(CircledoingActivity.this);
                    builder.setTitle(Res.getString(R.string.call_s));
                    builder.setNegativeButton(Res.getString(R.string.call_phone), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (UserUtils.hasSimCard()) {
                                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
                            } else {
                                Toast.makeText(CircledoingActivity.this, Res.getString(R.string.nosim), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    builder.setPositiveButton(Res.getString(R.string.cancel), null);
                    builder.create().show();
                } else if (url.contains(".apk")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } else if (url.startsWith("http")) {
                    // Other http and https links load in this same WebView.
                    view.loadUrl(url);
                }
                // Every URL is reported as handled, so a scheme matching none of the branches
                // above does not load at all.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // An earlier popup is dismissed before a new one is made, so pages that start one
                // after another do not stack popups; any exception while showing is only logged.
                try {
                    if (popupWindowHelper != null) {
                        popupWindowHelper.dismiss();
                    }
                    popupWindowHelper = new PopupWindowHelper(popViews);
                    popupWindowHelper.showAtLocation(lin_show_pop_parent, Gravity.CENTER, 0, 0);
                    popupWindowHelper.setCancelable(false);
                    Glide.with(CircledoingActivity.this).load(R.mipmap.icon_load_gif).into(img_load);
                } catch (Exception e) {
                    Log.d("failue", e.toString());
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (popupWindowHelper != null) {
                    popupWindowHelper.dismiss();
                }
                // Saved for goChat, so the support chat receives the page the user was on.
                content = url + "\n" + view.getTitle();
            }
        });
    }

    /**
     * LOAD_NO_CACHE makes each load fetch from the network; a wide viewport with overview mode
     * fits the page to the screen width.
     */
    private void init_WebView() {
        WebSettings webSettings = web_events_wv.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        web_events_wv.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key steps back in page history while there is any and falls through to the
        // default, which closes the screen, only at the first page.
        if (keyCode == KeyEvent.KEYCODE_BACK && web_events_wv.canGoBack()) {
            web_events_wv.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /** 登录或绑定手机回来后，带上新的 token 重新打开本页 */
    @Subscribe
    public void refreshUrls(RefreshUrl refreshUrl) {
        // Only the two values this page passes to isLoginOrBind react. The reload starts again
        // from weburl, not from the page currently shown.
        if (refreshUrl.getmValue() == mLoginValue || refreshUrl.getmValue() == mBindValue) {
            if (IsLoginAndBindPhone.isLoginOrBind(true, this, mLoginValue, mBindValue)) {
                web_events_wv.loadUrl(UserUtils.getWaparameters(this, weburl, true));
            }
        }
    }

    /** 微信分享成功后刷新本页 */
    @Subscribe
    public void wxShareRefresh(WxShareType wxShareType) {
        // Events with any other index are ignored, so a share started elsewhere does not reload
        // this page.
        if (wxShareType.getIndex() == mToShareIndex) {
            web_events_wv.reload();
        }
    }

    /**
     * Methods callable from page script as control.goChat, control.getTitle, control.toLogin and
     * control.toShare.
     */
    private final class Contact {
        @JavascriptInterface
        public void goChat() {
            // Opens chat with the support agent id under three key spellings and passes content,
            // the last finished page's URL and title. userLogo is added only when a stored image
            // path exists.
            Intent intent = new Intent(CircledoingActivity.this, ChatActivity.class);
            intent.putExtra("toUserName", Res.getString(R.string.ylkf));
            intent.putExtra("userId", "supportagent");
            intent.putExtra("userid", "supportagent");
            intent.putExtra("fromUserid", "supportagent");
            intent.putExtra("content", content);
            intent.putExtra("nickName", AbSharedUtil.getString(CircledoingActivity.this, "USERNAME"));
            if (!TextUtils.isEmpty(AbSharedUtil.getString(CircledoingActivity.this, "USERIMGPATH"))) {
                intent.putExtra("userLogo", AbSharedUtil.getString(CircledoingActivity.this, "USERIMGPATH"));
            }
            intent.putExtra("toUserLogo", "");
            startActivity(intent);
        }

        @JavascriptInterface
        public void getTitle(final String name) {
            // View changes must run on the UI thread, so the title is set there. Unlike
            // onReceivedTitle, this replaces a title the caller supplied.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tv_toolbar_title.setText(name);
                }
            });
        }

        @JavascriptInterface
        public void toLogin() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Uses the same login and bind values as refreshUrls and reloads from weburl
                    // through getWaparameters when the check passes.
                    if (IsLoginAndBindPhone.isLoginOrBind(true, CircledoingActivity.this, mLoginValue, mBindValue)) {
                        web_events_wv.loadUrl(UserUtils.getWaparameters(CircledoingActivity.this, weburl, true));
                    }
                }
            });
        }

        @JavascriptInterface
        public void toShare(final String shareTitle, final String shareContent, final String targetUrl, final String iconUrl) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Bundle bundle = new Bundle();
                    bundle.putString(CustomShareBoard.TARGETURL, targetUrl);
                    bundle.putString(CustomShareBoard.TITLE, shareTitle);
                    bundle.putString(CustomShareBoard.CONTENT, shareContent);
                    bundle.putString(CustomShareBoard.IMAGEURL, iconUrl);
                    CustomShareBoard.share(CircledoingActivity.this, bundle);
                    // Records mToShareIndex after the board opens, so a share result carrying it
                    // reloads this page in wxShareRefresh.
                    MyApplication.setOtherIndex(mToShareIndex);
                }
            });
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the launch extras under the keys onCreate reads, so a recreated page shows the
        // same buttons and loads weburl again.
        outState.putString(TITLE, title);
        outState.putString(TITLEEVENT, titleEvent);
        outState.putString(WEBURL, weburl);
        outState.putBoolean(ISSHOW, isShow);
        outState.putSerializable(SHOPDATA, shopData);
        outState.putString(COMPANYID, companyId);
        outState.putString(FROMTYPE, fromType);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The analytics page name is titleEvent, or "webview" when titleEvent is empty; onPause
        // ends the same name, so each start has a matching end.
        MobclickAgent.onPageStart(TextUtils.isEmpty(titleEvent) ? "webview" : titleEvent);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TextUtils.isEmpty(titleEvent) ? "webview" : titleEvent);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so EventBus drops its reference to this
        // activity; the popup is dismissed before the WebView is destroyed.
        EventBus.getDefault().unregister(this);
        if (popupWindowHelper != null) {
            popupWindowHelper.dismiss();
        }
        web_events_wv.destroy();
    }
}
