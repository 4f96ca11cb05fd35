// Stands in for the app's server (whose base URL, paths and field names are hidden): one request that reached
// the stand-in server, with what could be read from it in the app's wire format.
package stubs.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ReceivedRequest {
    public final String method;
    /** The path and query the request went to (the app's paths are hidden, so they all look alike). */
    public final String path;
    public final Map<String, List<String>> headers;
    public final String contentType;
    public final byte[] body;
    /** The body as read: the payload deciphered with the app's own classes where it is enciphered. */
    public final String text;
    /** The values the body carries, in order (form values, deciphered; multipart text parts and file names). */
    public final List<String> values;

    ReceivedRequest(String method, String path, Map<String, List<String>> headers, String contentType, byte[] body,
                    String text, List<String> values) {
        this.method = method;
        this.path = path;
        this.headers = headers;
        this.contentType = contentType;
        this.body = body;
        this.text = text;
        this.values = Collections.unmodifiableList(new ArrayList<>(values));
    }

    /** Whether the request carries this value (a value of its own, or a part of its deciphered text). */
    public boolean carries(String value) {
        return values.contains(value) || (text != null && text.contains(value));
    }

    public boolean isMultipart() {
        return contentType != null && contentType.startsWith("multipart/");
    }

    @Override
    public String toString() {
        return method + " " + path + " " + values;
    }
}
