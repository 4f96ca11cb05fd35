/*
 * Reads device identifiers through TelephonyManager and a system-property lookup, and returns an
 * empty string instead of throwing when a lookup fails. Service names, method names and permission
 * names all come from TextPairHelper.encodePair. The low-level readers call TelephonyManager
 * directly or by reflection, and getDeviceIdOrFallback chains two of them. The per-slot IMEI, MEID
 * and unique-id getters first try a lookup that depends on the API level, then fall back to
 * getDeviceIdOrFallback. Each gated entry point checks a permission first, and no state is kept
 * between calls.
 */
package com.calvodor.nayo.lib.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import app.bootstrap.TextPairHelper;

import java.lang.reflect.Method;

public class DeviceIds {

    /**
     * Looks up a public method of the runtime TelephonyManager class that takes one int, then
     * invokes it with slotId. Any Throwable leaves the result as "". That includes a missing
     * service, a missing method, or a null return that fails at toString.
     */
    public static String getDeviceIdByReflection(Context context, int slotId) {
        String deviceId = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getApplicationContext().
                    getSystemService(TextPairHelper.encodePair("", ""));
            Method declaredMethod = telephonyManager.getClass().getMethod(TextPairHelper.encodePair("", ""), int.class);

            Object deviceId_method = declaredMethod.invoke(telephonyManager, slotId);
            deviceId = deviceId_method.toString();
        } catch (Throwable th) {
        }
        return deviceId;
    }

    /**
     * Calls getDeviceId(int) directly. A null service or any Throwable gives "", but a null
     * returned by the platform call is passed on unchanged.
     */
    public static String getDeviceIdForSlot(Context context, int slotId) {
        String deviceId = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getApplicationContext().
                    getSystemService(TextPairHelper.encodePair("", ""));

            if (telephonyManager != null) {
                deviceId = telephonyManager.getDeviceId(slotId);
            }
        } catch (Throwable th) {
        }
        return deviceId;
    }

    /**
     * Uses two reflective steps. A no-argument declared method supplies a value, which is then
     * passed as the int argument of a second declared method. getDeclaredMethod only sees methods
     * declared on TelephonyManager itself, and any failure along the way gives "".
     */
    public static String getDeviceIdByDeclaredMethod(Context context) {

        String deviceId = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getApplicationContext().
                    getSystemService(TextPairHelper.encodePair("", ""));

            Method declaredMethod_subId = TelephonyManager.class.getDeclaredMethod(TextPairHelper.encodePair("", ""));
            Object subId = declaredMethod_subId.invoke(telephonyManager);
            Method declaredMethod_deviceId = TelephonyManager.class.getDeclaredMethod(TextPairHelper.encodePair("", ""), int.class);
            // Reflection unboxes subId into the int parameter, so this works only when the first
            // call returned an Integer; anything else throws and is swallowed.
            Object deviceId_method = declaredMethod_deviceId.invoke(telephonyManager, subId);
            deviceId = deviceId_method.toString();
        } catch (Throwable th) {
        }
        return deviceId;
    }

    /**
     * Returns "" at once without the checked permission. On API 26 and later it invokes an
     * int-taking method for the slot; below that it reads a system property.
     */
    public static String getMeidForSlot(Context context, int slotId) {
        String meid = "";
        if (ContextCompat.checkSelfPermission(context, TextPairHelper.encodePair("", "")) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getApplicationContext().
                    getSystemService(TextPairHelper.encodePair("", ""));

            if (telephonyManager != null) {
                if (Build.VERSION.SDK_INT >= 26) {
                    Method getImeiMethod = telephonyManager.getClass().getMethod(TextPairHelper.encodePair("", ""), int.class);
                    meid = (String) getImeiMethod.invoke(telephonyManager, slotId);
                } else {
                    meid = getSystemProperty(TextPairHelper.encodePair("", ""));
                }
            }
        } catch (Exception e) {
        }
        // The fallback id is kept only when it is exactly 14 characters long. For example, a
        // 14-char id is returned, while a 15-char id leaves meid empty.
        if (TextUtils.isEmpty(meid)) {
            String deviceId = getDeviceIdOrFallback(context, slotId);
            if (deviceId.length() == 14) {
                meid = deviceId;
            }
        }
        return meid;

    }

    /**
     * Loads a class by name and invokes its two-String method with the key and "" as the second
     * argument. Because the receiver is the Class object, the call works only for a static method.
     * Any Exception gives "".
     */
    public static String getSystemProperty(String what) {

        String result = "";
        try {
            Class<?> cls = Class.forName(TextPairHelper.encodePair("", ""));
            Method getMethod = cls.getMethod(TextPairHelper.encodePair("", ""), new Class[]{String.class, String.class});
            result = (String) getMethod.invoke(cls, what, "");
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Calls the no-argument getDeviceId. A null service or any Throwable gives "", but a null
     * returned by the call is passed through.
     */
    public static String getDefaultDeviceId(Context context) {
        String deviceId = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager)
                    context.getApplicationContext().getSystemService(TextPairHelper.encodePair("", ""));
            if (telephonyManager != null) {
                deviceId = telephonyManager.getDeviceId();
            }
        } catch (Throwable th) {
        }
        return deviceId;
    }


    /**
     * Follows the same steps as getMeidForSlot but with a different length rule for the fallback.
     */
    public static String getImeiForSlot(Context context, int slotId) {
        String imei = "";
        if (ContextCompat.checkSelfPermission(context, TextPairHelper.encodePair("", "")) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getApplicationContext()
                    .getSystemService(TextPairHelper.encodePair("", ""));

            if (telephonyManager != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Method getImeiMethod = telephonyManager.getClass().getMethod(TextPairHelper.encodePair("", ""), int.class);
                    imei = (String) getImeiMethod.invoke(telephonyManager, slotId);
                } else {
                    imei = getSystemProperty(TextPairHelper.encodePair("", ""));
                }
            }
        } catch (Exception e) {
        }
        if (TextUtils.isEmpty(imei)) {
            String deviceId = getDeviceIdOrFallback(context, slotId);
            // The fallback must be non-empty and at least 15 characters. A 14-char id therefore
            // yields "", while a 15- or 16-char id is returned.
            if (!TextUtils.isEmpty(deviceId) && deviceId.length() >= 15) {
                imei = deviceId;
            }
        }
        return imei;
    }

    /**
     * Works like getImeiForSlot with no length rule. A non-empty primary result wins; otherwise
     * whatever getDeviceIdOrFallback returns is used, even "".
     */
    public static String getUniqueIdForSlot(Context context, int slotId) {
        String deviceId = "";
        if (ContextCompat.checkSelfPermission(context, TextPairHelper.encodePair("", "")) != PackageManager.PERMISSION_GRANTED) {
            return deviceId;
        }
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getApplicationContext()
                    .getSystemService(TextPairHelper.encodePair("", ""));

            if (telephonyManager != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Method getImeiMethod = telephonyManager.getClass().getMethod(TextPairHelper.encodePair("", ""), int.class);
                    deviceId = (String) getImeiMethod.invoke(telephonyManager, slotId);
                } else {
                    deviceId = getSystemProperty(TextPairHelper.encodePair("", ""));
                }
            }
        } catch (Exception e) {
        }
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = getDeviceIdOrFallback(context, slotId);
        }
        return deviceId;
    }

    public static String getUniqueId(Context context) {
        return getUniqueIdForSlot(context, 0);
    }

    /**
     * Returns "" when slot 0 yields nothing. Otherwise it returns the slot 1 id if that differs
     * from the slot 0 id. Each call to getUniqueIdForSlot repeats the permission check and every
     * lookup.
     */
    public static String getSecondaryDeviceId(Context context) {
        String slot0Id = getUniqueIdForSlot(context, 0);
        if (TextUtils.isEmpty(slot0Id)) {
            return "";
        } else {
            String slot1 = getUniqueIdForSlot(context, 0);
            String slot2 = getUniqueIdForSlot(context, 1);
            if (!TextUtils.equals(slot2, slot0Id)) {
                return slot2;
            } else if (!TextUtils.equals(slot1, slot0Id)) {
                return slot1;
            } else {
                return "";
            }
        }
    }

    /**
     * Checks the permission, then tries the no-argument getDeviceId. The two-step declared-method
     * lookup runs only when that result is null or empty.
     */
    public static String getDeviceIdentifier(Context context) {

        if (ContextCompat.checkSelfPermission(context, TextPairHelper.encodePair("", "")) != PackageManager.PERMISSION_GRANTED) {
            return "";
        } else {
            String deviceId = getDefaultDeviceId(context);
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = getDeviceIdByDeclaredMethod(context);
            }
            return deviceId;
        }
    }


    /**
     * The direct per-slot call runs first. The reflective lookup runs only when that call returns
     * null or "", and its own "" on failure is returned as it is.
     */
    public static String getDeviceIdOrFallback(Context context, int slotId) {
        String deviceId = getDeviceIdForSlot(context, slotId);
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = getDeviceIdByReflection(context, slotId);
        }
        return deviceId;
    }

}
