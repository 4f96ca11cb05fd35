/*
 * Delivers one UnlockPhotoPopBean inside a TimedEvent; the public info field is written by the
 * constructor or setInfo and read by getInfo.
 */
package app.event;

import com.calvodor.nayo.lib.event.TimedEvent;
import com.calvodor.nayo.lib.model.UnlockPhotoPopBean;
import decoding.DecoderHolder;

public class InfoEvent  extends TimedEvent {

    public static final String EVENT_TYPE = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});


    /**
     * Kept by reference, so edits to the bean after the event is built are visible to anyone
     * reading it.
     */
    public UnlockPhotoPopBean info;

    public InfoEvent(UnlockPhotoPopBean info) {
        this.info = info;

    }

    public UnlockPhotoPopBean getInfo() {
        return info;
    }

    public void setInfo(UnlockPhotoPopBean mInfo) {
        this.info = mInfo;
    }

    @Override
    public String getEventType() {
        return EVENT_TYPE;
    }
}
