package decoding;

/** Another name callers use for {@link DecoderHolder}; decodes nothing. */
public final class StringCipherHolder extends DecoderHolder {
    private StringCipherHolder() {
    }
}
