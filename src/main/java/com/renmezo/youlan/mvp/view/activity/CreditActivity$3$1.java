package com.renmezo.youlan.mvp.view.activity;

class CreditActivity$3$1 implements Runnable {
    final CreditActivity$3 jsInterface;

    CreditActivity$3$1(CreditActivity$3 creditJsInterface) {
        jsInterface = creditJsInterface;
    }

    public void run() {
        // Runs on the WebView's thread and passes the page URL that is current when it runs.
        CreditActivity.creditsListener.onLoginClick(jsInterface.activity.mWebView, jsInterface.activity.mWebView.getUrl());
    }
}
