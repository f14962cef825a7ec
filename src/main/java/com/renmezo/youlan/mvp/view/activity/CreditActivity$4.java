package com.renmezo.youlan.mvp.view.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class CreditActivity$4 extends WebChromeClient {
    final CreditActivity activity;

    CreditActivity$4(CreditActivity creditActivity) {
        activity = creditActivity;
    }

    /**
     * Passes each page title the WebView reports straight to the activity.
     */
    public void onReceivedTitle(WebView webview, String s) {
        activity.onReceivedTitle(webview, s);
    }
}
