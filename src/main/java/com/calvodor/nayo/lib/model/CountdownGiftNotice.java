/*
 * Describes a timed gift notice: display strings, a title list, a countdown value and one nested
 * GiftBean with the gift's own data. Both levels are plain Serializable holders whose getters
 * return the stored values directly, with nothing derived or validated. The notice's leftSeconds
 * and the gift's leftSeconds are separate fields, and nothing here keeps them in step, so a caller
 * refreshing a countdown must set whichever one it reads.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;
import java.util.List;

/**
 * 限时礼物
 */
public class CountdownGiftNotice implements Serializable {

    private String content;
    private String buttonName;
    private GiftBean gift;
    /**
     * Countdown for the notice as a whole. It is an int that reads 0 until set, and it is
     * independent of GiftBean's leftSeconds.
     */
    private int leftSeconds;
    private String avatarGif;
    /**
     * A list of strings rather than one string. getTitle hands back this same list, so edits made
     * through it change this notice, and it is null until setTitle is called.
     */
    private List<String> title;

    public String getAvatarGif() {
        return avatarGif;
    }

    public String getButtonName() {
        return buttonName;
    }

    public String getContent() {
        return content;
    }

    public GiftBean getGift() {
        return gift;
    }

    public int getLeftSeconds() {
        return leftSeconds;
    }

    public List<String> getTitle() {
        return title;
    }

    public void setAvatarGif(String avatarGif) {
        this.avatarGif = avatarGif;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGift(GiftBean gift) {
        this.gift = gift;
    }

    public void setLeftSeconds(int leftSeconds) {
        this.leftSeconds = leftSeconds;
    }

    public void setTitle(List<String> title) {
        this.title = title;
    }

    /**
     * Nested gift data. It is static, so it can be built and serialized without an enclosing
     * notice.
     */
    public static class GiftBean implements Serializable {

        private int id;
        private String name;
        private String normalUrl;
        private int coinAmount;
        /**
         * Kept beside coinAmount with no link between them: setting one never changes the other,
         * and both read 0 until set.
         */
        private int originalCoinAmount;
        private String label;
        /**
         * checkStrong, checked and checkBag are three separate booleans that start false and are
         * never derived from one another.
         */
        private boolean checkStrong;
        private boolean checked;
        private boolean checkBag;
        /**
         * Gift-level countdown, stored apart from the notice's own leftSeconds and updated only
         * through its own setter.
         */
        private int leftSeconds;

        public int getCoinAmount() {
            return coinAmount;
        }

        public int getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }

        public int getLeftSeconds() {
            return leftSeconds;
        }

        public String getName() {
            return name;
        }

        public String getNormalUrl() {
            return normalUrl;
        }

        public int getOriginalCoinAmount() {
            return originalCoinAmount;
        }

        public boolean isCheckBag() {
            return checkBag;
        }

        public boolean isCheckStrong() {
            return checkStrong;
        }

        public boolean isChecked() {
            return checked;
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

        public void setCoinAmount(int coinAmount) {
            this.coinAmount = coinAmount;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setLeftSeconds(int leftSeconds) {
            this.leftSeconds = leftSeconds;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNormalUrl(String normalUrl) {
            this.normalUrl = normalUrl;
        }

        public void setOriginalCoinAmount(int originalCoinAmount) {
            this.originalCoinAmount = originalCoinAmount;
        }
    }
}
