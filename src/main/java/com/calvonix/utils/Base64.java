package com.calvonix.utils;

/**
 * Standard Base64 (with padding, no line breaks) of the check server's image and field encodings.
 */
public class Base64 {

	public static byte[] encode(byte[] data) {
		return java.util.Base64.getEncoder().encode(data);
	}

	public static byte[] decode(String data) {
		return java.util.Base64.getMimeDecoder().decode(data);
	}
}
