/*
 * Room entity for the blind_box_push_msg table, with one push message per row. Each row has a
 * message id, a time, the sending account, the receiving user account, an ext string, a type, and
 * the sender's photo, nick name, sex and avatar. Column names are upper-case and do not always
 * follow the field names, so queries against the table must use the column names. isSelfReply is
 * the only field Room skips, and it starts false on every loaded row.
 */
package com.calvodor.nayo.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "blind_box_push_msg")
public class PelnoVelPushMessage implements Serializable {

    /**
     * Boxed Long, so a null id lets Room generate the row id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo
    private Long _id;

    @ColumnInfo(name = "MSG_ID")
    private String msgId;
    @ColumnInfo(name = "TIME")
    private long time;
    /**
     * Not persisted: a value set here is lost once the row is reloaded from the table.
     */
    @Ignore
    private boolean isSelfReply = false;
    /**
     * Stored as FROM_ACCOUNT, not ACCOUNT_ID. Likewise, type below is stored as BLIND_TYPE and
     * avatarGif as AVATAR.
     */
    @ColumnInfo(name = "FROM_ACCOUNT")
    private String accountId;
    @ColumnInfo(name = "USER_ACCOUNT")
    private String userAccount;
    @ColumnInfo(name = "EXT")
    private String ext;
    @ColumnInfo(name = "BLIND_TYPE")
    private String type;
    @ColumnInfo(name = "PHOTO_URL")
    private String photoUrl;
    @ColumnInfo(name = "NICK_NAME")
    private String nickName;
    @ColumnInfo(name = "SEX")
    private String sex;
    @ColumnInfo(name = "AVATAR")
    private String avatarGif;

    public String getAccountId() {
        return this.accountId;
    }

    public String getAvatarGif() {
        return this.avatarGif;
    }

    public String getExt() {
        return this.ext;
    }

    public String getMsgId() {
        return this.msgId;
    }

    public String getNickName() {
        return this.nickName;
    }

    public String getPhotoUrl() {
        return this.photoUrl;
    }

    public String getSex() {
        return this.sex;
    }

    public long getTime() {
        return this.time;
    }

    public String getType() {
        return this.type;
    }

    public String getUserAccount() {
        return this.userAccount;
    }

    public Long get_id() {
        return this._id;
    }

    public boolean isSelfReply() {
        return this.isSelfReply;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAvatarGif(String avatarGif) {
        this.avatarGif = avatarGif;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setSelfReply(boolean selfReply) {
        this.isSelfReply = selfReply;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}
