/*
 * Push payload model filled by Gson from JSON, with a nested SubData for counters, status text and
 * URL lists; NotificationRecord keeps one as its in-memory push content. Most fields carry
 * @SerializedName keys equal to their names. buttonGroup, and SubData's mediaPlace and status,
 * have no annotation, so Gson maps them by field name. Two local fields, notify_id and
 * timeMilliseconds, are marked not to be read from JSON.
 */
package com.calvodor.nayo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.calvodor.nayo.lib.model.ButtonGroup;

import java.io.Serializable;
import java.util.List;

public class PushMessage implements Serializable {
    @SerializedName("avatarGif")
    private String avatarGif;
    /**
     * Has no annotation, so Gson maps it by the field name buttonGroup; it is null when the key is
     * absent.
     */
    private ButtonGroup buttonGroup;
    @SerializedName("buttonName")
    private String buttonName;
    @SerializedName("buttonUrl")
    private String buttonUrl;
    @SerializedName("checkVisited")
    private String checkVisited;
    /**
     * Null when the payload has no "data" object, so callers must check before reading SubData
     * values.
     */
    @SerializedName("data")
    private SubData data;
    @SerializedName("distance")
    private String distance;
    @SerializedName("fromAccountId")
    private String fromAccountId;
    @SerializedName("gotoUrl")
    private String gotoUrl;
    /**
     * Stored as an int, so a JSON value that cannot be read as a number makes Gson fail on the
     * whole message.
     */
    @SerializedName("imageType")
    private int imageType;
    @SerializedName("imgUrl")
    private String imgUrl;
    /**
     * A String, unlike the int newBoxTrendsNum in SubData, so the caller must parse any count it
     * holds.
     */
    @SerializedName("likedNewNum")
    private String likedNewNum;
    @SerializedName("messageBody")
    private String messageBody;
    @SerializedName("myRedFlag")
    private boolean myRedFlag;
    @SerializedName("nickName")
    private String nickName;
    @Expose(deserialize = false)
    private Long notify_id;
    @SerializedName("realPersonAuthStatus")
    private String realPersonAuthStatus;
    @SerializedName("saveFlag")
    private boolean saveFlag;
    @Expose(deserialize = false)
    private long timeMilliseconds;
    @SerializedName("title")
    private String title;
    @SerializedName("topNotify")
    private boolean topNotify;
    @SerializedName("type")
    private String type;
    /**
     * Defaults to true. Gson builds the object through the implicit no-argument constructor, so a
     * payload without "isRead" leaves it true, not false.
     */
    @SerializedName("isRead")
    private boolean isRead = true;

    /**
     * Nested payload under "data"; it is Serializable so it travels with the outer message.
     */
    public static class SubData implements Serializable {
        private String mediaPlace;
        @SerializedName("newBoxTrendsNum")
        private int newBoxTrendsNum;
        private String status;
        @SerializedName("text")
        private String text;
        /**
         * Null when the key is missing and empty when the JSON array is empty; getUrlList returns
         * the stored list itself.
         */
        @SerializedName("urlList")
        private List<String> urlList;

        public String getMediaPlace() {
            return this.mediaPlace;
        }

        public int getNewBoxTrendsNum() {
            return this.newBoxTrendsNum;
        }

        public String getStatus() {
            return this.status;
        }

        public String getText() {
            return this.text;
        }

        public List<String> getUrlList() {
            return this.urlList;
        }

        public void setMediaPlace(String mediaPlace) {
            this.mediaPlace = mediaPlace;
        }

        public void setNewBoxTrendsNum(int newBoxTrendsNum) {
            this.newBoxTrendsNum = newBoxTrendsNum;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrlList(List<String> urlList) {
            this.urlList = urlList;
        }
    }

    public String getAvatarGif() {
        return this.avatarGif;
    }

    public ButtonGroup getButtonGroup() {
        return this.buttonGroup;
    }

    public String getButtonName() {
        return this.buttonName;
    }

    public String getButtonUrl() {
        return this.buttonUrl;
    }

    public String getCheckVisited() {
        return this.checkVisited;
    }

    public SubData getData() {
        return this.data;
    }

    public String getDistance() {
        return this.distance;
    }

    public String getFromAccountId() {
        return this.fromAccountId;
    }

    public String getGotoUrl() {
        return this.gotoUrl;
    }

    public int getImageType() {
        return this.imageType;
    }

    public String getImgUrl() {
        return this.imgUrl;
    }

    public String getLikedNewNum() {
        return this.likedNewNum;
    }

    public String getMessageBody() {
        return this.messageBody;
    }

    public String getNickName() {
        return this.nickName;
    }

    /**
     * Null unless the caller sets it, or unless JSON supplies a notify_id key while Expose
     * filtering is off.
     */
    public Long getNotify_id() {
        return this.notify_id;
    }

    public String getRealPersonAuthStatus() {
        return this.realPersonAuthStatus;
    }

    public long getTimeMilliseconds() {
        return this.timeMilliseconds;
    }

    public String getTitle() {
        return this.title;
    }

    public String getType() {
        return this.type;
    }

    public boolean isMyRedFlag() {
        return this.myRedFlag;
    }

    /**
     * Getter for the field isRead; the matching setter is setRead.
     */
    public boolean isRead() {
        return this.isRead;
    }

    public boolean isSaveFlag() {
        return this.saveFlag;
    }

    public boolean isTopNotify() {
        return this.topNotify;
    }

    public void setAvatarGif(String avatarGif) {
        this.avatarGif = avatarGif;
    }

    public void setButtonGroup(ButtonGroup buttonGroup) {
        this.buttonGroup = buttonGroup;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public void setButtonUrl(String buttonUrl) {
        this.buttonUrl = buttonUrl;
    }

    public void setCheckVisited(String checkVisited) {
        this.checkVisited = checkVisited;
    }

    public void setData(SubData data) {
        this.data = data;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setFromAccountId(String fromAccountId) {
        this.fromAccountId = fromAccountId;
    }

    public void setGotoUrl(String gotoUrl) {
        this.gotoUrl = gotoUrl;
    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLikedNewNum(String likedNewNum) {
        this.likedNewNum = likedNewNum;
    }

    public void setMessageBody(String messageBody) {
        this.messageBody = messageBody;
    }

    public void setMyRedFlag(boolean myRedFlag) {
        this.myRedFlag = myRedFlag;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setNotify_id(Long notify_id) {
        this.notify_id = notify_id;
    }

    /**
     * The only way to clear the true default of isRead.
     */
    public void setRead(boolean read) {
        this.isRead = read;
    }

    public void setRealPersonAuthStatus(String realPersonAuthStatus) {
        this.realPersonAuthStatus = realPersonAuthStatus;
    }

    public void setSaveFlag(boolean saveFlag) {
        this.saveFlag = saveFlag;
    }

    public void setTimeMilliseconds(long timeMilliseconds) {
        this.timeMilliseconds = timeMilliseconds;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopNotify(boolean topNotify) {
        this.topNotify = topNotify;
    }

    public void setType(String type) {
        this.type = type;
    }
}
