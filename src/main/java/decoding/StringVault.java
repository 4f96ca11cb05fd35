package decoding;

/** Another name callers use for {@link DecoderHolder}; decodes nothing. */
public final class StringVault extends DecoderHolder {
    private StringVault() {
    }
}
