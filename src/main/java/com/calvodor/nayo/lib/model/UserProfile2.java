/*
 * Holds one user's profile: identity, birth date parts, location, body and lifestyle attributes,
 * several score values, avatar media, labels, a warning style and a nested message block. Nearly
 * all accessors store and return fields unchanged. The exception is getLookingFor, which passes
 * the stored value through AppUtils2.replaceIfMatch, so what is set and what is read for that
 * field need not match. VMessageInfoVo is a separate Serializable holder nested inside.
 */
package com.calvodor.nayo.lib.model;

import com.calvodor.nayo.lib.util.AppUtils2;

import java.io.Serializable;
import java.util.List;

/**
 * 用户档案
 */
public class UserProfile2 implements Serializable{

    /**
     * The accessors for avatarGiftStatus come before its field. Java allows members in any order,
     * so the field still starts at 0 like the other ints.
     */
    public int getAvatarGiftStatus() {
        return avatarGiftStatus;
    }

    public void setAvatarGiftStatus(int avatarGiftStatus) {
        this.avatarGiftStatus = avatarGiftStatus;
    }

    private int avatarGiftStatus;

    /**
     * An int read back unchanged; this class does not decide what its values mean.
     */
    private int type;
    private String nickName;
    private String state;
    private String homeProvince;
    private String homeCity;
    private String county;
    private String personalSignature;
    /**
     * height is a String but weight below is an int, so code that compares or formats them must
     * handle the two types differently.
     */
    private String height;
    private int weight;
    /**
     * income and incomeName are stored separately, and neither is filled from the other.
     */
    private String income;
    private String incomeName;
    private String pets;
    private String kids;
    private String buttonName;
    private String sex;
    /**
     * year, month, day, birthday and birthdayMillis are five independent Strings. No setter
     * derives or updates one from another, so a caller changing the birth date must set each one
     * it relies on. birthdayMillis, being a String, has to be parsed before it can be used as a
     * number.
     */
    private String year;
    private String month;
    private String day;
    private String birthday;
    private String birthdayMillis;
    /**
     * integrity, faceScore, faceScoreHigh and goddessIntegrity are ints that read 0 until set,
     * with no range enforced.
     */
    private int integrity;
    private int faceScore;
    private int faceScoreHigh;
    private int goddessIntegrity; //仙女档案分数
    private String goddessMsg;//仙女档案提示
    private String smartPhoto;
    private String smoking;
    private String drinking;
    /**
     * Optional nested warning style, null unless set.
     */
    private TipStyleBean warnDto;
    private String profession;
    /**
     * The field is named isOther, while its accessors are isOther() and setOther(boolean). A
     * JavaBeans introspector therefore sees a property called other.
     */
    private boolean isOther;
    /**
     * avatars and personalLabel are returned as the stored list references and are null until set.
     */
    private List<MediaItem> avatars;
    private List<String> personalLabel;
    private String accountId;
    /**
     * Stored raw by setLookingFor. Default serialization and field-based access see this raw
     * value, not the one getLookingFor returns.
     */
    private String lookingFor;
    /**
     * Nested message block, null until set.
     */
    private VMessageInfoVo vmsgInfo;
    private String realPersonStatus;

    public String getRealPersonStatus() {
        return realPersonStatus;
    }

    public void setRealPersonStatus(String realPersonStatus) {
        this.realPersonStatus = realPersonStatus;
    }

    public int getGoddessIntegrity() {
        return goddessIntegrity;
    }

    public void setGoddessIntegrity(int goddessIntegrity) {
        this.goddessIntegrity = goddessIntegrity;
    }

    public String getGoddessMsg() {
        return goddessMsg;
    }

    public void setGoddessMsg(String goddessMsg) {
        this.goddessMsg = goddessMsg;
    }

    public int getFaceScoreHigh() {
        return faceScoreHigh;
    }

    public void setFaceScoreHigh(int faceScoreHigh) {
        this.faceScoreHigh = faceScoreHigh;
    }

    public String getAccountId() {
        return accountId;
    }

    public List<MediaItem> getAvatars() {
        return avatars;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getBirthdayMillis() {
        return birthdayMillis;
    }

    public String getButtonName() {
        return buttonName;
    }

    public String getCounty() {
        return county;
    }

    public String getDay() {
        return day;
    }

    public String getDrinking() {
        return drinking;
    }

    public int getFaceScore() {
        return faceScore;
    }

    public String getHeight() {
        return height;
    }

    public String getHomeCity() {
        return homeCity;
    }

    public String getHomeProvince() {
        return homeProvince;
    }

    public String getIncome() {
        return income;
    }

    public String getIncomeName() {
        return incomeName;
    }

    public int getIntegrity() {
        return integrity;
    }

    public String getKids() {
        return kids;
    }

    /**
     * Returns the result of AppUtils2.replaceIfMatch on the stored value rather than the field
     * itself. A get-then-set round trip therefore stores that returned value in place of the
     * original.
     */
    public String getLookingFor() {
        return AppUtils2.replaceIfMatch(lookingFor);
    }

    public String getMonth() {
        return month;
    }

    public String getNickName() {
        return nickName;
    }

    public List<String> getPersonalLabel() {
        return personalLabel;
    }

    public String getPersonalSignature() {
        return personalSignature;
    }

    public String getPets() {
        return pets;
    }

    public String getProfession() {
        return profession;
    }

    public String getSex() {
        return sex;
    }

    public String getSmartPhoto() {
        return smartPhoto;
    }

    public String getSmoking() {
        return smoking;
    }

    public String getState() {
        return state;
    }

    public int getType() {
        return type;
    }

    public VMessageInfoVo getVmsgInfo() {
        return vmsgInfo;
    }

    public TipStyleBean getWarnDto() {
        return warnDto;
    }

    public int getWeight() {
        return weight;
    }

    public String getYear() {
        return year;
    }

    public boolean isOther() {
        return isOther;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAvatars(List<MediaItem> avatars) {
        this.avatars = avatars;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setBirthdayMillis(String birthdayMillis) {
        this.birthdayMillis = birthdayMillis;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setDrinking(String drinking) {
        this.drinking = drinking;
    }

    public void setFaceScore(int faceScore) {
        this.faceScore = faceScore;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setHomeCity(String homeCity) {
        this.homeCity = homeCity;
    }

    public void setHomeProvince(String homeProvince) {
        this.homeProvince = homeProvince;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public void setIncomeName(String incomeName) {
        this.incomeName = incomeName;
    }

    public void setIntegrity(int integrity) {
        this.integrity = integrity;
    }

    public void setKids(String kids) {
        this.kids = kids;
    }

    public void setLookingFor(String lookingFor) {
        this.lookingFor = lookingFor;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOther(boolean other) {
        isOther = other;
    }

    public void setPersonalLabel(List<String> personalLabel) {
        this.personalLabel = personalLabel;
    }

    public void setPersonalSignature(String personalSignature) {
        this.personalSignature = personalSignature;
    }

    public void setPets(String pets) {
        this.pets = pets;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSmartPhoto(String smartPhoto) {
        this.smartPhoto = smartPhoto;
    }

    public void setSmoking(String smoking) {
        this.smoking = smoking;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVmsgInfo(VMessageInfoVo vmsgInfo) {
        this.vmsgInfo = vmsgInfo;
    }

    public void setWarnDto(TipStyleBean warnDto) {
        this.warnDto = warnDto;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setYear(String year) {
        this.year = year;
    }

    /**
     * Groups a message string, a checkStrong flag and a separate emptyDesc string. All three are
     * stored independently, and checkStrong defaults to false.
     */
    public static class VMessageInfoVo implements Serializable{

        private String vmessage;
        private boolean checkStrong;
        private String emptyDesc;

        public String getEmptyDesc() {
            return emptyDesc;
        }

        public String getVmessage() {
            return vmessage;
        }

        public boolean isCheckStrong() {
            return checkStrong;
        }

        public void setCheckStrong(boolean checkStrong) {
            this.checkStrong = checkStrong;
        }

        public void setEmptyDesc(String emptyDesc) {
            this.emptyDesc = emptyDesc;
        }

        public void setVmessage(String vmessage) {
            this.vmessage = vmessage;
        }
    }
}
