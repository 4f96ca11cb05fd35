/*
 * Reads an input stream to its end as bytes or text, copies a stream into a file, and closes
 * resources while swallowing close errors. Every read or copy runs through the private copy loop.
 * No method here closes the input stream, so the caller keeps ownership of it.
 */
package app.io;

import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Stream helpers for FileUtils: read a stream whole, copy it to a file, close without throwing. */
public final class IoUtils {
    private IoUtils() {
    }

    public static byte[] readStreamToBytes(InputStream input) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        copy(input, out);
        return out.toByteArray();
    }

    public static String readStreamToString(InputStream input, @Nullable String encoding) throws IOException {
        byte[] bytes = readStreamToBytes(input);
        // Without an encoding the platform default charset is used; an unknown encoding name
        // throws UnsupportedEncodingException, which is an IOException.
        return encoding == null ? new String(bytes) : new String(bytes, encoding);
    }

    public static void copyStreamToFile(InputStream input, File file) throws IOException {
        // Creates or truncates the file; the finally closes it even when the copy fails, and the
        // copy's exception still reaches the caller.
        OutputStream out = new FileOutputStream(file);
        try {
            copy(input, out);
        } finally {
            closeQuietly(out);
        }
    }

    public static void closeQuietly(@Nullable Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    private static void copy(InputStream input, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        // Each read fills up to 8192 bytes, and only the n bytes actually read are written; -1
        // marks the end of the stream.
        while ((n = input.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }
}
