/*
 * Bundles the poster's identity and badges, the post body and images, like state, creation time
 * and two optional marketing blocks. The outer class and its nested beans are Serializable holders
 * whose getters return the stored values directly. No method derives one field from another, so
 * related fields must be kept consistent by whoever sets them.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;
import java.util.List;

/**
 * 时间轴列表项
 */
public class PostItem implements Serializable {

    private String accountId;
    private String avatarGif;
    private String nickName;
    /**
     * A primitive int, so an absent age reads 0 rather than null.
     */
    private int age;
    private String type;
    private String content;
    /**
     * imgList and tags are returned as the stored list references and are null until set. Editing
     * a returned list edits this post.
     */
    private List<String> imgList;
    /**
     * A boxed Long, unlike the int fields, so it can be null. Unboxing a null value into a long
     * throws NullPointerException.
     */
    private Long createTimeMillis;
    private List<String> tags;
    /**
     * status and likeNum default to 0, and nothing here bounds them.
     */
    private int status;
    /**
     * Setting userLiked does not touch likeNum, so a caller changing the like state must adjust
     * both. For example, liked false with likeNum 4 becomes liked true with likeNum 5 only if
     * setLikeNum(5) is called as well.
     */
    private boolean userLiked;
    private int likeNum;
    private int topicId;
    private String activeType;
    /**
     * vipStatus is a boolean while vipLevel is a String. The two are stored separately, and
     * neither is derived from the other.
     */
    private boolean vipStatus;
    /**
     * Named realPersonAuthStatus here but realPersonAuth in ListBean, so code copying between the
     * two must map the names explicitly.
     */
    private String realPersonAuthStatus;
    private String vipLevel;
    private String position;
    /**
     * Both marketing blocks are optional objects that stay null unless set. Callers should check
     * them before reading nested fields.
     */
    private UserMarketingBean userMarketing;
    private GuideMarketingBean guideMarketing;
    private boolean goddessFlag;

    public String getAccountId() {
        return accountId;
    }

    public String getActiveType() {
        return activeType;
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

    public Long getCreateTimeMillis() {
        return createTimeMillis;
    }

    public GuideMarketingBean getGuideMarketing() {
        return guideMarketing;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPosition() {
        return position;
    }

    public String getRealPersonAuthStatus() {
        return realPersonAuthStatus;
    }

    public int getStatus() {
        return status;
    }

    public List<String> getTags() {
        return tags;
    }

    public int getTopicId() {
        return topicId;
    }

    public String getType() {
        return type;
    }

    public UserMarketingBean getUserMarketing() {
        return userMarketing;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public boolean isGoddessFlag() {
        return goddessFlag;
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

    public void setActiveType(String activeType) {
        this.activeType = activeType;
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

    public void setCreateTimeMillis(Long createTimeMillis) {
        this.createTimeMillis = createTimeMillis;
    }

    public void setGoddessFlag(boolean goddessFlag) {
        this.goddessFlag = goddessFlag;
    }

    public void setGuideMarketing(GuideMarketingBean guideMarketing) {
        this.guideMarketing = guideMarketing;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setRealPersonAuthStatus(String realPersonAuthStatus) {
        this.realPersonAuthStatus = realPersonAuthStatus;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserLiked(boolean userLiked) {
        this.userLiked = userLiked;
    }

    public void setUserMarketing(UserMarketingBean userMarketing) {
        this.userMarketing = userMarketing;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public void setVipStatus(boolean vipStatus) {
        this.vipStatus = vipStatus;
    }

    /**
     * Pairs an image URL with a URL to go to. Both are plain strings, stored without validation.
     */
    public static class GuideMarketingBean implements Serializable {

        private String gotoUrl;
        private String imgUrl;

        public String getGotoUrl() {
            return gotoUrl;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setGotoUrl(String gotoUrl) {
            this.gotoUrl = gotoUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }

    /**
     * A titled group of user entries plus an int showType. The list holds ListBean items and is
     * null until set.
     */
    public static class UserMarketingBean implements Serializable {

        /**
         * Stored as given; this class does not interpret the value.
         */
        private int showType;
        private String title;
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public int getShowType() {
            return showType;
        }

        public String getTitle() {
            return title;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setShowType(int showType) {
            this.showType = showType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * One user in the marketing list. It holds its own copies of identity fields rather than a
         * reference to a PostItem, and sex and realPersonAuth are strings stored unparsed.
         */
        public static class ListBean implements Serializable {

            private String accountId;
            private String activeType;
            private String avatarGif;
            private String nickName;
            private boolean vipStatus;
            private String sex;
            private String realPersonAuth;
            /**
             * Kept per user entry, so each listed user can carry its own text.
             */
            private String showReason;

            public String getAccountId() {
                return accountId;
            }

            public String getActiveType() {
                return activeType;
            }

            public String getAvatarGif() {
                return avatarGif;
            }

            public String getNickName() {
                return nickName;
            }

            public String getRealPersonAuth() {
                return realPersonAuth;
            }

            public String getSex() {
                return sex;
            }

            public String getShowReason() {
                return showReason;
            }

            public boolean isVipStatus() {
                return vipStatus;
            }

            public void setAccountId(String accountId) {
                this.accountId = accountId;
            }

            public void setActiveType(String activeType) {
                this.activeType = activeType;
            }

            public void setAvatarGif(String avatarGif) {
                this.avatarGif = avatarGif;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setRealPersonAuth(String realPersonAuth) {
                this.realPersonAuth = realPersonAuth;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public void setShowReason(String showReason) {
                this.showReason = showReason;
            }

            public void setVipStatus(boolean vipStatus) {
                this.vipStatus = vipStatus;
            }
        }
    }
}
