package com.renmezo.youlan.mvp.view.activity;

class CreditActivity$3$3 implements Runnable {
    final CreditActivity$3 jsInterface;
    final String credits;

    CreditActivity$3$3(CreditActivity$3 creditJsInterface, String credits) {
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
