/*
 * Event carrying string key-value pairs in a map created with the event; getParams exposes that
 * same live map.
 */
package app.event;

import com.calvodor.nayo.lib.event.TimedEvent;
import java.util.HashMap;
import decoding.Messages;

public class ParamsEvent extends TimedEvent {
    public final HashMap<String, String> params = new HashMap<>();

    public static final String EVENT_NAME = Messages.DECODER.decode(new byte[]{}, new byte[]{});

    public HashMap<String, String> getParams() {
        return params;
    }

    public void putParam(String key, String value) {
        // A repeated key replaces the earlier value, as HashMap.put does.
        params.put(key, value);
    }

    @Override
    public String getEventType() {
        return EVENT_NAME;
    }
}
