package hashing;

import com.bumptech.glide.util.Util;

/** Hash codes built the way Glide's keys build them (Util.hashCode). */
public final class HashUtil {
    private HashUtil() {
    }

    public static int combine(int value, int accumulator) {
        return Util.hashCode(value, accumulator);
    }

    public static int hashFloat(float value) {
        return Util.hashCode(value);
    }

    public static int combineFloat(float value, int accumulator) {
        return Util.hashCode(value, accumulator);
    }
}
