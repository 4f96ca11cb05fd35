/*
 * Offers two ways to call AesHexCipher.decrypt: decrypt lets its exceptions propagate, while
 * decryptSafe logs them and returns the input unchanged.
 */
package com.calvodor.nayo.lib.util;

import app.base.ErrorLogger;

public class SafeStringCipher {
    public static String decrypt(String data, String password) {
        return AesHexCipher.decrypt(data,password);
    }

    public static String decryptSafe(String data, String password) {
        try {
            return AesHexCipher.decrypt(data, password);
        }
        catch (Exception e) {
            ErrorLogger.logErrors("","","","",e);
            return data;
        }
    }
}
