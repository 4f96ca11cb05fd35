package app.prefs;

import app.config3.StringTable;

/** The stored-settings keys under the name some dialogs use for {@link StringTable}. */
public final class PrefKeys {
    public static final String KEY_AVATAR = StringTable.KEY_AVATAR;
    public static final String KEY_ACCOUNT_ID = StringTable.KEY_ACCOUNT_ID;
    public static final String AVATAR_STATUS = StringTable.AVATAR_STATUS;

    private PrefKeys() {
    }
}
