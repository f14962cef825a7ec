package com.renmezo.youlan.mvp.view.activity;

import android.webkit.JavascriptInterface;

/**
 * Methods here are exposed to page script. Script calls arrive off the UI thread, so each one hops
 * to the WebView through post.
 */
class CreditActivity$3 {
    final CreditActivity activity;

    CreditActivity$3(CreditActivity creditActivity) {
        activity = creditActivity;
    }

    @JavascriptInterface
    public void login() {
        // With no listener registered, the page call is dropped silently.
        if (CreditActivity.creditsListener != null) {
            activity.mWebView.post(new CreditActivity$3$1(this));
        }
    }

    @JavascriptInterface
    public void copyCode(final String code) {
        if (CreditActivity.creditsListener != null) {
            activity.mWebView.post(new CreditActivity$3$2(this, code));
        }
    }

    @JavascriptInterface
    public void localRefresh(final String credits) {
        if (CreditActivity.creditsListener != null) {
            activity.mWebView.post(new CreditActivity$3$3(this, credits));
        }
    }


}
