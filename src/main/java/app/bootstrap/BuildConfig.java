package app.bootstrap;

/**
 * Build configuration constants.
 */
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.example.library";

    public static final String BUILD_TYPE = "release";

    public static final String HOST = "host.example";

    public static final boolean DEBUG = false;
}
