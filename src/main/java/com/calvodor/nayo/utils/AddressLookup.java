/*
 * Turns a latitude/longitude pair into address data through the Android Geocoder, either by a
 * blocking call in reverseGeocode or in the background in reverseGeocodeAsync. The async path
 * builds an English-locale Geocoder and runs the GeocodeFunction mapping on the io scheduler. It
 * then switches to the scheduler from SchedulerProvider.mainThread() and hands the first result to
 * the callback, wrapped as an AddressInfo. AddressInfo copies the non-empty parts of an Address
 * into a key/value map, which it can print as a JSON string, and into one joined display line.
 */
package com.calvodor.nayo.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.text.TextUtils;

import decoding.StringDecoder;

import decoding.DecoderHolder;

import rx.SchedulerProvider;

import rx.GeocodeSource;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Consumer;

import org.json.JSONObject;

public class AddressLookup {

    /**
     * Both fields are filled once in the constructor and never reassigned, so later changes to the
     * source Address are not reflected.
     */
    public static class AddressInfo {
        public final Map<String, String> addressMap;
        public final String addressLine;

        /**
         * A component is used only when TextUtils.isEmpty is false, so null and "" are both
         * skipped and never become map values. Only thoroughfare, locality, admin area and country
         * feed the display line, in that order; sub-thoroughfare, sub-locality, sub-admin area and
         * postal code go into the map alone.
         */
        public AddressInfo(Address address) {
            List<String> addr = new ArrayList<>();
            addressMap = new HashMap<>();
            if (!TextUtils.isEmpty(address.getSubThoroughfare())) {
                addressMap.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), address.getSubThoroughfare());
            }
            if (!TextUtils.isEmpty(address.getThoroughfare())) {
                addressMap.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), address.getThoroughfare());
                addr.add(address.getThoroughfare());
            }
            if (!TextUtils.isEmpty(address.getSubLocality())) {
                addressMap.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), address.getSubLocality());
            }
            if (!TextUtils.isEmpty(address.getLocality())) {
                addressMap.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), address.getLocality());
                addr.add(address.getLocality());
            }
            if (!TextUtils.isEmpty(address.getAdminArea())) {
                addressMap.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), address.getAdminArea());
                addr.add(address.getAdminArea());
            }
            if (!TextUtils.isEmpty(address.getSubAdminArea())) {
                addressMap.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), address.getSubAdminArea());
            }
            if (!TextUtils.isEmpty(address.getCountryName())) {
                addressMap.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), address.getCountryName());
                addr.add(address.getCountryName());
            }
            if (!TextUtils.isEmpty(address.getPostalCode())) {
                addressMap.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), address.getPostalCode());
            }
            // Example: thoroughfare "Main St", no locality, admin area "Ontario" and country
            // "Canada" give three parts joined with the decoded separator. If all four are empty,
            // the line is the empty string that joining an empty list produces.
            addressLine = TextUtils.join(DecoderHolder.Messages.decode(new byte[]{88}, new byte[]{}), addr);
        }

        public String getAddressLine() {
            return addressLine;
        }

        /**
         * Returns the same string as toJson; because the map is a HashMap, key order in the output
         * is not fixed.
         */
        public String getFullAddress() {
            return toJson();
        }

        public String toJson() {
            // A NullPointerException while building or printing the JSON gives an empty string
            // instead of propagating to the caller.
            try {
                return new JSONObject(addressMap).toString();
            } catch (NullPointerException ex) {
                StringDecoder d = DecoderHolder.Messages;
                String nullClass = d.decode(new byte[]{}, new byte[]{});
                String nullPointer = d.decode(new byte[]{}, new byte[]{});
                return "";
            }
        }
    }

    /**
     * Returns the subscription so the caller can dispose it and stop delivery. The callback may be
     * null, in which case results and errors are dropped. Otherwise it gets null when the lookup
     * yields null, an empty list or an error, so callers must handle a null AddressInfo.
     */
    public static Disposable reverseGeocodeAsync(Context context, double latitude, double longitude, Consumer<AddressInfo> callback) {
        return GeocodeSource.from(new Geocoder(context, Locale.ENGLISH))
                .subscribeOn(Schedulers.io())
                .map(new GeocodeFunction(latitude, longitude))
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(
                        addresses -> {
                            if (callback != null && addresses != null && !addresses.isEmpty()) {
                                // Only the first address is wrapped; any further entries are
                                // ignored.
                                Address address = addresses.get(0);
                                callback.accept(new AddressInfo(address));
                            } else if (callback != null) {
                                callback.accept(null);
                            }
                        },
                        error -> {
                            if (callback != null) {
                                callback.accept(null);
                            }
                        },
                        Functions.EMPTY_ACTION
                );
    }

    /**
     * Blocking lookup that asks the Geocoder for at most one result and returns the raw list. It
     * throws IOException when the geocoder cannot complete the request, so callers must run it off
     * the main thread and handle that exception.
     */
    public static List reverseGeocode(double latitude, double longitude, Geocoder geocoder) throws IOException {
        return geocoder.getFromLocation(latitude, longitude, 1);
    }
}
