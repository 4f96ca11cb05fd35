/*
 * Glide Resource that wraps a byte array, reporting its size as the array length and doing nothing
 * on recycle.
 */
package app.resource.data;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.util.Preconditions;

/**
 * A simple {@link Resource} implementation that wraps a byte array.
 */
public class BytesResource implements Resource<byte[]> {
    /**
     * The array passed in is stored and returned directly by get, so changes by either side are
     * visible to the other.
     */
    public final byte[] bytes;

    public BytesResource(byte[] bytes) {
        // A null array fails immediately at construction instead of later in getSize.
        Preconditions.checkNotNull(bytes, "Argument must not be null");
        this.bytes = bytes;
    }

    @NonNull
    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @NonNull
    @Override
    public byte[] get() {
        return bytes;
    }

    @Override
    public int getSize() {
        return bytes.length;
    }

    @Override
    public void recycle() {
        // no-op
    }
}
