package com.renmezo.youlan.mvp.view.activity;

import android.webkit.ValueCallback;

class CreditActivity$8 implements ValueCallback<String> {
    final CreditActivity activity;

    CreditActivity$8(CreditActivity creditActivity) {
        activity = creditActivity;
    }

    /**
     * The received value is discarded, and nothing here depends on it.
     */
    public void onReceiveValue(String s) {
    }
}
