package decoding;

/** Another name callers use for {@link DecoderHolder}; decodes nothing. */
public final class StringCodec extends DecoderHolder {
    private StringCodec() {
    }
}
