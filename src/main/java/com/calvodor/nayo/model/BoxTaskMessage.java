/*
 * Room entity for the box_task_msg table, with one task message per row. Each row has its own
 * string id, a numeric quest type, sender and recipient accounts, an ext string, a data payload
 * and a time. Three fields are marked @Ignore: the other party's avatar, the other party's nick
 * and a self-reply flag. They exist only on the object and come back as null, null and false after
 * a load.
 */
package com.calvodor.nayo.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "box_task_msg")
public class BoxTaskMessage implements Serializable {

    /**
     * A primitive long rather than a boxed one: Room treats 0 as unset and generates a row id on
     * insert. A new object must therefore keep the default 0 to be inserted as a new row.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo
    private long _id;
    /**
     * A separate string identifier kept in the column id. It is not the primary key, so Room does
     * not stop two rows from sharing it.
     */
    @ColumnInfo(name = "id")
    private String id;
    @ColumnInfo(name = "quest_type")
    private int questType;
    @ColumnInfo(name = "account_id")
    private String accountId;
    @ColumnInfo(name = "to_account")
    private String toAccount;
    @ColumnInfo(name = "ext")
    private String ext;
    @ColumnInfo(name = "data")
    private String data;
    @ColumnInfo(name = "time")
    private long time;
    @Ignore
    private String otherAvatar;
    @Ignore
    private String otherNick;
    @Ignore
    private boolean isSelfReply = false;


    public String getAccountId() {
        return this.accountId;
    }

    public String getData() {
        return this.data;
    }

    public String getExt() {
        return this.ext;
    }

    public String getId() {
        return this.id;
    }

    public String getOtherAvatar() {
        return this.otherAvatar;
    }

    public String getOtherNick() {
        return this.otherNick;
    }

    public int getQuestType() {
        return this.questType;
    }

    public long getTime() {
        return this.time;
    }

    public String getToAccount() {
        return this.toAccount;
    }

    public long get_id() {
        return this._id;
    }

    public boolean isSelfReply() {
        return this.isSelfReply;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOtherAvatar(String otherAvatar) {
        this.otherAvatar = otherAvatar;
    }

    public void setOtherNick(String otherNick) {
        this.otherNick = otherNick;
    }

    public void setQuestType(int questType) {
        this.questType = questType;
    }

    public void setSelfReply(boolean selfReply) {
        this.isSelfReply = selfReply;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setToAccount(String toAccount) {
        this.toAccount = toAccount;
    }

    public void set_id(long _id) {
        this._id = _id;
    }
}
