/*
 * Event carrying video playback details: a url, a source label, an account id, and progress made
 * of an int position plus long current position and duration. The three progress values can be set
 * together through the three-argument constructor or setProgress, or one at a time through
 * setters. The other two constructors set nothing, leaving the strings null and the numbers zero.
 */
package app.event;

import com.calvodor.nayo.lib.event.TimedEvent;
import decoding.Messages;

public class VideoPlayEvent extends TimedEvent {
    public static final String EVENT_NAME = Messages.DECODER.decode(new byte[]{}, new byte[]{});
    /**
     * Decoded once at class load alongside EVENT_NAME; getEventType returns only EVENT_NAME.
     */
    public static final String EXTRA_KEY = Messages.DECODER.decode(new byte[]{}, new byte[]{});
    public String url;
    public String from;
    public long duration;
    public long currentPosition;
    public int position;
    public String accountId;

    public VideoPlayEvent() {
    }

    public VideoPlayEvent(int position, long currentPosition, long duration) {
        this.position = position;
        this.currentPosition = currentPosition;
        this.duration = duration;
    }

    public VideoPlayEvent(int i) {
    }

    public String getAccountId() {
        return accountId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getDuration() {
        return duration;
    }

    public void setCurrentPosition(long currentPosition) {
        this.currentPosition = currentPosition;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * Sets all three progress values in one call, taking them in the same order as the
     * three-argument constructor.
     */
    public void setProgress(int position, long currentPosition, long duration) {
        this.position = position;
        this.currentPosition = currentPosition;
        this.duration = duration;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public long getCurrentPosition() {
        return currentPosition;
    }

    public String getUrl() {
        return url;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getFrom() {
        return from;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public String getEventType() {
        return EVENT_NAME;
    }
}
