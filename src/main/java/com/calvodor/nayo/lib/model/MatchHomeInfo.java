/*
 * Bundles the data for a match home screen: an instant-chat card, a quick-match prompt, a list of
 * interest entries, a visited-marketing card, a like card, and an int status with a link. Each
 * section is its own Serializable nested class and the outer class only stores references to them,
 * so any section may be null and callers must check each one. Most sections share the shape of
 * display text, images and a gotoUrl, with a checkVisited flag on every section except
 * QuickMatchBean. The one computed value is isRealPersonAuthStatus on InterestsBean.
 */
package com.calvodor.nayo.lib.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

import app.bootstrap.TextPairHelper;

public class MatchHomeInfo implements Serializable {

    private InstantChatBean instantChat;

    /**
     * Raw int status paired with bombGotoUrl; this class gives no meaning to particular values.
     */
    private int bombStatus;

    private String bombGotoUrl;

    private QuickMatchBean quickMatch;

    /**
     * Stored by reference; the list may be null, empty or hold repeated accounts, since nothing
     * here filters it.
     */
    private List<InterestsBean> interests;

    /**
     * May be null; nothing here builds a default card.
     */
    private VisitedMarketingBean visitedMarketing;

    private LikeBean like;

    public InstantChatBean getInstantChat() {
        return instantChat;
    }

    public void setInstantChat(InstantChatBean instantChat) {
        this.instantChat = instantChat;
    }

    public int getBombStatus() {
        return bombStatus;
    }

    public void setBombStatus(int bombStatus) {
        this.bombStatus = bombStatus;
    }

    public String getBombGotoUrl() {
        return bombGotoUrl;
    }

    public void setBombGotoUrl(String bombGotoUrl) {
        this.bombGotoUrl = bombGotoUrl;
    }

    public QuickMatchBean getQuickMatch() {
        return quickMatch;
    }

    public void setQuickMatch(QuickMatchBean quickMatch) {
        this.quickMatch = quickMatch;
    }

    public List<InterestsBean> getInterests() {
        return interests;
    }

    public void setInterests(List<InterestsBean> interests) {
        this.interests = interests;
    }

    public VisitedMarketingBean getVisitedMarketing() {
        return visitedMarketing;
    }

    public void setVisitedMarketing(VisitedMarketingBean visitedMarketing) {
        this.visitedMarketing = visitedMarketing;
    }

    public LikeBean getLike() {
        return like;
    }

    public void setLike(LikeBean like) {
        this.like = like;
    }

    /**
     * Card with a list of image links, main and sub text and a target link; the image list can be
     * any length, including empty.
     */
    public static class InstantChatBean implements Serializable {

        private List<String> images;
        /**
         * Visited flag changes only through the setter; the class never flips it when gotoUrl is
         * used.
         */
        private boolean checkVisited;
        private String text;

        private String subText;

        /**
         * Target link stored as given with no format check, so an empty or null link reaches the
         * caller unchanged.
         */
        private String gotoUrl;

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public boolean isCheckVisited() {
            return checkVisited;
        }

        public void setCheckVisited(boolean checkVisited) {
            this.checkVisited = checkVisited;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getSubText() {
            return subText;
        }

        public void setSubText(String subText) {
            this.subText = subText;
        }

        public String getGotoUrl() {
            return gotoUrl;
        }

        public void setGotoUrl(String gotoUrl) {
            this.gotoUrl = gotoUrl;
        }
    }

    /**
     * Prompt with text and a button; unlike the other sections it has no visited flag, so nothing
     * here records whether it was opened.
     */
    public static class QuickMatchBean implements Serializable {

        private String text;

        private String btnName;

        private String btnGotoUrl;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getBtnName() {
            return btnName;
        }

        public void setBtnName(String btnName) {
            this.btnName = btnName;
        }

        public String getBtnGotoUrl() {
            return btnGotoUrl;
        }

        public void setBtnGotoUrl(String btnGotoUrl) {
            this.btnGotoUrl = btnGotoUrl;
        }
    }

    /**
     * One interest entry for an account; redFlag and checkVisited are independent booleans, so
     * both can be true at once.
     */
    public static class InterestsBean implements Serializable {

        private String nickName;

        private String avatarGif;
        private boolean redFlag;

        private String accountId;

        private boolean checkVisited;

        private String gotoUrl;

        private String realPersonAuthStatus;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getAvatarGif() {
            return avatarGif;
        }

        public void setAvatarGif(String avatarGif) {
            this.avatarGif = avatarGif;
        }

        public boolean isRedFlag() {
            return redFlag;
        }

        public void setRedFlag(boolean redFlag) {
            this.redFlag = redFlag;
        }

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

        public String getGotoUrl() {
            return gotoUrl;
        }

        public void setGotoUrl(String gotoUrl) {
            this.gotoUrl = gotoUrl;
        }

        public String getRealPersonAuthStatus() {
            return realPersonAuthStatus;
        }

        public void setRealPersonAuthStatus(String realPersonAuthStatus) {
            this.realPersonAuthStatus = realPersonAuthStatus;
        }

        /**
         * Derives a boolean from the raw status string: an empty or null string gives false,
         * otherwise the result is true only when the string equals, exactly and case-sensitively,
         * the value returned by TextPairHelper.encodePair. The raw string from
         * getRealPersonAuthStatus is left unchanged, so callers can still read other values.
         */
        public boolean isRealPersonAuthStatus() {
            if (TextUtils.isEmpty(realPersonAuthStatus)) return false;
            return TextUtils.equals(realPersonAuthStatus,
                    TextPairHelper.encodePair("", ""));
        }
    }

    /**
     * Marketing card of images, text and a link; checkStrong is a second flag that this class
     * never relates to checkVisited.
     */
    public static class VisitedMarketingBean implements Serializable {
        private List<String> images;
        private String text;
        /**
         * 已经查看过
         */
        private boolean checkVisited;

        private boolean checkStrong;

        private String gotoUrl;

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public boolean isCheckVisited() {
            return checkVisited;
        }

        public void setCheckVisited(boolean checkVisited) {
            this.checkVisited = checkVisited;
        }

        public boolean isCheckStrong() {
            return checkStrong;
        }

        public void setCheckStrong(boolean checkStrong) {
            this.checkStrong = checkStrong;
        }

        public String getGotoUrl() {
            return gotoUrl;
        }

        public void setGotoUrl(String gotoUrl) {
            this.gotoUrl = gotoUrl;
        }
    }

    /**
     * Like card; num is a string, so a count such as 12 arrives as text and is shown or parsed by
     * the caller, never summed here.
     */
    public static class LikeBean implements Serializable {
        private boolean checkVisited;

        private String num;

        private String text;

        private String gotoUrl;

        private String imgUrl;

        public boolean isCheckVisited() {
            return checkVisited;
        }

        public void setCheckVisited(boolean checkVisited) {
            this.checkVisited = checkVisited;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getGotoUrl() {
            return gotoUrl;
        }

        public void setGotoUrl(String gotoUrl) {
            this.gotoUrl = gotoUrl;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}
