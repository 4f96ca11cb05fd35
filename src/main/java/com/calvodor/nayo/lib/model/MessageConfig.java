/*
 * Carries message-related settings: three long values, an optional VisitedEntranceModel and a list
 * of ExtrasBean entries, each a per-account record. The outer class and VisitedEntranceModel are
 * plain field holders. ExtrasBean adds the only logic: an equals and hashCode over a chosen subset
 * of its fields, plus isOnline, which derives a flag from activeType. Lists and nested objects are
 * stored by reference, so every holder of a reference sees later changes.
 */
package com.calvodor.nayo.lib.model;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class MessageConfig implements Serializable {
    /**
     * Each element's equals and hashCode decide matches, so list operations such as contains,
     * indexOf or remove treat two entries as the same even when fields outside that subset differ.
     */
    private List<ExtrasBean> extras;
    /**
     * No unit or range is enforced on the three long fields here; each stays 0 on a new instance
     * until set, and readers get back exactly the long stored.
     */
    private long msgFoldTime;
    private long msgLimitTime;
    private long msgLimitTimeForMajia;
    private VisitedEntranceModel visitedEntrance;

    /**
     * One entry of the extras list; mutable, and serialized along with the config, so any non-null
     * AvatarBoardInfo or GiftInfo it holds must also be serializable.
     */
    public static class ExtrasBean implements Serializable {
        private String accountId;
        private int activeType;
        private String avatarGif;
        private boolean bombMsgFlag;
        private boolean checkGift;
        private boolean checkHide;
        private boolean checkTop;
        private boolean checkVip;
        private int giftType;
        private boolean guard;
        private AvatarBoardInfo intimacyInfo;
        private String messageTag;
        private String nickName;
        private String realPersonAuthStatus;
        /**
         * Boxed Integer rather than int, so it may be null; equals compares it with
         * Objects.equals, which treats two nulls as equal and null versus 0 as different.
         */
        private Integer sortIndex;
        private GiftInfo strongGiftInfo;
        private boolean superExposure;
        private String userCategory;
        private String waterType;

        /**
         * Two entries are equal when avatarGif, nickName and accountId match as text
         * (TextUtils.equals counts two nulls as equal), activeType, checkTop and giftType match,
         * sortIndex matches by Objects.equals, and intimacyInfo is the very same object. The other
         * eleven fields are ignored, so entries differing only in, say, checkVip or waterType
         * compare equal. Example: two beans with identical strings and numbers but separate
         * AvatarBoardInfo instances holding equal data are not equal.
         */
        @Override // java.lang.Object
        public boolean equals(@Nullable Object obj) {
            // The instanceof test also rejects null, returning false rather than throwing; a
            // subclass instance can still compare equal.
            if (!(obj instanceof ExtrasBean)) {
                return false;
            }
            ExtrasBean extrasBean = (ExtrasBean) obj;
            return TextUtils.equals(extrasBean.avatarGif, this.avatarGif) && TextUtils.equals(extrasBean.nickName, this.nickName) && TextUtils.equals(extrasBean.accountId, this.accountId) && extrasBean.activeType == this.activeType && extrasBean.checkTop == this.checkTop && Objects.equals(extrasBean.sortIndex, this.sortIndex) && extrasBean.intimacyInfo == this.intimacyInfo && extrasBean.giftType == this.giftType;
        }

        /**
         * Hashes the same eight fields that equals compares, using System.identityHashCode for
         * intimacyInfo so that two equal entries, which share one intimacyInfo instance, always
         * hash alike; a null intimacyInfo contributes 0. Every hashed field has a setter, so
         * changing one while the entry sits in a HashSet or is a HashMap key leaves it filed under
         * its old hash, where lookups miss it.
         */
        @Override // java.lang.Object
        public int hashCode() {
            return Objects.hash(this.avatarGif, this.nickName, this.accountId, this.activeType, this.checkTop, this.sortIndex, System.identityHashCode(this.intimacyInfo), this.giftType);
        }

        public String getAccountId() {
            return this.accountId;
        }

        public int getActiveType() {
            return this.activeType;
        }

        public String getAvatarGif() {
            return this.avatarGif;
        }

        public int getGiftType() {
            return this.giftType;
        }

        public AvatarBoardInfo getIntimacyInfo() {
            return this.intimacyInfo;
        }

        public String getMessageTag() {
            return this.messageTag;
        }

        public String getNickName() {
            return this.nickName;
        }

        public String getRealPersonAuthStatus() {
            return this.realPersonAuthStatus;
        }

        public Integer getSortIndex() {
            return this.sortIndex;
        }

        public GiftInfo getStrongGiftInfo() {
            return this.strongGiftInfo;
        }

        public String getUserCategory() {
            return this.userCategory;
        }

        public String getWaterType() {
            return this.waterType;
        }

        public boolean isBombMsgFlag() {
            return this.bombMsgFlag;
        }

        public boolean isCheckGift() {
            return this.checkGift;
        }

        public boolean isCheckHide() {
            return this.checkHide;
        }

        public boolean isCheckTop() {
            return this.checkTop;
        }

        public boolean isCheckVip() {
            return this.checkVip;
        }

        public boolean isGuard() {
            return this.guard;
        }

        /**
         * True only for activeType 2 or 3; any other value, including the default 0 of a bean
         * whose activeType was never set, gives false.
         */
        public boolean isOnline() {
            return this.activeType == 2 || this.activeType == 3;
        }

        public boolean isSuperExposure() {
            return this.superExposure;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setActiveType(int activeType) {
            this.activeType = activeType;
        }

        public void setAvatarGif(String avatarGif) {
            this.avatarGif = avatarGif;
        }

        public void setBombMsgFlag(boolean bombMsgFlag) {
            this.bombMsgFlag = bombMsgFlag;
        }

        public void setCheckGift(boolean checkGift) {
            this.checkGift = checkGift;
        }

        public void setCheckHide(boolean checkHide) {
            this.checkHide = checkHide;
        }

        public void setCheckTop(boolean checkTop) {
            this.checkTop = checkTop;
        }

        public void setCheckVip(boolean checkVip) {
            this.checkVip = checkVip;
        }

        public void setGiftType(int giftType) {
            this.giftType = giftType;
        }

        public void setGuard(boolean guard) {
            this.guard = guard;
        }

        public void setIntimacyInfo(AvatarBoardInfo avatarBoardInfo) {
            this.intimacyInfo = avatarBoardInfo;
        }

        public void setMessageTag(String messageTag) {
            this.messageTag = messageTag;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setRealPersonAuthStatus(String realPersonAuthStatus) {
            this.realPersonAuthStatus = realPersonAuthStatus;
        }

        public void setSortIndex(Integer sortIndex) {
            this.sortIndex = sortIndex;
        }

        public void setStrongGiftInfo(GiftInfo giftInfo) {
            this.strongGiftInfo = giftInfo;
        }

        public void setSuperExposure(boolean superExposure) {
            this.superExposure = superExposure;
        }

        public void setUserCategory(String userCategory) {
            this.userCategory = userCategory;
        }

        public void setWaterType(String waterType) {
            this.waterType = waterType;
        }
    }

    /**
     * Separate mutable holder referenced by the visitedEntrance field; it keeps no link to the
     * extras list and overrides neither equals nor hashCode, so two instances compare by identity.
     */
    public static class VisitedEntranceModel implements Serializable {
        private String accountId;
        private int actionType;
        private String content;
        private String imgUrl;
        private String labelUrl;
        /**
         * newNum is a plain int with no lower bound enforced; redFlag is set independently, so
         * nothing here ties it to newNum being above zero.
         */
        private int newNum;
        private String realPersonAuthStatus;
        private boolean redFlag;
        private String title;

        public String getAccountId() {
            return this.accountId;
        }

        public int getActionType() {
            return this.actionType;
        }

        public String getContent() {
            return this.content;
        }

        public String getImgUrl() {
            return this.imgUrl;
        }

        public String getLabelUrl() {
            return this.labelUrl;
        }

        public int getNewNum() {
            return this.newNum;
        }

        public String getRealPersonAuthStatus() {
            return this.realPersonAuthStatus;
        }

        public String getTitle() {
            return this.title;
        }

        public boolean isRedFlag() {
            return this.redFlag;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setActionType(int actionType) {
            this.actionType = actionType;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setLabelUrl(String labelUrl) {
            this.labelUrl = labelUrl;
        }

        public void setNewNum(int newNum) {
            this.newNum = newNum;
        }

        public void setRealPersonAuthStatus(String realPersonAuthStatus) {
            this.realPersonAuthStatus = realPersonAuthStatus;
        }

        public void setRedFlag(boolean redFlag) {
            this.redFlag = redFlag;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public List<ExtrasBean> getExtras() {
        return this.extras;
    }

    public long getMsgFoldTime() {
        return this.msgFoldTime;
    }

    public long getMsgLimitTime() {
        return this.msgLimitTime;
    }

    public long getMsgLimitTimeForMajia() {
        return this.msgLimitTimeForMajia;
    }

    public VisitedEntranceModel getVisitedEntrance() {
        return this.visitedEntrance;
    }

    public void setExtras(List<ExtrasBean> extras) {
        this.extras = extras;
    }

    public void setMsgFoldTime(long msgFoldTime) {
        this.msgFoldTime = msgFoldTime;
    }

    public void setMsgLimitTime(long msgLimitTime) {
        this.msgLimitTime = msgLimitTime;
    }

    public void setMsgLimitTimeForMajia(long msgLimitTimeForMajia) {
        this.msgLimitTimeForMajia = msgLimitTimeForMajia;
    }

    public void setVisitedEntrance(VisitedEntranceModel visitedEntranceModel) {
        this.visitedEntrance = visitedEntranceModel;
    }
}
