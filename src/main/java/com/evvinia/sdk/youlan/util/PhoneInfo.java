/*
 * Three independent device probes that share no state: the SIM subscriber id, a root check that
 * looks for su binaries at fixed paths, and a MAC-shaped identifier derived from ANDROID_ID. The
 * two identifier probes return an empty string instead of throwing.
 */
package com.evvinia.sdk.youlan.util;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.File;
import java.security.MessageDigest;

/**
 * 手机信息
 */
public class PhoneInfo {

	/** SIM 卡的 IMSI；没有权限或没有 SIM 卡时为空串 */
	public static String getImsi(Context context) {
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			// A missing TelephonyManager and a null subscriber id both collapse to an empty
			// string.
			String imsi = tm == null ? null : tm.getSubscriberId();
			return imsi == null ? "" : imsi;
		} catch (SecurityException e) {
			return "";
		}
	}

	/** 系统是否已 root（存在 su） */
	public static boolean getRootSystemState() {
		// Only the existence of a file is checked. The first listed path that exists returns true,
		// and an su binary anywhere else is not detected.
		String[] paths = { "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su",
				"/system/bin/failsafe/su", "/data/local/su", "/data/local/xbin/su", "/data/local/bin/su" };
		for (String p : paths) {
			if (new File(p).exists()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 设备的虚拟标识：取 ANDROID_ID 的 MD5，按 MAC 地址的形式（xx:xx:xx:xx:xx:xx）给出
	 */
	public static String virtualMacId(Context context) {
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		try {
			// String.valueOf turns a null ANDROID_ID into the text "null", so the digest still
			// runs and gives the same result on every such device.
			byte[] md5 = MessageDigest.getInstance("MD5").digest(String.valueOf(id).getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < 6; i++) {
				if (i > 0) {
					sb.append(':');
				}
				// Only the first 6 of the 16 digest bytes are used. Masking with 0xFF turns a
				// negative byte such as -1 into 255, printed as ff, so the result is always 17
				// characters.
				sb.append(String.format("%02x", md5[i] & 0xFF));
			}
			return sb.toString();
		} catch (Exception e) {
			return "";
		}
	}
}
