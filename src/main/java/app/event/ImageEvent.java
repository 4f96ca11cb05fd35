/*
 * Event that carries one URL. The URL comes from the String constructor, or from setUrl after the
 * no-arg constructor. getEventType returns EVENT_TYPE.
 */
package app.event;

import decoding.DecoderHolder;
import com.calvodor.nayo.lib.event.TimedEvent;

public class ImageEvent extends TimedEvent {
    public static final String EVENT_TYPE = DecoderHolder.Messages.decode(new byte[]{ }, new byte[]{

    });

    public String url;
    public ImageEvent() {
        super();
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String getEventType() {
        return EVENT_TYPE;
    }

    public ImageEvent(String url) {
        super();
        this.url = url;
    }

    /**
     * The int is not used, so url is left null.
     */
    public ImageEvent(int i) {
    }
}
