/*
 * Shows a URL in a WebView under a title bar. URL, title, analytics page name and share-icon flag
 * come from the intent or saved state. Page scripts call a Contact object registered as "control"
 * to open support chat, set the title, ask for login and supply share data. A RefreshUrl event
 * after login or phone binding reloads the URL with UserUtils.getWaparameters, and a WxShareType
 * with mToShareIndex reloads the page. Back walks the WebView history first, and the close text
 * appears once history exists.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.lce.BaseActivity;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.data.WxShareType;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.IsLoginAndBindPhone;
import com.renmezo.youlan.util.MyApplication;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.UserUtils;
import com.renmezo.youlan.witgets.CustomShareBoard;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 带标题栏的H5页面（协议、活动页、反馈等）。页面脚本通过 control 调客服、改标题、分享、登录。
 */
public class WebViewWithTitleActivity extends BaseActivity {

    private static final String WEBURL = "WEBURL";
    private static final String TITLE = "TITLE";
    /**
     * Page name for MobclickAgent; when empty, "webview" is used.
     */
    private static final String TITLEEVENT = "TITLEEVENT";
    /**
     * If true, share data from the page shows the share icon; if false, the share panel opens at
     * once.
     */
    private static final String ISSHOW = "ISSHOW";
    /** 登录、绑定手机后回到本页的 EventBus 值 */
    private static final int mLoginValue = 6710031;
    private static final int mBindValue = 6710032;
    /**
     * Recorded through MyApplication.setOtherIndex when sharing; wxShareRefresh reloads only for
     * events with this index.
     */
    private static final int mToShareIndex = 6710033;

    @Bind(R.id.rl_back)
    RelativeLayout mRlBack;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_colose)
    TextView mTvColose;
    @Bind(R.id.img_share)
    ImageView img_share;
    @Bind(R.id.pb)
    ProgressBar pb;
    @Bind(R.id.webview)
    WebView webview;

    private String weburl;
    private String title;
    private String titleEvent;
    private boolean isShow;
    /**
     * Last finished URL followed directly by the page title, sent to chat as "content"; null until
     * a page finishes.
     */
    private String content;
    /**
     * Null until the page calls toShare; the share icon does nothing while it is null.
     */
    private Bundle shareBundle;

    /**
     * Defaults isShow to false, so a page's share request opens the panel directly.
     */
    public static void newIntance(Context context, String url, String title, String titleEvent) {
        newIntance(context, url, title, titleEvent, false);
    }

    public static void newIntance(Context context, String url, String title, String titleEvent, boolean isShow) {
        Intent intent = new Intent(context, WebViewWithTitleActivity.class);
        intent.putExtra(WEBURL, url);
        intent.putExtra(TITLE, title);
        intent.putExtra(TITLEEVENT, titleEvent);
        intent.putExtra(ISSHOW, isShow);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_with_title);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        Bundle bundle = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        weburl = bundle.getString(WEBURL);
        title = bundle.getString(TITLE);
        titleEvent = bundle.getString(TITLEEVENT);
        isShow = bundle.getBoolean(ISSHOW, false);
        tv_title.setText(title);
        // The share icon stays hidden until the page supplies share data and isShow is set.
        img_share.setVisibility(View.GONE);
        initWebView();
        webview.loadUrl(weburl);
    }

    private void initWebView() {
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        pb.setMax(100);
        // Methods on this object run on a WebView background thread, so those touching views wrap
        // their work in runOnUiThread.
        webview.addJavascriptInterface(new Contact(), "control");
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                pb.setProgress(newProgress);
                // The bar shows progress below 100, e.g. 40 shows it 40% full, and hides at 100.
                pb.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String webTitle) {
                super.onReceivedTitle(view, webTitle);
                // 没给标题时用页面自己的标题
                if (TextUtils.isEmpty(title) && !TextUtils.isEmpty(webTitle)) {
                    tv_title.setText(webTitle);
                }
            }
        });
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // tel: links open the dialer, URLs containing ".apk" go to an external viewer, and
                // other http(s) links load in this WebView.
                if (url.startsWith("tel:")) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
                } else if (url.contains(".apk")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } else if (url.startsWith("http")) {
                    view.loadUrl(url);
                }
                // Returning true for every URL means the WebView never loads one itself, so
                // schemes outside the three branches are dropped.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                content = url + view.getTitle();
                // Close only appears when history exists, because back would otherwise already
                // finish the page.
                mTvColose.setVisibility(view.canGoBack() ? View.VISIBLE : View.GONE);
            }
        });
    }

    @OnClick({R.id.rl_back, R.id.tv_colose, R.id.img_share})
    public void onClick(View v) {
        // A second tap inside CommonUtils' double-click window is ignored.
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.rl_back:
                // Title-bar back goes back in WebView history first and finishes only at the first
                // page.
                if (webview.canGoBack()) {
                    webview.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.tv_colose:
                finish();
                break;
            case R.id.img_share:
                if (shareBundle != null) {
                    share();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key follows the same history-first rule; otherwise the default
        // handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
            webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /** 登录或绑定手机回来后，带上新的 token 重新打开本页 */
    @Subscribe
    public void refreshUrls(RefreshUrl refreshUrl) {
        if (refreshUrl.getmValue() == mLoginValue || refreshUrl.getmValue() == mBindValue) {
            // When isLoginOrBind returns true, the original URL is reloaded with the parameters
            // from getWaparameters.
            if (IsLoginAndBindPhone.isLoginOrBind(true, this, mLoginValue, mBindValue)) {
                webview.loadUrl(UserUtils.getWaparameters(this, weburl, true));
            }
        }
    }

    /** 微信分享成功后刷新本页，页面据此给出分享结果 */
    @Subscribe
    public void wxShareRefresh(WxShareType wxShareType) {
        if (wxShareType.getIndex() == mToShareIndex) {
            webview.reload();
        }
    }

    private final class Contact {
        @JavascriptInterface
        public void goChat() {
            // Opens chat with the support account, whose id is put under three keys, and sends the
            // user's stored name.
            Intent intent = new Intent(WebViewWithTitleActivity.this, ChatActivity.class);
            intent.putExtra("toUserName", Res.getString(R.string.ylkf));
            intent.putExtra("userId", "supportagent");
            intent.putExtra("userid", "supportagent");
            intent.putExtra("fromUserid", "supportagent");
            // Last finished page URL and title, or null if no page has finished.
            intent.putExtra("content", content);
            intent.putExtra("nickName", AbSharedUtil.getString(WebViewWithTitleActivity.this, "USERNAME"));
            if (!TextUtils.isEmpty(AbSharedUtil.getString(WebViewWithTitleActivity.this, "USERIMGPATH"))) {
                intent.putExtra("userLogo", AbSharedUtil.getString(WebViewWithTitleActivity.this, "USERIMGPATH"));
            }
            intent.putExtra("toUserLogo", "");
            startActivity(intent);
        }

        @JavascriptInterface
        public void getTitle(final String name) {
            // Called off the UI thread, so the title change is posted to it.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tv_title.setText(name);
                }
            });
        }

        @JavascriptInterface
        public void toLogin() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (IsLoginAndBindPhone.isLoginOrBind(true, WebViewWithTitleActivity.this, mLoginValue, mBindValue)) {
                        webview.loadUrl(UserUtils.getWaparameters(WebViewWithTitleActivity.this, weburl, true));
                    }
                }
            });
        }

        /** 页面给出分享内容；isShow 时显示右上角分享按钮，否则直接弹出分享面板 */
        @JavascriptInterface
        public void toShare(final String shareTitle, final String shareContent, final String targetUrl, final String iconUrl) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Each call replaces earlier share data with a new bundle.
                    shareBundle = new Bundle();
                    shareBundle.putString(CustomShareBoard.TARGETURL, targetUrl);
                    shareBundle.putString(CustomShareBoard.TITLE, shareTitle);
                    shareBundle.putString(CustomShareBoard.CONTENT, shareContent);
                    shareBundle.putString(CustomShareBoard.IMAGEURL, iconUrl);
                    // isShow decides between showing the icon and opening the panel now.
                    if (isShow) {
                        img_share.setVisibility(View.VISIBLE);
                    } else {
                        share();
                    }
                }
            });
        }
    }

    /** 微信分享的结果按 mToShareIndex 回到 wxShareRefresh */
    private void share() {
        // Opens the share board with the stored bundle.
        CustomShareBoard.share(this, shareBundle);
        // Recording the index afterwards lets the share result be routed back to wxShareRefresh.
        MyApplication.setOtherIndex(mToShareIndex);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(WEBURL, weburl);
        outState.putString(TITLE, title);
        outState.putString(TITLEEVENT, titleEvent);
        outState.putBoolean(ISSHOW, isShow);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPageStart and onPageEnd build the page name the same way, so the two calls pair up.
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
        // Unregistering before destroy keeps a late event from calling loadUrl or reload on a
        // destroyed WebView.
        EventBus.getDefault().unregister(this);
        webview.destroy();
        ButterKnife.unbind(this);
    }
}
