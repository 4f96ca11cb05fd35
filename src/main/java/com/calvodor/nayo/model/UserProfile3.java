/*
 * Holds the full profile shown for one user: identity fields, relationship flags, button
 * visibility flags, nested objects from the lib model package, TagItem lists grouped as tags and
 * lifestyle, and the truth-or-lie word the viewer selected. Almost every member is a getter and
 * setter pair. The only logic is in isChooseLieWord and isFoundLie, which read selectWord, with
 * the second building on the first. Lists and nested objects are returned by reference, so changes
 * made through a getter change this profile.
 */
package com.calvodor.nayo.model;

import android.text.TextUtils;

import com.calvodor.nayo.lib.model.MediaItem;
import com.calvodor.nayo.lib.model.UserProfile;
import com.calvodor.nayo.lib.model.LieGameInfo;
import com.calvodor.nayo.lib.model.MediaPost;
import com.calvodor.nayo.lib.model.ContactNumberInfo;
import com.calvodor.nayo.lib.model.LieWord;
import com.calvodor.nayo.lib.model.RecommendReason;
import com.calvodor.nayo.lib.model.TagItem;
import com.calvodor.nayo.lib.model.LifestyleInfo;

import java.io.Serializable;
import java.util.List;

public class UserProfile3 implements Serializable{

    /**
     * Every field starts at its Java default (null for objects, 0 for ints, false for booleans)
     * until a setter or Java deserialization fills it.
     */
    private String accountId; //账号Id
    private String nickName; //昵称
    private String sex; //性别
    /**
     * activeType and avatarLock are raw int codes whose meaning is not defined in this class, and
     * 0 is both the default and a possible value.
     */
    private int activeType; //状态
    private int avatarLock; //锁定头像
    /**
     * Height, weight and age are kept as Strings, so nothing here checks that they are numbers;
     * comparing them numerically requires parsing first.
     */
    private String height; // 身高
    private String constellation; //星座
    private String weight; //体重
    private String age; //年龄
    private String introduction; //个人介绍
    private boolean vipStatus; //vip状态
    private boolean hintFlag;

    /**
     * Stored as a String, so button choices are compared as text by callers.
     */
    private String dynamicBtnType; //动态按钮类型

    /**
     * checkLike and checkLiked are separate flags, so both directions of liking can be true at the
     * same time.
     */
    private boolean checkLike; //是否喜欢
    private boolean checkLiked; //是否被喜欢
    private boolean checkGift; //是否被赠送礼物
    private boolean showTaskBoxBtn; // 是否显示任务盲盒按钮
    private boolean canImpeach;//是否可以举报

    private boolean showGiftBtn;// 是否显示赠送礼物
    /**
     * basicInfo and boxConfigDto are nested objects; Java serialization of this profile also
     * writes them, so their runtime classes must be serializable too.
     */
    private UserProfile basicInfo;
    private LieGameInfo boxConfigDto;

    /**
     * Like the tag lists below, these lists stay null until set, so callers must check for null
     * before iterating.
     */
    private List<MediaPost> boxTrendsList;
    private List<MediaItem> avatars; //头像列表

    private List<ContactNumberInfo> contactInfos;

    private RecommendReason recReason;
    private List<LieWord> wordList;
    private LifestyleInfo moreInfo; // 生活方式更多信息

    //标签
    private List<TagItem> tags;
    /**
     * Each TagItem list is independent, and nothing here removes duplicates within or across
     * lists.
     */
    private List<TagItem> interests;
    private List<TagItem> creativities;
    private List<TagItem> sports;
    private List<TagItem> characters;
    private List<TagItem> occupations;

    // 生活方式
    private List<TagItem> foodDrinks;
    /**
     * The four lifestyle lists are stored separately from moreInfo, and nothing here keeps them in
     * step.
     */
    private List<TagItem> travelings;
    private List<TagItem> goingOuts;
    private List<TagItem> stayings;

    /**
     * avatarGif, distanceMile and score are Strings passed through unchanged; no formatting or
     * numeric conversion happens here.
     */
    private String avatarGif;
    private String distanceMile;
    private String score;

    /**
     * Read by isChooseLieWord and isFoundLie. Setting it to null, or to a word whose text is
     * empty, makes both return false.
     */
    private LieWord selectWord; // 自己选择的真话还是谎言
    private String activeTime;


    /**
     * True only when selectWord is non-null and its word text is neither null nor zero-length, as
     * judged by TextUtils.isEmpty. For example, a selectWord whose getWord() returns "hi" gives
     * true, while a null selectWord gives false without any further call.
     */
    public boolean isChooseLieWord() {
        return selectWord != null && !TextUtils.isEmpty(selectWord.getWord());
    }

    /**
     * 是否选中了谎言
     */
    public boolean isFoundLie() {
        // The order of the check matters: isChooseLieWord runs first, so selectWord is known to be
        // non-null before isTrueOrFalse is called. The result is true when a word is chosen and
        // its isTrueOrFalse() is false. A chosen word with isTrueOrFalse() true gives false, and
        // so does no chosen word.
        return isChooseLieWord() && !selectWord.isTrueOrFalse();
    }

    public List<TagItem> getFoodDrinks() {
        return foodDrinks;
    }

    public void setFoodDrinks(List<TagItem> foodDrinks) {
        this.foodDrinks = foodDrinks;
    }

    public List<TagItem> getTravelings() {
        return travelings;
    }

    public void setTravelings(List<TagItem> travelings) {
        this.travelings = travelings;
    }

    public List<TagItem> getGoingOuts() {
        return goingOuts;
    }

    public void setGoingOuts(List<TagItem> goingOuts) {
        this.goingOuts = goingOuts;
    }

    public List<TagItem> getStayings() {
        return stayings;
    }

    public void setStayings(List<TagItem> stayings) {
        this.stayings = stayings;
    }

    public boolean isCanImpeach() {
        return canImpeach;
    }

    public void setCanImpeach(boolean canImpeach) {
        this.canImpeach = canImpeach;
    }

    public boolean isShowTaskBoxBtn() {
        return showTaskBoxBtn;
    }

    public void setShowTaskBoxBtn(boolean showTaskBoxBtn) {
        this.showTaskBoxBtn = showTaskBoxBtn;
    }

    public String getActiveTime() {
        return activeTime;
    }

    public void setActiveTime(String activeTime) {
        this.activeTime = activeTime;
    }

    public LieWord getSelectWord() {
        return selectWord;
    }

    /**
     * Replacing selectWord at once changes what isChooseLieWord and isFoundLie report, since
     * neither method stores a result.
     */
    public void setSelectWord(LieWord selectWord) {
        this.selectWord = selectWord;
    }

    public String getAvatarGif() {
        return avatarGif;
    }

    public void setAvatarGif(String avatarGif) {
        this.avatarGif = avatarGif;
    }

    public String getDistanceMile() {
        return distanceMile;
    }

    public void setDistanceMile(String distanceMile) {
        this.distanceMile = distanceMile;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getActiveType() {
        return activeType;
    }

    public void setActiveType(int activeType) {
        this.activeType = activeType;
    }

    public int getAvatarLock() {
        return avatarLock;
    }

    public void setAvatarLock(int avatarLock) {
        this.avatarLock = avatarLock;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public boolean isVipStatus() {
        return vipStatus;
    }

    public void setVipStatus(boolean vipStatus) {
        this.vipStatus = vipStatus;
    }

    public boolean isHintFlag() {
        return hintFlag;
    }

    public void setHintFlag(boolean hintFlag) {
        this.hintFlag = hintFlag;
    }

    public String getDynamicBtnType() {
        return dynamicBtnType;
    }

    public void setDynamicBtnType(String dynamicBtnType) {
        this.dynamicBtnType = dynamicBtnType;
    }

    public boolean isCheckLike() {
        return checkLike;
    }

    public void setCheckLike(boolean checkLike) {
        this.checkLike = checkLike;
    }

    public boolean isCheckLiked() {
        return checkLiked;
    }

    public void setCheckLiked(boolean checkLiked) {
        this.checkLiked = checkLiked;
    }

    public boolean isCheckGift() {
        return checkGift;
    }

    public void setCheckGift(boolean checkGift) {
        this.checkGift = checkGift;
    }

    public boolean isShowGiftBtn() {
        return showGiftBtn;
    }

    public void setShowGiftBtn(boolean showGiftBtn) {
        this.showGiftBtn = showGiftBtn;
    }

    public UserProfile getBasicInfo() {
        return basicInfo;
    }

    public void setBasicInfo(UserProfile basicInfo) {
        this.basicInfo = basicInfo;
    }

    public LieGameInfo getBoxConfigDto() {
        return boxConfigDto;
    }

    public void setBoxConfigDto(LieGameInfo boxConfigDto) {
        this.boxConfigDto = boxConfigDto;
    }

    public List<MediaPost> getBoxTrendsList() {
        return boxTrendsList;
    }

    public void setBoxTrendsList(List<MediaPost> boxTrendsList) {
        this.boxTrendsList = boxTrendsList;
    }

    public List<MediaItem> getAvatars() {
        return avatars;
    }

    public void setAvatars(List<MediaItem> avatars) {
        this.avatars = avatars;
    }

    public List<ContactNumberInfo> getContactInfos() {
        return contactInfos;
    }

    public void setContactInfos(List<ContactNumberInfo> contactInfos) {
        this.contactInfos = contactInfos;
    }

    public RecommendReason getRecReason() {
        return recReason;
    }

    public void setRecReason(RecommendReason recReason) {
        this.recReason = recReason;
    }

    public List<LieWord> getWordList() {
        return wordList;
    }

    public void setWordList(List<LieWord> wordList) {
        this.wordList = wordList;
    }

    public List<TagItem> getTags() {
        return tags;
    }

    public void setTags(List<TagItem> tags) {
        this.tags = tags;
    }

    public List<TagItem> getInterests() {
        return interests;
    }

    public void setInterests(List<TagItem> interests) {
        this.interests = interests;
    }

    public List<TagItem> getCreativities() {
        return creativities;
    }

    public void setCreativities(List<TagItem> creativities) {
        this.creativities = creativities;
    }

    public List<TagItem> getSports() {
        return sports;
    }

    public void setSports(List<TagItem> sports) {
        this.sports = sports;
    }

    public List<TagItem> getCharacters() {
        return characters;
    }

    public void setCharacters(List<TagItem> characters) {
        this.characters = characters;
    }

    public List<TagItem> getOccupations() {
        return occupations;
    }

    public void setOccupations(List<TagItem> occupations) {
        this.occupations = occupations;
    }

    /**
     * moreInfo is a separate object from the four lifestyle TagItem lists and may be null even
     * when those lists are filled.
     */
    public LifestyleInfo getMoreInfo() {
        return moreInfo;
    }

    public void setMoreInfo(LifestyleInfo moreInfo) {
        this.moreInfo = moreInfo;
    }
}
