package app.config3;

/** The app's event tokens. Their values were hidden; each value is its own name. */
public final class ConfigStrings {

    public static final String ADJUST_EVENT_TOKEN = "ADJUST_EVENT_TOKEN";
    public static final String adjustAppToken = "adjustAppToken";
    public static final String checkFirstEventToken = "checkFirstEventToken";
    public static final String purchaseEventToken = "purchaseEventToken";
    public static final String stringKeyC = "stringKeyC";
    public static final String stringKeyD = "stringKeyD";
    public static final String stringKeyE = "stringKeyE";

    private ConfigStrings() {
    }
}
