/*
 * Holds the data for a membership status page as plain serializable beans: status int and flag,
 * title and button strings, two lists of authority entries, a spend-level bean, and profile
 * display strings. Every member is a getter or a setter with no validation or logic. Object fields
 * stay null and numbers stay 0 or false until their setters run.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;
import java.util.List;

public class VipStatusPageData implements Serializable {
    /**
     * goddessFlag defaults to false, and isGoddessFlag returns the stored value unchanged.
     */
    private boolean goddessFlag;
    /**
     * This int reads 0 until setVipStatusNew runs, so 0 cannot be told apart from unset.
     */
    private int vipStatusNew;

    private String tmpTitle;
    /**
     * Both lists are held by reference and returned as-is, so edits through a getter reach this
     * object.
     */
    private List<TmpAuthoritiesBean> tmpAuthorities;
    private List<AuthoritiesBean> authorities;
    private String btnName;

    /**
     * This is null until setCostLevel runs, so code that reads level or progress must check it
     * first.
     */
    private CostLevelBean costLevel;

    private String text;

    private String nickName;
    private String sex;
    private String nickLevelName;
    private String deadlineText;
    private String avatarGif;

    public List<AuthoritiesBean> getAuthorities() {
        return authorities;
    }

    public String getAvatarGif() {
        return avatarGif;
    }

    public String getBtnName() {
        return btnName;
    }

    public CostLevelBean getCostLevel() {
        return costLevel;
    }

    public String getDeadlineText() {
        return deadlineText;
    }

    public String getNickLevelName() {
        return nickLevelName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSex() {
        return sex;
    }

    public String getText() {
        return text;
    }

    public List<TmpAuthoritiesBean> getTmpAuthorities() {
        return tmpAuthorities;
    }

    public String getTmpTitle() {
        return tmpTitle;
    }

    public int getVipStatusNew() {
        return vipStatusNew;
    }

    public boolean isGoddessFlag() {
        return goddessFlag;
    }

    public void setAuthorities(List<AuthoritiesBean> authorities) {
        this.authorities = authorities;
    }

    public void setAvatarGif(String avatarGif) {
        this.avatarGif = avatarGif;
    }

    public void setBtnName(String btnName) {
        this.btnName = btnName;
    }

    public void setCostLevel(CostLevelBean costLevel) {
        this.costLevel = costLevel;
    }

    public void setDeadlineText(String deadlineText) {
        this.deadlineText = deadlineText;
    }

    public void setGoddessFlag(boolean goddessFlag) {
        this.goddessFlag = goddessFlag;
    }

    public void setNickLevelName(String nickLevelName) {
        this.nickLevelName = nickLevelName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTmpAuthorities(List<TmpAuthoritiesBean> tmpAuthorities) {
        this.tmpAuthorities = tmpAuthorities;
    }

    public void setTmpTitle(String tmpTitle) {
        this.tmpTitle = tmpTitle;
    }

    public void setVipStatusNew(int vipStatusNew) {
        this.vipStatusNew = vipStatusNew;
    }

    /**
     * Has the same fields as AuthoritiesBean in this file, minus nothing and plus nothing. It is a
     * separate type, so instances of one cannot be put in a list of the other.
     */
    public static class TmpAuthoritiesBean implements Serializable {
        private String gotoUrl;
        private String switchName;
        private String logo;
        private String labelUrl;
        private String color;
        private String name;
        private String explainText;
        private String leftNumStr;
        private String authorityType;

        public String getAuthorityType() {
            return authorityType;
        }

        public String getColor() {
            return color;
        }

        public String getExplainText() {
            return explainText;
        }

        public String getGotoUrl() {
            return gotoUrl;
        }

        public String getLabelUrl() {
            return labelUrl;
        }

        public String getLeftNumStr() {
            return leftNumStr;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getSwitchName() {
            return switchName;
        }

        public void setAuthorityType(String authorityType) {
            this.authorityType = authorityType;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setExplainText(String explainText) {
            this.explainText = explainText;
        }

        public void setGotoUrl(String gotoUrl) {
            this.gotoUrl = gotoUrl;
        }

        public void setLabelUrl(String labelUrl) {
            this.labelUrl = labelUrl;
        }

        public void setLeftNumStr(String leftNumStr) {
            this.leftNumStr = leftNumStr;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSwitchName(String switchName) {
            this.switchName = switchName;
        }
    }

    /**
     * Unlike VipPageData.VipTabModel.AuthoritiesBean, this one has no type field and no is*
     * checks. Code that needs to sort entries by kind cannot do it through this class.
     */
    public static class AuthoritiesBean implements Serializable {
        private String gotoUrl;
        private String name;
        private String switchName;
        private String logo;
        private String labelUrl;
        private String color;
        private String explainText;
        private String leftNumStr;
        /**
         * authorityType is stored and returned only, and nothing in this class reads it.
         */
        private String authorityType;

        public String getAuthorityType() {
            return authorityType;
        }

        public String getColor() {
            return color;
        }

        public String getExplainText() {
            return explainText;
        }

        public String getGotoUrl() {
            return gotoUrl;
        }

        public String getLabelUrl() {
            return labelUrl;
        }

        public String getLeftNumStr() {
            return leftNumStr;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getSwitchName() {
            return switchName;
        }

        public void setAuthorityType(String authorityType) {
            this.authorityType = authorityType;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setExplainText(String explainText) {
            this.explainText = explainText;
        }

        public void setGotoUrl(String gotoUrl) {
            this.gotoUrl = gotoUrl;
        }

        public void setLabelUrl(String labelUrl) {
            this.labelUrl = labelUrl;
        }

        public void setLeftNumStr(String leftNumStr) {
            this.leftNumStr = leftNumStr;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSwitchName(String switchName) {
            this.switchName = switchName;
        }
    }
    /**
     * Holds spend-level data: the level and total amount as strings, and the progress toward the
     * next level as an int.
     */
    public static class CostLevelBean implements Serializable {
        private String level;
        /**
         * totalAmount is a String, so any sum or comparison needs parsing first.
         */
        private String totalAmount;
        /**
         * levelProcess is an int with no range check here. It reads 0 when unset, and any value
         * the setter gets, even a negative one or one over 100, is stored as given.
         */
        private int levelProcess;

        public String getLevel() {
            return level;
        }

        public int getLevelProcess() {
            return levelProcess;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setLevelProcess(int levelProcess) {
            this.levelProcess = levelProcess;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }
    }
}
