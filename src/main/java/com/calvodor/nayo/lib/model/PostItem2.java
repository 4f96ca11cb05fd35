/*
 * Post data bean extending EmptyModel. It holds account id, age, avatar, nickname, medal and VIP
 * fields alongside content, an image list, creation times, a like count, state and topic id, with
 * plain getters and setters. It does not declare Serializable itself, so it is serializable only
 * if EmptyModel is.
 */
package com.calvodor.nayo.lib.model;

import java.util.ArrayList;

public class PostItem2 extends EmptyModel {

    private String accountId;
    /**
     * An int here, while NearbyUser keeps age as a String, so moving values between the two needs
     * conversion.
     */
    private int age;
    private String avatarGif;
    private String content;
    /**
     * Both creation times are Strings. createTimeMillis is not a long, so time math needs
     * Long.parseLong, which throws NumberFormatException on null or non-numeric text.
     */
    private String createTime;
    private String createTimeMillis;
    /**
     * likeNum and userLiked are independent fields. setUserLiked does not change likeNum, so
     * callers toggling a like must update both.
     */
    private int likeNum;
    private String medalId;
    private String medalName;
    private String nickName;
    private String position;
    private int state;
    private String topicId;
    private boolean userLiked;
    private boolean vipStatus;
    /**
     * Declared as ArrayList rather than List, so setImgList only accepts ArrayList instances. The
     * list is stored and returned by reference.
     */
    private ArrayList<String> imgList;

    public String getAccountId() {
        return accountId;
    }

    public int getAge() {
        return age;
    }

    public String getAvatarGif() {
        return avatarGif;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateTimeMillis() {
        return createTimeMillis;
    }

    public ArrayList<String> getImgList() {
        return imgList;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public String getMedalId() {
        return medalId;
    }

    public String getMedalName() {
        return medalName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPosition() {
        return position;
    }

    public int getState() {
        return state;
    }

    public String getTopicId() {
        return topicId;
    }

    public boolean isUserLiked() {
        return userLiked;
    }

    public boolean isVipStatus() {
        return vipStatus;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAvatarGif(String avatarGif) {
        this.avatarGif = avatarGif;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateTimeMillis(String createTimeMillis) {
        this.createTimeMillis = createTimeMillis;
    }

    public void setImgList(ArrayList<String> imgList) {
        this.imgList = imgList;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public void setMedalId(String medalId) {
        this.medalId = medalId;
    }

    public void setMedalName(String medalName) {
        this.medalName = medalName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setUserLiked(boolean userLiked) {
        this.userLiked = userLiked;
    }

    public void setVipStatus(boolean vipStatus) {
        this.vipStatus = vipStatus;
    }
}
