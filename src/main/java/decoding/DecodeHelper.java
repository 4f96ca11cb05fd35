package decoding;

/** The name one caller uses for {@link app.ui.DecodedAppender}. */
public final class DecodeHelper {
    private DecodeHelper() {
    }

    public static String appendDecoded(StringDecoder decoder, byte[] data, byte[] key, StringBuilder builder) {
        return app.ui.DecodedAppender.appendDecoded(decoder, data, key, builder);
    }
}
