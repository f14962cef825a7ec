/*
 * Picks a location through a web map page. The picker URL is loaded with BACK_URL as its return
 * address, and when the page navigates there the WebViewClient hands the URL to onPicked. onPicked
 * copies the latng, addr and name query parameters into a RESULT_OK intent and closes the page.
 * Any other navigation stays inside the WebView, and the back key walks its history before
 * leaving.
 */
package com.renmezo.youlan.rxmvp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.rxmvp.base.BaseMvpActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * 地图选点: 网页地图选点组件选中位置后跳转到回调地址, 从中取出经纬度(latng)和地址(addr)返回
 */
public class MapWebViewActivity extends BaseMvpActivity {

    /**
     * 选点组件选定后带参数跳到这个地址, 不真正加载
     */
    private static final String BACK_URL = "https://callback.jobs.example/locpicker";
    private static final String PICKER_URL = "https://apis.map.qq.com/tools/locpicker?search=1&type=0&policy=1&key=YOUR_TENCENT_MAP_KEY&referer=youlan&backurl=";

    private WebView mWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map_webview;
    }

    @Override
    protected void initViewAndData(Bundle savedInstanceState) {
        super.initViewAndData(savedInstanceState);
        ((TextView) findViewById(R.id.tv_title)).setText("选择地址");
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        mWebView = findViewById(R.id.webview);
        WebSettings settings = mWebView.getSettings();
        // Script, DOM storage and geolocation are enabled for the picker page's own scripts and
        // current-location lookup.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return onPicked(url) || super.shouldOverrideUrlLoading(view, url);
            }
        });
        // BACK_URL is percent-encoded so its ":" and "/" stay inside the backurl parameter instead
        // of breaking the picker's query string.
        mWebView.loadUrl(PICKER_URL + Uri.encode(BACK_URL));
    }

    /**
     * 回调地址: 带回选中的位置, 结束本页
     */
    boolean onPicked(String url) {
        // Any URL not starting with BACK_URL returns false and loads normally. Missing parameters
        // become null extras, and name is returned along with latng and addr.
        if (url == null || !url.startsWith(BACK_URL)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        Intent data = new Intent();
        data.putExtra("latng", uri.getQueryParameter("latng"));
        data.putExtra("addr", uri.getQueryParameter("addr"));
        data.putExtra("name", uri.getQueryParameter("name"));
        setResult(RESULT_OK, data);
        finish();
        return true;
    }

    @Override
    public void onBackPressedSupport() {
        if (mWebView != null && mWebView.canGoBack()) {
            // Back goes to the previous picker page while the WebView has history.
            mWebView.goBack();
        } else {
            super.onBackPressedSupport();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
