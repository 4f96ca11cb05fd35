package config;

/** Keys of locally stored settings; as in app.config3.StringTable, each key's value is its own name. */
public final class ConfigKeys {

    /** Whether the task check dialog may pop up in chat (default on). */
    public static final String KEY_CHECK_DIALOG = "KEY_CHECK_DIALOG";

    private ConfigKeys() {
    }
}
