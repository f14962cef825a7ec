/*
 * Encrypts and decrypts byte arrays with AES in CBC mode using PKCS5 padding and a 16-byte key.
 * Both methods build the IV the same way, so decryptAES128CBC reverses encryptAES128CBC for the
 * same key.
 */
package com.zaltevio.face.utilities.algorithms;

import com.zaltevio.face.utilities.utils.LogUtil;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CipherHelper {
    public static byte[] encryptAES128CBC(final byte[] cleartext, final byte[] key) {
        // Only a 16-byte key is accepted, giving AES-128; any other length throws before any
        // cipher work starts.
        if (key.length != 16)
            throw new IllegalArgumentException("key size should be 16 byte");

        final byte[] initVector = "1234567890123456".getBytes();

        final IvParameterSpec ivSpec = new IvParameterSpec(initVector);
        final SecretKeySpec keyObj = new SecretKeySpec(key, "AES");
        byte[] ciphertext = null;
        try {
            final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, keyObj, ivSpec);
            // PKCS5 always adds 1 to 16 bytes of padding, so 20 bytes of cleartext become 32 bytes
            // of ciphertext, and exactly 16 bytes also become 32.
            ciphertext = cipher.doFinal(cleartext);
        } catch (Exception e) {
            // Any cipher failure is logged and null is returned, so callers must check for null.
            LogUtil.e("CipherHelper", "encryptAES128CBC", e);
        }
        return ciphertext;
    }
    public static byte[] decryptAES128CBC(final byte[] ciphertext, final byte[] key) {
        if (key.length != 16)
            throw new IllegalArgumentException("key size should be 16 byte");

        final byte[] initVector = "1234567890123456".getBytes();

        final IvParameterSpec ivSpec = new IvParameterSpec(initVector);
        final SecretKeySpec keyObj = new SecretKeySpec(key, "AES");
        byte[] cleartext = null;
        try {
            final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, keyObj, ivSpec);
            cleartext = cipher.doFinal(ciphertext);
        } catch (Exception e) {
            // Decryption errors such as bad padding likewise give null instead of an exception.
            LogUtil.e("CipherHelper", "decryptAES128CBC", e);
        }
        return cleartext;
    }
}
