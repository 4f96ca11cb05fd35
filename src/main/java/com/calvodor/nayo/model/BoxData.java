/*
 * Carries the data for one box display as a flat set of fields: title, subtitle, content, button
 * and reason texts, several avatar image strings, and two lists built from the static CardsBean
 * and UsersBean classes declared inside it. Nothing is computed here; every getter returns the
 * field as stored and every setter overwrites it. The class and both nested classes implement
 * Serializable. An instance can be written with Java serialization only if the list
 * implementations it holds are serializable too.
 */
package com.calvodor.nayo.model;

import java.io.Serializable;
import java.util.List;

public class BoxData implements Serializable {

    /**
     * Defaults to false until set; as a primitive it cannot show that a value was absent.
     */
    private boolean unlock;
    private String otherAccountId;
    private String from;
    /**
     * Kept as a String rather than a number, so any caller that counts with it must parse it and
     * handle text that is not numeric.
     */
    private String num;
    private String desc;
    private String avatarGif;
    private String otherAvatarGif;
    private String myAvatarGif;
    private String content;
    private String title;
    private String subTitle;
    private String btnName;
    /**
     * Both action codes are ints that default to 0 when never set, so 0 cannot be told apart from
     * an unset value; their meaning is decided by callers.
     */
    private int actionType;
    private int closeActionType;
    private String reason;
    /**
     * Both lists start as null, not empty, so callers must check for null before iterating. The
     * getters return the same list objects, so changes made through them are seen by this
     * instance.
     */
    private List<CardsBean> cards;
    private List<UsersBean> users;

    public boolean isUnlock() {
        return unlock;
    }

    public void setUnlock(boolean unlock) {
        this.unlock = unlock;
    }

    public String getOtherAccountId() {
        return otherAccountId;
    }

    public void setOtherAccountId(String otherAccountId) {
        this.otherAccountId = otherAccountId;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getAvatarGif() {
        return avatarGif;
    }

    public void setAvatarGif(String avatarGif) {
        this.avatarGif = avatarGif;
    }

    public String getOtherAvatarGif() {
        return otherAvatarGif;
    }

    public void setOtherAvatarGif(String otherAvatarGif) {
        this.otherAvatarGif = otherAvatarGif;
    }

    public String getMyAvatarGif() {
        return myAvatarGif;
    }

    public void setMyAvatarGif(String myAvatarGif) {
        this.myAvatarGif = myAvatarGif;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getBtnName() {
        return btnName;
    }

    public void setBtnName(String btnName) {
        this.btnName = btnName;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public int getCloseActionType() {
        return closeActionType;
    }

    public void setCloseActionType(int closeActionType) {
        this.closeActionType = closeActionType;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public List<CardsBean> getCards() {
        return cards;
    }

    public void setCards(List<CardsBean> cards) {
        this.cards = cards;
    }

    public List<UsersBean> getUsers() {
        return users;
    }

    public void setUsers(List<UsersBean> users) {
        this.users = users;
    }

    /**
     * Static nested class, so it holds no reference to an enclosing BoxData and can be created and
     * serialized on its own; it repeats three of the outer class's fields for one card entry.
     */
    public static class CardsBean implements Serializable{

        private String otherAccountId;
        private String avatarGif;
        private String reason;

        public String getOtherAccountId() {
            return otherAccountId;
        }

        public void setOtherAccountId(String otherAccountId) {
            this.otherAccountId = otherAccountId;
        }

        public String getAvatarGif() {
            return avatarGif;
        }

        public void setAvatarGif(String avatarGif) {
            this.avatarGif = avatarGif;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }
    }

    /**
     * Static nested class for one user entry; like the outer class it only stores values.
     */
    public static class UsersBean implements Serializable{

        /**
         * Kept as a String rather than a boolean or int, so checks against it compare text.
         */
        private String realPersonAuthStatus;
        private String accountId;

        private String avatarGif;
        /**
         * Distance and activity time are kept as text as received; no conversion happens here.
         */
        private String distanceMile;
        private String activeTime;
        private String nickName;
        /**
         * The only numeric field in this nested class; it defaults to 0 when never set.
         */
        private int age;

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public String getActiveTime() {
            return activeTime;
        }

        public void setActiveTime(String activeTime) {
            this.activeTime = activeTime;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getAvatarGif() {
            return avatarGif;
        }

        public void setAvatarGif(String avatarGif) {
            this.avatarGif = avatarGif;
        }

        public String getDistanceMile() {
            return distanceMile;
        }

        public void setDistanceMile(String distanceMile) {
            this.distanceMile = distanceMile;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getRealPersonAuthStatus() {
            return realPersonAuthStatus;
        }

        public void setRealPersonAuthStatus(String realPersonAuthStatus) {
            this.realPersonAuthStatus = realPersonAuthStatus;
        }
    }
}
