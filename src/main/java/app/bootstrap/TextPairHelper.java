package app.bootstrap;

import decoding.StringDecoder;

/**
 * Decodes both texts with {@link encoding.Base64Helper} and combines them with {@link #CODEC}.
 */
public final class TextPairHelper {
    public static final StringDecoder CODEC = new StringDecoder(0);

    /**
     * Both arguments are Base64-decoded with flag 0, then passed to the codec with the key first.
     */
    public static String encodePair(String key, String value) {
        return CODEC.transform(
                encoding.Base64Helper.decode(key, 0),
                encoding.Base64Helper.decode(value, 0)
        );
    }
}
