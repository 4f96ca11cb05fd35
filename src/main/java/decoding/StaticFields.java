package decoding;

/** Another name callers use for {@link DecoderHolder}; decodes nothing. */
public final class StaticFields extends DecoderHolder {
    private StaticFields() {
    }
}
