package com.calvonix.utils;

import java.security.MessageDigest;

/**
 * The sign of a check request: SHA-512 of the ordered field string, as lower-case hex.
 */
public class SHA512 {

	public static String getSHA512ofStr(String str) {
		try {
			byte[] digest = MessageDigest.getInstance("SHA-512").digest(str.getBytes("utf-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
}
