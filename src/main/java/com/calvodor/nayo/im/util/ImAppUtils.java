/*
 * Static helpers for app-wide IM settings. One reads an app key from the manifest metadata and
 * caches it in a public static field. Others convert byte counts to megabytes, open a named
 * SharedPreferences file and cache one integer preference. Both caches are filled on first use and
 * never refreshed, so later changes to the source are not seen while the process lives.
 */
package com.calvodor.nayo.im.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import decoding.DecoderHolder;

public class ImAppUtils {

  public static String cachedAppKey;

  public static String getAppKey(Context context) {
    // Once the key is cached, the context is not used, so later calls may pass null. If lookup
    // failed, the cache is still null and the next call tries again.
    if (cachedAppKey != null) {
      return cachedAppKey;
    }
    if (context != null) {
      try {
        ApplicationInfo appInfo = context.getPackageManager()
            .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        if (appInfo != null) {
          // Any exception during the lookup is printed and leaves the cache as it was.
          cachedAppKey = appInfo.metaData
              .getString(DecoderHolder.Messages.decode(new byte[] {},
                  new byte[] {}));
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return cachedAppKey;
  }

  public static float bytesToMegabytes(long bytes) {
    // The float literal forces float division: 1048576 bytes gives 1.0 and 524288 gives 0.5.
    return (bytes / (1024f * 1024));
  }

  public static SharedPreferences getPreferences(Context context) {
    return context.getSharedPreferences(DecoderHolder.Messages
        .decode(new byte[] {}, new byte[] {}), Context.MODE_MULTI_PROCESS);
  }

  public static int cachedPrefValue = -1;

  public static int getPrefValue(Context context) {
    // -1 marks "not yet loaded", and 1 is the default when the key is absent. A stored negative
    // value would be re-read on every call.
    if (cachedPrefValue < 0) {
      cachedPrefValue = getPreferences(context).getInt(DecoderHolder.Messages
          .decode(new byte[] {}, new byte[] {}), 1);
    }
    return cachedPrefValue;
  }
}
