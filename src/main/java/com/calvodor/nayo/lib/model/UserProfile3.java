/*
 * Holds one user's profile: identity, photos, tags, lifestyle answers, medals, lock data and the
 * lie-guessing game's word data. Most methods are plain accessors. getMoreAboutMeList turns stored
 * lifestyle values into display tags through AppUtils2 and Android resources, unless a flag in
 * KeyValueStore is set. isFoundLie builds on isChooseLieWord, which does the null check on
 * selectLieBoxWord. The nested UserLockBean and MedalsBean carry lock and medal data.
 */
package com.calvodor.nayo.lib.model;

import android.content.Context;
import android.text.TextUtils;

import com.calvodor.nayo.lib.R;
import com.calvodor.nayo.lib.util.AppUtils2;
import com.calvodor.nayo.lib.util.KeyValueStore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.bootstrap.TextPairHelper;

public class UserProfile3 implements Serializable {
    private String accountId;

    /**
     * 标签
     */
    private List<TagIcon> tags;
    /**
     * 简介
     */
    private String introduction;
    /**
     * 猜测游戏标题
     */
    private String takePeekTitle;

    /**
     * 自己入口盲盒提示
     */
    private String boxTrendsGuideWord;
    /**
     * 猜测游戏文私聊前快捷内容
     */
    private String inputQuickMsg;

    /**
     * 长文
     */
    private TopicList simpleTopicDto;
    /**
     * 身高
     */
    private String height;
    /**
     * 找搭子
     */
    private String lookingfor;
    /**
     * 抽烟
     */
    private String smoking;
    /**
     * 喝酒
     */
    private String drinking;
    /**
     * 宠物
     */
    private String pets;
    /**
     * 生育
     */
    private String kids;

    /**
     * 可举报
     */
    private boolean canImpeach;
    /**
     * 活跃时间
     */
    private String activeTime;
    /**
     * 城市
     */
    private String city;
    /**
     * 年龄
     */
    private String age;
    /**
     * Each entry is a MedalsBean, declared at the end of this class.
     */
    private List<MedalsBean> medals;
    private boolean vipStatus;
    /**
     * 照片
     */
    private List<String> avatar;
    /**
     * Kept beside the plain-string avatar list; the two are set separately and nothing here keeps
     * them in step.
     */
    private List<MediaEntry> avatars;
    private String nickName;
    /**
     * 活跃类型
     */
    private int activeType;
    /**
     * 真人认证状态
     */
    private String realPersonAuth;
    // 推荐理由
    private RecommendReason recReason;
    /**
     * Stored alongside the single recReason object; neither is derived from the other.
     */
    private List<String> recReasons;
    private boolean hintFlag;
    /**
     * The word picked in the lie game; null until set, and read by isChooseLieWord and isFoundLie.
     */
    private LieWord selectLieBoxWord;
    /**
     * Candidate words; nothing here ties selectLieBoxWord to one of them.
     */
    private List<LieWord> wordList;

    private String score;
    private String sex;
    private String distance;
    /**
     * A second distance string held apart from distance; neither is computed from the other.
     */
    private String distanceMile;
    private long itemId;
    /**
     * An int lock value kept apart from the userLock object.
     */
    private int avatarLock;
    private UserLockBean userLock;
    /**
     * A count stored as received, not computed from avatar or avatars.
     */
    private int photoNum;

    private int weight;
    /**
     * Starts false; only setCloseBox changes it.
     */
    private boolean isCloseBox = false;

    public boolean isCloseBox() {
        return isCloseBox;
    }

    public void setCloseBox(boolean closeBox) {
        isCloseBox = closeBox;
    }

    public boolean isCanImpeach() {
        return canImpeach;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getActiveTime() {
        return activeTime;
    }

    public int getActiveType() {
        return activeType;
    }

    public String getAge() {
        return age;
    }

    public List<String> getAvatar() {
        return avatar;
    }

    public int getAvatarLock() {
        return avatarLock;
    }

    public List<MediaEntry> getAvatars() {
        return avatars;
    }

    public String getBoxTrendsGuideWord() {
        return boxTrendsGuideWord;
    }

    public String getCity() {
        return city;
    }

    /**
     * Uses TextUtils.isEmpty, so both null and "" count as empty, while a city made only of spaces
     * does not.
     */
    public boolean getCityEmpty() {
        return TextUtils.isEmpty(this.city);
    }

    public String getDistance() {
        return distance;
    }

    public String getDistanceMile() {
        return distanceMile;
    }

    public String getHeight() {
        return height;
    }

    public String getInputQuickMsg() {
        return inputQuickMsg;
    }

    public String getIntroduction() {
        return introduction;
    }

    public long getItemId() {
        return itemId;
    }

    public List<MedalsBean> getMedals() {
        return medals;
    }

    /**
     * Builds a new list on every call, in a fixed order: looking-for, smoking, drinking, kids,
     * pets. Each value goes through AppUtils2.lookupArrayValue with a value array and a tag array,
     * and a TagIcon with its own icon is added only when the result is non-empty. If KeyValueStore
     * holds true under the key from TextPairHelper.encodePair, the whole block is skipped; a
     * missing key reads as false, so tags are built.
     */
    public List<TagIcon> getMoreAboutMeList(Context context) {
        List<TagIcon> list = new ArrayList<>();
        if (!KeyValueStore.getInstance().getBoolean(TextPairHelper.encodePair("", ""), false)) {
            // Only lookingfor passes through AppUtils2.replaceIfMatch before the lookup; the other
            // four fields go in as stored.
            String str = AppUtils2.lookupArrayValue(context, AppUtils2.replaceIfMatch(lookingfor), R.array.looking_for_array, R.array.looking_for_array_tag);
            if (!TextUtils.isEmpty(str)) {
                list.add(new TagIcon(str, R.mipmap.ic_look_for_home_tag));
            }

            // Smoking and drinking share the smoking_drinking_array value array, but each uses its
            // own tag array and icon.
            String str1 = AppUtils2.lookupArrayValue(context, smoking, R.array.smoking_drinking_array, R.array.smoking_array_tag);
            if (!TextUtils.isEmpty(str1)) {
                list.add(new TagIcon(str1, R.mipmap.ic_smoking_home_tag));
            }

            String str2 = AppUtils2.lookupArrayValue(context, drinking, R.array.smoking_drinking_array, R.array.drinking_array_tag);
            if (!TextUtils.isEmpty(str2)) {
                list.add(new TagIcon(str2, R.mipmap.ic_drinking_home_tag));
            }

            String str3 = AppUtils2.lookupArrayValue(context, kids, R.array.kids_array, R.array.kids_array_tag);
            if (!TextUtils.isEmpty(str3)) {
                list.add(new TagIcon(str3, R.mipmap.ic_kids_home_tag));
            }

            String str4 = AppUtils2.lookupArrayValue(context, pets, R.array.pets_array, R.array.pets_array_tag);
            if (!TextUtils.isEmpty(str4)) {
                list.add(new TagIcon(str4, R.mipmap.ic_pet_home_tag));
            }
        }

        // Never null: an empty list comes back when the flag is set or no field yields text.
        return list;
    }

    public String getNickName() {
        return nickName;
    }

    public int getPhotoNum() {
        return photoNum;
    }

    public String getRealPersonAuth() {
        return realPersonAuth;
    }

    public RecommendReason getRecReason() {
        return recReason;
    }

    public List<String> getRecReasons() {
        return recReasons;
    }

    public String getScore() {
        return score;
    }

    public LieWord getSelectLieBoxWord() {
        return selectLieBoxWord;
    }

    public String getSex() {
        return sex;
    }

    public TopicList getSimpleTopicDto() {
        return simpleTopicDto;
    }

    public List<TagIcon> getTags() {
        return tags;
    }

    public String getTakePeekTitle() {
        return takePeekTitle;
    }

    public UserLockBean getUserLock() {
        return userLock;
    }

    public int getWeight() {
        return weight;
    }

    public List<LieWord> getWordList() {
        return wordList;
    }

    /**
     * True only when a word has been selected and its text is non-empty; a null selectLieBoxWord
     * gives false without throwing.
     */
    public boolean isChooseLieWord() {
        return selectLieBoxWord != null && !TextUtils.isEmpty(selectLieBoxWord.getWord());
    }

    /**
     * 是否看破过他的谎言
     */
    public boolean isFoundLie() {
        boolean isLie = false;
        // isChooseLieWord runs first, so selectLieBoxWord is known to be non-null before
        // isTrueOrFalse is read. A chosen word with trueOrFalse false returns true, one with true
        // returns false, and no chosen word returns false.
        if (isChooseLieWord() && !selectLieBoxWord.isTrueOrFalse()) {
            isLie = true;
        }
        return isLie;

    }

    public boolean isHintFlag() {
        return hintFlag;
    }

    public boolean isVipStatus() {
        return vipStatus;
    }

    public void setCanImpeach(boolean canImpeach) {
        this.canImpeach = canImpeach;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setActiveTime(String activeTime) {
        this.activeTime = activeTime;
    }

    public void setActiveType(int activeType) {
        this.activeType = activeType;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setAvatar(List<String> avatar) {
        this.avatar = avatar;
    }

    public void setAvatarLock(int avatarLock) {
        this.avatarLock = avatarLock;
    }

    public void setAvatars(List<MediaEntry> avatars) {
        this.avatars = avatars;
    }

    public void setBoxTrendsGuideWord(String boxTrendsGuideWord) {
        this.boxTrendsGuideWord = boxTrendsGuideWord;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setDistanceMile(String distanceMile) {
        this.distanceMile = distanceMile;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setHintFlag(boolean hintFlag) {
        this.hintFlag = hintFlag;
    }

    public void setInputQuickMsg(String inputQuickMsg) {
        this.inputQuickMsg = inputQuickMsg;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public void setMedals(List<MedalsBean> medals) {
        this.medals = medals;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhotoNum(int photoNum) {
        this.photoNum = photoNum;
    }

    public void setRealPersonAuth(String realPersonAuth) {
        this.realPersonAuth = realPersonAuth;
    }

    public void setRecReason(RecommendReason recReason) {
        this.recReason = recReason;
    }

    public void setRecReasons(List<String> recReasons) {
        this.recReasons = recReasons;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setSelectLieBoxWord(LieWord selectLieBoxWord) {
        this.selectLieBoxWord = selectLieBoxWord;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSimpleTopicDto(TopicList topicListEntry) {
        this.simpleTopicDto = topicListEntry;
    }

    public void setTags(List<TagIcon> tags) {
        this.tags = tags;
    }

    public void setTakePeekTitle(String takePeekTitle) {
        this.takePeekTitle = takePeekTitle;
    }

    public void setUserLock(UserLockBean userLock) {
        this.userLock = userLock;
    }

    public void setVipStatus(boolean vipStatus) {
        this.vipStatus = vipStatus;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setWordList(List<LieWord> wordList) {
        this.wordList = wordList;
    }

    /**
     * Lock notice data: title, content, button label, image and target URLs, a type string and a
     * checkMove flag; accessors only, with no checks.
     */
    public static class UserLockBean implements Serializable {
        private String button;
        private String content;
        private String gotoUrl;
        private String imageUrl;
        private boolean checkMove;
        private String title;
        private String type;

        public String getButton() {
            return button;
        }

        public String getContent() {
            return content;
        }

        public String getGotoUrl() {
            return gotoUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public boolean isCheckMove() {
            return checkMove;
        }

        public void setButton(String button) {
            this.button = button;
        }

        public void setCheckMove(boolean checkMove) {
            this.checkMove = checkMove;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setGotoUrl(String gotoUrl) {
            this.gotoUrl = gotoUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * One medal: an image URL, an int maskLock and a tag string, held with plain accessors.
     */
    public static class MedalsBean implements Serializable {
        private String imageUrl;
        private int maskLock;
        private String tag;

        public String getImageUrl() {
            return imageUrl;
        }

        public int getMaskLock() {
            return maskLock;
        }

        public String getTag() {
            return tag;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setMaskLock(int maskLock) {
            this.maskLock = maskLock;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }
}
