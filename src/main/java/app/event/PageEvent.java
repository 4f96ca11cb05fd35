/*
 * Event carrying a page number; neither constructor sets it, so page is zero until setPage or a
 * direct field write assigns it.
 */
package app.event;

import com.calvodor.nayo.lib.event.TimedEvent;
import decoding.Messages;

public class PageEvent extends TimedEvent {
    public int page;

    public static final String EVENT_NAME = Messages.DECODER.decode(new byte[]{}, new byte[]{});

    public PageEvent() {
    }

    public PageEvent(int i) {
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public String getEventType() {
        return EVENT_NAME;
    }
}
