package decoding;

/** Another name callers use for {@link DecoderHolder}; decodes nothing. */
public final class StringCipher extends DecoderHolder {
    private StringCipher() {
    }
}
