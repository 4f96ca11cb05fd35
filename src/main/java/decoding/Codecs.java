package decoding;

/** Another name callers use for {@link DecoderHolder}; decodes nothing. */
public final class Codecs extends DecoderHolder {
    private Codecs() {
    }
}
