package text;

/** The name some callers write out in full for {@link decoding.DecoderHolder}; decodes nothing. */
public final class Strings extends decoding.DecoderHolder {
    private Strings() {
    }
}
