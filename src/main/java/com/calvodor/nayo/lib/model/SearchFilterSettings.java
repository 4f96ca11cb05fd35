/*
 * Holds a set of search filter values and visibility settings behind plain accessors. Nothing here
 * validates or links them: setters store exactly what they receive and getters return it. Any
 * range or consistency rule therefore rests with whoever fills the object.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;

public class SearchFilterSettings implements Serializable {

    private String sex;
    /**
     * minAge and maxAge are independent ints. No check keeps minAge at or below maxAge, and both
     * read 0 until set.
     */
    private int minAge;
    private int maxAge;
    private String avatarStatus;
    private String avatarGif;
    /**
     * A bare int with no unit or bound enforced here.
     */
    private int maxDistance;
    /**
     * photosFirst, profilesFirst, onlineFirst and postsFirst are ints rather than booleans, so
     * they can hold any value, not just two states. When unset they read 0.
     */
    private int photosFirst;
    /**
     * checkVip is a boolean while vipOnly below is an int. They are separate fields, and setting
     * one leaves the other unchanged.
     */
    private boolean checkVip;
    private String realAuthStatus;
    private int profilesFirst;
    private int onlineFirst;
    private int postsFirst;
    private String nickName;
    /**
     * hideAge, hideLocation and hideLastSeen are ints that default to 0 and are stored exactly as
     * given.
     */
    private int hideAge;
    private int hideLocation;
    private int hideLastSeen;
    private int vipOnly;

    public String getAvatarGif() {
        return avatarGif;
    }

    public String getAvatarStatus() {
        return avatarStatus;
    }

    public int getHideAge() {
        return hideAge;
    }

    public int getHideLastSeen() {
        return hideLastSeen;
    }

    public int getHideLocation() {
        return hideLocation;
    }

    public int getMaxAge() {
        return maxAge;
    }

    public int getMaxDistance() {
        return maxDistance;
    }

    public int getMinAge() {
        return minAge;
    }

    public String getNickName() {
        return nickName;
    }

    public int getOnlineFirst() {
        return onlineFirst;
    }

    public int getPhotosFirst() {
        return photosFirst;
    }

    public int getPostsFirst() {
        return postsFirst;
    }

    public int getProfilesFirst() {
        return profilesFirst;
    }

    public String getRealAuthStatus() {
        return realAuthStatus;
    }

    public String getSex() {
        return sex;
    }

    public int getVipOnly() {
        return vipOnly;
    }

    public boolean isCheckVip() {
        return checkVip;
    }

    public void setAvatarGif(String avatarGif) {
        this.avatarGif = avatarGif;
    }

    public void setAvatarStatus(String avatarStatus) {
        this.avatarStatus = avatarStatus;
    }

    public void setCheckVip(boolean checkVip) {
        this.checkVip = checkVip;
    }

    public void setHideAge(int hideAge) {
        this.hideAge = hideAge;
    }

    public void setHideLastSeen(int hideLastSeen) {
        this.hideLastSeen = hideLastSeen;
    }

    public void setHideLocation(int hideLocation) {
        this.hideLocation = hideLocation;
    }

    public void setMaxAge(int maxAge) {
        this.maxAge = maxAge;
    }

    public void setMaxDistance(int maxDistance) {
        this.maxDistance = maxDistance;
    }

    public void setMinAge(int minAge) {
        this.minAge = minAge;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOnlineFirst(int onlineFirst) {
        this.onlineFirst = onlineFirst;
    }

    public void setPhotosFirst(int photosFirst) {
        this.photosFirst = photosFirst;
    }

    public void setPostsFirst(int postsFirst) {
        this.postsFirst = postsFirst;
    }

    public void setProfilesFirst(int profilesFirst) {
        this.profilesFirst = profilesFirst;
    }

    public void setRealAuthStatus(String realAuthStatus) {
        this.realAuthStatus = realAuthStatus;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setVipOnly(int vipOnly) {
        this.vipOnly = vipOnly;
    }
}
