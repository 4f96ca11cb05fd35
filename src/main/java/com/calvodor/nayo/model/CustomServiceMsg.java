/*
 * Room entity for the custom_service_msg table, with each field stored in the named upper-case
 * column. transToIMMessage turns a stored row into an incoming peer-to-peer custom IMMessage. Only
 * the sender, time, nickname and avatar are carried over.
 */
package com.calvodor.nayo.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.session.IMMessageImpl;

import decoding.DecoderHolder;

import java.io.Serializable;
import java.util.HashMap;

@Entity(tableName = "custom_service_msg")
public class CustomServiceMsg implements Serializable {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo
    private Long _id;

    @ColumnInfo(name = "USER_ACCOUNT")
    private String userAccount;
    @ColumnInfo(name = "TIME")
    private long time;
    @ColumnInfo(name = "NICK_NAME")
    private String nickName;
    @ColumnInfo(name = "AVATAR")
    private String avatar;
    @ColumnInfo(name = "CONTENT")
    private String content;
    /**
     * Room maps this boolean to the IS_MARK_READ column and reaches it through isMarkRead and
     * setMarkRead, not a getIsMarkRead pair.
     */
    @ColumnInfo(name = "IS_MARK_READ")
    private boolean isMarkRead;
    @ColumnInfo(name = "TEXT_TYPE")
    private String textType;
    @ColumnInfo(name = "FROM_ACCOUNT")
    private String fromAccount;
    @ColumnInfo(name = "EXT")
    private String ext;

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getExt() {
        return ext;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public String getNickName() {
        return nickName;
    }

    public String getTextType() {
        return textType;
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

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public void setMarkRead(boolean markRead) {
        isMarkRead = markRead;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setTextType(String textType) {
        this.textType = textType;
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

    /**
     * Builds a fresh IMMessageImpl for each call, so changing the result never writes back to this
     * row. userAccount, content, isMarkRead, textType and ext are not copied into the message.
     */
    public IMMessage transToIMMessage() {
        // The push payload holds one entry: avatar, under a key produced by
        // DecoderHolder.Messages.decode at call time. A null avatar still creates the entry, with
        // a null value.
        HashMap<String, Object> map = new HashMap<>();
        map.put(DecoderHolder.Messages.decode(new byte[]{-37, 92, -70, 6, 81, 61, 53, -103, -36}, new byte[]{-70, 42, -37, 114, 48, 79, 114, -16}), avatar);
        IMMessageImpl imMessage = new IMMessageImpl();
        // fromAccount becomes the session id, so the message files under the sender's P2P
        // conversation, not under userAccount.
        imMessage.setSessionId(fromAccount);
        imMessage.setSessionType(SessionTypeEnum.P2P);
        imMessage.setTime(time);
        // The type is set from the custom enum's numeric value, not from the enum itself.
        imMessage.setMsgType(MsgTypeEnum.custom.getValue());
        imMessage.setPushPayload(map);
        // Direction is fixed to In, so every converted row reads as received, whatever account
        // sent it.
        imMessage.setDirect(MsgDirectionEnum.In);
        imMessage.setMsgFromNick(nickName);
        return imMessage;
    }
}
