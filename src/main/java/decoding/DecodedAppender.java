package decoding;

/** Appends a hidden-string token and a value to a key being built. */
public final class DecodedAppender {
    private DecodedAppender() {
    }

    public static void append(StringDecoder decoder, byte[] data, byte[] key, StringBuilder builder, String value) {
        builder.append(decoder.decode(data, key)).append(value);
    }
}
