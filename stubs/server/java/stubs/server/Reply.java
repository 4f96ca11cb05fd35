// Stands in for the app's server (whose base URL, paths and field names are hidden): one reply of the stand-in
// server, in the ApiResponse form the app parses ({"code", "msg", "data"}), or an HTTP fault.
package stubs.server;

public final class Reply {
    public static final int SUCCESS = 100;
    public static final int FORCED_LOGOUT = 101;
    public static final int VIP = 103;
    public static final int VIP_2 = 107;
    public static final int NOT_ENOUGH_COINS = 112;

    int httpStatus = 200;
    int code = SUCCESS;
    String msg = "";
    /** The data as JSON text; null sends no data. */
    String dataJson;
    /** Whether the data goes out enciphered as the app's wire format has it (ApiObserver(view, true)). */
    boolean encrypted = true;
    long hangMillis;
    boolean badJson;

    private Reply() {
    }

    /** Code 100 with no data. */
    public static Reply ok() {
        return new Reply();
    }

    /** Code 100 with the given data (JSON text, e.g. "{\"coins\":5}" or "[]"). */
    public static Reply ok(String dataJson) {
        Reply r = new Reply();
        r.dataJson = dataJson;
        return r;
    }

    /** A reply with this code (101 forced logout, 103/107 VIP, 112 not enough coins, 529, 531, ...). */
    public static Reply code(int code, String msg) {
        Reply r = new Reply();
        r.code = code;
        r.msg = msg;
        return r;
    }

    public static Reply code(int code) {
        return code(code, "");
    }

    /** An HTTP status with no ApiResponse (404, 500, 503, ...). */
    public static Reply http(int status) {
        Reply r = new Reply();
        r.httpStatus = status;
        return r;
    }

    /** Answers only after this long (longer than the app's 10 s read timeout gives a timeout). */
    public static Reply hang(long millis) {
        Reply r = new Reply();
        r.hangMillis = millis;
        return r;
    }

    /** A body that is not JSON. */
    public static Reply badJson() {
        Reply r = new Reply();
        r.badJson = true;
        return r;
    }

    /** Adds data (JSON text) to this reply. */
    public Reply data(String dataJson) {
        this.dataJson = dataJson;
        return this;
    }

    /** Sends the data as plain JSON, for observers made with encrypted = false. */
    public Reply plain() {
        this.encrypted = false;
        return this;
    }

    @Override
    public String toString() {
        return httpStatus != 200 ? "HTTP " + httpStatus : badJson ? "bad JSON" : hangMillis > 0 ? "hang " + hangMillis + " ms"
                : "code " + code + (dataJson == null ? "" : " data " + dataJson);
    }
}
