package com.calvonix.utils;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES of the ID and card numbers that the check server reads back with the same 16-character key.
 */
public class AESUtil {

	// * AES/ECB/PKCS5Padding 加密，结果为 Base64 字符串
	// * @param content 明文
	// * @param key 16 位密钥
	public static String encrypt4AES(String content, String key) {
		try {
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("utf-8"), "AES"));
			return new String(Base64.encode(cipher.doFinal(content.getBytes("utf-8"))), "utf-8");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
