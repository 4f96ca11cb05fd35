/*
 * Aggregates user-related data into one serializable bean: identity fields such as account id,
 * nickname and sex, many display flags, values like newBoxTrendsNum and likedNewNum held as
 * strings, and nested objects for popups, dialogs, call switches, video chat settings, fan lists
 * and quick comments. Every accessor only reads or replaces its field, with no checks or
 * conversions, so the class enforces no rules between fields. Fields are declared in scattered
 * places between the methods, which Java treats the same as declaring them first. Serializing an
 * instance also serializes every non-null nested object and list element, so each of those types
 * must be Serializable too.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;
import java.util.List;

/**
 *  encapsulate user information,e.g:nickname,sex and so on.
 *
 */
public class UserInfo2 implements Serializable {

    private String accountId;

    /**
     * Primitive boolean, unlike checkVisitedHistory, so it reads false when never set.
     */
    private boolean finished;

    /**
     * Wrapper Boolean rather than boolean, so it has three states: null until set, then true or
     * false.
     */
    private Boolean checkVisitedHistory;

    /**
     * May return null; assigning the result straight to a primitive boolean unboxes it and throws
     * NullPointerException when nothing was set.
     */
    public Boolean getCheckVisitedHistory() {
        return checkVisitedHistory;
    }

    public void setCheckVisitedHistory(Boolean checkVisitedHistory) {
        this.checkVisitedHistory = checkVisitedHistory;
    }

    /**
     * showNearBy and nearByFocus are plain strings, not booleans; the class never interprets them,
     * so callers decide how their values are read.
     */
    private String showNearBy;

    private String nearByFocus;

    /**
     * Primitive int, so an absent value reads as 0 and is indistinguishable from an explicit 0.
     */
    private int showNoGpsType;

    private String sessionId;

    /**
     * checkVip, checkVisited and checkClubMember are strings, while checkVipPop and checkClubPop
     * below are primitive booleans defaulting to false; no code here links the two groups.
     */
    private String checkVip;

    private String checkVisited;

    private String checkClubMember;

    private String improveType;

    /**
     * Held as a String; nothing here parses it, so callers must handle null or non-numeric text
     * before treating it as a number.
     */
    private String newBoxTrendsNum;

    private boolean checkFirst;

    private boolean checkVipPop;

    private boolean checkClubPop;

    /**
     * The two popup payloads use different types, ChatPageConfig and PopupConfig, and either can
     * be null independently of the checkVipPop and checkClubPop flags.
     */
    private ChatPageConfig vipPopDto;

    private PopupConfig clupPopDto;

    public int getShowNoGpsType() {
        return showNoGpsType;
    }

    public void setShowNoGpsType(int showNoGpsType) {
        this.showNoGpsType = showNoGpsType;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getNewBoxTrendsNum() {
        return newBoxTrendsNum;
    }

    public void setNewBoxTrendsNum(String newBoxTrendsNum) {
        this.newBoxTrendsNum = newBoxTrendsNum;
    }

    public ChatPageConfig getVipPopDto() {
        return vipPopDto;
    }

    public void setVipPopDto(ChatPageConfig vipPopDto) {
        this.vipPopDto = vipPopDto;
    }

    public PopupConfig getClupPopDto() {
        return clupPopDto;
    }

    public void setClupPopDto(PopupConfig clupPopDto) {
        this.clupPopDto = clupPopDto;
    }

    public boolean isCheckClubPop() {
        return checkClubPop;
    }

    public void setCheckClubPop(boolean checkClubPop) {
        this.checkClubPop = checkClubPop;
    }

    public boolean isCheckVipPop() {
        return checkVipPop;
    }

    public void setCheckVipPop(boolean checkVipPop) {
        this.checkVipPop = checkVipPop;
    }

    public boolean isCheckFirst() {
        return checkFirst;
    }

    public void setCheckFirst(boolean checkFirst) {
        this.checkFirst = checkFirst;
    }

    public String getImproveType() {
        return improveType;
    }

    public void setImproveType(String improveType) {
        this.improveType = improveType;
    }

    public String getCheckClubMember() {
        return checkClubMember;
    }

    public void setCheckClubMember(String checkClubMember) {
        this.checkClubMember = checkClubMember;
    }

    public String getCheckVip() {
        return checkVip;
    }

    public void setCheckVip(String checkVip) {
        this.checkVip = checkVip;
    }

    public String getCheckVisited() {
        return checkVisited;
    }

    public void setCheckVisited(String checkVisited) {
        this.checkVisited = checkVisited;
    }

    private String adFrom;
    private String showLayer;

    /**
     * The layer object and the showLayer string are independent fields; setting one does not
     * update the other.
     */
    private ContentCard layer;
    private String avatarGif;
    private String realUserAuditStatus;

    private String videoAuthStatus;

    public String getRealUserAuditStatus() {
        return realUserAuditStatus;
    }

    public void setRealUserAuditStatus(String realUserAuditStatus) {
        this.realUserAuditStatus = realUserAuditStatus;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it are visible in this
     * object.
     */
    public List<AccountHotBean> getLikeMarketFans() {
        return likeMarketFans;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list also change this object's
     * state.
     */
    public void setLikeMarketFans(List<AccountHotBean> likeMarketFans) {
        this.likeMarketFans = likeMarketFans;
    }


    private List<AccountHotBean> likeMarketFans;

    private int pageType;
    private CallSwitches config;
    /**
     * Like newBoxTrendsNum, held as text with no parsing here.
     */
    private String likedNewNum;
    /**
     * Primitive int defaulting to 0 when unset.
     */
    private int tuiguang;
    /**
     * showTopic and the two red-badge flags are primitive booleans, so an unset value reads as
     * false.
     */
    private boolean showTopic;
    private boolean showMineRedBrage;
    private boolean showMsgRedBrage;
    /**
     * Nested bean defined at the end of this class; null until set, so callers must check it
     * before reading its URLs.
     */
    private NotifyGotoUrlBean notifyGotoUrl;

    /**
     * Both upload dialogs share the DialogContent type and are set independently; either may be
     * null.
     */
    private DialogContent uploadSuccessPage;
    private DialogContent uploadMorePage;

    public VideoChatConfig getVideoChat() {
        return videoChat;
    }

    public void setVideoChat(VideoChatConfig videoChat) {
        this.videoChat = videoChat;
    }

    private VideoChatConfig videoChat;

    public String getVideoAuthStatus() {
        return videoAuthStatus;
    }

    public void setVideoAuthStatus(String videoAuthStatus) {
        this.videoAuthStatus = videoAuthStatus;
    }

    private String sex;
    private String nickName;
    /**
     * Held by reference like likeMarketFans; getQuickComments and setQuickComments share the list
     * with callers without copying.
     */
    private List<QuickComment> quickComments;

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public DialogContent getUploadSuccessPage() {
        return uploadSuccessPage;
    }

    public void setUploadSuccessPage(DialogContent uploadSuccessPage) {
        this.uploadSuccessPage = uploadSuccessPage;
    }

    public DialogContent getUploadMorePage() {
        return uploadMorePage;
    }

    public void setUploadMorePage(DialogContent uploadMorePage) {
        this.uploadMorePage = uploadMorePage;
    }

    public String getNearByFocus() {
        return nearByFocus;
    }

    public void setNearByFocus(String nearByFocus) {
        this.nearByFocus = nearByFocus;
    }

    public String getShowNearBy() {
        return showNearBy;
    }

    public void setShowNearBy(String showNearBy) {
        this.showNearBy = showNearBy;
    }

    public NotifyGotoUrlBean getNotifyGotoUrl() {
        return notifyGotoUrl;
    }

    public void setNotifyGotoUrl(NotifyGotoUrlBean notifyGotoUrl) {
        this.notifyGotoUrl = notifyGotoUrl;
    }


    public boolean isShowMineRedBrage() {
        return showMineRedBrage;
    }

    public void setShowMineRedBrage(boolean showMineRedBrage) {
        this.showMineRedBrage = showMineRedBrage;
    }

    public boolean isShowMsgRedBrage() {
        return showMsgRedBrage;
    }

    public void setShowMsgRedBrage(boolean showMsgRedBrage) {
        this.showMsgRedBrage = showMsgRedBrage;
    }

    public boolean isShowTopic() {
        return showTopic;
    }

    public void setShowTopic(boolean showTopic) {
        this.showTopic = showTopic;
    }

    public int getTuiguang() {
        return tuiguang;
    }

    public void setTuiguang(int tuiguang) {
        this.tuiguang = tuiguang;
    }

    public String getLikedNewNum() {
        return likedNewNum;
    }

    public void setLikedNewNum(String likedNewNum) {
        this.likedNewNum = likedNewNum;
    }

    public CallSwitches getConfig() {
        return config;
    }

    public void setConfig(CallSwitches config) {
        this.config = config;
    }

    public int getPageType() {
        return pageType;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public List<QuickComment> getQuickComments() {
        return quickComments;
    }

    public void setQuickComments(List<QuickComment> quickComments) {
        this.quickComments = quickComments;
    }

    /**
     * get the avatar of user.
     */
    public String getAvatarGif() {
        return avatarGif;
    }

    public void setAvatarGif(String avatarGif) {
        this.avatarGif = avatarGif;
    }

    /**
     * @return the user name
     */
    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * @return sex
     */
    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * @return adFrom
     */
    public String getAdFrom() {
        return adFrom;
    }

    public void setAdFrom(String adFrom) {
        this.adFrom = adFrom;
    }

    public String getShowLayer() {
        return showLayer;
    }

    public void setShowLayer(String showLayer) {
        this.showLayer = showLayer;
    }

    /**
     * @return get the user id.
     */
    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public ContentCard getLayer() {
        return layer;
    }

    public void setLayer(ContentCard layer) {
        this.layer = layer;
    }

    /**
     * Static nested type, so it can be created and serialized without an enclosing UserInfo2
     * instance; it holds three URL strings, each null until set.
     */
    public static class NotifyGotoUrlBean implements Serializable {
        private String visitedGotoUrl;
        private String likeVisitedGotoUrl;
        private String likedGotoUrl;

        public String getLikeVisitedGotoUrl() {
            return likeVisitedGotoUrl;
        }

        public void setLikeVisitedGotoUrl(String likeVisitedGotoUrl) {
            this.likeVisitedGotoUrl = likeVisitedGotoUrl;
        }

        public String getLikedGotoUrl() {
            return likedGotoUrl;
        }

        public void setLikedGotoUrl(String likedGotoUrl) {
            this.likedGotoUrl = likedGotoUrl;
        }

        public String getVisitedGotoUrl() {
            return visitedGotoUrl;
        }

        public void setVisitedGotoUrl(String visitedGotoUrl) {
            this.visitedGotoUrl = visitedGotoUrl;
        }
    }
}
