/*
 * Holds one message's shown flag, keyed by account, session and message id, with its time and
 * content. Each field has a getter and setter. A second set of accessors (uuid, time, shown) reads
 * and writes the same fields under other names, so a value set through one name is seen through
 * the other.
 */
package app.entity;

/** Whether a chat message was shown in the message list (Room table msg_lst_show). */
public class Message2 {
    /**
     * Boxed, so it stays null until a value is assigned.
     */
    public Long id;
    public String accountId;
    public boolean show;
    public String sessionId;
    public String msgId;
    public long timestamp;
    public String content;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /** The message's id under the name the IM side uses. */
    public String getUuid() {
        return msgId;
    }

    /**
     * Writes msgId, so setUuid and setMsgId overwrite each other.
     */
    public void setUuid(String uuid) {
        this.msgId = uuid;
    }

    public long getTime() {
        return timestamp;
    }

    /**
     * Writes timestamp; getTime and getTimestamp always agree.
     */
    public void setTime(long time) {
        this.timestamp = time;
    }

    /**
     * Reads the same show field as isShow.
     */
    public boolean getShown() {
        return show;
    }

    public void setShown(boolean shown) {
        this.show = shown;
    }
}
