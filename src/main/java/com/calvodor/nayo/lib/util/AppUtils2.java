/*
 * Holds the Application in static fields set by setApplication, which getVersionCode,
 * getVersionName and isDebuggable read; until it is set they return 0, an empty string or false.
 * The other helpers take their input as arguments: they start an overlay-permission request for a
 * result, parse two integers out of a name, check network interfaces by name, and map a value
 * through two parallel string arrays. Many of them compare against strings obtained from
 * StringLookup.
 */
package com.calvodor.nayo.lib.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.ArrayRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import decoding.StringLookup;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

public class AppUtils2 {
    public static Application application;
    public static Context context;

    public static void setApplication(Application app) {
        // Both fields hold the same Application object, so context outlives any single activity.
        AppUtils2.application = app;
        AppUtils2.context = app;
    }

    public static Application getApplication() {
        return application;
    }

    public static void requestOverlayPermission(Activity activity, int code) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(StringLookup.encodePair("", ""));
        // The data URI is a looked-up prefix followed by the caller's package name; the result
        // returns to the activity's onActivityResult with the given code.
        intent.setData(Uri.parse(StringLookup.encodePair("","") + activity.getPackageName()));
        activity.startActivityForResult(intent, code);
    }

    public static void requestOverlayPermission(Fragment fragment, int code) {
        requestOverlayPermissionForFragment(fragment, code);
    }

    public static void requestOverlayPermissionForFragment(Fragment fragment, int code) {
        if (fragment == null || fragment.getActivity() == null) {
            return;
        }
        Intent intent = new Intent(StringLookup.encodePair("", ""));
        intent.setData(Uri.parse(StringLookup.encodePair("","") + fragment.getActivity().getPackageName()));
        // Starting through the fragment routes the result to the fragment's onActivityResult
        // rather than the activity's.
        fragment.startActivityForResult(intent, code);
    }

    public static long getVersionCode() {
        Application app = AppUtils2.application;
        if (app == null) {
            return 0;
        }
        try {
            // PackageInfoCompat reads the long version code across platform levels; 0 means no
            // application was set or the package was not found.
            return androidx.core.content.pm.PackageInfoCompat.getLongVersionCode(app.getPackageManager().getPackageInfo(app.getPackageName(), 0));
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    @NonNull
    public static String getVersionName() {
        Application app = AppUtils2.application;
        if (app == null) {
            return "";
        }
        try {
            PackageInfo packageInfo = app.getPackageManager()
                    .getPackageInfo(application.getPackageName(), 0);
            return packageInfo == null ? "" : packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            StringLookup.encodePair("", "");
            StringLookup.encodePair("","");
            String error = "" + e;
        }
        // Reached only when the package lookup fails.
        return "";
    }

    public static int[] parseDimensions(String name) {
        // Both entries default to 0 and stay 0 unless a matching piece parses.
        int[] dimension = {0, 0};
        if (!TextUtils.isEmpty(name) && name.contains(StringLookup.encodePair("", ""))) {
            int start = name.lastIndexOf(StringLookup.encodePair("",""));
            int end = name.lastIndexOf(StringLookup.encodePair("", ""));
            // Needs both markers found with the second after the first, otherwise {0, 0} is
            // returned; the substring runs from start inclusive to end exclusive.
            if (end > start && start > -1) {
                try {
                    String dimensionPattern = name.substring(start, end);
                    String[] matchers = dimensionPattern.split(StringLookup.encodePair("", ""));
                    for (String matcher : matchers) {
                        // Pieces ending in one looked-up suffix fill index 0 and pieces ending in
                        // another fill index 1, after a looked-up string is removed; a later piece
                        // overwrites an earlier one with the same suffix.
                        if (matcher.endsWith(StringLookup.encodePair("", ""))) {
                            dimension[0] = Integer.parseInt(matcher.replace(StringLookup.encodePair("", ""), ""));
                        } else if (matcher.endsWith(StringLookup.encodePair("", ""))) {
                            dimension[1] = Integer.parseInt(matcher.replace(StringLookup.encodePair("", ""), ""));
                        }
                    }
                } catch (NumberFormatException e) {
                    // A parse failure ends the loop, keeping values already set and leaving the
                    // others at 0.
                    StringLookup.encodePair("", "");
                    StringLookup.encodePair("", "");
                    String error = "" + e;
                }
            }
        }
        return dimension;
    }

    public static boolean matchesSuffixOrKeyword(String url) {
        // Null gives false; the suffix test lowercases with Locale.ENGLISH so the result does not
        // depend on the device locale, while the keyword test is case-sensitive.
        return url != null && (url.toLowerCase(Locale.ENGLISH).endsWith(StringLookup.encodePair("", ""))
                || url.contains(StringLookup.encodePair("", "")));
    }


    public static boolean hasActiveNetworkInterface() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            if (interfaces == null) {
                return false;
            }
            List<NetworkInterface> interfaceList = Collections.list(interfaces);
            for (NetworkInterface intf : interfaceList) {
                // Interfaces that are down or have no addresses are skipped before the name check.
                if (!intf.isUp() || intf.getInterfaceAddresses().isEmpty()) {
                    continue;
                }
                // Only an interface named exactly one of two looked-up names counts.
                if (StringLookup.encodePair("","").equals(intf.getName())
                        || StringLookup.encodePair("", "").equals(intf.getName())) {
                    return true;
                }
            }
        } catch (Throwable e) {
            StringLookup.encodePair("", "");
            StringLookup.encodePair("", "");
            String error = "" + e;
        }
        // Also returned when no interface list exists or any Throwable is raised while reading it.
        return false;
    }

    public static boolean isDebuggable() {
        // Tests the FLAG_DEBUGGABLE bit of the installed app's flags.
        return application != null && application.getApplicationInfo() != null
                && (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean startsWithKnownPrefix() {
        // Takes no input, so its result is fixed by the two looked-up strings.
        return StringLookup.encodePair("", "").startsWith(StringLookup.encodePair("", ""));
    }

    public static String replaceIfMatch(String source) {
        if (source != null && TextUtils.equals(StringLookup.encodePair("", ""),
                source.toLowerCase(Locale.ENGLISH))) {
            return StringLookup.encodePair("", "");
        }
        return source;
    }

    /**
     * keys and values are parallel arrays: the first key equal to value picks the same index in
     * values. With keys {"a","b"} and values {"x",""}, "a" maps to "x", "b" stays "b" because its
     * mapped entry is empty, and "c" stays "c". A null or empty value is returned without reading
     * resources, as is a value whose index is past the end of values.
     */
    public static String lookupArrayValue(Context context, String value, @ArrayRes int keys, @ArrayRes int values) {
        if (!TextUtils.isEmpty(value)) {
            int index = -1;
            final String[] availableProjections = context.getResources().getStringArray(keys);
            for (int i = 0; i < availableProjections.length; i++) {
                if (TextUtils.equals(value, availableProjections[i])) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                String[] defauts = context.getResources().getStringArray(values);
                if (index < defauts.length) {
                    String defau = defauts[index];
                    if (!TextUtils.isEmpty(defau)) {
                        return defau;
                    }
                    return value;
                }
            }
            return value;
        }
        return value;
    }
}
