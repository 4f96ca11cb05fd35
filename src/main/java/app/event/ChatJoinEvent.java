/*
 * Describes one change in chat participation for a target account as a TimedEvent. The constructor
 * fills all six public fields at once, and the getters and setters then read or replace them one
 * at a time. The type string is decoded once at class load and returned by getEventType.
 */
package app.event;

import com.calvodor.nayo.lib.event.TimedEvent;
import decoding.DecoderHolder;

public class ChatJoinEvent extends TimedEvent {

    public static final String EVENT_TYPE = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});

    /**
     * Account the chat event is about, stored as passed, null included.
     */
    public String toAccountId;

    public String from;

    /**
     * 是加入聊天，还是关闭聊天， true 加入
     */
    public boolean joinChat;

    /**
     * 关闭聊天
     */
    public boolean closeAction;

    /**
     * Free-form position text, stored without any check.
     */
    public String position;

    /**
     * 是否是短链接进入的
     */
    public boolean byShortUrl;

    /**
     * The boolean parameters are positional, so swapping joinChat and closeAction at a call site
     * compiles without error and flips their meaning.
     */
    public ChatJoinEvent(String toAccountId, String from, boolean joinChat, boolean closeAction, String position, boolean byShortUrl) {
        this.toAccountId = toAccountId;
        this.from = from;
        this.joinChat = joinChat;
        this.closeAction = closeAction;
        this.position = position;
        this.byShortUrl = byShortUrl;
    }


    public String getFrom() {
        return from;
    }


    public void setToAccountId(String toAccountId) {
        this.toAccountId = toAccountId;
    }

    public String getToAccountId() {
        return toAccountId;
    }

    public void setCloseAction(boolean closeAction) {
        this.closeAction = closeAction;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setJoinChat(boolean joinChat) {
        this.joinChat = joinChat;
    }

    public String getPosition() {
        return position;
    }


    public boolean getJoinChat() {
        return joinChat;
    }

    public void setByShortUrl(boolean byShortUrl) {
        this.byShortUrl = byShortUrl;
    }

    public boolean getByShortUrl() {
        return byShortUrl;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public boolean getCloseAction() {
        return closeAction;
    }

    @Override
    public String getEventType() {
        return EVENT_TYPE;
    }
}
