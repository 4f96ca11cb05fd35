package decoding;

/** Another name callers use for {@link DecoderHolder}; decodes nothing. */
public final class Strings extends DecoderHolder {
    private Strings() {
    }
}
