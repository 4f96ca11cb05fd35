package com.calvodor.nayo.model;

import java.io.Serializable;

/**
 * One selectable user entry for a guide message. It holds profile values plus a local selection
 * flag.
 */
public class GuideUser implements Serializable {
    /**
     * Starts false, so a newly made or parsed user counts as unselected until setSelected(true) is
     * called.
     */
    private boolean isSelected = false;

    private String accountId;
    private String avatarGif;
    private String nickName;
    /**
     * An int here, while the matching age in GuideMessage is a String; unset ages read 0.
     */
    private int age;
    /**
     * Both distance units are kept as strings side by side, and nothing converts one into the
     * other.
     */
    private String distance;
    private String distanceMile;
    private String activeTime;
    private String realPersonAuthStatus;

    public String getAccountId() {
        return accountId;
    }

    public String getActiveTime() {
        return activeTime;
    }

    public int getAge() {
        return age;
    }

    public String getAvatarGif() {
        return avatarGif;
    }

    public String getDistance() {
        return distance;
    }

    public String getDistanceMile() {
        return distanceMile;
    }

    public String getNickName() {
        return nickName;
    }

    public String getRealPersonAuthStatus() {
        return realPersonAuthStatus;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setActiveTime(String activeTime) {
        this.activeTime = activeTime;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAvatarGif(String avatarGif) {
        this.avatarGif = avatarGif;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setDistanceMile(String distanceMile) {
        this.distanceMile = distanceMile;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRealPersonAuthStatus(String realPersonAuthStatus) {
        this.realPersonAuthStatus = realPersonAuthStatus;
    }

    /**
     * Only changes the local flag; no other field and no other user is touched, so single
     * selection must be kept by the caller.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
