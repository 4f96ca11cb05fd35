/*
 * Data holder for a chat share: an image link, sender and receiver account ids, type and source
 * strings, a photo count, a status code, optional popup tips and a list of PhoneContactInfo
 * entries. The nested PopTipsBean holds the popup's title, content and two button labels. All
 * fields move only through getters and setters, with no checks, so an unset object reads as null
 * and an unset int as 0.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;
import java.util.List;

public class ChatShareInfo implements Serializable{

    private String img;
    private String fromAccountId;
    private String toAccountId;
    private String type;
    private String from;
    private int photoNum;
    /**
     * An int code whose values are not interpreted anywhere in this class; unset, it reads as 0.
     */
    private int showStatus;
    private PopTipsBean popTips;
    /**
     * Stored and returned by reference, so changes a caller makes to the list are seen by every
     * holder of this object.
     */
    private List<PhoneContactInfo> contactInfos;

    public List<PhoneContactInfo> getContactInfos() {
        return contactInfos;
    }

    public String getFrom() {
        return from;
    }

    public String getFromAccountId() {
        return fromAccountId;
    }

    public String getImg() {
        return img;
    }

    public int getPhotoNum() {
        return photoNum;
    }

    public PopTipsBean getPopTips() {
        return popTips;
    }

    public int getShowStatus() {
        return showStatus;
    }

    public String getToAccountId() {
        return toAccountId;
    }

    public String getType() {
        return type;
    }

    public void setContactInfos(List<PhoneContactInfo> contactInfos) {
        this.contactInfos = contactInfos;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setFromAccountId(String fromAccountId) {
        this.fromAccountId = fromAccountId;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setPhotoNum(int photoNum) {
        this.photoNum = photoNum;
    }

    public void setPopTips(PopTipsBean popTips) {
        this.popTips = popTips;
    }

    public void setShowStatus(int showStatus) {
        this.showStatus = showStatus;
    }

    public void setToAccountId(String toAccountId) {
        this.toAccountId = toAccountId;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The nested type is Serializable too, so a ChatShareInfo with popTips set can be serialized
     * whole.
     */
    public static class PopTipsBean implements Serializable{

        private String title;
        private String content;
        private String btnName;
        private String subBtnName;

        public String getBtnName() {
            return btnName;
        }

        public String getContent() {
            return content;
        }

        public String getSubBtnName() {
            return subBtnName;
        }

        public String getTitle() {
            return title;
        }

        public void setBtnName(String btnName) {
            this.btnName = btnName;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setSubBtnName(String subBtnName) {
            this.subBtnName = subBtnName;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
