package decoding;

/** Another name callers use for {@link DecoderHolder}; decodes nothing. */
public final class StringLookup extends DecoderHolder {
    private StringLookup() {
    }
}
