/*
 * Holds a client configuration as a serializable bean: string, int, boolean, long and list
 * settings, each with a plain accessor. Two nested serializable beans complete it: GiveGiftBean
 * with five text fields, and LoginTypesNewBean describing one login option. Accessors store and
 * return references without copying, so lists and beans handed in or read out are shared with the
 * config. LoginTypesNewBean adds a factory and four substring predicates that test its loginType
 * against markers produced by TextPairHelper.encodePair. Each predicate returns false when
 * loginType is null.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;
import java.util.List;

import app.bootstrap.TextPairHelper;

public class AppConfig implements Serializable {

    private String pageType;
    private String id;
    private boolean checkFirst;
    private int firstHomeRecPopChat;
    /**
     * Boxed Integer, unlike the int fields, so it stays null when never set. Unboxing
     * getLoginBackgroundType() into an int would then throw NullPointerException.
     */
    private Integer loginBackgroundType;
    /**
     * Also boxed and null until set, with the same unboxing risk as loginBackgroundType.
     */
    private Integer loginType;
    /**
     * Nothing in this class keeps loginTypes and loginTypesNew consistent with each other; each is
     * set and read independently.
     */
    private List<String> loginTypes;
    private List<LoginTypesNewBean> loginTypesNew;
    private int showLike;
    private String yunxinAppKey;
    private int showPrivacy;
    private String auditStatus;

    private int checkVpn;

    /**
     * Held by reference. Whether it serializes along with AppConfig depends on LoginConfig itself
     * implementing Serializable.
     */
    private LoginConfig registerConfig;

    /**
     * Primitive long, so an unset timestamp reads as 0 rather than null.
     */
    private long timestamp;

    private String deviceId;
    private String key;
    private boolean requestIdfaSwitch;
    private boolean screenShotSwitch;

    private GiveGiftBean giveGift;
    private String afPercent;

    /**
     * Boxed Boolean gives three states: true, false, or null when never set.
     */
    private Boolean forbidAnr;

    private int fullScreenReplyCloseActionType;

    public int getFullScreenReplyCloseActionType() {
        return fullScreenReplyCloseActionType;
    }

    public void setFullScreenReplyCloseActionType(int fullScreenReplyCloseActionType) {
        this.fullScreenReplyCloseActionType = fullScreenReplyCloseActionType;
    }

    /**
     * Returns the Boolean object, not a primitive, so writing if (config.isForbidAnr()) throws
     * NullPointerException when the field was never set.
     */
    public Boolean isForbidAnr() {
        return forbidAnr;
    }

    public void setForbidAnr(Boolean forbidAnr) {
        this.forbidAnr = forbidAnr;
    }

    public String getAfPercent() {
        return afPercent;
    }

    public void setAfPercent(String afPercent) {
        this.afPercent = afPercent;
    }

    public GiveGiftBean getGiveGift() {
        return giveGift;
    }

    public void setGiveGift(GiveGiftBean giveGift) {
        this.giveGift = giveGift;
    }

    /**
     * Nested beans implement Serializable so that serializing an AppConfig can also write
     * giveGift. A non-serializable field value would make that fail with NotSerializableException.
     */
    public static class GiveGiftBean implements Serializable{

        private String buttonName;
        private String giftText;
        private String giftType;
        private String subTitle;
        private String title;

        public String getButtonName() {
            return buttonName;
        }

        public String getGiftText() {
            return giftText;
        }

        public String getGiftType() {
            return giftType;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getTitle() {
            return title;
        }

        public void setButtonName(String buttonName) {
            this.buttonName = buttonName;
        }

        public void setGiftText(String giftText) {
            this.giftText = giftText;
        }

        public void setGiftType(String giftType) {
            this.giftType = giftType;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Declared mid-class but an ordinary instance field like the rest. The getter returns the
     * stored list itself, so callers who modify it change this config.
     */
    private List<String> reportActions;

    public List<String> getReportActions() {
        return reportActions;
    }

    public void setReportActions(List<String> reportActions) {
        this.reportActions = reportActions;
    }

    private int positionReportPosition;

    public int getPositionReportPosition() {
        return positionReportPosition;
    }

    public void setPositionReportPosition(int positionReportPosition) {
        this.positionReportPosition = positionReportPosition;
    }

    public boolean isRequestIdfaSwitch() {
        return requestIdfaSwitch;
    }

    public void setRequestIdfaSwitch(boolean requestIdfaSwitch) {
        this.requestIdfaSwitch = requestIdfaSwitch;
    }

    public boolean isScreenShotSwitch() {
        return screenShotSwitch;
    }

    public void setScreenShotSwitch(boolean screenShotSwitch) {
        this.screenShotSwitch = screenShotSwitch;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getPageType() {
        return pageType;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public int getCheckVpn() {
        return checkVpn;
    }

    public void setCheckVpn(int checkVpn) {
        this.checkVpn = checkVpn;
    }

    public LoginConfig getRegisterConfig() {
        return registerConfig;
    }

    public void setRegisterConfig(LoginConfig registerConfig) {
        this.registerConfig = registerConfig;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isCheckFirst() {
        return checkFirst;
    }

    public void setCheckFirst(boolean checkFirst) {
        this.checkFirst = checkFirst;
    }

    public int getFirstHomeRecPopChat() {
        return firstHomeRecPopChat;
    }

    public void setFirstHomeRecPopChat(int firstHomeRecPopChat) {
        this.firstHomeRecPopChat = firstHomeRecPopChat;
    }

    public Integer getLoginBackgroundType() {
        return loginBackgroundType;
    }

    public void setLoginBackgroundType(Integer loginBackgroundType) {
        this.loginBackgroundType = loginBackgroundType;
    }

    public Integer getLoginType() {
        return loginType;
    }

    public void setLoginType(Integer loginType) {
        this.loginType = loginType;
    }

    public List<String> getLoginTypes() {
        return loginTypes;
    }

    public void setLoginTypes(List<String> loginTypes) {
        this.loginTypes = loginTypes;
    }

    public List<LoginTypesNewBean> getLoginTypesNew() {
        return loginTypesNew;
    }

    public void setLoginTypesNew(List<LoginTypesNewBean> loginTypesNew) {
        this.loginTypesNew = loginTypesNew;
    }

    public int getShowLike() {
        return showLike;
    }

    public void setShowLike(int showLike) {
        this.showLike = showLike;
    }

    public String getYunxinAppKey() {
        return yunxinAppKey;
    }

    public void setYunxinAppKey(String yunxinAppKey) {
        this.yunxinAppKey = yunxinAppKey;
    }

    public int getShowPrivacy() {
        return showPrivacy;
    }

    public void setShowPrivacy(int showPrivacy) {
        this.showPrivacy = showPrivacy;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    /**
     * One login option: a button label, a lastUsed flag, and a loginType string that the is*
     * predicates inspect by substring.
     */
    public static class LoginTypesNewBean implements Serializable{

        private String buttonName;
        private boolean lastUsed;
        private String loginType;

        /**
         * Builds an option with only loginType set, to the value TextPairHelper.encodePair
         * returns. buttonName stays null and lastUsed stays false.
         */
        public static LoginTypesNewBean ofPhone(){
            LoginTypesNewBean ret = new LoginTypesNewBean();
            ret.setLoginType(TextPairHelper.encodePair("", ""));
            return ret;
        }

        public String getButtonName() {
            return buttonName;
        }

        public void setButtonName(String buttonName) {
            this.buttonName = buttonName;
        }

        public boolean isLastUsed() {
            return lastUsed;
        }

        public void setLastUsed(boolean lastUsed) {
            this.lastUsed = lastUsed;
        }

        public String getLoginType() {
            return loginType;
        }

        /**
         * Returns false for a null loginType. Otherwise it returns true when loginType contains
         * the encodePair marker anywhere, so a longer string holding the marker also counts.
         */
        public boolean isMobile(){
            return loginType!=null && loginType.contains(TextPairHelper.encodePair("", ""));
        }
        /**
         * Same null guard and substring test as isMobile, against the marker returned by this
         * call.
         */
        public boolean isGoogle(){
            return loginType!=null && loginType.contains(TextPairHelper.encodePair("", ""));
        }
        /**
         * Same pattern again. The predicates are evaluated independently, so more than one may
         * return true for a single loginType.
         */
        public boolean isFacebook(){
            return loginType!=null && loginType.contains(TextPairHelper.encodePair("", ""));
        }
        /**
         * Upper-cases loginType with the default locale before the substring test, so lower-case
         * letters in loginType can still match an upper-case marker. The marker itself is not
         * upper-cased.
         */
        public boolean isStarted(){
            return loginType!=null && loginType.toUpperCase().contains(TextPairHelper.encodePair("", ""));
        }

        public void setLoginType(String loginType) {
            this.loginType = loginType;
        }
    }


}
