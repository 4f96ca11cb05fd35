package app.config3;

/** Event tokens. Their values were hidden; each value is its own name. */
public final class AdjustTokens {

    public static final String CHECK_FIRST = "CHECK_FIRST";

    private AdjustTokens() {
    }
}
