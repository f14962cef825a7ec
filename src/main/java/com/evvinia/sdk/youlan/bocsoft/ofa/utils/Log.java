/*
 * Forwards to android.util.Log under the caller's tag. d and i print only while DEBUG is true; w
 * and e always print.
 */
package com.evvinia.sdk.youlan.bocsoft.ofa.utils;

/**
 * 日志，交给 android.util.Log；空消息记为 "null"
 */
public class Log {

	/**
	 * Public and mutable, and read on every call, so a change takes effect at once.
	 */
	public static boolean DEBUG = true;

	public static void d(String tag, String msg) {
		if (DEBUG) {
			android.util.Log.d(tag, String.valueOf(msg));
		}
	}

	public static void i(String tag, String msg) {
		if (DEBUG) {
			android.util.Log.i(tag, String.valueOf(msg));
		}
	}

	public static void w(String tag, String msg) {
		android.util.Log.w(tag, String.valueOf(msg));
	}

	public static void e(String tag, String msg) {
		android.util.Log.e(tag, String.valueOf(msg));
	}
}
