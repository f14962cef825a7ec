// Stand-in for the LinkedIn session manager bundled in the Umeng share SDK. Signing in goes
// through the LinkedIn app, whose sign-in is not available on this device: init reports an error
// to the listener and the session stays without a token.
package com.umeng.socialize.linkin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.linkin.errors.LIAuthError;
import com.umeng.socialize.linkin.listeners.AuthListener;
import com.umeng.socialize.linkin.utils.Scope;

public class LISessionManager {
    private static LISessionManager sInstance;
    private final LISession session = new LISession();

    public static synchronized LISessionManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new LISessionManager();
        }
        return sInstance;
    }

    public void init(Activity activity, Scope scope, AuthListener listener) {
        listener.onAuthError(new LIAuthError("此设备上无法登录 LinkedIn（权限 " + scope + "）"));
    }

    /** No sign-in screen was started, so no result is waited for. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public LISession getSession() {
        return session;
    }

    public void clearSession() {
        session.setAccessToken(null);
    }
}
