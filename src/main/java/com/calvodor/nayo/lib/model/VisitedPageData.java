/*
 * One page of the Like tab as deserialized from server data: the list of entries, a count, action
 * codes for the page and its bottom button, the trial views left, and several optional popups.
 * Only the details list, visitedTrialLeftTimes and each entry's checkVisited have setters. Those
 * are therefore the only values app code can change after loading, for example lowering the trial
 * count after a view or marking an entry as seen.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;
import java.util.List;

/** One page of the Like tab: who visited or liked me, with the VIP gates the server sends. */
public class VisitedPageData implements Serializable {
    /**
     * The details list is null when the server omits it.
     */
    private List<DetailsBean> details;
    /**
     * allNum is the total the server reports and is stored separately from the size of the details
     * list.
     */
    private int allNum;
    private int actionType;
    private int bottomActionType;
    private String bottomBtnName;
    /**
     * The trial views left read 0 when absent.
     */
    private int visitedTrialLeftTimes;
    private boolean checkClearNum;
    /**
     * Each optional popup or config below is null when the server omits it.
     */
    private ActionPrompt emptyDto;
    private ChatPageConfig vipPop;
    private LikePageConfig likedPop;
    private BottomSheetBean realUserRefinePop;
    private RealUserRefine realUserRefine;

    public List<DetailsBean> getDetails() {
        return details;
    }

    public void setDetails(List<DetailsBean> details) {
        this.details = details;
    }

    public int getAllNum() {
        return allNum;
    }

    public int getActionType() {
        return actionType;
    }

    public int getBottomActionType() {
        return bottomActionType;
    }

    public String getBottomBtnName() {
        return bottomBtnName;
    }

    public int getVisitedTrialLeftTimes() {
        return visitedTrialLeftTimes;
    }

    public void setVisitedTrialLeftTimes(int visitedTrialLeftTimes) {
        this.visitedTrialLeftTimes = visitedTrialLeftTimes;
    }

    public boolean isCheckClearNum() {
        return checkClearNum;
    }

    public ActionPrompt getEmptyDto() {
        return emptyDto;
    }

    public ChatPageConfig getVipPop() {
        return vipPop;
    }

    public LikePageConfig getLikedPop() {
        return likedPop;
    }

    public BottomSheetBean getRealUserRefinePop() {
        return realUserRefinePop;
    }

    public RealUserRefine getRealUserRefine() {
        return realUserRefine;
    }

    /**
     * Holds the real-user refinement prompt, made of a text and one button.
     */
    public static class RealUserRefine implements Serializable {
        private String desc;
        private ButtonBean button;

        public String getDesc() {
            return desc;
        }

        public ButtonBean getButton() {
            return button;
        }
    }

    public static class ButtonBean implements Serializable {
        private String name;
        private String gotoUrl;

        public String getName() {
            return name;
        }

        public String getGotoUrl() {
            return gotoUrl;
        }
    }

    public static class DetailsBean implements Serializable {
        private String accountId;
        /**
         * msgId reads 0 when absent.
         */
        private long msgId;
        private String nickName;
        private String headImg;
        private String activeTime;
        private int activeType;
        private String authStatusEnum;
        private boolean checkStrong;
        private boolean checkVisited;
        private String visitedText;
        /**
         * showTextType is boxed, so an absent value is null, unlike activeType, which reads 0.
         */
        private Integer showTextType;

        public String getAccountId() {
            return accountId;
        }

        public long getMsgId() {
            return msgId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getActiveTime() {
            return activeTime;
        }

        public int getActiveType() {
            return activeType;
        }

        public String getAuthStatusEnum() {
            return authStatusEnum;
        }

        public boolean isCheckStrong() {
            return checkStrong;
        }

        public boolean isCheckVisited() {
            return checkVisited;
        }

        /**
         * This is the only field of an entry that has a setter.
         */
        public void setCheckVisited(boolean checkVisited) {
            this.checkVisited = checkVisited;
        }

        public String getVisitedText() {
            return visitedText;
        }

        public Integer getShowTextType() {
            return showTextType;
        }
    }
}
