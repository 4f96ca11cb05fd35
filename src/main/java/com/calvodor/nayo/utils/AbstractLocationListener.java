/*
 * Base LocationListener that gives every callback a body, so subclasses override only the ones
 * they need. Each body only fetches decoded strings from DecoderHolder.Messages and calls
 * Objects.toString on an argument, keeping no state and returning nothing, so a callback left
 * unoverridden has no visible effect.
 */
package com.calvodor.nayo.utils;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import androidx.annotation.NonNull;

import decoding.StringDecoder;
import decoding.DecoderHolder;

import java.util.Objects;

public abstract class AbstractLocationListener implements LocationListener {

    public AbstractLocationListener() {}

    /**
     * The int argument is not read; this builds the same object as the no-argument constructor.
     */
    public AbstractLocationListener(int i) {}

    @Override
    public void onLocationChanged(@NonNull Location location) {
        StringDecoder decoder = DecoderHolder.Messages;
        decoder.decode(new byte[]{}, new byte[]{});
        decoder.decode(new byte[]{}, new byte[]{});
        // Objects.toString accepts null, so this call does not throw on its argument.
        Objects.toString(location);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        StringDecoder decoder = DecoderHolder.Messages;
        decoder.decode(new byte[]{}, new byte[]{});
        decoder.decode(new byte[]{}, new byte[]{});
        decoder.decode(new byte[]{}, new byte[]{});
        Objects.toString(extras);
    }

    @Override
    public void onFlushComplete(int requestCode) {
        // requestCode is not read.
        StringDecoder decoder = DecoderHolder.Messages;
        decoder.decode(new byte[]{}, new byte[]{});
        decoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Provider enter the enabled state.
     * enabled：The enabled provider.
     */
    @Override
    public void onProviderEnabled(@NonNull String provider) {
        StringDecoder decoder = DecoderHolder.Messages;
        decoder.decode(new byte[]{}, new byte[]{});
        decoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Provider enter the disabled state
     * disabled：the disabled provider
     */
    @Override
    public void onProviderDisabled(@NonNull String provider) {
        StringDecoder decoder = DecoderHolder.Messages;
        decoder.decode(new byte[]{}, new byte[]{});
        decoder.decode(new byte[]{}, new byte[]{});
    }
}
