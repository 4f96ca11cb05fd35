/*
 * Derives a key from the app version and device, then uses it to encrypt request values into
 * single-entry parameter maps or to run SafeStringCipher.decryptSafe on a value. buildKeyString
 * concatenates fixed pieces from TextPairHelper with the version name and device ID and digests
 * the result, so the key changes whenever either input changes. wrapValue encrypts one string,
 * while joinEntries first flattens a map into a URL-encoded key and value string and then encrypts
 * that.
 */
package com.calvodor.nayo.lib.util;

import java.util.HashMap;
import java.util.Map;

import app.bootstrap.TextPairHelper;

public class PayloadBuilder {

    public static String buildKeyString() {
        StringBuilder sb = new StringBuilder();
        sb.append(TextPairHelper.encodePair("", ""));
        sb.append(TextPairHelper.encodePair("", ""));
        sb.append(AppUtils2.getVersionName());
        sb.append(TextPairHelper.encodePair("", ""));
        sb.append(DeviceId.getDeviceId(AppUtils2.application));
        String key = sb.toString();
        // The ciphers receive the digest, not the raw concatenation, as their key.
        return DigestUtils.digestString(key);
    }

    public static Map<String,String> wrapValue(String value) {
        String encodeValue = AesHexCipher.encrypt(value, buildKeyString());
        HashMap<String, String> params = new HashMap<>();
        // The returned map holds exactly one entry, whose value is the encrypted text.
        params.put(TextPairHelper.encodePair("", ""), encodeValue);
        if (AppUtils2.isDebuggable()) {
            // Debug-only lookups; the results are discarded.
            TextPairHelper.encodePair("", "");
            TextPairHelper.encodePair("", "");
            TextPairHelper.encodePair("", "");
            TextPairHelper.encodePair("", "");
            TextPairHelper.encodePair("", "");
            TextPairHelper.encodePair("", "");
        }

        return params;
    }

    public static String mixValue(String value) {
        // Builds its key exactly as wrapValue and joinEntries do, from the current version name
        // and device ID.
        return SafeStringCipher.decryptSafe(value, buildKeyString());
    }

    public static HashMap<String, String> joinEntries(HashMap<String, String> reqBody) {
        StringBuilder sb = new StringBuilder();
        // Pairs follow HashMap iteration order, not insertion order; only values are URL-encoded,
        // while keys are appended unchanged.
        for (Map.Entry<String, String> stringStringEntry : reqBody.entrySet()) {
            String key = stringStringEntry.getKey();
            String value = stringStringEntry.getValue();
            System.out.println(key + TextPairHelper.encodePair("", "")+value);
            sb.append(stringStringEntry.getKey());
            sb.append(TextPairHelper.encodePair("", ""));
            sb.append(ParseUtils.urlEncode(stringStringEntry.getValue()));
            sb.append(TextPairHelper.encodePair("", ""));
        }
        if (sb.length() > 0) {
            // Drops the final character, the tail of the separator appended after the last pair.
            // An empty map skips this step and encrypts an empty string.
            sb.deleteCharAt(sb.length() - 1);
        }

        String encodeValue = AesHexCipher.encrypt(sb.toString(),buildKeyString());
        HashMap<String, String> params = new HashMap<>();
        params.put(TextPairHelper.encodePair("", ""), encodeValue);
        if (AppUtils2.isDebuggable()) {
            // Debug-only lookups; the results are discarded.
            TextPairHelper.encodePair("", "");
            TextPairHelper.encodePair("", "");
            TextPairHelper.encodePair("", "");
            TextPairHelper.encodePair("", "");
            TextPairHelper.encodePair("", "");
            TextPairHelper.encodePair("", "");
        }

        return params;
    }
}
