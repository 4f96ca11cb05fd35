package app.main;

import decoding.StringDecoder;

/** Appends a hidden piece and then a value to a builder; callers close it with DecodedAppender. */
public final class JsScriptBuilder {

    public static StringBuilder appendDecoded(StringDecoder decoder, byte[] key, byte[] encoded, StringBuilder builder, Object value) {
        return builder.append(decoder.decode(key, encoded)).append(value);
    }

    public static StringBuilder appendScript(StringDecoder decoder, byte[] key, byte[] encoded, StringBuilder builder, Object value) {
        return appendDecoded(decoder, key, encoded, builder, value);
    }

    public static StringBuilder appendMedal(StringDecoder decoder, byte[] key, byte[] encoded, StringBuilder builder, Object value) {
        return appendDecoded(decoder, key, encoded, builder, value);
    }
}
