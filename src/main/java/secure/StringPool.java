package secure;

/** The name some callers write out in full for {@link decoding.DecoderHolder}; decodes nothing. */
public final class StringPool extends decoding.DecoderHolder {
    private StringPool() {
    }
}
