package encoded;

/** The name some callers write out in full for {@link decoding.DecoderHolder}; decodes nothing. */
public final class DecoderHolder extends decoding.DecoderHolder {
    private DecoderHolder() {
    }
}
