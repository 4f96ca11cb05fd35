package codec;

/** The name some callers write out in full for {@link decoding.DecoderHolder}; decodes nothing. */
public final class ByteStrings extends decoding.DecoderHolder {
    private ByteStrings() {
    }
}
