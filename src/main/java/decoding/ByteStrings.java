package decoding;

/** Another name callers use for {@link DecoderHolder}; decodes nothing. */
public final class ByteStrings extends DecoderHolder {
    private ByteStrings() {
    }
}
