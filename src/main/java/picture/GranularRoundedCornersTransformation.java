/*
 * Glide bitmap transformation that center-crops an image to the requested size, then rounds each
 * of its four corners with its own radius. equals, hashCode and updateDiskCacheKey all depend on
 * the same four radii, so Glide caches results separately for each radius set.
 */
package picture;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import hashing.HashUtil;

public class GranularRoundedCornersTransformation extends BitmapTransformation {
    public static final String ID = "com.netease.yunxin.android.lib.picture.GranularRoundedCornersWithCenterCrop";
    public static final byte[] ID_BYTES = ID.getBytes(com.bumptech.glide.load.Key.CHARSET);

    public final float bottomLeft;
    public final float bottomRight;

    public final float topLeft;
    public final float topRight;

    /**
     * Radii are given clockwise from top-left, the same order roundedCorners takes them in
     * transform.
     */
    public GranularRoundedCornersTransformation(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        super();
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof  GranularRoundedCornersTransformation)) {
            return false;
        }
        GranularRoundedCornersTransformation other = (GranularRoundedCornersTransformation) obj;
        return this.topLeft == other.topLeft && this.topRight == other.topRight && this.bottomRight == other.bottomRight && this.bottomLeft == other.bottomLeft;
    }

    @Override
    public int hashCode() {
        // A fixed seed is combined with the radii in the order topLeft, topRight, bottomRight,
        // bottomLeft, so equal transformations hash equally.
        int hash = HashUtil.combine(1478384455, HashUtil.hashFloat(this.topLeft));
        int hash2 = HashUtil.combineFloat(this.topRight, hash);
        int hash3 = HashUtil.combineFloat(this.bottomRight, hash2);
        return HashUtil.combineFloat(this.bottomLeft, hash3);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Sixteen bytes hold the four radii as 4-byte floats, appended after the ID so that
        // different radius sets give different disk keys.
        messageDigest.update(ByteBuffer.allocate(16).putFloat(this.topLeft).putFloat(this.topRight).putFloat(this.bottomRight).putFloat(this.bottomLeft).array());
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap bitmap, int outWidth, int outHeight) {
        // Cropping first means the radii apply to the final outWidth by outHeight bitmap.
        return TransformationUtils.roundedCorners(pool, TransformationUtils.centerCrop(pool, bitmap, outWidth, outHeight), this.topLeft, this.topRight, this.bottomRight, this.bottomLeft);
    }
}
