/*
 * Activity that shows a platform web page, taking its address, title and a type from the launch
 * extras; type 15 also reveals the gold-detail entry in the toolbar. It configures the WebView,
 * loads the address, and lets back step through page history before closing. It stays registered
 * with EventBus for its whole life. When a RefreshUrl event carrying one of its two values arrives
 * and the login check passes, it reloads the page through UserUtils.getWaparameters. Analytics
 * session timing follows onResume and onPause.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.lce.BaseActivity;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.view.activity.UserGoldDetailActivity;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.IsLoginAndBindPhone;
import com.renmezo.youlan.util.UserUtils;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 平台H5页面：extras 给出 weburl、title 和 type；type 15（福利兑换）右上角显示金币明细。
 */
public class WebviewForPaltformActivity extends BaseActivity {

    /** 福利兑换 */
    public static final int TYPE_WELFARE_EXCHANGE = 15;
    /** 登录、绑定手机后回到本页的 EventBus 值 */
    private static final int mLoginValue = 6710041;
    /**
     * refreshUrls reacts only to these two values, and the same pair is handed to
     * IsLoginAndBindPhone.isLoginOrBind.
     */
    private static final int mBindValue = 6710042;

    TextView mTvClose;
    RelativeLayout mRlBack;
    TextView mTvToolbarTitle;
    RelativeLayout mRlKf;
    RelativeLayout mRlGoldDetail;
    TextView mTvSave;
    ImageView mImgMore;
    RelativeLayout mRlMoreDetail;
    RelativeLayout mRlJobSearch;
    ProgressBar pb;
    WebView webview;
    LinearLayout mLlPlatformWebview;

    private Unbinder unbinder;
    /**
     * weburl is kept as given so that refreshUrls can rebuild it with fresh parameters on each
     * reload.
     */
    private String weburl;
    private int type;

    public static void newIntance(Context context, Bundle bundle) {
        Intent intent = new Intent(context, WebviewForPaltformActivity.class);
        intent.putExtras(bundle);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK; from an Activity, the new screen joins the caller's task.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_for_paltform);
        unbinder = ButterKnife.bind(this);
        // Paired with unregister in onDestroy, so events reach this screen even while it sits in
        // the background.
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        weburl = bundle.getString("weburl");
        // A missing type reads as -1, so only an explicit 15 shows rl_gold_detail; for example,
        // type 3 hides it.
        type = bundle.getInt("type", -1);
        mTvToolbarTitle.setText(bundle.getString("title"));
        mRlGoldDetail.setVisibility(type == TYPE_WELFARE_EXCHANGE ? View.VISIBLE : View.GONE);
        // The back area steps one page back while history exists and otherwise closes; the close
        // text always closes.
        mRlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webview.canGoBack()) {
                    webview.goBack();
                } else {
                    finish();
                }
            }
        });
        mTvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initWebView();
        if (!TextUtils.isEmpty(weburl)) {
            webview.loadUrl(weburl);
        }
    }

    private void initWebView() {
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        pb.setMax(100);
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                pb.setProgress(newProgress);
                pb.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                super.onProgressChanged(view, newProgress);
            }
        });
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation is taken over: tel: opens the dialler, http and https load in
                // this WebView, and anything else is dropped, since returning true stops WebView's
                // own handling.
                if (url.startsWith("tel:")) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
                } else if (url.startsWith("http")) {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The close text is shown only when earlier pages exist, as a direct exit past
                // them.
                mTvClose.setVisibility(view.canGoBack() ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Only the gold-detail entry is handled; it opens the detail screen with the values
     * AbSharedUtil holds under USERGOLD and uid. Fast repeat taps are ignored first.
     */
    public void onClick(View view) {
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_gold_detail:
                UserGoldDetailActivity.newInstance(this, AbSharedUtil.getString(this, "USERGOLD"), AbSharedUtil.getString(this, "uid"));
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key while the WebView has history; otherwise normal key handling
        // closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
            webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /** 登录或绑定手机回来后，带上新的 token 重新打开本页 */
    @Subscribe
    public void refreshUrls(RefreshUrl refreshUrl) {
        // Other RefreshUrl values are ignored. isLoginOrBind is called with true and both values,
        // and the page is reloaded with the parameters from UserUtils.getWaparameters only when it
        // returns true.
        if (refreshUrl.getmValue() == mLoginValue || refreshUrl.getmValue() == mBindValue) {
            if (IsLoginAndBindPhone.isLoginOrBind(true, this, mLoginValue, mBindValue)) {
                webview.loadUrl(UserUtils.getWaparameters(this, weburl, true));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops refreshUrls from reaching the WebView once destroy() below has run.
        EventBus.getDefault().unregister(this);
        webview.destroy();
        unbinder.unbind();
    }
}
