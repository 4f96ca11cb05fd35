package decoding;

/** Another name callers use for {@link DecoderHolder}; decodes nothing. */
public final class Decoders extends DecoderHolder {
    public static final StringDecoder DecoderHolder = INSTANCE;

    private Decoders() {
    }
}
