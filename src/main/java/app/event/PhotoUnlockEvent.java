/*
 * Event carrying a photo count and an unlock flag. The no-argument constructor leaves them at 0
 * and false, the two-argument one sets both, and setters change either afterwards.
 */
package app.event;

import com.calvodor.nayo.lib.event.TimedEvent;
import decoding.Messages;

public class PhotoUnlockEvent extends TimedEvent {
    public int photoNum;
    public boolean needUnlockPhoto;

    /**
     * Decoded once at class load and shared by all instances.
     */
    public static final String EVENT_NAME = Messages.DECODER.decode(new byte[]{}, new byte[]{});

    public PhotoUnlockEvent() {
    }

    public PhotoUnlockEvent(int photoNum, boolean needUnlockPhoto) {
        this.photoNum = photoNum;
        this.needUnlockPhoto = needUnlockPhoto;
    }

    public int getPhotoNum() {
        return photoNum;
    }

    public void setNeedUnlockPhoto(boolean needUnlockPhoto) {
        this.needUnlockPhoto = needUnlockPhoto;
    }

    public boolean isNeedUnlockPhoto() {
        return needUnlockPhoto;
    }

    public void setPhotoNum(int photoNum) {
        this.photoNum = photoNum;
    }

    @Override
    public String getEventType() {
        return EVENT_NAME;
    }
}
