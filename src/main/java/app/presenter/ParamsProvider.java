/*
 * Supplies request headers for CacheConfig by building four entries on each call. Names and two
 * values come from TextPairHelper.encodePair; the other values are the device id for
 * AppUtils2.application and the app version name. Because the map is a HashMap, any two equal keys
 * leave one entry, with the later put winning.
 */
package app.presenter;

import app.bootstrap.TextPairHelper;

import app.http.CacheConfig;

import com.calvodor.nayo.lib.util.AppUtils2;
import com.calvodor.nayo.lib.util.DeviceId;

import java.util.HashMap;
import java.util.Map;

public class ParamsProvider implements CacheConfig.HeaderProvider {
    public ParamsProvider() {
    }

    @Override
    public Map<String, String> getHeaders() {
        // A new map is built on every call, so changes a caller makes to it never reach later
        // calls.
        Map<String, String> headers = new HashMap<>();
        headers.put(TextPairHelper.encodePair("", ""),
                        TextPairHelper.encodePair("", ""));
        headers.put(TextPairHelper.encodePair("", ""),
                        TextPairHelper.encodePair("", ""));
        headers.put(TextPairHelper.encodePair("", ""),
                DeviceId.getDeviceId(AppUtils2.application));

        headers.put(TextPairHelper.encodePair("", ""),
                AppUtils2.getVersionName());

        return headers;
    }

    public ParamsProvider(int ignored) {
    }
}
