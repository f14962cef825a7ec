/*
 * Runs a points-mall H5 site across a stack of CreditActivity screens, each building its
 * navigation bar and WebView in code instead of from a layout. Every navigation passes through
 * shouldOverrideUrlByDuiba, which reads keywords in the URL to open a new screen for a result,
 * close this one, or close back to the first screen. A static stack of open screens makes the
 * close-to-first cases possible. Results flow back through setResult and onActivityResult into url
 * and ifRefresh, which onResume then uses to reload. Page script calls reach the host app only
 * through the static creditsListener.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renmezo.youlan.mvp.base.lce.BaseActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;
import com.umeng.analytics.MobclickAgent;

import java.util.Stack;

/**
 * 积分商城页面：导航栏（返回、标题、分享）加一个WebView。页面里的跳转约定（dbnewopen、dbback…）在
 * shouldOverrideUrlByDuiba 里处理，页面脚本通过 duiba_app 调 CreditJsInterface 的方法。
 */
public class CreditActivity extends BaseActivity {

    /**
     * initWebView appends this after a fixed tag to the WebView user agent.
     */
    public static final String VERSION = "1.0.7";
    /** 由宿主设置，登录、复制券码、刷新积分时回调；为空时这些页面调用不做处理 */
    public static CreditsListener creditsListener;
    /** 打开中的商城页，dbbackroot 时关到第一页 */
    private static Stack<CreditActivity> activityStack;
    /**
     * Static, so it is built once from the first screen's default user agent and reused by every
     * later screen.
     */
    private static String ua;
    /**
     * Serves as the request code for dbnewopen and as the result code for dbbackrefresh;
     * onActivityResult matches on the result code only.
     */
    private static final int RequestCode = 100;

    protected String url;
    protected String navColor;
    protected String titleColor;
    protected WebView mWebView;
    protected TextView mTitle;
    protected TextView mShare;
    /**
     * Tells onResume to load url afresh. onActivityResult sets it after a dbbackrefresh child, and
     * dbbackrootrefresh sets it on the first screen.
     */
    protected Boolean ifRefresh = false;
    /**
     * Checked in onResume only when ifRefresh is false; the page is then reloaded once and the
     * flag cleared.
     */
    protected Boolean delayRefresh = false;
    private CreditJsInterface jsInterface;

    /**
     * Each callback runs on the UI thread with this screen's WebView. onLoginClick also gets the
     * current page URL, and the others get the string the page passed.
     */
    public interface CreditsListener {
        void onLoginClick(WebView webView, String currentUrl);

        void onCopyCode(WebView webView, String code);

        void onLocalRefresh(WebView webView, String credits);
    }

    @Override
    @SuppressLint("JavascriptInterface")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getIntent().getStringExtra("url");
        navColor = getIntent().getStringExtra("navColor");
        titleColor = getIntent().getStringExtra("titleColor");
        // A null url throws before the screen is pushed, so the stack never holds a screen without
        // a page.
        if (url == null) {
            throw new RuntimeException("url can't be blank");
        }
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        // onDestroy and finishActivity remove the screen from the stack again.
        activityStack.push(this);
        // initView builds mLinearLayout, so it must run before setContentView, and initWebView
        // needs the mWebView that initView creates.
        initView();
        setContentView(mLinearLayout);
        initWebView();
        mWebView.loadUrl(url);
    }

    private LinearLayout mLinearLayout;

    private void initView() {
        // Sizes are in dp and converted by dip2px. For example, at density 2.0, 50dp gives
        // (int)(100 + 0.5) = 100 pixels.
        int navHeight = dip2px(50);
        // Null, empty or unparsable color strings fall back to a white bar and black text.
        int navBg = parseColor(navColor, Color.WHITE);
        int textColor = parseColor(titleColor, Color.BLACK);
        mLinearLayout = new LinearLayout(this);
        mLinearLayout.setOrientation(LinearLayout.VERTICAL);
        mLinearLayout.setBackgroundColor(Color.WHITE);

        RelativeLayout navigationBar = new RelativeLayout(this);
        navigationBar.setBackgroundColor(navBg);
        TextView back = new TextView(this);
        back.setText("<");
        back.setTextColor(textColor);
        back.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        back.setGravity(Gravity.CENTER);
        back.setPadding(dip2px(15), 0, dip2px(15), 0);
        back.setOnClickListener(new BackClickListener(this));
        navigationBar.addView(back, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, navHeight));

        mTitle = new TextView(this);
        mTitle.setTextColor(textColor);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitle.setSingleLine(true);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        navigationBar.addView(mTitle, titleParams);

        mShare = new TextView(this);
        mShare.setText("分享");
        mShare.setTextColor(textColor);
        mShare.setGravity(Gravity.CENTER);
        mShare.setPadding(dip2px(15), 0, dip2px(15), 0);
        // The share button starts hidden and unclickable, the same state the dbshare branch below
        // sets.
        mShare.setVisibility(View.INVISIBLE);
        mShare.setClickable(false);
        mShare.setOnClickListener(new ShareClickListener(this));
        RelativeLayout.LayoutParams shareParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, navHeight);
        shareParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        navigationBar.addView(mShare, shareParams);
        mLinearLayout.addView(navigationBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, navHeight));

        // The WebView fills the rest of the vertical layout under the bar.
        mWebView = new WebView(this);
        mLinearLayout.addView(mWebView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initWebView() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        CookieManager.getInstance().setAcceptCookie(true);
        // Built only on the first call in the process; later screens reuse the cached string.
        if (TextUtils.isEmpty(ua)) {
            ua = settings.getUserAgentString() + " Duiba/" + VERSION;
        }
        settings.setUserAgentString(ua);
        mWebView.setLongClickable(true);
        mWebView.setScrollbarFadingEnabled(true);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        jsInterface = new CreditJsInterface(this);
        // Page script reaches CreditJsInterface under the name duiba_app.
        mWebView.addJavascriptInterface(jsInterface, "duiba_app");
        mWebView.setWebChromeClient(new TitleChromeClient(this));
        NBSWebLoadInstrument.setWebViewClient(mWebView, new UrlOverrideWebViewClient(this));
    }

    /**
     * TitleChromeClient calls this for every title the page reports, so the bar always shows the
     * latest title.
     */
    protected void onReceivedTitle(WebView view, String title) {
        mTitle.setText(title);
    }

    /**
     * 页面跳转约定：dbnewopen 开新页，dbback 回上一页，dbbackrefresh 回上一页并刷新，
     * dbbackroot 回首页，dbbackrootrefresh 回首页并刷新，/client/dblogin 登录。
     */
    protected boolean shouldOverrideUrlByDuiba(WebView view, String url) {
        Uri uri = Uri.parse(url);
        // A URL equal to this screen's own url reloads in place before any keyword check, so it is
        // never treated as a command even if it contains one.
        if (this.url.equals(url)) {
            view.loadUrl(url);
            return true;
        }
        if (url.startsWith("tel:")) {
            startActivity(new Intent(Intent.ACTION_DIAL, uri));
            return true;
        }
        // Any other non-http(s) scheme returns false, and the WebView handles it itself.
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            return false;
        }
        // The content query must split on "|" into exactly four parts for the button state to be
        // set. "a|b|c|d" gives 4, while "a|b|c|" gives 3 because split drops trailing empty
        // strings. The URL is consumed either way.
        if ("/client/dbshare".equals(uri.getPath())) {
            String content = uri.getQueryParameter("content");
            if (creditsListener != null && content != null && content.split("\\|").length == 4) {
                mShare.setVisibility(View.INVISIBLE);
                mShare.setClickable(false);
            }
            return true;
        } else if ("/client/dblogin".equals(uri.getPath())) {
            if (creditsListener != null) {
                // Posts the same LoginRunnable the script bridge uses, so the listener receives
                // the current page URL.
                mWebView.post(new CreditJsInterface.LoginRunnable(jsInterface));
            }
            return true;
        } else if (url.contains("dbnewopen")) {
            Intent intent = new Intent();
            intent.setClass(this, CreditActivity.class);
            intent.putExtra("navColor", navColor);
            intent.putExtra("titleColor", titleColor);
            intent.putExtra("url", url.replace("dbnewopen", "none"));
            startActivityForResult(intent, RequestCode);
        } else if (url.contains("dbbackrefresh")) {
            Intent intent = new Intent();
            intent.putExtra("url", url.replace("dbbackrefresh", "none"));
            // The cleaned URL, returned with result code RequestCode, makes the parent load it on
            // resume through onActivityResult.
            setResult(RequestCode, intent);
            finishActivity(this);
        } else if (url.contains("dbbackrootrefresh")) {
            // With only this screen open it just closes. Otherwise the first screen is told to
            // load the cleaned URL on resume, and every screen above it closes.
            if (activityStack.size() == 1) {
                finishActivity(this);
            } else {
                activityStack.get(0).ifRefresh = true;
                activityStack.get(0).url = url.replace("dbbackrootrefresh", "none");
                finishUpActivity();
            }
        } else if (url.contains("dbbackroot")) {
            if (activityStack.size() == 1) {
                finishActivity(this);
            } else {
                finishUpActivity();
            }
        } else if (url.contains("dbback")) {
            finishActivity(this);
        } else if (url.endsWith(".apk") || url.contains(".apk?")) {
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } else {
            // Any other http(s) URL loads here, and returning true keeps the WebView from loading
            // it a second time.
            view.loadUrl(url);
        }
        return true;
    }

    protected void onBackClick() {
        // Result code 99 differs from RequestCode, so the parent's onActivityResult ignores it and
        // its onResume falls through to the script hook.
        setResult(99, new Intent());
        finishActivity(this);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is handled on key up and always closes the screen; it never steps back through
        // WebView history.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackClick();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code RequestCode with a url extra triggers a reload; the 99 from onBackClick
        // and a null data intent leave url unchanged.
        if (resultCode == RequestCode && data != null && data.getStringExtra("url") != null) {
            this.url = data.getStringExtra("url");
            ifRefresh = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A pending url load wins over a plain reload. Only when neither is pending is the page's
        // onDBNewOpenBack hook called, and only if the page defines it.
        if (ifRefresh) {
            mWebView.loadUrl(url);
            ifRefresh = false;
        } else if (delayRefresh) {
            mWebView.reload();
            delayRefresh = false;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.evaluateJavascript("if(window.onDBNewOpenBack){onDBNewOpenBack()}", new IgnoredValueCallback(this));
        } else {
            mWebView.loadUrl("javascript:if(window.onDBNewOpenBack){onDBNewOpenBack()}");
        }
    }

    /** 关掉除第一页以外的商城页 */
    private void finishUpActivity() {
        int size = activityStack.size();
        for (int i = 0; i < size - 1; i++) {
            activityStack.pop().finish();
        }
    }

    /**
     * Removing before finishing keeps the stack size correct at once; the later remove in
     * onDestroy then finds nothing.
     */
    private void finishActivity(CreditActivity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            activity.finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (activityStack != null) {
            activityStack.remove(this);
        }
        mWebView.destroy();
        super.onDestroy();
    }

    /**
     * Color.parseColor throws IllegalArgumentException on unknown text. For example, "#FF0000" and
     * the named "red" parse, while "abc" returns the default.
     */
    private int parseColor(String color, int defaultColor) {
        try {
            return TextUtils.isEmpty(color) ? defaultColor : Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return defaultColor;
        }
    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel. For example, 15dp at density 1.5
     * gives 22.5 + 0.5, which becomes 23.
     */
    private int dip2px(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    @NBSInstrumented
    static class BackClickListener implements View.OnClickListener {
        final CreditActivity activity;

        BackClickListener(CreditActivity creditActivity) {
            activity = creditActivity;
        }

        public void onClick(View view) {
            // The enter and exit calls bracket the handler for click timing, so keep every step of the
            // handler between them.
            NBSActionInstrumentation.onClickEventEnter(view, this);
            // Runs the activity's back handling first, then records the back tap as an analytics event
            // under the fixed key shown.
            activity.onBackClick();
            MobclickAgent.onEvent(activity, "h5_shangcheng_fanhui");
            NBSActionInstrumentation.onClickEventExit();
        }
    }

    @NBSInstrumented
    static class ShareClickListener implements View.OnClickListener {
        final CreditActivity activity;

        ShareClickListener(CreditActivity creditActivity) {
            activity = creditActivity;
        }

        /**
         * Only the instrumentation enter and exit pair runs here, and the click triggers no activity
         * action.
         */
        public void onClick(View view) {
            NBSActionInstrumentation.onClickEventEnter(view, this);
            NBSActionInstrumentation.onClickEventExit();
        }
    }

    /**
     * Methods here are exposed to page script. Script calls arrive off the UI thread, so each one hops
     * to the WebView through post.
     */
    static class CreditJsInterface {
        final CreditActivity activity;

        CreditJsInterface(CreditActivity creditActivity) {
            activity = creditActivity;
        }

        @JavascriptInterface
        public void login() {
            // With no listener registered, the page call is dropped silently.
            if (CreditActivity.creditsListener != null) {
                activity.mWebView.post(new LoginRunnable(this));
            }
        }

        @JavascriptInterface
        public void copyCode(final String code) {
            if (CreditActivity.creditsListener != null) {
                activity.mWebView.post(new CopyCodeRunnable(this, code));
            }
        }

        @JavascriptInterface
        public void localRefresh(final String credits) {
            if (CreditActivity.creditsListener != null) {
                activity.mWebView.post(new LocalRefreshRunnable(this, credits));
            }
        }

        /**
         * The dblogin branch of shouldOverrideUrlByDuiba posts this too, not only the login script
         * call.
         */
        static class LoginRunnable implements Runnable {
            final CreditJsInterface jsInterface;

            LoginRunnable(CreditJsInterface creditJsInterface) {
                jsInterface = creditJsInterface;
            }

            public void run() {
                // Runs on the WebView's thread and passes the page URL that is current when it runs.
                CreditActivity.creditsListener.onLoginClick(jsInterface.activity.mWebView, jsInterface.activity.mWebView.getUrl());
            }
        }

        static class CopyCodeRunnable implements Runnable {
            final CreditJsInterface jsInterface;
            final String code;

            CopyCodeRunnable(CreditJsInterface creditJsInterface, String code) {
                jsInterface = creditJsInterface;
                this.code = code;
            }

            /**
             * Hands the code captured from the page call to the listener on the UI thread.
             */
            public void run() {
                CreditActivity.creditsListener.onCopyCode(jsInterface.activity.mWebView, code);
            }
        }

        static class LocalRefreshRunnable implements Runnable {
            final CreditJsInterface jsInterface;
            final String credits;

            LocalRefreshRunnable(CreditJsInterface creditJsInterface, String credits) {
                jsInterface = creditJsInterface;
                this.credits = credits;
            }

            /**
             * Forwards the credits string from the page as given, unparsed, together with the WebView.
             */
            public void run() {
                CreditActivity.creditsListener.onLocalRefresh(jsInterface.activity.mWebView, credits);
            }
        }
    }

    static class TitleChromeClient extends WebChromeClient {
        final CreditActivity activity;

        TitleChromeClient(CreditActivity creditActivity) {
            activity = creditActivity;
        }

        /**
         * Passes each page title the WebView reports straight to the activity.
         */
        public void onReceivedTitle(WebView view, String title) {
            activity.onReceivedTitle(view, title);
        }
    }

    @NBSInstrumented
    static class UrlOverrideWebViewClient extends NBSWebViewClient {
        final CreditActivity activity;

        UrlOverrideWebViewClient(CreditActivity creditActivity) {
            activity = creditActivity;
        }

        /**
         * Every navigation goes through the activity's check. Returning true stops the WebView from
         * loading the URL itself.
         */
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return activity.shouldOverrideUrlByDuiba(view, url);
        }
    }

    /**
     * Passed to evaluateJavascript in onResume only so the call has a callback to complete.
     */
    static class IgnoredValueCallback implements ValueCallback<String> {
        final CreditActivity activity;

        IgnoredValueCallback(CreditActivity creditActivity) {
            activity = creditActivity;
        }

        /**
         * The received value is discarded, and nothing here depends on it.
         */
        public void onReceiveValue(String value) {
        }
    }
}
