/*
 * Describes one visitor or interacting account as display fields, flags and counters. Nearly all
 * values, including age, distance, visit count, times and max count, are strings, so callers must
 * parse them before doing arithmetic or sorting. The class only stores and returns what it is
 * given; no getter derives or checks anything, and the medal list is held by reference.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;
import java.util.List;

public class VisitorProfile implements Serializable {
    private String accountId;
    /**
     * 是否 点赞过
     */
    private boolean checkLiked;
    /**
     * Two activity fields, a string time and an int type, which this class never ties together.
     */
    private String activeTime;
    /**
     * 被访问过
     */
    private boolean checkVisited;
    /**
     * 城市
     */
    private String city;
    private String age;
    /**
     * 头像
     */
    private String headImg;
    /**
     * 昵称
     */
    private String nickName;
    /**
     * 点过赞后的文案
     */
    private String likedText;
    /**
     * Message id kept apart from the two time fields; nothing here links them.
     */
    private String msgId;
    /**
     * 收入
     */
    private String income;
    /**
     * 职业
     */
    private String profession;
    /**
     * 访问次数
     */
    private String visitCount;
    private int activeType;
    /**
     * 距离
     */
    private String distance;
    /**
     * 性别
     */
    private String sex;

    /**
     * 时间搓 单位毫秒
     */
    private String msgTimeMillis;

    /**
     * Second time field, stored separately from msgTimeMillis; neither is computed from the other,
     * so the two can disagree if set inconsistently.
     */
    private String msgTimeSecond;
    /**
     * 真人认证信息
     */
    private String realPersonAuthStatus;

    /**
     * List of TaggedImage entries returned by reference; it may be null or empty.
     */
    private List<TaggedImage> lightMedalDtoList;

    /**
     * 对方是否是会员用户
     */
    private String checkVip;

    /**
     * Boolean flags stored as given; the class never reconciles superExposure, checkStrong,
     * checkLiked or checkVisited with each other.
     */
    private boolean superExposure;

    /**
     * Count kept as a string, so a value such as 99 must be parsed before use as a number; no
     * range is enforced.
     */
    private String maxCount;

    private boolean checkStrong;
    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public boolean isCheckVisited() {
        return checkVisited;
    }

    public void setCheckVisited(boolean checkVisited) {
        this.checkVisited = checkVisited;
    }

    public String getActiveTime() {
        return activeTime;
    }

    public void setActiveTime(String activeTime) {
        this.activeTime = activeTime;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getLikedText() {
        return likedText;
    }

    public void setLikedText(String likedText) {
        this.likedText = likedText;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    /**
     * Visit count as text; a count like 3 comes back as the string 3, not as an int.
     */
    public String getVisitCount() {
        return visitCount;
    }

    public void setVisitCount(String visitCount) {
        this.visitCount = visitCount;
    }

    public int getActiveType() {
        return activeType;
    }

    public void setActiveType(int activeType) {
        this.activeType = activeType;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * The like flag is independent of likedText; the text is stored even when the flag is false.
     */
    public boolean isCheckLiked() {
        return checkLiked;
    }

    public void setCheckLiked(boolean checkLiked) {
        this.checkLiked = checkLiked;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getMsgTimeMillis() {
        return msgTimeMillis;
    }

    public void setMsgTimeMillis(String msgTimeMillis) {
        this.msgTimeMillis = msgTimeMillis;
    }

    public String getMsgTimeSecond() {
        return msgTimeSecond;
    }

    public void setMsgTimeSecond(String msgTimeSecond) {
        this.msgTimeSecond = msgTimeSecond;
    }

    /**
     * Raw status string; unlike MatchHomeInfo.InterestsBean, this class has no boolean helper for
     * it.
     */
    public String getRealPersonAuthStatus() {
        return realPersonAuthStatus;
    }

    public void setRealPersonAuthStatus(String realPersonAuthStatus) {
        this.realPersonAuthStatus = realPersonAuthStatus;
    }

    public List<TaggedImage> getLightMedalDtoList() {
        return lightMedalDtoList;
    }

    public void setLightMedalDtoList(List<TaggedImage> lightMedalDtoList) {
        this.lightMedalDtoList = lightMedalDtoList;
    }

    /**
     * Member status is a string rather than a boolean, so callers compare its text; no boolean
     * view is offered here.
     */
    public String getCheckVip() {
        return checkVip;
    }

    public void setCheckVip(String checkVip) {
        this.checkVip = checkVip;
    }

    public boolean isCheckStrong() {
        return checkStrong;
    }

    public void setCheckStrong(boolean checkStrong) {
        this.checkStrong = checkStrong;
    }

    public boolean isSuperExposure() {
        return superExposure;
    }

    public void setSuperExposure(boolean superExposure) {
        this.superExposure = superExposure;
    }

    public String getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(String maxCount) {
        this.maxCount = maxCount;
    }
}
