/*
 * Persists the chat login in a private SharedPreferences file that is reopened by name on each
 * call. Saves use commit, which writes synchronously and returns whether it succeeded; HXSDKHelper
 * updates its cache only on true. Reads return null when nothing is stored, and saving null
 * removes the key.
 */
package com.renmezo.youlan.util.applib.model;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 聊天 SDK 的本地数据：登录的账号、密码
 */
public abstract class HXSDKModel {

    private static final String PREF_USERNAME = "username";
    private static final String PREF_PWD = "pwd";

    protected final Context context;

    public HXSDKModel(Context context) {
        this.context = context;
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences("hx_sdk_model", Context.MODE_PRIVATE);
    }

    public boolean saveHXId(String hxId) {
        return preferences().edit().putString(PREF_USERNAME, hxId).commit();
    }

    public String getHXId() {
        return preferences().getString(PREF_USERNAME, null);
    }

    public boolean savePassword(String pwd) {
        return preferences().edit().putString(PREF_PWD, pwd).commit();
    }

    public String getPwd() {
        return preferences().getString(PREF_PWD, null);
    }
}
