package handlers;

import android.util.Log;

/** The start-up components' handler: logs what a component reports. */
public class DefaultHandler {

    public DefaultHandler(int unused) {
    }

    public void handle(String component, Throwable error) {
        Log.w(component, error);
    }
}
