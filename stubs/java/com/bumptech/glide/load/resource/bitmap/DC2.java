// Stand-in for Glide's com.bumptech.glide.load.resource.bitmap.RoundedCorners (final in Glide) under the
// garbled name the app uses: rounds the corners by the radius given.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class DC2 extends BitmapTransformation {
    private static final byte[] ID = "com.bumptech.glide.load.resource.bitmap.DC2".getBytes(StandardCharsets.UTF_8);
    private final int roundingRadius;

    /**
     * Accepts a radius of zero or less, which Glide's RoundedCorners rejects with an
     * IllegalArgumentException.
     */
    public DC2(int roundingRadius) {
        this.roundingRadius = roundingRadius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, roundingRadius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DC2 && ((DC2) o).roundingRadius == roundingRadius;
    }

    @Override
    public int hashCode() {
        return ID.length * 31 + roundingRadius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID);
        messageDigest.update(ByteBuffer.allocate(4).putInt(roundingRadius).array());
    }
}
