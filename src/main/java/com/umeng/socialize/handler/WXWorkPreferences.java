/*
 * Caches three login values (access token, code and user id) in memory and mirrors them in a
 * private SharedPreferences file named preName plus "full". The constructor loads the stored
 * values, setBundle replaces all three from a Bundle and writes them, and delete clears both the
 * file and the fields. A login counts as valid only when the user id is non-empty.
 */
package com.umeng.socialize.handler;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

public class WXWorkPreferences {

    private static final String KEY_ACCESS_TOKEN = "access_token";

    private static final String KEY_CODE = "code";

    private static final String KEY_USERID = "UserId";

    private String mAccessToken;

    private String mCode;

    private String mUserId;

    private SharedPreferences sharedPreferences = null;

    public WXWorkPreferences(Context prefname, String preName) {

        sharedPreferences = prefname.getSharedPreferences(preName + "full", Context.MODE_PRIVATE);
        mAccessToken = sharedPreferences.getString(KEY_ACCESS_TOKEN, null);
        mCode = sharedPreferences.getString(KEY_CODE, null);
        mUserId = sharedPreferences.getString(KEY_USERID, null);
    }

    public WXWorkPreferences setBundle(Bundle bundle) {

        // Keys missing from the bundle become null, overwriting whatever was held before.
        mAccessToken = bundle.getString(KEY_ACCESS_TOKEN);
        mCode = bundle.getString("code");
        mUserId = bundle.getString(KEY_USERID);
        // commit writes synchronously, so the new values are on disk before setBundle returns.
        commit();
        return this;

    }

    public String getAccessToken() {
        return mAccessToken;
    }

    public String getUserId() {
        return mUserId;
    }

    public String getCode() {

        return mCode;

    }

    public boolean isAuthValid() {
        return isAuth();
    }

    public boolean isAuth() {

        return !TextUtils.isEmpty(getUserId());

    }

    public void delete() {
        sharedPreferences.edit().clear().commit();
        // The fields become empty strings rather than null, which isAuth still treats as not
        // logged in.
        mAccessToken = "";
        mCode = "";
        mUserId = "";

    }

    public void commit() {

        // All three keys go through one editor and are committed together.
        sharedPreferences.edit().putString(KEY_ACCESS_TOKEN, mAccessToken)
                .putString(KEY_CODE, mCode)
                .putString(KEY_USERID, mUserId)
                .commit();
    }

}
