/*
 * Holds fixed constants: an invalid-id marker, a database file name (also under a deprecated
 * alias), the build type, two text values and a debug flag.
 */
package store;

public final class StoreConstants {

    public static final int INVALID_ID = -1;

    @Deprecated
    public static final String DATABASE_NAME = "com.liulishuo.okdownload.breakpoint.sqlite";

    public static final String BUILD_TYPE = "release";

    public static final String EMPTY_TEXT_1 = "";

    public static final String EMPTY_TEXT_2 = "";

    public static final boolean DEBUG = false;

    public static final String DATABASE_FILE = "com.liulishuo.okdownload.breakpoint.sqlite";
}
