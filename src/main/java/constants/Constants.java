package constants;

/** Keys of the profile editor's stored values; like app.config3.StringTable, each key's value is its own name. */
public final class Constants {
    public static final String KEY_AVATAR_VERIFY_TYPE = "KEY_AVATAR_VERIFY_TYPE";
    public static final String KEY_VIDEO_VERIFY_TYPE = "KEY_VIDEO_VERIFY_TYPE";
    public static final String KEY_USER_NICKNAME = "KEY_USER_NICKNAME";

    private Constants() {
    }
}
