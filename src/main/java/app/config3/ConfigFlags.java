package app.config3;

/** The app's settings. Their values were hidden: the server's base URL is read from the system property
 * {@code nayo.server.url}; the app keys are the Base64 of their name; the links of the terms lines are the terms and
 * privacy pages that Settings opens; every other value is its own name. */
public final class ConfigFlags {

    /** The server's base URL. */
    public static final String label = System.getProperty("nayo.server.url", "http://127.0.0.1:18080/");

    /** The privacy and terms pages (their addresses are hidden): pages of the server that the setting names. */
    public static final String privacyUrl = label + "privacyUrl";
    public static final String termsUrl = label + "termsUrl";

    public static final String encodedAppKeys = "ZW5jb2RlZEFwcEtleXM=";

    /** A terms line's link to the terms page (the lines name the terms first, the privacy policy second). */
    public static final String FIRST_LINK_TARGET = termsUrl;
    /** A terms line's link to the terms page (the lines name the terms first, the privacy policy second). */
    public static final String FIRST_TERMS_LINK = termsUrl;
    /** A terms line's link to the privacy page (its second link). */
    public static final String SECOND_LINK_TARGET = privacyUrl;
    /** A terms line's link to the privacy page (its second link). */
    public static final String SECOND_TERMS_LINK = privacyUrl;
    public static final String configParamValue = "configParamValue";
    /** A terms line's link to the terms page (the lines name the terms first, the privacy policy second). */
    public static final String firstLinkTarget = termsUrl;
    /** A terms line's link to the privacy page (its second link). */
    public static final String secondLinkTarget = privacyUrl;
    public static final String statusLogBody = "statusLogBody";
    public static final String statusLogHead = "statusLogHead";
    /** A terms line's link to the privacy page (its second link). */
    public static final String stringKeyF = privacyUrl;
    /** A terms line's link to the terms page (the lines name the terms first, the privacy policy second). */
    public static final String stringKeyG = termsUrl;
    /** A terms line's link to the terms page (the lines name the terms first, the privacy policy second). */
    public static final String stringKeyH = termsUrl;

    private ConfigFlags() {
    }
}
