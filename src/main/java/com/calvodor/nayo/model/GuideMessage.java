/*
 * Data bag for a guide message. It carries display text, the other party's profile data, candidate
 * users, button and close actions, and reject cards. Every field is set and read only through
 * plain accessors, with no parsing or checks. Lists are stored and returned by reference, so a
 * caller that edits a returned list changes this object. Numeric-looking values such as age,
 * distance and num are kept as strings and shown as given.
 */
package com.calvodor.nayo.model;

import java.io.Serializable;
import java.util.List;

public class GuideMessage implements Serializable {

    //用户头像地址
    private String avatarGif;
    //用户昵称
    private String nickName;
    //年龄
    private String age;
    //配图
    private String imgUrl;
    //活跃时间
    private String activeTime;
    //距离，单位km
    private String distance;
    //距离，单位mile
    private String distanceMile;

    /**
     * 用户列表
     */
    private List<GuideUser> users;

    //点击后跳转的地址
    private String gotoUrl;
    /**
     * Like the other string fields, these stay null unless the source sets them, and no getter
     * substitutes a default.
     */
    private String backgroundImg;
    private String desc;
    //标题
    private String title;
    //内容
    private String content;

    /**
     * Stored as a String, so any count in it must be parsed by the reader; nothing here checks
     * that it is numeric.
     */
    private String num;
    //引导消息来源
    private String from;

    /**
     * The message's own side and the other side each have their own avatar field, alongside the
     * general avatarGif above.
     */
    private String myAvatarGif;
    private String otherAvatarGif;

    /**
     * The other party's account and this message's account are separate fields, and neither is
     * derived from the other.
     */
    private String otherAccountId;
    private String accountId;
    private String sex;

    /**
     * Kept apart from from, so a button's source can differ from the message's source.
     */
    private String btnFrom;


    /**
     * Status values such as this one and the VIP and wexinStatus fields are raw strings, compared
     * by whatever code reads them.
     */
    private String realPersonAuthStatus;
    private String subTitle;
    private String subContent;
    private String btnName;
    private String wexinStatus;
    private String vipLevel;
    private String vipStatus;
    /**
     * Held as a list of plain strings; null and empty are both possible and are not told apart
     * here.
     */
    private List<String> medals;
    /**
     * Both flags are primitives, so they read false when the source leaves them out.
     */
    private boolean unlock;
    private boolean goddessFlag;

    private String reason;


    /**
     * Kept separate from the single reason string above; neither one is built from the other.
     */
    private List<String> recReasons;

    /**
     * Holds RejectInfo cards, stored and returned as the same list reference.
     */
    private List<RejectInfo> cards;


    /**
     * Primitive ints default to 0 when unset, so 0 cannot be told apart from a missing value.
     * closeActionType works the same way and sits beside closeFrom for the close path.
     */
    private int actionType;
    private int closeActionType;
    private String closeFrom;
    /**
     * Toast text kept apart from content and subContent.
     */
    private String toastMsg;

    public String getAccountId() {
        return accountId;
    }

    public int getActionType() {
        return actionType;
    }

    public String getActiveTime() {
        return activeTime;
    }

    public String getAge() {
        return age;
    }

    public String getAvatarGif() {
        return avatarGif;
    }

    public String getBackgroundImg() {
        return backgroundImg;
    }

    public String getBtnFrom() {
        return btnFrom;
    }

    public String getBtnName() {
        return btnName;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<RejectInfo> getCards() {
        return cards;
    }

    public int getCloseActionType() {
        return closeActionType;
    }

    public String getCloseFrom() {
        return closeFrom;
    }

    public String getContent() {
        return content;
    }

    public String getDesc() {
        return desc;
    }

    public String getDistance() {
        return distance;
    }

    public String getDistanceMile() {
        return distanceMile;
    }

    public String getFrom() {
        return from;
    }

    public String getGotoUrl() {
        return gotoUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public List<String> getMedals() {
        return medals;
    }

    public String getMyAvatarGif() {
        return myAvatarGif;
    }

    public String getNickName() {
        return nickName;
    }

    public String getNum() {
        return num;
    }

    public String getOtherAccountId() {
        return otherAccountId;
    }

    public String getOtherAvatarGif() {
        return otherAvatarGif;
    }

    public String getRealPersonAuthStatus() {
        return realPersonAuthStatus;
    }

    public String getReason() {
        return reason;
    }

    public List<String> getRecReasons() {
        return recReasons;
    }

    public String getSex() {
        return sex;
    }

    public String getSubContent() {
        return subContent;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getToastMsg() {
        return toastMsg;
    }

    /**
     * Returns the same list passed to setUsers, so selecting a GuideUser in it changes the objects
     * this message holds.
     */
    public List<GuideUser> getUsers() {
        return users;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public String getVipStatus() {
        return vipStatus;
    }

    public String getWexinStatus() {
        return wexinStatus;
    }

    public boolean isGoddessFlag() {
        return goddessFlag;
    }

    public boolean isUnlock() {
        return unlock;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public void setActiveTime(String activeTime) {
        this.activeTime = activeTime;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setAvatarGif(String avatarGif) {
        this.avatarGif = avatarGif;
    }

    public void setBackgroundImg(String backgroundImg) {
        this.backgroundImg = backgroundImg;
    }

    public void setBtnFrom(String btnFrom) {
        this.btnFrom = btnFrom;
    }

    public void setBtnName(String btnName) {
        this.btnName = btnName;
    }

    public void setCards(List<RejectInfo> cards) {
        this.cards = cards;
    }

    public void setCloseActionType(int closeActionType) {
        this.closeActionType = closeActionType;
    }

    public void setCloseFrom(String closeFrom) {
        this.closeFrom = closeFrom;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setDistanceMile(String distanceMile) {
        this.distanceMile = distanceMile;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setGoddessFlag(boolean goddessFlag) {
        this.goddessFlag = goddessFlag;
    }

    public void setGotoUrl(String gotoUrl) {
        this.gotoUrl = gotoUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setMedals(List<String> medals) {
        this.medals = medals;
    }

    public void setMyAvatarGif(String myAvatarGif) {
        this.myAvatarGif = myAvatarGif;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setOtherAccountId(String otherAccountId) {
        this.otherAccountId = otherAccountId;
    }

    public void setOtherAvatarGif(String otherAvatarGif) {
        this.otherAvatarGif = otherAvatarGif;
    }

    public void setRealPersonAuthStatus(String realPersonAuthStatus) {
        this.realPersonAuthStatus = realPersonAuthStatus;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRecReasons(List<String> recReasons) {
        this.recReasons = recReasons;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSubContent(String subContent) {
        this.subContent = subContent;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setToastMsg(String toastMsg) {
        this.toastMsg = toastMsg;
    }

    public void setUnlock(boolean unlock) {
        this.unlock = unlock;
    }

    public void setUsers(List<GuideUser> users) {
        this.users = users;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public void setVipStatus(String vipStatus) {
        this.vipStatus = vipStatus;
    }

    public void setWexinStatus(String wexinStatus) {
        this.wexinStatus = wexinStatus;
    }
}
