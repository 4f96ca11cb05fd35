/*
 * Room entity for rows of tb_alert_data, each an alert with an account id, content, a creation
 * time, an ext string, an otherId and a subtype. Each field maps to a column of the same name
 * through the getters and setters Room uses. The two-argument setCreateTime either keeps the
 * passed time or stamps the clock through getUpdateTime.
 */
package com.calvodor.nayo.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "tb_alert_data")
public class AlertMessage implements Serializable {
    /**
     * Boxed Long, so a null id tells Room to generate the row id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo
    private Long _id;

    @ColumnInfo(name = "accountId")
    private String accountId;
    @ColumnInfo(name = "content")
    private String content;
    @ColumnInfo(name = "createTime")
    private long createTime;
    @ColumnInfo(name = "ext")
    private String ext;
    @ColumnInfo(name = "otherId")
    private String otherId;
    @ColumnInfo(name = "subType")
    private String subType;

    public String getAccountId() {
        return accountId;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getExt() {
        return ext;
    }

    public String getOtherId() {
        return otherId;
    }

    public String getSubType() {
        return subType;
    }

    /**
     * Not backed by a field: every call returns the current wall-clock time in milliseconds, so
     * two calls a moment apart give different values and nothing is stored.
     */
    public long getUpdateTime() {
        return System.currentTimeMillis();
    }

    public Long get_id() {
        return _id;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setOtherId(String otherId) {
        this.otherId = otherId;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    // Keeps the given time on update, otherwise stamps the current time.
    public void setCreateTime(long createTime, boolean update) {
        if (update) {
            this.createTime = createTime;
        } else {
            this.createTime = getUpdateTime();
        }
    }
}
