/*
 * Serializable content for a popup dialog: body text, an avatar GIF URL, a banner URL, an optional
 * checkbox with its label, and a main button with a sub-label plus a minor button. All values are
 * stored as given through plain accessors.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;

public class PopupDialog implements Serializable {

    private String content;
    private String otherAvatarGif;
    /**
     * Primitive, so it is false when not set; checkBoxText is held independently and is not
     * cleared when this is false.
     */
    private boolean checkBox;
    private String checkBoxText;
    private String mainBtnName;
    /**
     * Secondary caption for the main button, separate from minorBtnName, which names the other
     * button.
     */
    private String mainBtnSubName;
    private String minorBtnName;
    private String bannerUrl;

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getCheckBoxText() {
        return checkBoxText;
    }

    public String getContent() {
        return content;
    }

    public String getMainBtnName() {
        return mainBtnName;
    }

    public String getMainBtnSubName() {
        return mainBtnSubName;
    }

    public String getMinorBtnName() {
        return minorBtnName;
    }

    public String getOtherAvatarGif() {
        return otherAvatarGif;
    }

    public boolean isCheckBox() {
        return checkBox;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public void setCheckBox(boolean checkBox) {
        this.checkBox = checkBox;
    }

    public void setCheckBoxText(String checkBoxText) {
        this.checkBoxText = checkBoxText;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMainBtnName(String mainBtnName) {
        this.mainBtnName = mainBtnName;
    }

    public void setMainBtnSubName(String mainBtnSubName) {
        this.mainBtnSubName = mainBtnSubName;
    }

    public void setMinorBtnName(String minorBtnName) {
        this.minorBtnName = minorBtnName;
    }

    public void setOtherAvatarGif(String otherAvatarGif) {
        this.otherAvatarGif = otherAvatarGif;
    }
}
