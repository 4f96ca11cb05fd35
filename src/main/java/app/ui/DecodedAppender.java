package app.ui;

import codec.StringDecoder;

public final class DecodedAppender {

    public static String appendDecoded(StringDecoder decoder, byte[] key, byte[] encoded, StringBuilder builder) {
        builder.append(decoder.decode(key, encoded));
        return builder.toString();
    }
}
