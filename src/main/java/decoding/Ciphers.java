package decoding;

/** Another name callers use for {@link DecoderHolder}; decodes nothing. */
public final class Ciphers extends DecoderHolder {
    private Ciphers() {
    }
}
