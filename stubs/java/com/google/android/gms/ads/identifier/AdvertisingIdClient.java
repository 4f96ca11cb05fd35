// Stand-in for Play services' advertising id client (an ad service of the device, which can't be had here).
// The device's advertising id: a random UUID made once per process, ad tracking not limited.
// getAdvertisingIdInfo and Info are what the app calls; setShouldSkipGmsCoreVersionCheck is called by Firebase.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;

import java.io.IOException;

import java.util.UUID;

public class AdvertisingIdClient {
    private static final String DEVICE_ID = UUID.randomUUID().toString();

    public static Info getAdvertisingIdInfo(Context context)
            throws IOException, GooglePlayServicesNotAvailableException {
        return new Info(DEVICE_ID, false);
    }

    public static void setShouldSkipGmsCoreVersionCheck(boolean skip) {
    }

    public static final class Info {
        private final String id;
        private final boolean limitAdTracking;

        public Info(String id, boolean limitAdTracking) {
            this.id = id;
            this.limitAdTracking = limitAdTracking;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTracking;
        }
    }
}
