/*
 * Encrypts strings into uppercase hex text and decrypts such text back, using the algorithm named
 * by CipherSettings.algorithm with a key made from a string's bytes. encrypt and decrypt both fall
 * back to defaultKey for a null or blank key and cut longer keys to 16 characters before calling
 * encryptBytes or decryptBytes, while hexToBytes and bytesToHexUpper convert between bytes and
 * text. Failures are logged through ErrorLogger rather than thrown.
 */
package com.calvodor.nayo.lib.util;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

import app.base.ErrorLogger;
import decoding.StringLookup;

public class AesHexCipher {

    public final static String defaultKey = StringLookup.encodePair("", "");

    public static final String decrypt(String encrypt, String secretKey) {
        if (secretKey == null || secretKey.trim().length() == 0) {
            secretKey = defaultKey;
        }

        // Only the length is capped; a shorter key passes through unchanged, and if the cipher
        // rejects its byte length the exception is caught below.
        if (secretKey.length() > 16) {
            secretKey = secretKey.substring(0, 16);
        }

        try {
            byte decryptBytes[] = decryptBytes(hexToBytes(encrypt), secretKey.getBytes());
            return new String(decryptBytes);
        } catch (Exception e) {
            ErrorLogger.logErrors("", "","" ,"",e);
        }
        // Reached after any failure, including odd-length or non-hex input, so an empty string is
        // the error result.
        return "";
    }

    public static final String encrypt(String data, String secretKey) {

        if (secretKey == null || secretKey.trim().length() == 0) {
            secretKey = defaultKey;
        }

        if (secretKey.length() > 16) {
            secretKey = secretKey.substring(0, 16);
        }

        try {
            byte encryptBytes[] = encryptBytes(data.getBytes(), secretKey.getBytes());
            return bytesToHexUpper(encryptBytes);
        } catch (Exception e) {
            ErrorLogger.logErrors("", "","" ,"", e);
        }
        // On failure the plaintext is returned unchanged rather than an empty string.
        return data;
    }

    public static String generateKey() {
        try {
            KeyGenerator kgen = KeyGenerator.getInstance(StringLookup.encodePair("", ""));
            // A 128-bit key is 16 bytes, which bytesToHexUpper renders as 32 hex characters.
            kgen.init(128);
            byte[] key = kgen.generateKey().getEncoded();
            return bytesToHexUpper(key);
        } catch (Exception e) {
            ErrorLogger.logErrors("", "","" ,"", e);
        }
        // Returns null when key generation fails.
        return null;
    }

    public static byte[] decryptBytes(byte[] data, byte[] secretKey) throws Exception {
        SecretKeySpec key = new SecretKeySpec(secretKey, CipherSettings.algorithm);
        Cipher cipher = Cipher.getInstance(CipherSettings.algorithm);
        cipher.init(Cipher.DECRYPT_MODE, key);
        return cipher.doFinal(data);
    }

    public static void printBytes(byte[] bytes) {
        for (byte b : bytes) {
            // Prints each byte as a signed decimal, so 0xFF shows as -1.
            System.out.print(b + " ");
        }
        System.out.println();
    }

    public static byte[] encryptBytes(byte[] data, byte[] secretKey) throws Exception {
        SecretKeySpec key = new SecretKeySpec(secretKey, CipherSettings.algorithm);
        Cipher cipher = Cipher.getInstance(CipherSettings.algorithm);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return cipher.doFinal(data);
    }

    public static byte[] hexToBytes(String data) {
        byte[] dataBt = data.getBytes();
        // Each output byte needs two hex digits, so an odd length is rejected before parsing.
        if (dataBt.length % 2 != 0) {
            throw new IllegalArgumentException(StringLookup.encodePair("", ""));
        }
        byte[] byteOutputs = new byte[dataBt.length / 2];
        for (int i = 0; i < dataBt.length; i += 2) {
            String subStr = new String(dataBt, i, 2);
            // Parsing as int and casting keeps the bit pattern: "FF" becomes 255 and then the byte
            // -1; a non-hex pair throws NumberFormatException.
            byte b = (byte) Integer.parseInt(subStr, 16);
            byteOutputs[i / 2] = b;
        }
        return byteOutputs;
    }

    public static String bytesToHexUpper(byte[] bytes) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF maps the signed byte to 0..255, so -1 gives "ff"; a single-digit
            // result such as "5" is padded to "05".
            char[] hexUpper = Integer.toHexString(bytes[i] & 0xFF).toCharArray();
            if (hexUpper.length == 1) {
                result.append(0);
                result.append(hexUpper);
            } else {
                result.append(hexUpper);
            }
        }
        return result.toString().toUpperCase();
    }

    public static String bytesToHexLower(byte[] bytes) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            char[] hexLow = Integer.toHexString(bytes[i] & 0xFF).toCharArray();
            if (hexLow.length == 1) {
                // Padding here uses a looked-up string rather than the digit 0 used in
                // bytesToHexUpper.
                result.append(StringLookup.encodePair("", ""));
                result.append(hexLow);
            } else {
                result.append(hexLow);
            }
        }
        return result.toString().toLowerCase();
    }
}
