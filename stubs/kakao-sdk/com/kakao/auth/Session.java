// Stand-in for the Kakao SDK's Session: the app key, the pending sign-in and the access token of
// this device's Kakao session, in memory.
package com.kakao.auth;

import android.content.Intent;

import com.kakao.auth.authorization.accesstoken.AccessToken;
import com.kakao.auth.authorization.authcode.GetterAuthCode;

public class Session {
    private static final Session sCurrent = new Session();

    private String appKey;
    private GetterAuthCode getterAuthCode;
    private AccessToken accessToken;

    public static Session getCurrentSession() {
        return sCurrent;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setGetterAuthCode(GetterAuthCode getterAuthCode) {
        this.getterAuthCode = getterAuthCode;
    }

    public void setAccessToken(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    /** The sign-in here starts no screen, so no result is waited for: false. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
