package com.renmezo.youlan.mvp.view.activity;

import android.webkit.WebView;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;

@NBSInstrumented
class CreditActivity$5 extends NBSWebViewClient {
    final CreditActivity activity;

    CreditActivity$5(CreditActivity creditActivity) {
        activity = creditActivity;
    }

    /**
     * Every navigation goes through the activity's check. Returning true stops the WebView from
     * loading the URL itself.
     */
    public boolean shouldOverrideUrlLoading(WebView webview, String s) {
        return activity.shouldOverrideUrlByDuiba(webview, s);
    }
}
