package decoding;

/** Appends a hidden-string token and a value to a key being built, and answers the key. */
public final class DecodedKeyBuilder {
    private DecodedKeyBuilder() {
    }

    public static String build(StringDecoder decoder, byte[] data, byte[] key, StringBuilder builder, String value) {
        builder.append(decoder.decode(data, key)).append(value);
        return builder.toString();
    }
}
