package decoding;

/** Another name callers use for {@link DecoderHolder}; decodes nothing. */
public final class Constants extends DecoderHolder {
    private Constants() {
    }
}
