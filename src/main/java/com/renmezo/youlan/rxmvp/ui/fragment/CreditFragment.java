/*
 * Shows a store page in a WebView inside a fragment and turns special links from that page into
 * native actions. The page address comes from the fragment arguments on lazy init or from a
 * CreditRefreshData event. Both paths set up the WebView once, through the shared isFirstInit
 * flag, before it loads. Link clicks go through the web view client to a URL filter that dials
 * numbers, opens new screens, hides the share button, passes login to the static listener or
 * reloads marker-stripped URLs. On resume the page is reloaded or told through a JavaScript hook
 * that the user came back.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.OnClick;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.view.activity.CreditActivity;
import com.renmezo.youlan.mvp.view.activity.UserGoldDetailActivity;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
import com.renmezo.youlan.rxmvp.contract.CreditContract;
import com.renmezo.youlan.rxmvp.data.Intermediatekey.CreditRefreshData;
import com.renmezo.youlan.rxmvp.presenter.CreditPresenter;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.ToastUtilMsg;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;

import org.greenrobot.eventbus.Subscribe;

/**
 * 商城页面
 */

@NBSInstrumented
public class CreditFragment extends BaseMvpFragment<CreditPresenter> implements CreditContract.View  {

    public static final String VERSION_2 = "1.0.7";
    private static String ua;
    @Bind(R.id.webview)
    WebView mWebView;
    /**
     * Event tag: refreshData acts only on CreditRefreshData whose value equals this number.
     */
    public static final int mFreshUrl= 4449491;
    /**
     * Static, so every instance shares one listener. While it is null, share and login links are
     * consumed and nothing else happens.
     */
    public static CreditActivity.CreditsListener creditsListener;
    protected Boolean ifRefresh = false;
    protected Boolean delayRefresh = false;
    private int RequestCode=100;

    String url="";
    public CreditFragment() {
        // Required empty public constructor
    }

    @Bind(R.id.tv_earn_integral)
    TextView tv_earn_integral;
    @Bind(R.id.tv_share)
    TextView tv_share;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.rl_back)
    RelativeLayout rl_back;

    /**
     * Guards initWebview so settings and clients are applied once, whichever of onLazyInitView or
     * refreshData runs first.
     */
    private boolean isFirstInit=true;

    @Override
    @SuppressLint("JavascriptInterface")
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        if (getArguments()!=null){
            url=getArguments().getString("url");
        }
        if (isFirstInit){
            isFirstInit=false;
            initWebview();
        }
    }

    @SuppressLint("ObsoleteSdkInt")
    private void initWebview(){
        final WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSaveFormData(true);
        webSettings.setSavePassword(true);
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        webSettings.setSupportZoom(true);
        CookieManager.getInstance().setAcceptCookie(true);
        if (Build.VERSION.SDK_INT > 8) {
            webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        }
        webSettings.setSupportMultipleWindows(true);
        mWebView.setLongClickable(true);
        mWebView.setScrollbarFadingEnabled(true);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.setDrawingCacheEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // The static ua is filled only while it is empty, so the version token is appended once
        // per process and not once more for each new WebView.
        if (TextUtils.isEmpty(ua)) {
            ua = mWebView.getSettings().getUserAgentString() + " Duiba/" + VERSION_2;
        }
        mWebView.getSettings().setUserAgentString(ua);
        final WebChromeClient chromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title){
                CreditFragment.this.onReceivedTitle(view,title);
            }
        };

        // Returning true tells the WebView the URL was handled here. Returning false lets the
        // WebView load it itself.
        NBSWebViewClient webViewClient = new NBSWebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                if (CreditFragment.this.shouldOverrideUrlByDuiba(webView, url))
                    return true;
                return false;
            }
        };
        mWebView.setWebChromeClient(chromeClient);
        NBSWebLoadInstrument.setWebViewClient(mWebView, webViewClient);
    }

    /**
     * Checks each URL in this order: the current page address is reloaded, tel: opens the dialer,
     * http and https links are matched by path and then by marker substring, and any other scheme
     * returns false so the WebView handles it. Every http or https branch returns true.
     */
    protected boolean shouldOverrideUrlByDuiba(final WebView webView, final String url) {
        Uri uri = Uri.parse(url);
        if (this.url.equals(url)) {
            webView.loadUrl(url);
            return true;
        } else if (url.startsWith("tel:")) {
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            startActivity(intent);
            return true;
        } else if (url.startsWith("http://") || url.startsWith("https://")) {
            // A share link carries content split on the pipe character. With a listener set,
            // exactly four parts hide and disable tv_share. For example, "a|b|c|d" gives 4, while
            // "a|b|c|" gives 3 because split drops trailing empty strings.
            if ("/client/dbshare".equals(uri.getPath())) {
                String s = uri.getQueryParameter("content");
                if (creditsListener != null && s != null && s.split("\\|").length == 4) {
                    tv_share.setVisibility(View.INVISIBLE);
                    tv_share.setClickable(false);
                }
                return true;
            } else if ("/client/dblogin".equals(uri.getPath())) {
                if (creditsListener != null) {
                    // Posted to the WebView's queue, so the listener runs after this callback
                    // returns and receives the page's current URL.
                    mWebView.post(new Runnable() {
                        @Override
                        public void run() {
                            creditsListener.onLoginClick(mWebView, mWebView.getUrl());
                        }
                    });
                }
                return true;
            } else if (url.contains("dbnewopen")) {
                // Opens the page in a new CreditActivity with a white navigation colour, a dark
                // title colour and the marker replaced by "none". The result comes back under
                // RequestCode.
                Intent intent = new Intent();
                intent.setClass(_mActivity, CreditActivity.class);
                intent.putExtra("navColor", "#ffffff");
                intent.putExtra("titleColor", "#12221F");
                intent.putExtra("url", url.replace("dbnewopen", "none"));
                startActivityForResult(intent, RequestCode);
            } else if (url.contains("dbbackrefresh")) {
                String urls = url.replace("dbbackrefresh", "none");
                mWebView.loadUrl(urls);
            } else if (url.contains("dbbackrootrefresh")) {
                String urls = url.replace("dbbackrootrefresh", "none");
                mWebView.loadUrl(urls);
            } else if (url.contains("dbbackroot")) {
                String urls = url.replace("dbbackroot", "none");
                mWebView.loadUrl(urls);
            } else if (url.contains("dbback")) {
                String urls = url.replace("dbback", "none");
                mWebView.loadUrl(urls);
            } else if (url.endsWith(".apk") || url.contains(".apk?")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                return true;
            }else {
                webView.loadUrl(url);
            }
            return true;
        }
        return false;
    }

    @OnClick({R.id.tv_earn_integral,R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_earn_integral:
               // The stored points and uid fall back to "0" and an empty string when absent.
               String integral=AbSharedUtil.getString(_mActivity,"USERGOLD");
                String uid=AbSharedUtil.getString(_mActivity,"uid");
                UserGoldDetailActivity.newInstance(_mActivity,TextUtils.isEmpty(integral)?"0":integral, TextUtils.isEmpty(uid)?"":uid);
                break;
            case R.id.rl_back:
                // Back walks the WebView history first and leaves the screen only when no earlier
                // page is left.
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    _mActivity.onBackPressed();
                }
                break;
        }
    }

    @Subscribe
    public void refreshData(CreditRefreshData data) {
        if (data.getValue() == mFreshUrl) {
            if (isFirstInit){
                isFirstInit=false;
                initWebview();
            }
            Log.v("TAG","data.getUrl()=="+data.getUrl());
            url=data.getUrl();
            mWebView.loadUrl(data.getUrl());
            // Storing the address in the arguments lets a later lazy init, or a resume with
            // ifRefresh set, load the same page.
            if (getArguments()!=null){
                getArguments().putString("url",data.getUrl());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume takes exactly one action, in this order: ifRefresh reloads the address from
        // the arguments, delayRefresh reloads the current page, and otherwise the page's
        // onDBNewOpenBack function is called if it exists. Each flag is cleared after use, so its
        // refresh happens once.
        if (ifRefresh) {
            if (getArguments()!=null){
                url=getArguments().getString("url");
                mWebView.loadUrl(url);
            }
            ifRefresh = false;
        } else if (delayRefresh) {
            mWebView.reload();
            delayRefresh = false;
        } else if (Build.VERSION.SDK_INT >= 19) {
            mWebView.evaluateJavascript("if(window.onDBNewOpenBack){onDBNewOpenBack()}", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                }
            });
        } else {
            mWebView.loadUrl("javascript:if(window.onDBNewOpenBack){onDBNewOpenBack()}");
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_credit;
    }

    @Override
    public void showToast(String msg) {
        ToastUtilMsg.showToast(_mActivity,msg);
    }

    /**
     * Ignores the page title and always shows a fixed label.
     */
    protected void onReceivedTitle(WebView view, String title){
        tv_title.setText("示例商城");
    }

}
