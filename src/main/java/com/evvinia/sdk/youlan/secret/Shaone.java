package com.evvinia.sdk.youlan.secret;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-1 摘要
 */
public class Shaone {

	/** 摘要的大写十六进制串 */
	public String getDigestOfString(byte[] input) {
		try {
			byte[] digest = MessageDigest.getInstance("SHA-1").digest(input);
			StringBuilder sb = new StringBuilder(digest.length * 2);
			for (byte b : digest) {
				sb.append(String.format("%02X", b & 0xFF));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
