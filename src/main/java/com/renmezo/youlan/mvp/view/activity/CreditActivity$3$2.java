package com.renmezo.youlan.mvp.view.activity;

class CreditActivity$3$2 implements Runnable {
    final CreditActivity$3 jsInterface;
    final String code;

    CreditActivity$3$2(CreditActivity$3 creditJsInterface, String s) {
        jsInterface = creditJsInterface;
        code = s;
    }

    /**
     * Hands the code captured from the page call to the listener on the UI thread.
     */
    public void run() {
        CreditActivity.creditsListener.onCopyCode(jsInterface.activity.mWebView, code);
    }
}
