/*
 * Serializable bean describing a user. It holds age, distance, nickname and realPersonStatus as
 * strings, plus an account id, an avatar string, sex, an int activeType and a canImpeach flag,
 * each with a plain getter and setter.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;

public class NearbyUser implements Serializable {

    /**
     * age and distance are Strings, not numbers, so comparing them numerically needs parsing
     * first. In string order "10" sorts before "9".
     */
    private String age;
    private String distance;
    private String nickName;
    private String realPersonStatus;
    private String accountId;
    /**
     * Primitive int defaulting to 0 until set.
     */
    private int activeType;
    private String avatarGif;
    /**
     * Defaults to false when never set.
     */
    private boolean canImpeach;
    private String sex;

    public String getAccountId() {
        return accountId;
    }

    public int getActiveType() {
        return activeType;
    }

    public String getAge() {
        return age;
    }

    public String getAvatarGif() {
        return avatarGif;
    }

    public String getDistance() {
        return distance;
    }

    public String getNickName() {
        return nickName;
    }

    public String getRealPersonStatus() {
        return realPersonStatus;
    }

    public String getSex() {
        return sex;
    }

    public boolean isCanImpeach() {
        return canImpeach;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setActiveType(int activeType) {
        this.activeType = activeType;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setAvatarGif(String avatarGif) {
        this.avatarGif = avatarGif;
    }

    public void setCanImpeach(boolean canImpeach) {
        this.canImpeach = canImpeach;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRealPersonStatus(String realPersonStatus) {
        this.realPersonStatus = realPersonStatus;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
