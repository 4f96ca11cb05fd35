package strings;

/** The name some callers use statically for {@link decoding.DecoderHolder}; decodes nothing. */
public final class StringDecoder extends decoding.DecoderHolder {
    private StringDecoder() {
    }
}
