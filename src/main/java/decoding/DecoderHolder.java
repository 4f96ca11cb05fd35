/*
 * Collects many static names for one shared StringDecoder instance, together with static helpers.
 * Most helpers return StringDecoder.token of their two arguments, so equal arguments always give
 * an equal token whichever name is called. The two pair-encoding helpers forward to
 * app.bootstrap.TextPairHelper instead.
 */
package decoding;

/**
 * The one holder of the hidden-string stand-in ({@link StringDecoder}): every name the callers use for it
 * points at the same non-decoding instance. The other holder names of this package extend this class.
 */
public class DecoderHolder {

    /**
     * Every field below copies this one reference, so all of them are the same object and compare
     * equal with ==.
     */
    public static final StringDecoder INSTANCE = StringDecoder.INSTANCE;
    public static final StringDecoder instance = INSTANCE;
    public static final StringDecoder Messages = INSTANCE;
    public static final StringDecoder messages = INSTANCE;
    public static final StringDecoder MESSAGES = INSTANCE;
    public static final StringDecoder decoder = INSTANCE;
    public static final StringDecoder DECODER = INSTANCE;
    public static final StringDecoder Decoder = INSTANCE;
    public static final StringDecoder DEFAULT = INSTANCE;
    public static final StringDecoder defaultDecoder = INSTANCE;
    public static final StringDecoder CIPHER = INSTANCE;
    public static final StringDecoder codec = INSTANCE;
    public static final StringDecoder keys = INSTANCE;
    public static final StringDecoder StringNative = INSTANCE;
    public static final StringDecoder Engines = INSTANCE;

    /**
     * Protected rather than private so that the other holder classes can extend this one.
     */
    protected DecoderHolder() {
    }

    /**
     * The byte-array and string forms all return StringDecoder.token of the pair, so decode(d, k),
     * decodeText(d, k) and getDec(d, k) give the same result.
     */
    public static String decode(byte[] data, byte[] key) {
        return StringDecoder.token(data, key);
    }

    public static String decodeText(byte[] data, byte[] key) {
        return StringDecoder.token(data, key);
    }

    public static String getDec(byte[] data, byte[] key) {
        return StringDecoder.token(data, key);
    }

    public static String decode(String data, String key) {
        return StringDecoder.token(data, key);
    }

    public static String lookup(String data, String key) {
        return StringDecoder.token(data, key);
    }

    /**
     * These two helpers do not use StringDecoder; both forward the pair to
     * TextPairHelper.encodePair.
     */
    public static String pairEncode(String data, String key) {
        return app.bootstrap.TextPairHelper.encodePair(data, key);
    }

    public static String encodePair(String data, String key) {
        return app.bootstrap.TextPairHelper.encodePair(data, key);
    }
}
