/*
 * Room entity stored in table NOTIFICATION_BEAN and also Serializable, describing one received
 * notification: session, sender and receiver accounts, time, text and push or anti-spam switches.
 * The parsed PushMessage is held only in memory, so a row loaded from the database has none until
 * setPushContentBean is called. Records order themselves by time, newest first, so sorting a list
 * puts the latest notification at index 0.
 */
package com.calvodor.nayo.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "NOTIFICATION_BEAN")
public class NotificationRecord implements Serializable, Comparable<NotificationRecord> {
    /**
     * Fixed so that serialized records stay readable after compatible changes to the class.
     */
    private static final long serialVersionUID = 536871008;
    @ColumnInfo(name = "ANTI_SPAM_CONFIG_ID")
    private String antiSpamConfigId;
    @ColumnInfo(name = "ANTI_SPAM_CONTENT")
    private String antiSpamContent;
    @ColumnInfo(name = "ANTI_SPAM_ENABLE")
    private boolean antiSpamEnable;
    @ColumnInfo(name = "APNS_TEXT")
    private String apnsText;
    @ColumnInfo(name = "CONTENT")
    private String content;
    @ColumnInfo(name = "ENABLE_PUSH")
    private boolean enablePush;
    @ColumnInfo(name = "ENABLE_PUSH_NICK")
    private boolean enablePushNick;
    @ColumnInfo(name = "ENABLE_UNREAD_COUNT")
    private boolean enableUnreadCount;
    @ColumnInfo(name = "FROM_ACCOUNT")
    private String fromAccount;
    @ColumnInfo(name = "IS_MARK_READ")
    private boolean isMarkRead;
    @Ignore
    private PushMessage mPushContentBean;
    @ColumnInfo(name = "SEND_TO_ONLINE_USER_ONLY")
    private boolean sendToOnlineUserOnly;
    @ColumnInfo(name = "SESSION_ID")
    private String sessionId;
    @ColumnInfo(name = "SESSION_TYPE_VALUE")
    private int sessionTypeValue;
    @ColumnInfo(name = "TIME")
    private long time;
    @ColumnInfo(name = "USER_ACCOUNT")
    private String userAccount;
    @ColumnInfo
    @PrimaryKey(autoGenerate = true)
    private Long _id;

    /**
     * Room skips this constructor and builds rows through the no-argument one plus setters. This
     * one copies every column value as given and leaves the push content null, without the flag
     * defaults the no-argument constructor applies.
     */
    @Ignore
    public NotificationRecord(Long _id, boolean isMarkRead, String sessionId, int sessionTypeValue, String fromAccount, String userAccount, long time, String content, boolean sendToOnlineUserOnly, String apnsText, boolean enablePush, boolean enablePushNick, boolean enableUnreadCount, boolean antiSpamEnable, String antiSpamContent, String antiSpamConfigId) {
        this._id = _id;
        this.isMarkRead = isMarkRead;
        this.sessionId = sessionId;
        this.sessionTypeValue = sessionTypeValue;
        this.fromAccount = fromAccount;
        this.userAccount = userAccount;
        this.time = time;
        this.content = content;
        this.sendToOnlineUserOnly = sendToOnlineUserOnly;
        this.apnsText = apnsText;
        this.enablePush = enablePush;
        this.enablePushNick = enablePushNick;
        this.enableUnreadCount = enableUnreadCount;
        this.antiSpamEnable = antiSpamEnable;
        this.antiSpamContent = antiSpamContent;
        this.antiSpamConfigId = antiSpamConfigId;
    }

    public String getAntiSpamConfigId() {
        return this.antiSpamConfigId;
    }

    public String getAntiSpamContent() {
        return this.antiSpamContent;
    }

    public String getApnsText() {
        return this.apnsText;
    }

    public String getContent() {
        return this.content;
    }

    public String getFromAccount() {
        return this.fromAccount;
    }

    /**
     * Null for records read from the database or built by either constructor, until
     * setPushContentBean is called.
     */
    public PushMessage getPushContentBean() {
        return this.mPushContentBean;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public int getSessionTypeValue() {
        return this.sessionTypeValue;
    }

    public long getTime() {
        return this.time;
    }

    public String getUserAccount() {
        return this.userAccount;
    }

    /**
     * Null for a record built with the no-argument constructor and not yet inserted.
     */
    public Long get_id() {
        return this._id;
    }

    public boolean isAntiSpamEnable() {
        return this.antiSpamEnable;
    }

    public boolean isEnablePush() {
        return this.enablePush;
    }

    public boolean isEnablePushNick() {
        return this.enablePushNick;
    }

    public boolean isEnableUnreadCount() {
        return this.enableUnreadCount;
    }

    public boolean isMarkRead() {
        return this.isMarkRead;
    }

    public boolean isSendToOnlineUserOnly() {
        return this.sendToOnlineUserOnly;
    }

    public void setAntiSpamConfigId(String antiSpamConfigId) {
        this.antiSpamConfigId = antiSpamConfigId;
    }

    public void setAntiSpamContent(String antiSpamContent) {
        this.antiSpamContent = antiSpamContent;
    }

    public void setAntiSpamEnable(boolean antiSpamEnable) {
        this.antiSpamEnable = antiSpamEnable;
    }

    public void setApnsText(String apnsText) {
        this.apnsText = apnsText;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEnablePush(boolean enablePush) {
        this.enablePush = enablePush;
    }

    public void setEnablePushNick(boolean enablePushNick) {
        this.enablePushNick = enablePushNick;
    }

    public void setEnableUnreadCount(boolean enableUnreadCount) {
        this.enableUnreadCount = enableUnreadCount;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    /**
     * Called setIsMarkRead while the getter is isMarkRead; it is the only way to change the read
     * flag after construction.
     */
    public void setIsMarkRead(boolean isMarkRead) {
        this.isMarkRead = isMarkRead;
    }

    public void setPushContentBean(PushMessage pushContentBean) {
        this.mPushContentBean = pushContentBean;
    }

    public void setSendToOnlineUserOnly(boolean sendToOnlineUserOnly) {
        this.sendToOnlineUserOnly = sendToOnlineUserOnly;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSessionTypeValue(int sessionTypeValue) {
        this.sessionTypeValue = sessionTypeValue;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    // Newest first
    @Override
    public int compareTo(NotificationRecord notificationRecord) {
        // The arguments are reversed. With this.time 200 and other.time 100, Long.compare(100,
        // 200) is -1, so the newer record sorts first. Equal times give 0, and Long.compare avoids
        // the overflow that subtracting two longs could cause.
        return Long.compare(notificationRecord.getTime(), getTime());
    }

    /**
     * Room uses this constructor. sendToOnlineUserOnly, enablePush, enableUnreadCount and
     * antiSpamEnable start true and enablePushNick false; isMarkRead starts false, and strings and
     * _id start null. Room then overwrites each column with the value from the row.
     */
    public NotificationRecord() {
        this.sendToOnlineUserOnly = true;
        this.enablePush = true;
        this.enablePushNick = false;
        this.enableUnreadCount = true;
        this.antiSpamEnable = true;
    }
}
