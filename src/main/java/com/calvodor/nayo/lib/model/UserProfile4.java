/*
 * Mutable serializable record built from a top-level field set plus four static nested holders:
 * ContactInfoTagDto, PrivilegeInfoBean, a list of PrivilegesBean entries and WarnDtoBean. Every
 * method is a one-field getter or setter, so the class neither validates input nor keeps fields in
 * step, and whoever fills it decides which fields are set. Lists and nested objects are shared by
 * reference with callers, and serializing a profile writes every nested object with it.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;
import java.util.List;

public class UserProfile4 implements Serializable {
    private String accountId;
    /**
     * age is a String, not a number, so any arithmetic on it means parsing a value that may be
     * null or non-numeric.
     */
    private String age;
    private String avatarGif;
    private String avatarStatus;
    /**
     * contactInfoTag and contactInfoTagDto are independent fields; setting one leaves the other
     * unchanged, so a profile can carry both, either or neither.
     */
    private String contactInfoTag;
    private ContactInfoTagDto contactInfoTagDto;
    /**
     * integrity and vipStatus are ints defaulting to 0; no range is enforced, so any int a setter
     * receives is kept as is.
     */
    private int integrity;
    /**
     * likedNewNum and visitedNewNum are held as strings while the PrivilegesBean counts are ints,
     * so comparing them needs a conversion that copes with null.
     */
    private String likedNewNum;
    /**
     * Stored and returned by reference; edits to the list through any kept reference change this
     * profile.
     */
    private List<String> mineShortCutList;
    private String myPostsTag;
    private String nickName;
    private String perferencesTag;
    private String personalSignature;
    /**
     * privilegeInfo and the privileges list are set separately; nothing ties the single
     * PrivilegeInfoBean to any entry of the list.
     */
    private PrivilegeInfoBean privilegeInfo;
    private List<PrivilegesBean> privileges;
    private String realPersonStatus;
    private String serviceEmail;
    /**
     * thirdId and thirdNickName are separate strings, with no check that one is set when the other
     * is.
     */
    private String thirdId;
    private String thirdNickName;
    private int vipStatus;
    private String visitedNewNum;
    /**
     * Like the other nested holders, warnDto stays null until setWarnDto runs, so a chained call
     * such as getWarnDto().getMsg() throws NullPointerException on a profile where it was never
     * set.
     */
    private WarnDtoBean warnDto;

    /**
     * Pairs display text with an int type; type defaults to 0, and the class attaches no meaning
     * to its values.
     */
    public static class ContactInfoTagDto implements Serializable {
        private String text;
        private int type;

        public String getText() {
            return this.text;
        }

        public int getType() {
            return this.type;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Four strings with no logic; each may be null, and btnName and gotoUrl are not checked to be
     * set together.
     */
    public static class PrivilegeInfoBean implements Serializable {
        private String btnName;
        private String gotoUrl;
        private String textLeft;
        private String textRight;

        public String getBtnName() {
            return this.btnName;
        }

        public String getGotoUrl() {
            return this.gotoUrl;
        }

        public String getTextLeft() {
            return this.textLeft;
        }

        public String getTextRight() {
            return this.textRight;
        }

        public void setBtnName(String btnName) {
            this.btnName = btnName;
        }

        public void setGotoUrl(String gotoUrl) {
            this.gotoUrl = gotoUrl;
        }

        public void setTextLeft(String textLeft) {
            this.textLeft = textLeft;
        }

        public void setTextRight(String textRight) {
            this.textRight = textRight;
        }
    }

    /**
     * One entry of the privileges list. It keeps three count-and-URL pairs (bomb, boost, chat)
     * plus visitedNum with checkVisited, each field set on its own, so a count can be non-zero
     * while its URL is null, and the reverse. Counts are ints defaulting to 0 with no bound, and
     * avatars is a list held by reference.
     */
    public static class PrivilegesBean implements Serializable {
        private List<String> avatars;
        private String bombGotoUrl;
        private int bombNum;
        private String boostGotoUrl;
        private int boostNum;
        private String chatGotoUrl;
        private int chatNum;
        private boolean checkVisited;
        private String content;
        private String gotoUrl;
        private String title;
        /**
         * type is a plain int defaulting to 0; the class neither branches on it nor clears other
         * fields by type.
         */
        private int type;
        private int visitedNum;

        public List<String> getAvatars() {
            return this.avatars;
        }

        public String getBombGotoUrl() {
            return this.bombGotoUrl;
        }

        public int getBombNum() {
            return this.bombNum;
        }

        public String getBoostGotoUrl() {
            return this.boostGotoUrl;
        }

        public int getBoostNum() {
            return this.boostNum;
        }

        public String getChatGotoUrl() {
            return this.chatGotoUrl;
        }

        public int getChatNum() {
            return this.chatNum;
        }

        public String getContent() {
            return this.content;
        }

        public String getGotoUrl() {
            return this.gotoUrl;
        }

        public String getTitle() {
            return this.title;
        }

        public int getType() {
            return this.type;
        }

        public int getVisitedNum() {
            return this.visitedNum;
        }

        public boolean isCheckVisited() {
            return this.checkVisited;
        }

        public void setAvatars(List<String> avatars) {
            this.avatars = avatars;
        }

        public void setBombGotoUrl(String bombGotoUrl) {
            this.bombGotoUrl = bombGotoUrl;
        }

        public void setBombNum(int bombNum) {
            this.bombNum = bombNum;
        }

        public void setBoostGotoUrl(String boostGotoUrl) {
            this.boostGotoUrl = boostGotoUrl;
        }

        public void setBoostNum(int boostNum) {
            this.boostNum = boostNum;
        }

        public void setChatGotoUrl(String chatGotoUrl) {
            this.chatGotoUrl = chatGotoUrl;
        }

        public void setChatNum(int chatNum) {
            this.chatNum = chatNum;
        }

        public void setCheckVisited(boolean checkVisited) {
            this.checkVisited = checkVisited;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setGotoUrl(String gotoUrl) {
            this.gotoUrl = gotoUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setVisitedNum(int visitedNum) {
            this.visitedNum = visitedNum;
        }
    }

    /**
     * Holds msg, btnName and gotoUrl as independent strings, none of them required by the class.
     */
    public static class WarnDtoBean implements Serializable {
        private String btnName;
        private String gotoUrl;
        private String msg;

        public String getBtnName() {
            return this.btnName;
        }

        public String getGotoUrl() {
            return this.gotoUrl;
        }

        public String getMsg() {
            return this.msg;
        }

        public void setBtnName(String btnName) {
            this.btnName = btnName;
        }

        public void setGotoUrl(String gotoUrl) {
            this.gotoUrl = gotoUrl;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }

    public String getAccountId() {
        return this.accountId;
    }

    public String getAge() {
        return this.age;
    }

    public String getAvatarGif() {
        return this.avatarGif;
    }

    public String getAvatarStatus() {
        return this.avatarStatus;
    }

    public String getContactInfoTag() {
        return this.contactInfoTag;
    }

    public ContactInfoTagDto getContactInfoTagDto() {
        return this.contactInfoTagDto;
    }

    public int getIntegrity() {
        return this.integrity;
    }

    public String getLikedNewNum() {
        return this.likedNewNum;
    }

    public List<String> getMineShortCutList() {
        return this.mineShortCutList;
    }

    public String getMyPostsTag() {
        return this.myPostsTag;
    }

    public String getNickName() {
        return this.nickName;
    }

    public String getPerferencesTag() {
        return this.perferencesTag;
    }

    public String getPersonalSignature() {
        return this.personalSignature;
    }

    public PrivilegeInfoBean getPrivilegeInfo() {
        return this.privilegeInfo;
    }

    /**
     * Returns the stored list itself, or null if never set; an empty list and null are kept
     * distinct.
     */
    public List<PrivilegesBean> getPrivileges() {
        return this.privileges;
    }

    public String getRealPersonStatus() {
        return this.realPersonStatus;
    }

    public String getServiceEmail() {
        return this.serviceEmail;
    }

    public String getThirdId() {
        return this.thirdId;
    }

    public String getThirdNickName() {
        return this.thirdNickName;
    }

    public int getVipStatus() {
        return this.vipStatus;
    }

    public String getVisitedNewNum() {
        return this.visitedNewNum;
    }

    public WarnDtoBean getWarnDto() {
        return this.warnDto;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setAvatarGif(String avatarGif) {
        this.avatarGif = avatarGif;
    }

    public void setAvatarStatus(String avatarStatus) {
        this.avatarStatus = avatarStatus;
    }

    public void setContactInfoTag(String contactInfoTag) {
        this.contactInfoTag = contactInfoTag;
    }

    public void setContactInfoTagDto(ContactInfoTagDto contactInfoTagDto) {
        this.contactInfoTagDto = contactInfoTagDto;
    }

    public void setIntegrity(int integrity) {
        this.integrity = integrity;
    }

    public void setLikedNewNum(String likedNewNum) {
        this.likedNewNum = likedNewNum;
    }

    public void setMineShortCutList(List<String> mineShortCutList) {
        this.mineShortCutList = mineShortCutList;
    }

    public void setMyPostsTag(String myPostsTag) {
        this.myPostsTag = myPostsTag;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPerferencesTag(String perferencesTag) {
        this.perferencesTag = perferencesTag;
    }

    public void setPersonalSignature(String personalSignature) {
        this.personalSignature = personalSignature;
    }

    public void setPrivilegeInfo(PrivilegeInfoBean privilegeInfoBean) {
        this.privilegeInfo = privilegeInfoBean;
    }

    /**
     * Stores the given list without copying, so the caller's later edits to it, such as adding an
     * entry, appear in this profile.
     */
    public void setPrivileges(List<PrivilegesBean> privileges) {
        this.privileges = privileges;
    }

    public void setRealPersonStatus(String realPersonStatus) {
        this.realPersonStatus = realPersonStatus;
    }

    public void setServiceEmail(String serviceEmail) {
        this.serviceEmail = serviceEmail;
    }

    public void setThirdId(String thirdId) {
        this.thirdId = thirdId;
    }

    public void setThirdNickName(String thirdNickName) {
        this.thirdNickName = thirdNickName;
    }

    /**
     * Accepts any int, negatives included; no value is mapped or clamped here.
     */
    public void setVipStatus(int vipStatus) {
        this.vipStatus = vipStatus;
    }

    public void setVisitedNewNum(String visitedNewNum) {
        this.visitedNewNum = visitedNewNum;
    }

    public void setWarnDto(WarnDtoBean warnDtoBean) {
        this.warnDto = warnDtoBean;
    }
}
