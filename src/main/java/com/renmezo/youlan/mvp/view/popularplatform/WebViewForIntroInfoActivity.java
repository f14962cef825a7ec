/*
 * Shows one web page inside an activity, with the toolbar title and the address taken from the
 * launch extras. onCreate sets the title, hides the toolbar extras, configures the WebView and
 * loads the address if one was given. The WebView callbacks then update the close text and the
 * progress bar as pages load. Back first walks the WebView's history and closes the activity only
 * when there is nothing left to go back to.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.lce.BaseActivity;

/**
 * 说明页、工资详情(type 17)、提现(type 15) 等网页：标题与地址由 bundle 的 title、weburl 给出
 */
public class WebViewForIntroInfoActivity extends BaseActivity {

    TextView mTvClose;
    TextView mTvToolbarTitle;
    ProgressBar pb;
    WebView webview;
    TextView tv_goto;
    TextView tv_findjob;
    LinearLayout mGoToLayout;
    ImageView img_service;
    TextView tv_right;

    private Unbinder unbinder;

    /**
     * Starts the screen with the bundle's entries, which onCreate reads back under the keys title
     * and weburl.
     */
    public static void newIntance(Context context, Bundle bundle) {
        Intent intent = new Intent(context, WebViewForIntroInfoActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_for_intro_info);
        unbinder = ButterKnife.bind(this);
        // Missing extras fall back to an empty bundle, so the title becomes empty and nothing is
        // loaded instead of failing.
        Bundle bundle = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        mTvToolbarTitle.setText(bundle.getString("title", ""));
        // Only the plain pages show the close text; the tool row and the service button stay hidden.
        mGoToLayout.setVisibility(View.GONE);
        img_service.setVisibility(View.GONE);
        tv_right.setVisibility(View.GONE);
        mTvClose.setVisibility(View.GONE);
        initWebView();
        String url = bundle.getString("weburl");
        // A null or empty weburl leaves the WebView blank, and the progress bar is never updated.
        if (!TextUtils.isEmpty(url)) {
            webview.loadUrl(url);
        }
    }

    private void initWebView() {
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // After the first page the user can leave in one tap.
                mTvClose.setVisibility(view.canGoBack() ? View.VISIBLE : View.GONE);
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                pb.setProgress(newProgress);
                // The bar hides at 100 and reappears on any lower value, such as when the next
                // page starts loading.
                pb.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Handles the back area and the close text by id: back steps through WebView history first,
     * while close always finishes.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_back) {
            if (webview.canGoBack()) {
                webview.goBack();
            } else {
                finish();
            }
        } else if (id == R.id.tv_close) {
            finish();
        }
    }

    /**
     * System back mirrors rl_back, going through page history before leaving the activity.
     */
    @Override
    public void onBackPressedSupport() {
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            super.onBackPressedSupport();
        }
    }

    @Override
    protected void onDestroy() {
        // Bindings are released before the base teardown runs.
        unbinder.unbind();
        super.onDestroy();
    }
}
