/*
 * Reports the device's current connection kind as a property map through one shared instance.
 * getNetworkType turns the NetworkUtils enum into a fixed uppercase label, and provideProperties
 * wraps that label in a one-entry map.
 */
package com.netease.yunxin.kit.corekit.report;

import com.netease.yunxin.kit.common.utils.NetworkUtils;

import annotations.Keep;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class NetworkTypeProvider implements EventPropertyProvider {

    @Keep
    public static final NetworkTypeProvider INSTANCE = new NetworkTypeProvider();

    /**
     * The private constructor keeps INSTANCE the only object.
     */
    private NetworkTypeProvider() {
    }

    @Keep
    public final String getNetworkType() {
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        // A null result is reported as UNKNOWN, the same as any unlisted constant.
        if (networkType == null) {
            return "UNKNOWN";
        }
        switch (networkType) {
            case NETWORK_ETHERNET: {
                return "ETHERNET";
            }
            case NETWORK_WIFI: {
                return "WIFI";
            }
            case NETWORK_5G: {
                return "5G";
            }
            case NETWORK_4G: {
                return "4G";
            }
            case NETWORK_3G: {
                return "3G";
            }
            case NETWORK_2G: {
                return "2G";
            }
            case NETWORK_VPN: {
                return "VPN";
            }
            case NETWORK_NO: {
                return "NONE";
            }
            default: {
                return "UNKNOWN";
            }
        }
    }

    @Keep
    @Override
    public Map<String, Object> provideProperties() {
        String networkType = this.getNetworkType();
        // The label is read again on each call, so the map reflects the connection at that moment.
        return MapsKt.mapOf(
                new Pair<>("networkType", networkType));
    }

}
