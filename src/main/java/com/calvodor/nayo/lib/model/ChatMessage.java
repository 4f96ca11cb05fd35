/*
 * Holds the data for one chat message as a mutable Serializable bean: a flat set of top-level
 * fields plus static nested beans for grouped parts such as video, burned-after-read, dating
 * opening, inner message lock, other-party info, gift popup, VIP guide and box photo. No accessor
 * validates, converts or copies anything. Each getter returns the stored value and each setter
 * overwrites it, so an instance carries only what a caller or a deserializer put in. Unset fields
 * keep Java defaults (null, false, 0), the implicit no-argument constructor builds an empty
 * instance, and no call order is required.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * Java serialization writes every non-null object an instance reaches. The nested beans declare
 * Serializable, but each List or HashMap handed to a setter, and each other referenced type
 * (BurnDto, GuideInfoBean, QuickAction and so on), must also be serializable at run time, or
 * writeObject throws NotSerializableException.
 */
public class ChatMessage implements Serializable {

    /**
     * Object-typed fields start as null and stay null unless a setter runs, so readers must
     * null-check them; for example, a message built with only setType called returns null from
     * getBurnDto, getOtherInfo and getPopGift.
     */
    private BurnDto burnDto;
    /**
     * List fields hold whatever list object the setter received; this class neither wraps nor
     * copies it, so the caller and this message share one list.
     */
    private List<String> gifNames;
    private String bottomGotoUrl;
    private String bottomImageUrl;
    /**
     * The element type is the concrete HashMap, not Map. Callers must therefore supply HashMap
     * instances or subclasses such as LinkedHashMap, and readers receive them typed as HashMap.
     */
    private List<HashMap<String, String>> menuAction;
    private List<GuideInfoBean> giftGuideMsg;
    private String boxTaskTips;
    /**
     * Boolean fields default to false, so an unset flag reads the same as one explicitly set to
     * false; nothing here records whether a flag was ever assigned.
     */
    private boolean showGuardTips;
    private ChatMarketingConfig chatMarketing;
    private ShowBoxPhoto showBoxPhoto;
    /**
     * quickMessages, quickActions (strings) and quickActionsObj (QuickAction objects) are three
     * independent lists; no code here keeps them in step, so setting one leaves the others as they
     * were.
     */
    private List<String> quickMessages;
    private InnerMsglockBean innerMsglock;
    private String from;
    private boolean guard;
    private List<BoxTaskItem> boxTaskList;
    /**
     * localTimeOffset and time are separate longs with no arithmetic between them in this class;
     * both read 0 until set.
     */
    private long localTimeOffset;
    private String marketingImageUrl;
    private DatingOpeningBean datingOpening;
    private String marketingGotoUrl;
    /**
     * checkImpeach and canImpeach are independent flags; setting one never changes the other.
     */
    private boolean checkImpeach;
    private List<String> quickActions;
    private String type;
    private boolean guardEnable;
    /**
     * Numeric fields such as msgLimitTime, burnNum and contactMsgStatus default to 0 and take any
     * int, including negatives, unchanged; an unset value reads the same as a received 0.
     */
    private int msgLimitTime;
    private int burnNum;
    private boolean checkGetGiftQuickInfo;
    private int contactMsgStatus;
    private VipGuideBean vipGuide;
    private AvatarBoardInfo intimacy;
    private boolean checkEnterChatPage;
    private List<QuickAction> quickActionsObj;
    private boolean needSourceCheck;
    /**
     * This checkVip is separate from OtherInfoBean.checkVip; setting the top-level flag leaves the
     * nested one untouched, and the reverse.
     */
    private boolean checkVip;
    private String msgWarnText;
    private boolean canImpeach;
    private BurnedAfterReadBean burnedAfterRead;
    private boolean hasUseCoin;
    private String msgWarnIcon;
    private String popGotoUrl;
    private long time;
    private boolean showBoxTask;
    private PopupButtonBean maInfo;
    private VideoMsgBean videoMsg;
    private PopGiftBean popGift;
    private OtherInfoBean otherInfo;
    private BoxTaskGuidePop boxTaskGuidePop;
    private boolean showQuickComment;

    /**
     * Getters return the field itself. For list and bean fields the caller gets the same object
     * this message holds, so changing it changes the message.
     */
    public String getBottomGotoUrl() {
        return bottomGotoUrl;
    }

    public String getBottomImageUrl() {
        return bottomImageUrl;
    }

    public BoxTaskGuidePop getBoxTaskGuidePop() {
        return boxTaskGuidePop;
    }

    public List<BoxTaskItem> getBoxTaskList() {
        return boxTaskList;
    }

    public String getBoxTaskTips() {
        return boxTaskTips;
    }

    public BurnDto getBurnDto() {
        return burnDto;
    }

    public int getBurnNum() {
        return burnNum;
    }

    public BurnedAfterReadBean getBurnedAfterRead() {
        return burnedAfterRead;
    }

    public ChatMarketingConfig getChatMarketing() {
        return chatMarketing;
    }

    public int getContactMsgStatus() {
        return contactMsgStatus;
    }

    public DatingOpeningBean getDatingOpening() {
        return datingOpening;
    }

    public String getFrom() {
        return from;
    }

    /**
     * Returns the shared list. If a caller passed a two-name list to setGifNames and later added a
     * third name to it, this returns a list of size 3.
     */
    public List<String> getGifNames() {
        return gifNames;
    }

    public List<GuideInfoBean> getGiftGuideMsg() {
        return giftGuideMsg;
    }

    public InnerMsglockBean getInnerMsglock() {
        return innerMsglock;
    }

    public AvatarBoardInfo getIntimacy() {
        return intimacy;
    }

    public long getLocalTimeOffset() {
        return localTimeOffset;
    }

    public PopupButtonBean getMaInfo() {
        return maInfo;
    }

    public String getMarketingGotoUrl() {
        return marketingGotoUrl;
    }

    public String getMarketingImageUrl() {
        return marketingImageUrl;
    }

    /**
     * Returns the live outer list and live inner maps; adding a key to one returned map alters
     * this message's menuAction entry.
     */
    public List<HashMap<String, String>> getMenuAction() {
        return menuAction;
    }

    public int getMsgLimitTime() {
        return msgLimitTime;
    }

    public String getMsgWarnIcon() {
        return msgWarnIcon;
    }

    public String getMsgWarnText() {
        return msgWarnText;
    }

    public OtherInfoBean getOtherInfo() {
        return otherInfo;
    }

    public PopGiftBean getPopGift() {
        return popGift;
    }

    public String getPopGotoUrl() {
        return popGotoUrl;
    }

    public List<String> getQuickActions() {
        return quickActions;
    }

    /**
     * Returns the typed list, which is unrelated to getQuickActions; an empty or null result here
     * says nothing about the string list.
     */
    public List<QuickAction> getQuickActionsObj() {
        return quickActionsObj;
    }

    public List<String> getQuickMessages() {
        return quickMessages;
    }

    public ShowBoxPhoto getShowBoxPhoto() {
        return showBoxPhoto;
    }

    public long getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public VideoMsgBean getVideoMsg() {
        return videoMsg;
    }

    public VipGuideBean getVipGuide() {
        return vipGuide;
    }

    /**
     * Boolean getters use the is-prefix, so JavaBeans introspection pairs isCanImpeach with
     * setCanImpeach as the property canImpeach.
     */
    public boolean isCanImpeach() {
        return canImpeach;
    }

    public boolean isCheckEnterChatPage() {
        return checkEnterChatPage;
    }

    public boolean isCheckGetGiftQuickInfo() {
        return checkGetGiftQuickInfo;
    }

    public boolean isCheckImpeach() {
        return checkImpeach;
    }

    public boolean isCheckVip() {
        return checkVip;
    }

    public boolean isGuard() {
        return guard;
    }

    public boolean isGuardEnable() {
        return guardEnable;
    }

    /**
     * Under JavaBeans naming this pair exposes the property hasUseCoin, the field name unchanged,
     * because only the leading is is dropped.
     */
    public boolean isHasUseCoin() {
        return hasUseCoin;
    }

    public boolean isNeedSourceCheck() {
        return needSourceCheck;
    }

    public boolean isShowBoxTask() {
        return showBoxTask;
    }

    public boolean isShowGuardTips() {
        return showGuardTips;
    }

    public boolean isShowQuickComment() {
        return showQuickComment;
    }

    /**
     * Setters accept null and any value without checks and replace the previous reference
     * outright; passing null clears the field.
     */
    public void setBottomGotoUrl(String bottomGotoUrl) {
        this.bottomGotoUrl = bottomGotoUrl;
    }

    public void setBottomImageUrl(String bottomImageUrl) {
        this.bottomImageUrl = bottomImageUrl;
    }

    public void setBoxTaskGuidePop(BoxTaskGuidePop boxTaskGuidePop) {
        this.boxTaskGuidePop = boxTaskGuidePop;
    }

    /**
     * Stores the given list by reference, so the caller must not reuse or mutate it unless it
     * means to change this message.
     */
    public void setBoxTaskList(List<BoxTaskItem> boxTaskList) {
        this.boxTaskList = boxTaskList;
    }

    public void setBoxTaskTips(String boxTaskTips) {
        this.boxTaskTips = boxTaskTips;
    }

    public void setBurnDto(BurnDto burnDto) {
        this.burnDto = burnDto;
    }

    public void setBurnNum(int burnNum) {
        this.burnNum = burnNum;
    }

    public void setBurnedAfterRead(BurnedAfterReadBean burnedAfterRead) {
        this.burnedAfterRead = burnedAfterRead;
    }

    public void setCanImpeach(boolean canImpeach) {
        this.canImpeach = canImpeach;
    }

    public void setChatMarketing(ChatMarketingConfig chatMarketing) {
        this.chatMarketing = chatMarketing;
    }

    public void setCheckEnterChatPage(boolean checkEnterChatPage) {
        this.checkEnterChatPage = checkEnterChatPage;
    }

    public void setCheckGetGiftQuickInfo(boolean checkGetGiftQuickInfo) {
        this.checkGetGiftQuickInfo = checkGetGiftQuickInfo;
    }

    public void setCheckImpeach(boolean checkImpeach) {
        this.checkImpeach = checkImpeach;
    }

    public void setCheckVip(boolean checkVip) {
        this.checkVip = checkVip;
    }

    public void setContactMsgStatus(int contactMsgStatus) {
        this.contactMsgStatus = contactMsgStatus;
    }

    public void setDatingOpening(DatingOpeningBean datingOpening) {
        this.datingOpening = datingOpening;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    /**
     * Stores the caller's list by reference; later edits to that list by the caller show through
     * getGifNames.
     */
    public void setGifNames(List<String> gifNames) {
        this.gifNames = gifNames;
    }

    public void setGiftGuideMsg(List<GuideInfoBean> giftGuideMsg) {
        this.giftGuideMsg = giftGuideMsg;
    }

    public void setGuard(boolean guard) {
        this.guard = guard;
    }

    public void setGuardEnable(boolean guardEnable) {
        this.guardEnable = guardEnable;
    }

    public void setHasUseCoin(boolean hasUseCoin) {
        this.hasUseCoin = hasUseCoin;
    }

    public void setInnerMsglock(InnerMsglockBean innerMsglock) {
        this.innerMsglock = innerMsglock;
    }

    public void setIntimacy(AvatarBoardInfo intimacy) {
        this.intimacy = intimacy;
    }

    public void setLocalTimeOffset(long localTimeOffset) {
        this.localTimeOffset = localTimeOffset;
    }

    public void setMaInfo(PopupButtonBean maInfo) {
        this.maInfo = maInfo;
    }

    public void setMarketingGotoUrl(String marketingGotoUrl) {
        this.marketingGotoUrl = marketingGotoUrl;
    }

    public void setMarketingImageUrl(String marketingImageUrl) {
        this.marketingImageUrl = marketingImageUrl;
    }

    /**
     * Any HashMap subclass is accepted as an element, so a LinkedHashMap's iteration order
     * survives while it is held here.
     */
    public void setMenuAction(List<HashMap<String, String>> menuAction) {
        this.menuAction = menuAction;
    }

    public void setMsgLimitTime(int msgLimitTime) {
        this.msgLimitTime = msgLimitTime;
    }

    public void setMsgWarnIcon(String msgWarnIcon) {
        this.msgWarnIcon = msgWarnIcon;
    }

    public void setMsgWarnText(String msgWarnText) {
        this.msgWarnText = msgWarnText;
    }

    public void setNeedSourceCheck(boolean needSourceCheck) {
        this.needSourceCheck = needSourceCheck;
    }

    public void setOtherInfo(OtherInfoBean otherInfo) {
        this.otherInfo = otherInfo;
    }

    public void setPopGift(PopGiftBean popGift) {
        this.popGift = popGift;
    }

    public void setPopGotoUrl(String popGotoUrl) {
        this.popGotoUrl = popGotoUrl;
    }

    public void setQuickActions(List<String> quickActions) {
        this.quickActions = quickActions;
    }

    /**
     * Replaces only the typed list; quickActions keeps its previous value.
     */
    public void setQuickActionsObj(List<QuickAction> quickActionsObj) {
        this.quickActionsObj = quickActionsObj;
    }

    public void setQuickMessages(List<String> quickMessages) {
        this.quickMessages = quickMessages;
    }

    public void setShowBoxPhoto(ShowBoxPhoto showBoxPhoto) {
        this.showBoxPhoto = showBoxPhoto;
    }

    public void setShowBoxTask(boolean showBoxTask) {
        this.showBoxTask = showBoxTask;
    }

    public void setShowGuardTips(boolean showGuardTips) {
        this.showGuardTips = showGuardTips;
    }

    public void setShowQuickComment(boolean showQuickComment) {
        this.showQuickComment = showQuickComment;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVideoMsg(VideoMsgBean videoMsg) {
        this.videoMsg = videoMsg;
    }

    public void setVipGuide(VipGuideBean vipGuide) {
        this.vipGuide = vipGuide;
    }

    /**
     * Static nested, so an instance holds no reference to an enclosing ChatMessage and can be
     * built, stored or serialized on its own.
     */
    public static class VideoMsgBean implements Serializable {
        private String converUrl;
        private String gotoUrl;

        public String getConverUrl() {
            return converUrl;
        }

        public String getGotoUrl() {
            return gotoUrl;
        }

        /**
         * Stores the value as given, with no checking of its format.
         */
        public void setConverUrl(String converUrl) {
            this.converUrl = converUrl;
        }

        public void setGotoUrl(String gotoUrl) {
            this.gotoUrl = gotoUrl;
        }
    }


    /**
     * A plain three-string holder; all fields start null and are set independently.
     */
    public static class BurnedAfterReadBean implements Serializable {
        private String btnGotoUrl;
        private String btnName;
        private String content;

        public String getBtnGotoUrl() {
            return btnGotoUrl;
        }

        public String getBtnName() {
            return btnName;
        }

        public String getContent() {
            return content;
        }

        public void setBtnGotoUrl(String btnGotoUrl) {
            this.btnGotoUrl = btnGotoUrl;
        }

        public void setBtnName(String btnName) {
            this.btnName = btnName;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }


    /**
     * contents is kept by reference like the top-level lists; the two avatar strings are separate
     * fields with no link between them.
     */
    public static class DatingOpeningBean implements Serializable {
        private String avatarGif;
        /**
         * Shares the caller's list; null until setContents runs.
         */
        private List<String> contents;
        private String datingType;
        private String otherAvatarGif;

        public String getAvatarGif() {
            return avatarGif;
        }

        public List<String> getContents() {
            return contents;
        }

        public String getDatingType() {
            return datingType;
        }

        public String getOtherAvatarGif() {
            return otherAvatarGif;
        }

        public void setAvatarGif(String avatarGif) {
            this.avatarGif = avatarGif;
        }

        public void setContents(List<String> contents) {
            this.contents = contents;
        }

        public void setDatingType(String datingType) {
            this.datingType = datingType;
        }

        public void setOtherAvatarGif(String otherAvatarGif) {
            this.otherAvatarGif = otherAvatarGif;
        }
    }

    /**
     * Static nested holder of three strings and one int status, each set on its own.
     */
    public static class InnerMsglockBean implements Serializable {
        private String gotoUrl;
        /**
         * Defaults to 0 and accepts any int; no constant set limits its values here.
         */
        private int lockStatus;
        private String photoText;
        private String text;

        public String getGotoUrl() {
            return gotoUrl;
        }

        public int getLockStatus() {
            return lockStatus;
        }

        public String getPhotoText() {
            return photoText;
        }

        public String getText() {
            return text;
        }

        public void setGotoUrl(String gotoUrl) {
            this.gotoUrl = gotoUrl;
        }

        public void setLockStatus(int lockStatus) {
            this.lockStatus = lockStatus;
        }

        public void setPhotoText(String photoText) {
            this.photoText = photoText;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /**
     * Holds fields read from getOtherInfo; its checkVip, avatarGif and images are its own copies
     * of state, separate from the like-named values elsewhere in this file.
     */
    public static class OtherInfoBean implements Serializable {
        private int activeType;
        /**
         * age and vipLevel are stored as strings, not numbers; code that compares or adds them
         * must parse them and handle null or non-numeric text itself.
         */
        private String age;
        private String avatarGif;
        private String baseInfoText;
        private boolean checkVip;
        private boolean goddessFlag;
        private String topHeaderText;
        /**
         * Kept by reference like the other lists, so edits by the caller who set it remain
         * visible.
         */
        private List<String> images;
        private String nickName;
        /**
         * GeoPoint is referenced directly; an instance with a non-null value serializes only if
         * GeoPoint does.
         */
        private GeoPoint otherGeoPoint;
        private String personalSignature;
        private String realPersonAuthStatus;
        private String sex;
        private String vipLevel;

        public int getActiveType() {
            return activeType;
        }

        public String getAge() {
            return age;
        }

        public String getAvatarGif() {
            return avatarGif;
        }
        /**
         * Accessor order within the class has no effect; this getter and its setter sit among the
         * others but work like the rest.
         */
        public String getBaseInfoText() {
            return baseInfoText;
        }

        public void setBaseInfoText(String baseInfoText) {
            this.baseInfoText = baseInfoText;
        }

        public List<String> getImages() {
            return images;
        }

        public String getNickName() {
            return nickName;
        }

        public GeoPoint getOtherGeoPoint() {
            return otherGeoPoint;
        }

        public String getPersonalSignature() {
            return personalSignature;
        }

        public String getRealPersonAuthStatus() {
            return realPersonAuthStatus;
        }

        public String getSex() {
            return sex;
        }

        public String getVipLevel() {
            return vipLevel;
        }

        /**
         * Pairs with setCheckVip as bean property checkVip and reads false until set.
         */
        public boolean isCheckVip() {
            return checkVip;
        }

        public boolean isGoddessFlag() {
            return goddessFlag;
        }

        /**
         * Any int is stored, including negatives; the default before any call is 0.
         */
        public void setActiveType(int activeType) {
            this.activeType = activeType;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public void setAvatarGif(String avatarGif) {
            this.avatarGif = avatarGif;
        }

        public void setCheckVip(boolean checkVip) {
            this.checkVip = checkVip;
        }

        public void setGoddessFlag(boolean goddessFlag) {
            this.goddessFlag = goddessFlag;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setOtherGeoPoint(GeoPoint otherGeoPoint) {
            this.otherGeoPoint = otherGeoPoint;
        }

        public void setPersonalSignature(String personalSignature) {
            this.personalSignature = personalSignature;
        }

        public void setRealPersonAuthStatus(String realPersonAuthStatus) {
            this.realPersonAuthStatus = realPersonAuthStatus;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setVipLevel(String vipLevel) {
            this.vipLevel = vipLevel;
        }

        /**
         * topHeaderText accessors follow the same plain get and set pattern as the rest, despite
         * their place at the end.
         */
        public String getTopHeaderText() {
            return topHeaderText;
        }

        public void setTopHeaderText(String topHeaderText) {
            this.topHeaderText = topHeaderText;
        }
    }

    /**
     * Holds gift popup values; the three booleans checkBag, checkStrong and checked are
     * independent and all default to false.
     */
    public static class PopGiftBean implements Serializable {
        private String buttonName;
        private boolean checkBag;
        private boolean checkStrong;
        private boolean checked;
        /**
         * coinAmount and id are ints with no range check, so 0 is both the default and a storable
         * value, and negatives pass through unchanged.
         */
        private int coinAmount;
        private String giftType;
        private int id;
        private String label;
        private String name;
        private String nameExplane;
        private String normalUrl;
        private String subTitle;
        private String title;

        public String getButtonName() {
            return buttonName;
        }

        public int getCoinAmount() {
            return coinAmount;
        }

        public String getGiftType() {
            return giftType;
        }

        public int getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }

        public String getName() {
            return name;
        }

        public String getNameExplane() {
            return nameExplane;
        }

        public String getNormalUrl() {
            return normalUrl;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getTitle() {
            return title;
        }

        public boolean isCheckBag() {
            return checkBag;
        }

        public boolean isCheckStrong() {
            return checkStrong;
        }

        /**
         * Bean introspection names this property checked, from isChecked and setChecked.
         */
        public boolean isChecked() {
            return checked;
        }

        public void setButtonName(String buttonName) {
            this.buttonName = buttonName;
        }

        public void setCheckBag(boolean checkBag) {
            this.checkBag = checkBag;
        }

        public void setCheckStrong(boolean checkStrong) {
            this.checkStrong = checkStrong;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        /**
         * Stores the amount as given; no arithmetic or bounds check happens here.
         */
        public void setCoinAmount(int coinAmount) {
            this.coinAmount = coinAmount;
        }

        public void setGiftType(String giftType) {
            this.giftType = giftType;
        }

        /**
         * Stores the id unchecked; duplicate ids across instances are not detected by this class.
         */
        public void setId(int id) {
            this.id = id;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNameExplane(String nameExplane) {
            this.nameExplane = nameExplane;
        }

        public void setNormalUrl(String normalUrl) {
            this.normalUrl = normalUrl;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }


    /**
     * Five independent string fields, each null until its setter runs.
     */
    public static class VipGuideBean implements Serializable {
        private String buttonGotoUrl;
        private String buttonName;
        private String content;
        private String imgUrl;
        private String title;

        public String getButtonGotoUrl() {
            return buttonGotoUrl;
        }

        public String getButtonName() {
            return buttonName;
        }

        public String getContent() {
            return content;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Stores the value as given, with no format check.
         */
        public void setButtonGotoUrl(String buttonGotoUrl) {
            this.buttonGotoUrl = buttonGotoUrl;
        }

        public void setButtonName(String buttonName) {
            this.buttonName = buttonName;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Static nested holder of a target string and a display flag; show defaults to false, so an
     * unset instance reports isShow false.
     */
    public static class ShowBoxPhoto implements Serializable{
        private String gotoUrl;
        private boolean show;

        public String getGotoUrl() {
            return gotoUrl;
        }

        /**
         * Under bean naming the property is show, from isShow and setShow.
         */
        public boolean isShow() {
            return show;
        }

        public void setGotoUrl(String gotoUrl) {
            this.gotoUrl = gotoUrl;
        }

        /**
         * Overwrites the flag; gotoUrl keeps its value regardless of this setting.
         */
        public void setShow(boolean show) {
            this.show = show;
        }
    }
}
