/*
 * Appends a StringDecoder's output for the given key and bytes to the caller's builder and returns
 * the builder's full contents; the second method only delegates.
 */
package app.ui;

import decoding.StringDecoder;

public final class DecodedAppender {

    public static String appendDecoded(StringDecoder decoder, byte[] key, byte[] encoded, StringBuilder builder) {
        builder.append(decoder.decode(key, encoded));
        return builder.toString();
    }

    public static String appendDecodedAndBuild(StringDecoder decoder, byte[] key, byte[] encoded, StringBuilder builder) {
        return appendDecoded(decoder, key, encoded, builder);
    }
}
