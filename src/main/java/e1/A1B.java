package e1;

import decoding.StringDecoder;

/** Holder of the hidden-string stand-in under the name some callers write out in full; decodes nothing. */
public final class A1B {
    public static final StringDecoder xQz1aBf8ZkLm = StringDecoder.INSTANCE;

    private A1B() {
    }
}
