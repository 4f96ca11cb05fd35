package text;

import decoding.StringDecoder;

/** Appends a hidden string, then the given part, to a builder (the shape the app's string concatenations take). */
public final class ContentTextAppender {
    private ContentTextAppender() {
    }

    public static StringBuilder append(StringDecoder decoder, byte[] data, byte[] key, StringBuilder builder, String part) {
        return builder.append(decoder.decode(data, key)).append(part);
    }
}
