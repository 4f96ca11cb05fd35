package com.calvodor.nayo.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "box_notification")
public class BoxNotification implements Serializable {
    /**
     * Boxed Long, so a null id makes Room pick the row id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo
    private Long _id;

    @ColumnInfo(name = "SESSION_ID")
    private String sessionId;
    /**
     * Room stores this boolean in an integer column, 1 for true and 0 for false.
     */
    @ColumnInfo(name = "IS_MARK_READ")
    private boolean isMarkRead;
    @ColumnInfo(name = "BOX_TYPE")
    private String boxType;
    @ColumnInfo(name = "CONTENT")
    private String content;
    @ColumnInfo(name = "TIME")
    private long time;
    @ColumnInfo(name = "USER_ACCOUNT")
    private String userAccount;
    @Ignore
    private TopicPost pushContentBean;

    public String getBoxType() {
        return boxType;
    }

    public String getContent() {
        return content;
    }

    public TopicPost getPushContentBean() {
        return pushContentBean;
    }

    public String getSessionId() {
        return sessionId;
    }

    public long getTime() {
        return time;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public Long get_id() {
        return _id;
    }

    public boolean isMarkRead() {
        return isMarkRead;
    }


    public void setBoxType(String boxType) {
        this.boxType = boxType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMarkRead(boolean markRead) {
        isMarkRead = markRead;
    }

    public void setPushContentBean(TopicPost mPushContentBean) {
        this.pushContentBean = mPushContentBean;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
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

}
