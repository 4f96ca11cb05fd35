/*
 * Appends a decoded string and then a value to the caller's builder, and returns the builder's
 * whole text. formatMessage, appendDecoded and appendFormatted pass their arguments to format
 * unchanged.
 */
package app.main;

import decoding.StringDecoder;

/** Builds a text from a prefix, a hidden string (through the given stand-in decoder) and a value. */
public final class MessageTextFormatter {
    private MessageTextFormatter() {
    }

    public static String format(StringDecoder decoder, byte[] data, byte[] key, StringBuilder builder, String value) {
        // The builder is changed in place, so text already in it becomes the prefix, and a reused
        // builder keeps growing with each call.
        return builder.append(decoder.decode(data, key)).append(value).toString();
    }

    public static String formatMessage(StringDecoder decoder, byte[] data, byte[] key, StringBuilder builder, String value) {
        return format(decoder, data, key, builder, value);
    }

    public static String appendDecoded(StringDecoder decoder, byte[] data, byte[] key, StringBuilder builder, String value) {
        return format(decoder, data, key, builder, value);
    }

    public static String appendFormatted(StringDecoder decoder, byte[] data, byte[] key, StringBuilder builder, String value) {
        return format(decoder, data, key, builder, value);
    }
}
