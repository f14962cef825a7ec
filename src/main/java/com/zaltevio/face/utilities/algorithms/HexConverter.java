/*
 * Converts between byte arrays and lowercase hex strings; the request signer uses both directions,
 * for the access key and for its output.
 */
package com.zaltevio.face.utilities.algorithms;

public class HexConverter {
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    public static byte[] hexToBytes(String hex) {
        // Each byte needs two characters, so an odd length is rejected; an empty string yields an
        // empty array.
        if (hex.length() % 2 != 0) {
            throw new IllegalArgumentException("hex string has odd length");
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            // Character.digit accepts upper and lower case and returns -1 for any other character.
            int hi = Character.digit(hex.charAt(2 * i), 16);
            int lo = Character.digit(hex.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) {
                throw new IllegalArgumentException("invalid hex string");
            }
            bytes[i] = (byte) ((hi << 4) | lo);
        }
        return bytes;
    }

    public static String bytesToHex(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // The mask undoes sign extension: byte 0xff shifts to -1 but masks to 15, giving "ff".
            chars[2 * i] = HEX[(bytes[i] >> 4) & 0x0f];
            chars[2 * i + 1] = HEX[bytes[i] & 0x0f];
        }
        return new String(chars);
    }
}
