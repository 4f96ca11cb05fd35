package app.config3;

/** Keys of stored values and request parameters. Their values were hidden; each value is its own name. */
public final class Constant {

    public static final String CACHE_USER_ID = "CACHE_USER_ID";
    public static final String CACHE_TOKEN = "CACHE_TOKEN";
    public static final String PARAM_USER_ID = "PARAM_USER_ID";
    public static final String PARAM_TOKEN = "PARAM_TOKEN";

    private Constant() {
    }
}
