package text;

/** The name some callers write out in full for {@link decoding.DecoderHolder}; decodes nothing. */
public final class StringCipher extends decoding.DecoderHolder {
    private StringCipher() {
    }
}
