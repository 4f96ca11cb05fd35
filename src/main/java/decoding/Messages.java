package decoding;

/** Another name callers use for {@link DecoderHolder}; decodes nothing. */
public final class Messages extends DecoderHolder {
    private Messages() {
    }
}
