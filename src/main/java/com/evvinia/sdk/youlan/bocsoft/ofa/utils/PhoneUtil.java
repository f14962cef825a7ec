/*
 * Read-only device and app details. The version name, device id and MAC lookups give an empty
 * string rather than null on failure; the OS version and screen width are read directly.
 */
package com.evvinia.sdk.youlan.bocsoft.ofa.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

/**
 * 设备信息
 */
public class PhoneUtil {

	/** 应用版本名 */
	public static String getCurrentVersionName(Context context) {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			// A missing package, a null version name, or any other exception gives "".
			return info.versionName == null ? "" : info.versionName;
		} catch (Exception e) {
			return "";
		}
	}

	/** 设备标识（ANDROID_ID） */
	public static String getDeviceId(Context context) {
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return id == null ? "" : id;
	}

	/** 无线网卡地址 */
	public static String getMacInfo(Context context) {
		try {
			// Uses the application context's service. A missing Wi-Fi service, no connection info,
			// a null address, or any exception (such as a denied permission) gives "".
			WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
			WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
			return info == null || info.getMacAddress() == null ? "" : info.getMacAddress();
		} catch (Exception e) {
			return "";
		}
	}

	/** 系统版本 */
	public static String getSystemVersion() {
		return Build.VERSION.RELEASE;
	}

	/** 屏幕宽度（像素） */
	public static int getWindowWidth(Context context) {
		// Pixels from the resources' display metrics, which follow the current orientation.
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return dm.widthPixels;
	}
}
