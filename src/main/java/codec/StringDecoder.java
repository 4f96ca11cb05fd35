package codec;

/** The name one caller writes out in full for {@link decoding.StringDecoder}; decodes nothing. */
public final class StringDecoder extends decoding.StringDecoder {
    private StringDecoder() {
    }
}
