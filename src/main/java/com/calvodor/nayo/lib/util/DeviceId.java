/*
 * Produces a device identifier that comes from KeyValueStore or a SharedPreferences copy, and is
 * computed only when neither holds a value. Computing it joins the Android ID, Build.SERIAL and a
 * UUID derived from Build fields, hashes the text with MessageDigest and hex-encodes the digest;
 * if nothing is collected or the hash is empty, a random UUID is used. The static errorLog is
 * shared by every method here: getDeviceId clears it, the helpers append what they read or the
 * exception messages, and getDeviceId saves it to KeyValueStore.
 */
package com.calvodor.nayo.lib.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import app.bootstrap.TextPairHelper;

import java.security.MessageDigest;
import java.util.Locale;
import java.util.UUID;

public class DeviceId {
    /**
     * Grows with every helper call and is emptied only by getDeviceId before a fresh computation.
     */
    public static final StringBuilder errorLog = new StringBuilder();

    // Derives a UUID from build properties and records them in errorLog
    public static String getHardwareUuid() {
        try {
            String prefix = TextPairHelper.encodePair("", "");
            String board = Build.BOARD;
            String brand = Build.BRAND;
            String device = Build.DEVICE;
            String hardware = Build.HARDWARE;
            String id = Build.ID;
            String model = Build.MODEL;
            String product = Build.PRODUCT;
            String serial = Build.SERIAL;

            // Only the last decimal digit of each field length is kept, so a board of length 12
            // adds "2" and a model of length 7 adds "7", giving eight digits after the prefix.
            String seed = prefix + (board.length() % 10) + (brand.length() % 10) + (device.length() % 10) +
                    (hardware.length() % 10) + (id.length() % 10) + (model.length() % 10) +
                    (product.length() % 10) + (serial.length() % 10);

            errorLog.append(TextPairHelper.encodePair("", "")).append(board);
            errorLog.append(TextPairHelper.encodePair("", "")).append(brand);
            errorLog.append(TextPairHelper.encodePair("", "")).append(device);
            errorLog.append(TextPairHelper.encodePair("", "")).append(hardware);
            errorLog.append(TextPairHelper.encodePair("", "")).append(id);
            errorLog.append(TextPairHelper.encodePair("", "")).append(model);
            errorLog.append(TextPairHelper.encodePair("", "")).append(product);
            errorLog.append(TextPairHelper.encodePair("", "")).append(serial);
            errorLog.append(TextPairHelper.encodePair("", ""));

            // Both halves are 32-bit String hashes widened to long, so each half carries only 32
            // bits of variation.
            return new UUID(seed.hashCode(), serial.hashCode()).toString();
        } catch (Exception e) {
            errorLog.append(TextPairHelper.encodePair("", "")).append(e.getMessage());
            TextPairHelper.encodePair("", "");
            TextPairHelper.encodePair("", "");
        }

        return "";
    }

    public static String getSerial() {
        try {
            return Build.SERIAL;
        } catch (Exception e) {
            errorLog.append(TextPairHelper.encodePair("", "")).append(e.getMessage());
            TextPairHelper.encodePair("", "");
            TextPairHelper.encodePair("", "");
        }

        return "";
    }

    public static String getDeviceId(Context context) {
        String executeResult;

        // A value cached in KeyValueStore wins, and it is copied into the preferences file only
        // when the stored copy differs.
        executeResult = KeyValueStore.getDefaultInstance().getString(TextPairHelper.encodePair("", ""), "");
        if (!TextUtils.isEmpty(executeResult)) {
            SharedPreferences preferences = AppUtils2.application.getSharedPreferences(TextPairHelper.encodePair("", ""), Context.MODE_PRIVATE);
            String cachedDeviceId = preferences.getString(TextPairHelper.encodePair("", ""), "");
            if (!TextUtils.equals(cachedDeviceId, executeResult)) {
                preferences.edit().putString(TextPairHelper.encodePair("", ""), executeResult).apply();
                TextPairHelper.encodePair("", "");
                TextPairHelper.encodePair("", "");
            }

            return executeResult;
        }

        // Second source: a value found in preferences is written back to KeyValueStore before it
        // is returned.
        SharedPreferences preferences = AppUtils2.application.getSharedPreferences(TextPairHelper.encodePair("", ""), Context.MODE_PRIVATE);
        executeResult = preferences.getString(TextPairHelper.encodePair("", ""), "");
        if (!TextUtils.isEmpty(executeResult)) {
            KeyValueStore.getDefaultInstance().putString(TextPairHelper.encodePair("", ""), executeResult);
            return executeResult;
        }

        // Clearing here leaves errorLog holding only this computation's trace, which is saved to
        // KeyValueStore before the id is derived.
        errorLog.setLength(0);
        StringBuilder deviceId = new StringBuilder();

        String androidId = getAndroidId(context);
        errorLog.append(TextPairHelper.encodePair("", "")).append(androidId);

        String androidSerial = getSerial();
        errorLog.append(TextPairHelper.encodePair("", "")).append(androidSerial);

        // A failed getHardwareUuid returns an empty string, which the emptiness check below drops.
        String hardwareUuid = getHardwareUuid().replace(TextPairHelper.encodePair("", ""), "");
        errorLog.append(TextPairHelper.encodePair("", "")).append(hardwareUuid);

        KeyValueStore.getDefaultInstance().putString(TextPairHelper.encodePair("", ""), errorLog.toString());

        // Empty or null components are skipped, and each present one except the last, the hardware
        // UUID, is followed by a separator from TextPairHelper.
        if (!TextUtils.isEmpty(androidId)) {
            deviceId.append(androidId);
            deviceId.append(TextPairHelper.encodePair("", ""));
        }

        if (!TextUtils.isEmpty(androidSerial)) {
            deviceId.append(androidSerial);
            deviceId.append(TextPairHelper.encodePair("", ""));
        }

        if (hardwareUuid != null && !hardwareUuid.isEmpty()) {
            deviceId.append(hardwareUuid);
        }

        if (deviceId.length() > 0) {
            try {
                // Each digest byte becomes hex text, and an empty array from hashBytes gives an
                // empty string, which falls through to the random UUID.
                String encryptData = bytesToHex(hashBytes(deviceId.toString()));

                if (encryptData != null && !encryptData.isEmpty()) {
                    KeyValueStore.getDefaultInstance().putString(TextPairHelper.encodePair("", ""), encryptData);
                    return encryptData;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // Reached when no component was found or hashing produced nothing.
        executeResult = UUID.randomUUID().toString();
        executeResult = executeResult.replace(TextPairHelper.encodePair("", ""), "");

        //cache device id
        KeyValueStore.getDefaultInstance().putString(TextPairHelper.encodePair("", ""), executeResult);
        return executeResult;
    }

    /**
     * The algorithm and charset names come from TextPairHelper, and any failure, such as an
     * unknown name, returns an empty array instead of throwing.
     */
    public static byte[] hashBytes(String input) {
        try {
            MessageDigest digest = MessageDigest.getInstance(TextPairHelper.encodePair("", ""));
            digest.reset();
            digest.update(input.getBytes(TextPairHelper.encodePair("", "")));

            return digest.digest();
        } catch (Exception e) {
            return "".getBytes();
        }
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF turns a negative byte such as -1 into 255 ("ff"), and a one-digit
            // result such as "a" for 10 gets a TextPairHelper string in front of it.
            String hex = Integer.toHexString(bytes[i] & 0xFF);
            if (hex.length() == 1) {
                stringBuilder.append(TextPairHelper.encodePair("", ""));
            }
            stringBuilder.append(hex);
        }

        return stringBuilder.toString().toUpperCase(Locale.CHINA);
    }

    public static String getAndroidId(Context context) {
        try {
            // On an exception the message goes to errorLog and the method returns an empty string.
            return Settings.Secure.getString(context.getContentResolver(), TextPairHelper.encodePair("", ""));
        } catch (Exception e) {
            errorLog.append(TextPairHelper.encodePair("", "")).append(e.getMessage());
            TextPairHelper.encodePair("", "");
            TextPairHelper.encodePair("", "");
        }

        return "";
    }
}
