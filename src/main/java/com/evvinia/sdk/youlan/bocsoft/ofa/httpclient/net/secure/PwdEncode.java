package com.evvinia.sdk.youlan.bocsoft.ofa.httpclient.net.secure;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 支付密码加密。
 * <p>密码按 ISO 9564 格式 0 拼成 PIN 块（与账号后 12 位，除校验位，异或），用随机的 3DES 密钥
 * 加密。随机密钥用工作密钥加密后作为 randomPwd 随请求头 X-APCiperKey 上送。</p>
 */
public class PwdEncode {

	private static final String TRANSFORMATION = "DESede/ECB/NoPadding";

	/**
	 * @return [0] randomPwd（随机密钥的密文，十六进制）；[1] 加密后的 PIN 块（十六进制）
	 */
	public static String[] pwdEncode(String pwd, String accountNo) throws Exception {
		byte[] key = new byte[24];
		new SecureRandom().nextBytes(key);
		String random = Utility.hexString(SecureEngine.instance().encryptFromByte(key, TRANSFORMATION));
		return new String[] { random, encode(pwd, key, accountNo) };
	}

	/**
	 * 用已有的 randomPwd 加密另一个密码（同一请求里两个密码共用一个随机密钥）
	 */
	public static String[] pwdEncode(String pwd, String randomPwd, String accountNo) throws Exception {
		byte[] key = SecureEngine.instance().decryptFromByte(Utility.hexToBytes(randomPwd), TRANSFORMATION);
		return new String[] { randomPwd, encode(pwd, key, accountNo) };
	}

	private static String encode(String pwd, byte[] key, String accountNo) throws Exception {
		byte[] block = xor(pinField(pwd), panField(accountNo));
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "DESede"));
		return Utility.hexString(cipher.doFinal(block));
	}

	private static byte[] pinField(String pwd) {
		StringBuilder sb = new StringBuilder();
		sb.append('0').append(Integer.toHexString(pwd.length())).append(pwd);
		while (sb.length() < 16) {
			sb.append('F');
		}
		return Utility.hexToBytes(sb.toString());
	}

	private static byte[] panField(String accountNo) {
		String digits = accountNo == null ? "" : accountNo.replaceAll("\\D", "");
		String pan = digits.length() > 1 ? digits.substring(0, digits.length() - 1) : "";
		pan = pan.length() > 12 ? pan.substring(pan.length() - 12) : pan;
		StringBuilder sb = new StringBuilder("0000");
		for (int i = pan.length(); i < 12; i++) {
			sb.append('0');
		}
		sb.append(pan);
		return Utility.hexToBytes(sb.toString());
	}

	private static byte[] xor(byte[] a, byte[] b) {
		byte[] out = new byte[a.length];
		for (int i = 0; i < a.length; i++) {
			out[i] = (byte) (a[i] ^ b[i]);
		}
		return out;
	}
}
