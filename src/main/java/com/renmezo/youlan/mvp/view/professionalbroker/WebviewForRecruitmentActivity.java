/*
 * Shows a recruitment web page in a WebView and bridges it to native login, broker registration,
 * sign-up and share flows. The page URL, plus either a job detail or a type code, arrives through
 * the newIntance extras. These values survive recreation via onSaveInstanceState and are read in
 * onCreate before initView configures the WebView. Page script calls into the Contact object
 * registered as "control", and native code calls back into the page by loading "javascript:" URLs.
 * When an action needs login, phone binding or broker registration, it starts that flow with a
 * request code, and a RefreshUrl event carrying the same code retries the action.
 */
package com.renmezo.youlan.mvp.view.professionalbroker;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.lce.BaseActivity;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.model.enties.broker.BrokerJobDetail;
import com.renmezo.youlan.mvp.model.enties.broker.InterviewSchedule;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.IsLoginAndBindPhone;
import com.renmezo.youlan.util.LogJoneUtil;
import com.renmezo.youlan.util.MobEventConstant;
import com.renmezo.youlan.util.UserUtils;
import com.renmezo.youlan.witgets.CustomShareBoard;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WebviewForRecruitmentActivity extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.img_save)
    ImageView img_save;
    @Bind(R.id.pb)
    ProgressBar pb;
    @Bind(R.id.webview)
    WebView webview;
    private String weburl;
    private String share_title;
    private String share_content;
    private String share_url;
    private String share_imgUrl;
    /**
     * This is -1 when the activity is launched through the job detail overload, since that
     * overload puts no "type"; only then is the share icon shown.
     */
    private int type;
    /**
     * This is null when the activity is launched through the type overload; selectDate forwards it
     * as it is.
     */
    private BrokerJobDetail mBrokerJobDetail;
    /**
     * The six request codes must stay distinct, because refreshUrl compares an event's value
     * against them to decide whether to retry sign-up or share.
     */
    private int toLoginSignUp = 50012;
    private int toBindSignUp = 50013;
    private int toAuthorSignUp = 50014;

    private int toLoginShare = 50044;
    private int toBindShare = 50045;
    private int toAuthorShare = 50046;

    /**
     * This overload puts no "type", so onCreate reads -1.
     */
    public static void newIntance(Context context, String weburl, BrokerJobDetail mBrokerJobDetail) {
        Intent intent = new Intent(context, WebviewForRecruitmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("weburl", weburl);
        bundle.putSerializable("data", mBrokerJobDetail);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    /**
     * This overload puts no "data", so mBrokerJobDetail ends up null.
     */
    public static void newIntance(Context context, String weburl, int type) {
        Intent intent = new Intent(context, WebviewForRecruitmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("weburl", weburl);
        bundle.putInt("type", type);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_for_recruitment);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Saved state wins over the intent. Both launchers attach a bundle, so the extras exist
        // when the activity is started through them.
        if (savedInstanceState != null) {
            weburl = savedInstanceState.getString(("weburl"));
            type = savedInstanceState.getInt("type", -1);
            mBrokerJobDetail = (BrokerJobDetail) savedInstanceState.getSerializable("data");
        } else {
            Bundle bundle = getIntent().getExtras();
            weburl = bundle.getString("weburl");
            type = bundle.getInt("type", -1);
            mBrokerJobDetail = (BrokerJobDetail) bundle.getSerializable("data");
        }
        LogJoneUtil.d("tag", "uri==webview==" + weburl);
        initView();
    }

    private void initView() {
        // The share icon appears only for the job detail launch (type -1); otherwise it keeps the
        // layout's default state.
        if (type == -1) {
            img_save.setImageResource(R.mipmap.icon_share_whit_s);
            img_save.setVisibility(View.VISIBLE);

        }
        // A maximum of 100 matches the 0 to 100 range that onProgressChanged reports.
        pb.setMax(100);
        initWebview();

    }


    private void initWebview() {
        WebSettings webSettings = webview.getSettings();
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true);//允许使用js
        //缩放操作
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        webSettings.setBuiltInZoomControls(true); //设置是否支持变焦
        //其他细节操作
        webSettings.setDefaultFontSize(20);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH); //提高渲染的优先级
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); //不使用缓存
        webSettings.setDatabaseEnabled(true);
        //5.0 https与http
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an https page load some http subresources instead of
            // blocking all of them.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Empty titles are ignored, so the previous or layout title stays visible.
                if (!TextUtils.isEmpty(title)) {
                    tv_title.setText(title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                pb.setProgress(newProgress);
                // The bar hides at 100 and reappears on any lower value, for example when a new
                // page starts loading.
                if (newProgress == 100) {
                    pb.setVisibility(View.GONE);
                } else {
                    pb.setVisibility(View.VISIBLE);
                }
                super.onProgressChanged(view, newProgress);
            }

        });

        // The page reaches the Contact methods under the name "control". Only methods marked
        // @JavascriptInterface are exposed to it.
        webview.addJavascriptInterface(new Contact(), "control");
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any URL containing ".apk" is handed to another app through ACTION_VIEW. Other
                // URLs starting with "http" load in this WebView, and anything else is dropped.
                // Returning true in every case stops the WebView from loading the URL by itself.
                if (url.contains(".apk")) {
                    view.stopLoading();

                    view.getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(url)));
                } else if (url.startsWith("http")) {
                    view.loadUrl(url);
                }

                return true;
            }

        });
        webview.loadUrl(weburl);
    }

    @TargetApi(19)
    public void setWebviewDebug(WebView webView) {
        // setWebContentsDebuggingEnabled is static, so it applies to every WebView in the app
        // process, not only the argument.
        WebView.setWebContentsDebuggingEnabled(true);
    }

    @OnClick({R.id.img_save, R.id.img_close})
    public void onClick(View v) {
        // Clicks that CommonUtils.isFastDoubleClick reports are ignored.
        if (!CommonUtils.isFastDoubleClick()) {
            switch (v.getId()) {
                case R.id.img_close:
                    // Close first steps back through the page history and finishes the activity
                    // only when there is nothing to go back to.
                    if (webview.canGoBack()) {
                        webview.goBack();
                    } else {
                        finish();
                    }
                    break;
                case R.id.img_save:
                    toSharePage();
                    break;
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // State is saved under the same keys that onCreate reads back.
        outState.putSerializable("data", mBrokerJobDetail);
        outState.putString("weburl", weburl);
        outState.putInt("type", type);

    }

    private void toPageSignUp() {
        // The && short-circuits, so the registration check, which may open UserOpenBrokerActivity,
        // runs only after the login and bind check passes. The request codes let refreshUrl retry
        // this method once the user returns.
        if (IsLoginAndBindPhone.isLoginOrBind(true, this, toLoginSignUp, toBindSignUp) && hasPermissionForAgent(toAuthorSignUp)) {
            // The token and broker id go to the page only while its host matches the start URL's
            // host.
            if (webview != null && isOnStartHost()) {
                String token = AbSharedUtil.getString(this, "token");
                String agnetId = AbSharedUtil.getString(this, "broker_id");
                // This builds a call to the page function hasLoginAgent, with both values wrapped
                // in single quotes.
                String javascriptstr = "javascript:hasLoginAgent('" + token + "', '" + agnetId + "')";
                LogJoneUtil.d("tag", "<agnetId>" + agnetId);
                webview.loadUrl(javascriptstr);
            }
        }
    }

    /**
     * Returns false when either URL is null or the start URL has no host. Otherwise it compares
     * hosts ignoring case, so hosts "a" and "A" match.
     */
    private boolean isOnStartHost() {
        String current = webview.getUrl();
        if (current == null || weburl == null) {
            return false;
        }
        String startHost = Uri.parse(weburl).getHost();
        String currentHost = Uri.parse(current).getHost();
        return startHost != null && startHost.equalsIgnoreCase(currentHost);
    }

    private void toSharePage() {
        if (IsLoginAndBindPhone.isLoginOrBind(true, this, toLoginShare, toBindShare) && hasPermissionForAgent(toAuthorShare)) {
            // This only calls the page function cancel(). The native share sheet opens only when
            // the page calls a Contact method that reaches toPageShare.
            webview.loadUrl("javascript:cancel()");
        }
    }

    /**
     * An empty or missing stored "alex_make_money_s" counts as not registered. In that case the
     * method opens UserOpenBrokerActivity with the request code as "authorValue" and no type, then
     * returns false, so the caller waits for a RefreshUrl event.
     */
    private boolean hasPermissionForAgent(int authorValue) {
        boolean canMakingMoney = false;
        //优蓝经纪人未注册
        String alex_make_money_s = AbSharedUtil.getString(this, "alex_make_money_s");

        if (TextUtils.isEmpty(alex_make_money_s)) {
            Intent intent = new Intent(this, UserOpenBrokerActivity.class);
            intent.putExtra("authorValue", authorValue);
            startActivity(intent);
        } else {
            canMakingMoney = true;
        }
        return canMakingMoney;
    }


    @Subscribe
    public void refreshUrl(RefreshUrl refreshUrl) {
        // Event values outside the six request codes are ignored.
        if (refreshUrl.getmValue() == toLoginSignUp || refreshUrl.getmValue() == toBindSignUp || refreshUrl.getmValue() == toAuthorSignUp) {
            toPageSignUp();
        } else if (refreshUrl.getmValue() == toLoginShare || refreshUrl.getmValue() == toBindShare || refreshUrl.getmValue() == toAuthorShare) {
            toSharePage();
        }
    }

    /**
     * Bridge calls arrive off the UI thread, so each method posts its work with runOnUiThread
     * before touching views or starting activities.
     */
    private class Contact {
        @JavascriptInterface
        public void androidCancel(String title, String content, String targerUrl, String iconUrl) {
            // The arguments are copied into activity fields, and the posted runnable reads them
            // from there.
            WebviewForRecruitmentActivity.this.share_title = title;
            WebviewForRecruitmentActivity.this.share_content = content;
            WebviewForRecruitmentActivity.this.share_url = targerUrl;
            WebviewForRecruitmentActivity.this.share_imgUrl = iconUrl;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The broker id is appended with "&", so a target such as "…?id=7" becomes
                    // "…?id=7&agentId=<broker_id>".
                    toPageShare(share_title, share_content, share_url + "&agentId=" + AbSharedUtil.getString(WebviewForRecruitmentActivity.this, "broker_id"), share_imgUrl);
                }
            });
        }

        @JavascriptInterface
        public void androidInvitation(final String title, final String content, final String targerUrl, final String iconUrl) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The host is checked on the UI thread at run time, so the invitation is
                    // shared only while the page is still on the start host.
                    if (!isOnStartHost()) {
                        return;
                    }
                    // The invitation link gets a new query starting with "?", carrying token,
                    // client_id, agentId and appSource=android in that order.
                    toPageShare(title, content, targerUrl + "?" + "token" + "=" + AbSharedUtil.getString(WebviewForRecruitmentActivity.this, "token") + "&" + "client_id" + "=" + UserUtils.getDeviceId(WebviewForRecruitmentActivity.this) + "&agentId=" + AbSharedUtil.getString(WebviewForRecruitmentActivity.this, "broker_id") + "&appSource=android", iconUrl);
                }
            });
        }


        @JavascriptInterface
        public void toShare(final String title, final String content, final String targerUrl, final String iconUrl) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The page's values pass through unchanged.
                    toPageShare(title, content, targerUrl, iconUrl);
                }
            });
        }

        @JavascriptInterface
        public void checkLoginAgent() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // This runs the same login, bind and registration chain as a RefreshUrl retry.
                    toPageSignUp();
                }
            });
        }

        @JavascriptInterface
        public void selectDate(final String dateCode, final String dateMilliseconds) {
            //面试日期选择日期
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    InterviewSchedule InterviewSchedule = new InterviewSchedule();
                    InterviewSchedule.dataCode = dateCode;
                    try {
                        // A value that does not parse falls back to 0. For example, "12345" gives
                        // 12345L, while "abc" or null gives 0L.
                        InterviewSchedule.startTime = Long.parseLong(dateMilliseconds);
                    } catch (Exception e) {
                        InterviewSchedule.startTime = 0L;
                    }

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", mBrokerJobDetail);
                    bundle.putSerializable("schedule", InterviewSchedule);

                    // Type 4 makes UserOpenBrokerActivity show BrokerReplaceSignUpFragment with
                    // this whole bundle, including the job detail and schedule.
                    Intent intent = new Intent(WebviewForRecruitmentActivity.this, UserOpenBrokerActivity.class);
                    intent.putExtras(bundle);
                    intent.putExtra("type", 4);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * The four strings are packed under the keys CustomShareBoard.share reads, together with the
     * fixed type "2".
     */
    private void toPageShare(final String title, final String content, final String targetUrl, final String iconUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("targetUrl", targetUrl);
        bundle.putString("title", title);
        bundle.putString("content", content);
        bundle.putString("imageUrl", iconUrl);
        bundle.putString("type", "2");
        CustomShareBoard.share(this, bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed before the views are unbound. The EventBus registration made in
        // onCreate is released here.
        webview.destroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page start here pairs with the page end in onPause, under the same page constant.
        MobclickAgent.onPageStart(MobEventConstant.zhaopin_zhiweixiangqing);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(MobEventConstant.zhaopin_zhiweixiangqing);
        MobclickAgent.onPause(this);
    }
}
