package strings;

/** The name some callers write out in full for {@link decoding.DecoderHolder}; decodes nothing. */
public final class StringTable extends decoding.DecoderHolder {
    private StringTable() {
    }
}
