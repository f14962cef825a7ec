package com.evvinia.sdk.youlan.bocsoft.ofa.httpclient.net.secure;

import android.util.Base64;

import com.evvinia.sdk.youlan.bocsoft.ofa.utils.Log;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.SP;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 报文加解密。
 * <p>工作密钥是客户端随机生成的 3DES 密钥：请求体用它加密（DESede/ECB/PKCS5Padding，Base64），
 * 签名是密文的 HmacSHA1（十六进制）。换工作密钥时，密钥用服务器公钥（RSA，X.509 的 Base64，
 * 设置项 {@link #setServerPublicKey}）加密后放在请求头 X-APKeyExchange 里；服务器在响应头
 * X-APKeyExchange 里回送该密钥的序号 sn，收到 sn 后工作密钥才算有效。sn 存在 SP 的
 * userDefalutsn 中，"00000000" 表示没有有效的工作密钥。</p>
 */
public class SecureEngine {

	private static final String TAG = "SecureEngine";
	private static final String SN_KEY = "userDefalutsn";
	private static final String NO_SN = "00000000";
	private static final String DATA_TRANSFORMATION = "DESede/ECB/PKCS5Padding";

	private static final SecureEngine INSTANCE = new SecureEngine();

	private static String serverPublicKey = "";

	private byte[] workKey;

	private SecureEngine() {
	}

	public static SecureEngine instance() {
		return INSTANCE;
	}

	/** 服务器公钥（RSA，X.509 编码的 Base64），换工作密钥时用 */
	public static void setServerPublicKey(String publicKeyBase64) {
		serverPublicKey = publicKeyBase64 == null ? "" : publicKeyBase64;
	}

	/** 工作密钥是否可用：已生成且服务器已回送序号 */
	public synchronized boolean isValid() {
		return workKey != null && !NO_SN.equals(SP.getStringValueFromSP(SN_KEY, NO_SN));
	}

	/** 生成新的工作密钥，旧序号作废 */
	public synchronized void resetWorkKey() {
		byte[] key = new byte[24];
		new SecureRandom().nextBytes(key);
		workKey = key;
		SP.setStringDataIntoSP(SN_KEY, NO_SN);
	}

	/** 工作密钥用服务器公钥加密后的 Base64，放入 X-APKeyExchange */
	public synchronized String getKeyExchange() {
		if (workKey == null) {
			resetWorkKey();
		}
		if (StringUtil.isNull(serverPublicKey)) {
			Log.w(TAG, "server public key not set");
			return "";
		}
		try {
			PublicKey pub = KeyFactory.getInstance("RSA").generatePublic(
					new X509EncodedKeySpec(Base64.decode(serverPublicKey, Base64.NO_WRAP)));
			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			cipher.init(Cipher.ENCRYPT_MODE, pub);
			return Base64.encodeToString(cipher.doFinal(workKey), Base64.NO_WRAP);
		} catch (Exception e) {
			Log.e(TAG, "key exchange: " + e);
			return "";
		}
	}

	/**
	 * 服务器回送的工作密钥序号
	 *
	 * @return 收到序号（换密钥成功）为 true；空值时原序号不变，返回 false
	 */
	public synchronized boolean setSn(String sn) {
		if (StringUtil.isNull(sn) || workKey == null) {
			return false;
		}
		SP.setStringDataIntoSP(SN_KEY, sn);
		return true;
	}

	/** 请求报文加密，返回 Base64；失败返回空串 */
	public String paramDataEncrypt(String data) {
		try {
			byte[] out = cipher(Cipher.ENCRYPT_MODE, DATA_TRANSFORMATION).doFinal(data.getBytes("UTF-8"));
			return Base64.encodeToString(out, Base64.NO_WRAP);
		} catch (Exception e) {
			Log.e(TAG, "encrypt: " + e);
			return "";
		}
	}

	/** 响应报文解密；失败返回 null */
	public String paramDataDecrypt(String data) {
		try {
			byte[] out = cipher(Cipher.DECRYPT_MODE, DATA_TRANSFORMATION).doFinal(Base64.decode(data, Base64.DEFAULT));
			return new String(out, "UTF-8");
		} catch (Exception e) {
			Log.e(TAG, "decrypt: " + e);
			return null;
		}
	}

	/** 报文签名：HmacSHA1（工作密钥），大写十六进制 */
	public String signature(String data) {
		try {
			Mac mac = Mac.getInstance("HmacSHA1");
			mac.init(new SecretKeySpec(key(), "HmacSHA1"));
			return Utility.hexString(mac.doFinal(data.getBytes("UTF-8")));
		} catch (Exception e) {
			Log.e(TAG, "signature: " + e);
			return "";
		}
	}

	/** 按给定算法（如 DESede/ECB/NoPadding）用工作密钥加密字节 */
	public byte[] encryptFromByte(byte[] data, String transformation) throws Exception {
		return cipher(Cipher.ENCRYPT_MODE, transformation).doFinal(data);
	}

	/** 按给定算法用工作密钥解密字节 */
	public byte[] decryptFromByte(byte[] data, String transformation) throws Exception {
		return cipher(Cipher.DECRYPT_MODE, transformation).doFinal(data);
	}

	private synchronized byte[] key() {
		if (workKey == null) {
			resetWorkKey();
		}
		return workKey;
	}

	private Cipher cipher(int mode, String transformation) throws Exception {
		Cipher cipher = Cipher.getInstance(transformation);
		cipher.init(mode, new SecretKeySpec(key(), "DESede"));
		return cipher;
	}
}
