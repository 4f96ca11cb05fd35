// Stand-in for Glide's com.bumptech.glide.load.resource.bitmap.BitmapTransformation under the garbled name
// the app uses (its int constructor argument carries nothing): subclasses give xQz1aBf8ZkLm(pool, bitmap, w, h) = transform.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public abstract class Q9R extends BitmapTransformation {
    public Q9R(int unused) {
    }

    public abstract Bitmap xQz1aBf8ZkLm(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth,
            int outHeight);

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return xQz1aBf8ZkLm(pool, toTransform, outWidth, outHeight);
    }
}
