// Stand-in for the old (4.x) Umeng share SDK's QQ handler. The QQ SDK is not on this device and
// no old-API share service is built here, so adding the handler registers nothing.
package com.umeng.socialize.sso;

import android.app.Activity;

public class UMQQSsoHandler {
    protected final Activity activity;
    protected final String appId;
    protected final String appKey;

    public UMQQSsoHandler(Activity activity, String appId, String appKey) {
        this.activity = activity;
        this.appId = appId;
        this.appKey = appKey;
    }

    public void addToSocialSDK() {
    }
}
