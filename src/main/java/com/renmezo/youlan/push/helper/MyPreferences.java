/*
 * Single process-wide instance over a private SharedPreferences file that stores whether the
 * privacy agreement was accepted.
 */
package com.renmezo.youlan.push.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 推送相关的本地设置：是否已同意隐私协议
 */
public class MyPreferences {

    private static final String PREFERENCES_NAME = "push_preferences";
    private static final String KEY_AGREE_PRIVACY = "agree_privacy_agreement";
    private static MyPreferences instance;
    private final SharedPreferences preferences;

    private MyPreferences(Context context) {
        // The application context keeps the singleton from holding the Activity or Service that
        // first requested it.
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so concurrent first calls build one instance; context arguments after the first
     * are ignored.
     */
    public static synchronized MyPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new MyPreferences(context);
        }
        return instance;
    }

    public void setAgreePrivacyAgreement(boolean agree) {
        // apply updates memory at once and writes to disk asynchronously.
        preferences.edit().putBoolean(KEY_AGREE_PRIVACY, agree).apply();
    }

    public boolean hasAgreePrivacyAgreement() {
        // False until set.
        return preferences.getBoolean(KEY_AGREE_PRIVACY, false);
    }
}
