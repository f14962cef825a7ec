// Stand-in for the LinkedIn REST helper bundled in the Umeng share SDK. Requests need a signed-in
// session, which cannot be had on this device (see LISessionManager): each request reports an
// error to the listener without going out.
package com.umeng.socialize.linkin;

import android.content.Context;

import com.umeng.socialize.linkin.errors.LIApiError;
import com.umeng.socialize.linkin.listeners.ApiListener;

import org.json.JSONObject;

public class APIHelper {
    private static APIHelper sInstance;

    public static synchronized APIHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new APIHelper();
        }
        return sInstance;
    }

    public void getRequest(Context context, String url, ApiListener listener) {
        listener.onApiError(new LIApiError("未登录 LinkedIn：" + url, null));
    }

    public void postRequest(Context context, String url, JSONObject body, ApiListener listener) {
        listener.onApiError(new LIApiError("未登录 LinkedIn：" + url, null));
    }
}
