/*
 * Holds the data for a membership page as a tree of plain serializable beans, with one product
 * config and one VipTabModel for each of two tiers plus a VisitedTabModel for the visitor tab. The
 * tab models carry status ints, display strings, avatar lists, product and payment lists, and
 * lists of authority entries. Only VipTabModel.AuthoritiesBean has logic. Its is* methods sort an
 * entry into a kind by comparing its type string with an AuthorityType constant, then fall back to
 * a substring test on its name. Nothing here validates or defaults a value, so every object field
 * may be null and every int 0 until its setter runs.
 */
package com.calvodor.nayo.lib.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

import app.bootstrap.TextPairHelper;

public class VipPageData implements Serializable {
    /**
     * Serializing this object also serializes vipProducts and svipProducts. ChatPageConfig and
     * LikePageConfig must therefore be Serializable whenever these fields are non-null, or writing
     * the object throws NotSerializableException.
     */
    private ChatPageConfig vipProducts;
    /**
     * vipTab and svipTab share the VipTabModel type, so both tabs expose the same fields, whether
     * or not those fields are filled.
     */
    private VipTabModel vipTab;
    private LikePageConfig svipProducts;
    private VipTabModel svipTab;
    /**
     * This stays null until setVisitedTab runs, and getVisitedTab hands that null straight back.
     */
    private VisitedTabModel visitedTab;

    /**
     * Every getter here returns the stored reference with no null check or copy, so callers must
     * handle a missing tab or config themselves.
     */
    public LikePageConfig getSvipProducts() {
        return svipProducts;
    }

    public VipTabModel getSvipTab() {
        return svipTab;
    }

    public ChatPageConfig getVipProducts() {
        return vipProducts;
    }

    public VipTabModel getVipTab() {
        return vipTab;
    }

    public VisitedTabModel getVisitedTab() {
        return visitedTab;
    }

    public void setSvipProducts(LikePageConfig svipProducts) {
        this.svipProducts = svipProducts;
    }

    public void setSvipTab(VipTabModel svipTab) {
        this.svipTab = svipTab;
    }

    public void setVipProducts(ChatPageConfig vipProducts) {
        this.vipProducts = vipProducts;
    }

    public void setVipTab(VipTabModel vipTab) {
        this.vipTab = vipTab;
    }

    public void setVisitedTab(VisitedTabModel visitedTab) {
        this.visitedTab = visitedTab;
    }


    /**
     * Holds all data for one membership tab: an int status, header and button strings, profile
     * display strings, and a visited block. It has two lists of authority entries of different
     * types, and only the AuthoritiesBean entries can be sorted by kind.
     */
    public static class VipTabModel implements Serializable {
        /**
         * This int reads 0 until setVipStatusNew is called, so a stored 0 cannot be told apart
         * from a value that was never set.
         */
        private int vipStatusNew;
        private String tmpTitle;
        private String tabName;
        private List<TmpAuthoritiesBean> tmpAuthorities;
        private List<AuthoritiesBean> authorities;
        private String btnName;
        private String text;

        private String nickName;
        private String sex;
        private String nickLevelName;
        private String deadlineText;
        private String avatarGif;

        /**
         * These visited-related fields sit beside the profile fields in the same model, so one
         * VipTabModel can carry both kinds of data at once.
         */
        private String visitedDeadlineText;
        private int visitedStatusNew;
        /**
         * This list is held by reference and may be null. Nothing here guarantees it is non-empty.
         */
        private List<String> avatars;

        public List<AuthoritiesBean> getAuthorities() {
            return authorities;
        }

        public String getAvatarGif() {
            return avatarGif;
        }

        /**
         * Returns the stored list itself, so adding or removing items through it changes this
         * model and anyone else holding the same list.
         */
        public List<String> getAvatars() {
            return avatars;
        }

        public String getBtnName() {
            return btnName;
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

        public String getTabName() {
            return tabName;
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

        public String getVisitedDeadlineText() {
            return visitedDeadlineText;
        }

        public int getVisitedStatusNew() {
            return visitedStatusNew;
        }

        /**
         * Stores the caller's list as given, with no copy, filtering or null check. Later changes
         * to that list show through getAuthorities.
         */
        public void setAuthorities(List<AuthoritiesBean> authorities) {
            this.authorities = authorities;
        }

        public void setAvatarGif(String avatarGif) {
            this.avatarGif = avatarGif;
        }

        public void setAvatars(List<String> avatars) {
            this.avatars = avatars;
        }

        public void setBtnName(String btnName) {
            this.btnName = btnName;
        }

        public void setDeadlineText(String deadlineText) {
            this.deadlineText = deadlineText;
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

        public void setTabName(String tabName) {
            this.tabName = tabName;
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

        public void setVisitedDeadlineText(String visitedDeadlineText) {
            this.visitedDeadlineText = visitedDeadlineText;
        }

        public void setVisitedStatusNew(int visitedStatusNew) {
            this.visitedStatusNew = visitedStatusNew;
        }

        /**
         * One authority entry, which holds display data (logo, colour, label, texts, link) plus
         * two type strings. The is* methods below read type and name and no other field.
         */
        public static class AuthoritiesBean implements Serializable {
            private String gotoUrl;
            private String switchName;
            /**
             * type drives the first test of every is* method. The comparison is exact and
             * case-sensitive, so a value that differs only in case does not match and falls
             * through to the name test.
             */
            private String type;
            private String logo;
            private String labelUrl;
            private String color;
            private String name;
            private String explainText;
            private String leftNumStr;
            /**
             * authorityType is separate from type and no classification method reads it. Setting
             * only authorityType leaves each is* method to decide from the name fallback alone.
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

            public String getType() {
                return type;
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

            public void setType(String type) {
                this.type = type;
            }

            // Each check matches the authority type, or else a keyword in the name.
            public boolean isUnlimitedLikes() {
                // If the type string equals the name of AuthorityType.UNLIMITED_LIKES, the method
                // returns true without looking at name. TextUtils.equals accepts a null type
                // without throwing.
                if (TextUtils.equals(getType(), AuthorityType.UNLIMITED_LIKES.name())) {
                    return true;
                }
                // This guard stops a null name from causing a NullPointerException in contains. An
                // entry with a non-matching type and no name is therefore never classified.
                if (name == null) {
                    return false;
                }
                // The fallback returns true when name contains whatever TextPairHelper.encodePair
                // produces for these arguments. It runs even when type is set to some other kind's
                // value.
                return name.contains(TextPairHelper.encodePair("", ""));
            }


            /**
             * Uses the same two-step test as isUnlimitedLikes, here against
             * AuthorityType.SEXY_TASK. The checks do not exclude each other, so an entry can pass
             * this one and another at once.
             */
            public boolean isSexyTask() {
                if (TextUtils.equals(getType(), AuthorityType.SEXY_TASK.name())) {
                    return true;
                }
                if (name == null) {
                    return false;
                }
                return name.contains(TextPairHelper.encodePair("", ""));
            }

            /**
             * Uses AuthorityType.LIKE_YOU as its type key. When type is null or differs, only the
             * name substring test decides.
             */
            public boolean isLikesYou() {
                if (TextUtils.equals(getType(), AuthorityType.LIKE_YOU.name())) {
                    return true;
                }
                if (name == null) {
                    return false;
                }
                return name.contains(TextPairHelper.encodePair("", ""));
            }

            /**
             * Works the same way with AuthorityType.NEARBY_PEOPLE. For example, a bean whose type
             * is that constant's name returns true even when name is null.
             */
            public boolean isNearbyPeople() {
                if (TextUtils.equals(getType(), AuthorityType.NEARBY_PEOPLE.name())) {
                    return true;
                }
                if (name == null) {
                    return false;
                }
                return name.contains(TextPairHelper.encodePair("", ""));
            }

            /**
             * Works the same way with AuthorityType.PRIVATE_CHAT. If type matches, the name is
             * never read.
             */
            public boolean isPrivateChat() {
                if (TextUtils.equals(getType(), AuthorityType.PRIVATE_CHAT.name())) {
                    return true;
                }
                if (name == null) {
                    return false;
                }
                return name.contains(TextPairHelper.encodePair("", ""));
            }

            /**
             * Uses the constant AuthorityType.AD_FILTER. Renaming that constant changes the string
             * this method expects in type.
             */
            public boolean isAdvancedFilter() {
                if (TextUtils.equals(getType(), AuthorityType.AD_FILTER.name())) {
                    return true;
                }
                if (name == null) {
                    return false;
                }
                return name.contains(TextPairHelper.encodePair("", ""));
            }

            /**
             * Uses AuthorityType.PROTECTION for the type test and then the usual null-safe name
             * fallback.
             */
            public boolean isPrivacyProtection() {
                if (TextUtils.equals(getType(), AuthorityType.PROTECTION.name())) {
                    return true;
                }
                if (name == null) {
                    return false;
                }
                return name.contains(TextPairHelper.encodePair("", ""));
            }


            /**
             * Works the same way with AuthorityType.PRIORITY_LIKES. The fallback still runs when
             * type holds another kind's name, so a mislabelled entry can pass here through its
             * name.
             */
            public boolean isPriorityLikes() {
                if (TextUtils.equals(getType(), AuthorityType.PRIORITY_LIKES.name())) {
                    return true;
                }
                if (name == null) {
                    return false;
                }
                return name.contains(TextPairHelper.encodePair("", ""));
            }


            /**
             * Works the same way with AuthorityType.BOOST. Nothing here ranks the checks, so a
             * caller that tests several of them decides which result wins by its own order.
             */
            public boolean isBoost() {
                if (TextUtils.equals(getType(), AuthorityType.BOOST.name())) {
                    return true;
                }
                if (name == null) {
                    return false;
                }
                return name.contains(TextPairHelper.encodePair("", ""));
            }

            /**
             * Uses AuthorityType.BOMB as the type key, with the same null guard before the name
             * test.
             */
            public boolean isBomb() {
                if (TextUtils.equals(getType(), AuthorityType.BOMB.name())) {
                    return true;
                }
                if (name == null) {
                    return false;
                }
                return name.contains(TextPairHelper.encodePair("", ""));
            }

            /**
             * Uses the constant AuthorityType.VIEW, a shorter name than the method's own.
             */
            public boolean isUnlimitedViewing() {
                if (TextUtils.equals(getType(), AuthorityType.VIEW.name())) {
                    return true;
                }
                if (name == null) {
                    return false;
                }
                return name.contains(TextPairHelper.encodePair("", ""));
            }

            /**
             * Works the same way with AuthorityType.CONTACT_INFO. A null type and a null name
             * together return false.
             */
            public boolean isContactInfo() {
                if (TextUtils.equals(getType(), AuthorityType.CONTACT_INFO.name())) {
                    return true;
                }
                if (name == null) {
                    return false;
                }
                return name.contains(TextPairHelper.encodePair("", ""));
            }

            /**
             * Works the same way with AuthorityType.EXCLUSIVE_BADGE.
             */
            public boolean isExclusiveBadge() {
                if (TextUtils.equals(getType(), AuthorityType.EXCLUSIVE_BADGE.name())) {
                    return true;
                }
                if (name == null) {
                    return false;
                }
                return name.contains(TextPairHelper.encodePair("", ""));
            }

            /**
             * Works the same way with AuthorityType.HIGH_PRIORITY.
             */
            public boolean isHighPriority() {
                if (TextUtils.equals(getType(), AuthorityType.HIGH_PRIORITY.name())) {
                    return true;
                }
                if (name == null) {
                    return false;
                }
                return name.contains(TextPairHelper.encodePair("", ""));
            }

            /**
             * Uses AuthorityType.UN_LOCK_TASK_BOX as the type key. This is the last classification
             * check in the bean.
             */
            public boolean isUnlockTaskBox() {
                if (TextUtils.equals(getType(), AuthorityType.UN_LOCK_TASK_BOX.name())) {
                    return true;
                }
                if (name == null) {
                    return false;
                }
                return name.contains(TextPairHelper.encodePair("", ""));
            }
        }

        /**
         * Has the same display fields as AuthoritiesBean but no type field and no is* methods.
         * Entries in tmpAuthorities therefore cannot be classified by kind through this class.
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
            /**
             * authorityType is stored and returned only, and no logic in this bean reads it.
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
    }


    /**
     * Holds the visitor tab: a flag, title and content strings, a count, avatars, and lists of
     * payment methods and products to show.
     */
    public static class VisitedTabModel implements Serializable {
        /**
         * This boolean defaults to false, so a model whose setter never ran reads as not checked.
         */
        private boolean checkVisited;
        private String tabName;
        private String title;
        private String content;
        /**
         * visitedNum is an int that defaults to 0. Nothing here keeps it in step with the size of
         * avatars.
         */
        private int visitedNum;
        private List<String> avatars;
        /**
         * Both lists are kept by reference and may be null. Their order is whatever the setter was
         * given.
         */
        private List<PayMethodsBean> payMethods;
        private List<ProductsNewBean> productsNew;

        public List<String> getAvatars() {
            return avatars;
        }

        public String getContent() {
            return content;
        }

        public List<PayMethodsBean> getPayMethods() {
            return payMethods;
        }

        public List<ProductsNewBean> getProductsNew() {
            return productsNew;
        }

        public String getTabName() {
            return tabName;
        }

        public String getTitle() {
            return title;
        }

        public int getVisitedNum() {
            return visitedNum;
        }

        public boolean isCheckVisited() {
            return checkVisited;
        }

        public void setAvatars(List<String> avatars) {
            this.avatars = avatars;
        }

        public void setCheckVisited(boolean checkVisited) {
            this.checkVisited = checkVisited;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setPayMethods(List<PayMethodsBean> payMethods) {
            this.payMethods = payMethods;
        }

        public void setProductsNew(List<ProductsNewBean> productsNew) {
            this.productsNew = productsNew;
        }

        public void setTabName(String tabName) {
            this.tabName = tabName;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setVisitedNum(int visitedNum) {
            this.visitedNum = visitedNum;
        }

        /**
         * One purchasable product. Every price and count is stored as a String, so this class does
         * no arithmetic and callers must parse values before computing with them.
         */
        public static class ProductsNewBean implements Serializable {
            private int id;
            /**
             * Storing singlePrice, salePrice and the show* prices as strings keeps their
             * formatting exactly as supplied, currency label apart.
             */
            private String singlePrice;
            private String validUnit;
            private String discountDesc;
            private String validNums;
            private String popularDesc;
            /**
             * checked is a plain per-product flag. Nothing here makes sure that only one product
             * in productsNew is checked at a time.
             */
            private boolean checked;
            private String currencyLabel;
            private String showSinglePrice;
            private String showTotalPrice;
            private String buttonDesc;
            private String singlePriceUnit;
            private String buttonName;
            private String salePrice;

            public String getButtonDesc() {
                return buttonDesc;
            }

            public String getButtonName() {
                return buttonName;
            }

            public String getCurrencyLabel() {
                return currencyLabel;
            }

            public String getDiscountDesc() {
                return discountDesc;
            }

            public int getId() {
                return id;
            }

            public String getPopularDesc() {
                return popularDesc;
            }

            public String getSalePrice() {
                return salePrice;
            }

            public String getShowSinglePrice() {
                return showSinglePrice;
            }

            public String getShowTotalPrice() {
                return showTotalPrice;
            }

            public String getSinglePrice() {
                return singlePrice;
            }

            public String getSinglePriceUnit() {
                return singlePriceUnit;
            }

            public String getValidNums() {
                return validNums;
            }

            public String getValidUnit() {
                return validUnit;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setButtonDesc(String buttonDesc) {
                this.buttonDesc = buttonDesc;
            }

            public void setButtonName(String buttonName) {
                this.buttonName = buttonName;
            }

            /**
             * Only this bean's own flag changes. Clearing the flag on the other products is up to
             * the caller.
             */
            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public void setCurrencyLabel(String currencyLabel) {
                this.currencyLabel = currencyLabel;
            }

            public void setDiscountDesc(String discountDesc) {
                this.discountDesc = discountDesc;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setPopularDesc(String popularDesc) {
                this.popularDesc = popularDesc;
            }

            public void setSalePrice(String salePrice) {
                this.salePrice = salePrice;
            }

            public void setShowSinglePrice(String showSinglePrice) {
                this.showSinglePrice = showSinglePrice;
            }

            public void setShowTotalPrice(String showTotalPrice) {
                this.showTotalPrice = showTotalPrice;
            }

            public void setSinglePrice(String singlePrice) {
                this.singlePrice = singlePrice;
            }

            public void setSinglePriceUnit(String singlePriceUnit) {
                this.singlePriceUnit = singlePriceUnit;
            }

            public void setValidNums(String validNums) {
                this.validNums = validNums;
            }

            public void setValidUnit(String validUnit) {
                this.validUnit = validUnit;
            }
        }

        /**
         * One payment option: an int payType code with a description and an icon string. The
         * meaning of each code is not defined in this class.
         */
        public static class PayMethodsBean implements Serializable {
            private String payTypeIcon;
            /**
             * The int defaults to 0 when unset, and a 0 reads the same as a real code of 0.
             */
            private int payType;
            private String payTypeDesc;

            public int getPayType() {
                return payType;
            }

            public String getPayTypeDesc() {
                return payTypeDesc;
            }

            public String getPayTypeIcon() {
                return payTypeIcon;
            }

            public void setPayType(int payType) {
                this.payType = payType;
            }

            public void setPayTypeDesc(String payTypeDesc) {
                this.payTypeDesc = payTypeDesc;
            }

            public void setPayTypeIcon(String payTypeIcon) {
                this.payTypeIcon = payTypeIcon;
            }
        }
    }
}
