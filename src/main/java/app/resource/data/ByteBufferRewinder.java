/*
 * Glide rewinder for ByteBuffer input: each rewindAndGet resets the same buffer's position to 0,
 * so a decoder can read from the start again, and the factory wraps any buffer in this rewinder.
 */
package app.resource.data;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Rewinds {@link ByteBuffer}s.
 */
public class ByteBufferRewinder implements DataRewinder<ByteBuffer> {
    /**
     * This is the same buffer instance that was passed in and is returned on every rewind.
     */
    public final ByteBuffer buffer;

    public ByteBufferRewinder(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public ByteBuffer rewindAndGet() {
        ((Buffer) buffer).position(0);
        // Only the position is reset, and the limit stays where it was, so a buffer whose limit
        // was lowered stays truncated. Calling position through Buffer keeps the call linking to
        // Buffer's method on runtimes before Java 9.
        return buffer;
    }

    /**
     * There is nothing to release, because the caller still owns the buffer.
     */
    @Override
    public void cleanup() {
        // Nothing to do.
    }

    /**
     * Factory for producing {@link ByteBufferRewinder}s from {@link ByteBuffer}s.
     */
    public static class Factory implements DataRewinder.Factory<ByteBuffer> {

        @NonNull
        @Override
        public DataRewinder<ByteBuffer> build(ByteBuffer data) {
            // A new rewinder is created for every data object.
            return new ByteBufferRewinder(data);
        }

        @NonNull
        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }
    }
}
