/*
 * Models one posted media item: an UnlockItem detail, the poster's NearbyUser, an optional
 * BoxTaskItem and a BoxInfo that decides the box kind, plus like, boost, unlock and ownership
 * flags and display texts. getPhotoList turns the detail's media url into MediaPhoto entries once,
 * using isMe, isUnlocked, isChallengeBox and taskInfo as they stand at that moment. The unlock
 * checks compare the detail's unlock type string with UnlockType names.
 */
package com.calvodor.nayo.lib.model;

import android.text.TextUtils;

import com.calvodor.nayo.lib.util.KeyValueStore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.bootstrap.TextPairHelper;

/**
 * This class do a media model
 */
public class MediaPost implements Serializable {

    private List<MediaPhoto> mPhotoList = null;
    private UnlockItem detail;
    private NearbyUser userInfo;
    private BoxTaskItem taskInfo;
    private BoxInfo topicClazz;

    private boolean me;
    private boolean liked;//if user like
    private boolean boost;
    private boolean unlocked;//if user unlocked
    private String takePeekTitle;
    private String exchangeUnlockTitle;
    private String showForYou;
    private GiftItem giftInfo;
    private String systemTips;

    public UnlockItem getDetail() {
        return detail;
    }

    public String getExchangeUnlockTitle() {
        return exchangeUnlockTitle;
    }

    public GiftItem getGiftInfo() {
        return giftInfo;
    }

    /**
     * get photo list
     *
     * @return List
     */
    public List<MediaPhoto> getPhotoList() {
        // Built only on the first call: later changes to detail, taskInfo, topicClazz, me or
        // unlocked do not reach the cached photos, so set them before the first read.
        if (mPhotoList == null) {
            mPhotoList = new ArrayList<>();
            // With no detail or an empty media url, the cached list stays empty even if detail is
            // set later.
            if (detail != null && !TextUtils.isEmpty(detail.getMediaUrl())) {
                // Example: a media url "a<sep>b" yields two photos with urls "a" and "b", both
                // carrying detail.getId() as their photo id.
                String[] photos = detail.getMediaUrl().split(TextPairHelper.encodePair("", ""));
                for (String url : photos) {
                    MediaPhoto mediaPhoto = new MediaPhoto();
                    mediaPhoto.setUrl(url);
                    mediaPhoto.setPhotoId(detail.getId());
                    // Each photo's unlock flag is the post's ownership or unlock state at build
                    // time.
                    mediaPhoto.setUnlock(isMe() || isUnlocked());
                    if (isChallengeBox() && taskInfo != null) {
                        mediaPhoto.setChallengeTask(taskInfo.getDesc());
                    }
                    mPhotoList.add(mediaPhoto);
                }
            }
        }
        return mPhotoList;
    }

    public String getShowForYou() {
        return showForYou;
    }

    public String getSystemTips() {
        return systemTips;
    }

    public String getTakePeekTitle() {
        return takePeekTitle;
    }

    public BoxTaskItem getTaskInfo() {
        return taskInfo;
    }

    public BoxInfo getTopicClazz() {
        return topicClazz;
    }

    public NearbyUser getUserInfo() {
        return userInfo;
    }

    /**
     * 是否是相册宝箱
     */
    public boolean isAlbumBox() {
        // The box-kind checks all delegate to topicClazz and return false when it is null.
        return topicClazz != null && topicClazz.isAlbumBox();
    }

    public boolean isBoost() {
        return boost;
    }

    /**
     * 是否是挑战宝箱
     */
    public boolean isChallengeBox() {
        return topicClazz != null && topicClazz.isChallengeBox();
    }

    /**
     * 是否是兑换解锁宝箱
     */
    public boolean isExchangeUnlock() {
        // Case-sensitive match of the detail's unlock type string against the constant name
        // EXCHANGE; a null detail gives false.
        return detail != null && TextUtils.equals(detail.getUnlockType(), UnlockType.EXCHANGE.name());
    }

    /**
     * 是否是赠送礼物类型的宝箱
     *
     * @return true or false
     */
    public boolean isGiftUnlock() {
        return detail != null && TextUtils.equals(detail.getUnlockType(), UnlockType.GIFT.name());
    }

    public boolean isLiked() {
        return liked;
    }

    public boolean isMe() {
        // True if the me flag was set, or if the detail's account id equals the string stored in
        // the default KeyValueStore under an encoded key.
        return me || (detail != null && TextUtils.equals(detail.getAccountId(),
                KeyValueStore.getDefaultInstance().getString(TextPairHelper.encodePair("", ""), "")));
    }

    /**
     * is need unlocked
     */
    public boolean isNeedUnlocked() {
        // Example: unlock type "GIFT", unlocked false and not mine gives true; setting unlocked,
        // or a null detail or unlock type, gives false. Types other than GIFT and EXCHANGE never
        // need unlocking here.
        return detail != null && detail.getUnlockType() != null
                && (TextUtils.equals(detail.getUnlockType(), UnlockType.GIFT.name())
                || TextUtils.equals(detail.getUnlockType(), UnlockType.EXCHANGE.name()))
                && !isUnlocked() && !isMe();
    }

    /**
     * 是否在线
     *
     * @return true or false
     */
    public boolean isOnline() {
        // Missing user info counts as online; only activeType 2 or 3 counts as offline, so 1 or 0
        // returns true.
        return userInfo == null || (userInfo.getActiveType() != 2 && userInfo.getActiveType() != 3);
    }

    /**
     * 是否是调味宝箱
     */
    public boolean isSpicyBox() {
        return topicClazz != null && topicClazz.isSpicyBox();
    }

    /**
     * 是否是任务宝箱
     */
    public boolean isTaskBox() {
        return topicClazz != null && topicClazz.isTaskBox();
    }

    public boolean isUnlocked() {
        return unlocked;
    }

    public void setBoost(boolean boost) {
        this.boost = boost;
    }

    public void setDetail(UnlockItem detail) {
        this.detail = detail;
    }

    public void setExchangeUnlockTitle(String exchangeUnlockTitle) {
        this.exchangeUnlockTitle = exchangeUnlockTitle;
    }

    public void setGiftInfo(GiftItem giftInfo) {
        this.giftInfo = giftInfo;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public void setMe(boolean isMe) {
        this.me = isMe;
    }

    public void setShowForYou(String showForYou) {
        this.showForYou = showForYou;
    }

    public void setSystemTips(String systemTips) {
        this.systemTips = systemTips;
    }

    public void setTakePeekTitle(String takePeekTitle) {
        this.takePeekTitle = takePeekTitle;
    }

    public void setTaskInfo(BoxTaskItem taskInfo) {
        this.taskInfo = taskInfo;
    }

    public void setTopicClazz(BoxInfo topicClazz) {
        this.topicClazz = topicClazz;
    }

    public void setUnlocked(boolean status) {
        unlocked = status;
    }

    public void setUserInfo(NearbyUser userInfo) {
        this.userInfo = userInfo;
    }
}
