package app.config3;

/** The app's settings. Their values were hidden: the server's base URL is read from the system property
 * {@code nayo.server.url}; the app keys are the Base64 of their name; every other value is its own name. */
public final class ConfigFlags {

    /** The server's base URL. */
    public static final String label = System.getProperty("nayo.server.url", "http://127.0.0.1:18080/");

    public static final String encodedAppKeys = "ZW5jb2RlZEFwcEtleXM=";

    public static final String FIRST_LINK_TARGET = "FIRST_LINK_TARGET";
    public static final String FIRST_TERMS_LINK = "FIRST_TERMS_LINK";
    public static final String SECOND_LINK_TARGET = "SECOND_LINK_TARGET";
    public static final String SECOND_TERMS_LINK = "SECOND_TERMS_LINK";
    public static final String configParamValue = "configParamValue";
    public static final String firstLinkTarget = "firstLinkTarget";
    /** The privacy and terms pages (their addresses are hidden): pages of the server that the setting names. */
    public static final String privacyUrl = label + "privacyUrl";
    public static final String secondLinkTarget = "secondLinkTarget";
    public static final String statusLogBody = "statusLogBody";
    public static final String statusLogHead = "statusLogHead";
    public static final String stringKeyF = "stringKeyF";
    public static final String stringKeyG = "stringKeyG";
    public static final String stringKeyH = "stringKeyH";
    public static final String termsUrl = label + "termsUrl";

    private ConfigFlags() {
    }
}
