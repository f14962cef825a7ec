/*
 * Keeps wallet key-value pairs in one private preferences file named by SP_NAME. Every accessor
 * goes through the synchronized sp(), which opens the file once per process and then reuses the
 * cached handle. Writes use apply(), so the in-memory value changes at once and the disk write
 * happens in the background.
 */
package com.evvinia.sdk.youlan.bocsoft.ofa.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 钱包的本地存储（SharedPreferences）。调用方不传 Context，存储取当前进程的 Application。
 */
public class SP {

	private static final String SP_NAME = "youlan_wallet";

	private static SharedPreferences sp;

	private static synchronized SharedPreferences sp() {
		if (sp == null) {
			Context app;
			try {
				// The application is found by reflection. The precondition is that the process's
				// Application object already exists.
				app = (Context) Class.forName("android.app.ActivityThread")
						.getMethod("currentApplication").invoke(null);
			} catch (Exception e) {
				// On failure sp stays null, so each later accessor call retries and throws again.
				throw new IllegalStateException("no application context", e);
			}
			sp = app.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
		}
		return sp;
	}

	public static String getStringValueFromSP(String key) {
		return getStringValueFromSP(key, "");
	}

	public static String getStringValueFromSP(String key, String defValue) {
		return sp().getString(key, defValue);
	}

	public static void setStringDataIntoSP(String key, String value) {
		sp().edit().putString(key, value).apply();
	}

	public static boolean getBooleanValueFromSP(String key, boolean defValue) {
		return sp().getBoolean(key, defValue);
	}

	public static void setBooleanDataIntoSP(String key, boolean value) {
		sp().edit().putBoolean(key, value).apply();
	}

	public static long getLongValueFromSP(String key) {
		return sp().getLong(key, 0L);
	}

	public static void setLongDataIntoSP(String key, long value) {
		sp().edit().putLong(key, value).apply();
	}
}
