package app.io;

import android.util.Base64;

/** Base64 decoding that answers null for empty or broken input. */
public final class Base64Utils {
    private Base64Utils() {
    }

    public static byte[] decode(String text, int flags) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            return Base64.decode(text, flags);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
