/*
 * Event that describes the like state of a box: its id, whether it is liked and a like count. The
 * one constructor sets all three, and setters can change them later.
 */
package app.event;

import decoding.DecoderHolder;
import com.calvodor.nayo.lib.event.TimedEvent;

public class BoxLikeEvent extends TimedEvent {
    public static final String EVENT_TYPE = DecoderHolder.Messages.decode(new byte[]{ }, new byte[]{
    });

    public String boxId;
    public boolean like;
    public int likeNum;
    /**
     * The argument order is boxId, likeNum, like, which differs from the field order above.
     * Callers must pass the int before the boolean.
     */
    public BoxLikeEvent(String boxId, int likeNum, boolean like) {
        super();
        this.boxId = boxId;
        this.likeNum = likeNum;
        this.like = like;
    }

    public String getBoxId() {
        return boxId;
    }

    public boolean isLike() {
        return like;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    @Override
    public String getEventType() {
        return EVENT_TYPE;
    }
}
