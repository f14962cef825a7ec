// Stand-in for the Umeng share SDK's LinkedInPreferences: the LinkedIn sign-in kept in the prefs
// file preName + "full" (access token and expiry time), in the form of the project's
// WXWorkPreferences.
package com.umeng.socialize.handler;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

public class LinkedInPreferences {
    private static final String KEY_ACCESS_TOKEN = "access_token";
    private static final String KEY_EXPIRES = "expires_in";

    private final SharedPreferences sharedPreferences;
    private String mAccessToken;
    private long mTTL;

    public LinkedInPreferences(Context context, String preName) {
        sharedPreferences = context.getSharedPreferences(preName + "full", Context.MODE_PRIVATE);
        mAccessToken = sharedPreferences.getString(KEY_ACCESS_TOKEN, null);
        mTTL = sharedPreferences.getLong(KEY_EXPIRES, 0);
    }

    /**
     * Takes access_token and expires_in (the expiry time in milliseconds). Call commit to save.
     */
    public LinkedInPreferences setAuthData(Bundle bundle) {
        mAccessToken = bundle.getString(KEY_ACCESS_TOKEN);
        mTTL = bundle.getLong(KEY_EXPIRES);
        return this;
    }

    public void commit() {
        sharedPreferences.edit().putString(KEY_ACCESS_TOKEN, mAccessToken).putLong(KEY_EXPIRES, mTTL).commit();
    }

    /** Valid while there is an access token that has not expired. */
    public boolean isValidSession() {
        return !TextUtils.isEmpty(mAccessToken) && mTTL > System.currentTimeMillis();
    }

    public String getAccessToken() {
        return mAccessToken;
    }

    public long getmTTL() {
        return mTTL;
    }

    public void delete() {
        sharedPreferences.edit().clear().commit();
        mAccessToken = null;
        mTTL = 0;
    }
}
