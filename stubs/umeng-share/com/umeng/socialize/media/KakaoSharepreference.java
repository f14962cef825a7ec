// Stand-in for the Umeng share SDK's KakaoSharepreference: the Kakao sign-in kept in the prefs
// file preName + "full" (access token, refresh token, expiry time, user id).
package com.umeng.socialize.media;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Map;

public class KakaoSharepreference {
    private static final String KEY_ACCESS_TOKEN = "access_token";
    private static final String KEY_REFRESH_TOKEN = "refresh_token";
    private static final String KEY_TTL = "expires_in";
    private static final String KEY_UID = "uid";

    private final SharedPreferences sharedPreferences;
    private String mAccesstoken;
    private String mRefreshtoken;
    private long mTTL;
    private String mUid;

    public KakaoSharepreference(Context context, String preName) {
        sharedPreferences = context.getSharedPreferences(preName + "full", Context.MODE_PRIVATE);
        mAccesstoken = sharedPreferences.getString(KEY_ACCESS_TOKEN, null);
        mRefreshtoken = sharedPreferences.getString(KEY_REFRESH_TOKEN, null);
        mTTL = sharedPreferences.getLong(KEY_TTL, 0);
        mUid = sharedPreferences.getString(KEY_UID, null);
    }

    /**
     * Takes access_token, refresh_token, uid and expires_in (milliseconds left); the expiry is
     * kept as a time. Call commit to save.
     */
    public KakaoSharepreference setAuthData(Map<String, String> data) {
        mAccesstoken = data.get("access_token");
        mRefreshtoken = data.get("refresh_token");
        mUid = data.get("uid");
        long left = 0;
        try {
            left = Long.parseLong(data.get("expires_in"));
        } catch (NumberFormatException e) {
            // An expiry that is not a number leaves the sign-in already expired.
        }
        mTTL = System.currentTimeMillis() + left;
        return this;
    }

    public void commit() {
        sharedPreferences.edit().putString(KEY_ACCESS_TOKEN, mAccesstoken)
                .putString(KEY_REFRESH_TOKEN, mRefreshtoken)
                .putLong(KEY_TTL, mTTL)
                .putString(KEY_UID, mUid)
                .commit();
    }

    /** Valid while there is an access token that has not expired. */
    public boolean isAuthValid() {
        return !TextUtils.isEmpty(mAccesstoken) && mTTL > System.currentTimeMillis();
    }

    public void delete() {
        sharedPreferences.edit().clear().commit();
        mAccesstoken = null;
        mRefreshtoken = null;
        mTTL = 0;
        mUid = null;
    }

    public String getmAccesstoken() {
        return mAccesstoken;
    }

    public String getmRefreshtoken() {
        return mRefreshtoken;
    }

    /** The expiry time, in milliseconds since the epoch. */
    public long getmTTL() {
        return mTTL;
    }

    public String getUID() {
        return mUid;
    }
}
