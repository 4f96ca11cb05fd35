package decoding;

/** Another name callers use for {@link DecoderHolder}; decodes nothing. */
public final class StringTable extends DecoderHolder {
    private StringTable() {
    }
}
