/*
 * Mutable serializable holder of dialog settings: an avatar string, a button name, age and
 * distance ints, message strings, a list of RelationshipsBean entries, and several int and boolean
 * flags. Each getter and setter touches one field and nothing else, so the class enforces no
 * relation between fields and derives no values.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;
import java.util.List;

public class RelationshipDialogConfig implements Serializable {
    private String avatarGif;
    private boolean canClose;
    private String firstBtnName;
    /**
     * Setters accept any int, so nothing here keeps minAge at or below maxAge or rejects negative
     * values; a new instance has minAge, maxAge and maxDistance all at 0.
     */
    private int maxAge;
    private int maxDistance;
    /**
     * messageContents and each bean's rsMessages are separate lists held by reference; changing
     * one does not change the other, and edits made through a reference a caller kept are seen
     * here.
     */
    private List<String> messageContents;
    private int minAge;
    /**
     * needText, showSendPrivatePhoto and verified are ints, not booleans, and default to 0; the
     * class itself gives no meaning to any value.
     */
    private int needText;
    private boolean popConfirm;
    private List<RelationshipsBean> relationships;
    /**
     * A plain string; nothing here checks that it matches the rsType of any entry in
     * relationships.
     */
    private String selectedRelationship;
    private String sex;
    private int showSendPrivatePhoto;
    private int verified;

    /**
     * Pairs an rsType string with its rsMessages list; it has no equals override, so beans compare
     * by identity in list operations.
     */
    public static class RelationshipsBean implements Serializable {
        private List<String> rsMessages;
        private String rsType;

        public List<String> getRsMessages() {
            return this.rsMessages;
        }

        public String getRsType() {
            return this.rsType;
        }

        public void setRsMessages(List<String> rsMessages) {
            this.rsMessages = rsMessages;
        }

        public void setRsType(String rsType) {
            this.rsType = rsType;
        }
    }

    public String getAvatarGif() {
        return this.avatarGif;
    }

    public String getFirstBtnName() {
        return this.firstBtnName;
    }

    public int getMaxAge() {
        return this.maxAge;
    }

    public int getMaxDistance() {
        return this.maxDistance;
    }

    public List<String> getMessageContents() {
        return this.messageContents;
    }

    public int getMinAge() {
        return this.minAge;
    }

    public int getNeedText() {
        return this.needText;
    }

    public List<RelationshipsBean> getRelationships() {
        return this.relationships;
    }

    public String getSelectedRelationship() {
        return this.selectedRelationship;
    }

    public String getSex() {
        return this.sex;
    }

    public int getShowSendPrivatePhoto() {
        return this.showSendPrivatePhoto;
    }

    public int getVerified() {
        return this.verified;
    }

    public boolean isCanClose() {
        return this.canClose;
    }

    public boolean isPopConfirm() {
        return this.popConfirm;
    }

    public void setAvatarGif(String avatarGif) {
        this.avatarGif = avatarGif;
    }

    public void setCanClose(boolean canClose) {
        this.canClose = canClose;
    }

    public void setFirstBtnName(String firstBtnName) {
        this.firstBtnName = firstBtnName;
    }

    public void setMaxAge(int maxAge) {
        this.maxAge = maxAge;
    }

    public void setMaxDistance(int maxDistance) {
        this.maxDistance = maxDistance;
    }

    public void setMessageContents(List<String> messageContents) {
        this.messageContents = messageContents;
    }

    public void setMinAge(int minAge) {
        this.minAge = minAge;
    }

    public void setNeedText(int needText) {
        this.needText = needText;
    }

    public void setPopConfirm(boolean popConfirm) {
        this.popConfirm = popConfirm;
    }

    public void setRelationships(List<RelationshipsBean> relationships) {
        this.relationships = relationships;
    }

    public void setSelectedRelationship(String selectedRelationship) {
        this.selectedRelationship = selectedRelationship;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setShowSendPrivatePhoto(int showSendPrivatePhoto) {
        this.showSendPrivatePhoto = showSendPrivatePhoto;
    }

    public void setVerified(int verified) {
        this.verified = verified;
    }
}
