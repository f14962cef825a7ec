/*
 * Applies one fixed set of WebView settings: JavaScript, DOM storage and database on; the page
 * scaled to fit its width; default caching; UTF-8 text; and zoom off.
 */
package com.evvinia.sdk.youlan.web;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * 钱包网页的统一设置
 */
public class WebViewInitInfo {

	public static void initCustom(Context context, WebView webView) {
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		settings.setDatabaseEnabled(true);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setCacheMode(WebSettings.LOAD_DEFAULT);
		settings.setDefaultTextEncodingName("UTF-8");
		settings.setSupportZoom(false);
	}
}
