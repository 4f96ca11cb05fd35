package decoding;

/** Appends a hidden-string token to a text being built, and answers the text. */
public final class DecodedSuffix {
    private DecodedSuffix() {
    }

    public static String build(StringDecoder decoder, byte[] data, byte[] key, StringBuilder builder) {
        builder.append(decoder.decode(data, key));
        return builder.toString();
    }
}
