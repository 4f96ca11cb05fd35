package decoding;

/** Another name callers use for {@link DecoderHolder}; decodes nothing. */
public final class StringDecoders extends DecoderHolder {
    private StringDecoders() {
    }
}
