/*
 * Describes one gift: name, id, label, price both as the String coinAmount and the int
 * originalCoinAmount, remote media URLs, local file paths, and flags for bag, vibration and combo
 * sending. Apart from isMp4 and isPag, which classify resourceUrl by its ending, every method is a
 * plain getter or setter. Combo state is spread over isCombo, comboCount, comboSent and the
 * leftSeconds countdown; the class sets none of them from another.
 */
package com.calvodor.nayo.lib.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

import app.bootstrap.TextPairHelper;

public class GiftItem implements Serializable {


    private String name;
    /**
     * Price as text; originalCoinAmount holds a separate int, and neither setter updates the
     * other.
     */
    private String coinAmount;
    private String label;
    private String checkStrong;

    private String id;

    private String resourceUrl;

    private String pagUrl;
    private String audioUrl;

    private String normalUrl;

    private boolean isTorrent;

    private boolean checkBag;
    private boolean checkVibrate;                  //震动


    private String giftType;


    public String getLocalResPath() {
        return localResPath;
    }

    public void setLocalResPath(String localResPath) {
        this.localResPath = localResPath;
    }

    /**
     * Local path set by callers; nothing here derives it from resourceUrl or pagUrl.
     */
    private String localResPath;

    /**
     * Likewise set by callers, independent of audioUrl.
     */
    private String localAudioPath;
    private String checked;

    public String getLocalAudioPath() {
        return localAudioPath;
    }

    public void setLocalAudioPath(String localAudioPath) {
        this.localAudioPath = localAudioPath;
    }

    public String getName() {
        return name;
    }

    public int getOriginalCoinAmount() {
        return originalCoinAmount;
    }

    public void setOriginalCoinAmount(int originalCoinAmount) {
        this.originalCoinAmount = originalCoinAmount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNormalUrl() {
        return normalUrl;
    }

    public void setNormalUrl(String normalUrl) {
        this.normalUrl = normalUrl;
    }

    public void setCoinAmount(String coinAmount) {
        this.coinAmount = coinAmount;
    }

    public String getCoinAmount() {
        return coinAmount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public boolean isTorrent() {
        return isTorrent;
    }

    public void setTorrent(boolean torrent) {
        isTorrent = torrent;
    }




    public int getGiftNumber() {
        return giftNumber;
    }

    public void setGiftNumber(int giftNumber) {
        this.giftNumber = giftNumber;
    }

    private int originalCoinAmount;

    private int giftNumber;
    @Expose(deserialize = false)
    private boolean isMoreButtonBean; //更多礼物假数据标识
    /**
     * Stored as given; nothing in this class counts it down.
     */
    private int leftSeconds;//赠送礼物后，礼物可继续显示的倒计时秒数
    /**
     * A new instance starts with isCombo false and comboCount 0; only the setters change them.
     */
    private boolean isCombo = false;//是否是连击礼物
    private int comboCount = 0;//标识礼物连击数量

    @Expose
    private boolean comboSent = false;//标识是否已经在连击模式下赠送过礼物了。true表示赠送过。

    public boolean isComboSent() {
        return comboSent;
    }

    public void setComboSent(boolean comboSent) {
        this.comboSent = comboSent;
    }

    public boolean isCombo() {
        return isCombo;
    }

    public void setCombo(boolean combo) {
        isCombo = combo;
    }

    public int getComboCount() {
        return comboCount;
    }

    public void setComboCount(int comboCount) {
        this.comboCount = comboCount;
    }

    public int getLeftSeconds() {
        return leftSeconds;
    }

    public void setLeftSeconds(int leftSeconds) {
        this.leftSeconds = leftSeconds;
    }

    public String getCheckStrong() {
        return checkStrong;
    }

    public void setCheckStrong(String checkStrong) {
        this.checkStrong = checkStrong;
    }

    public boolean isCheckBag() {
        return checkBag;
    }

    public void setCheckBag(boolean checkBag) {
        this.checkBag = checkBag;
    }

    public boolean isCheckVibrate() {
        return checkVibrate;
    }

    public void setCheckVibrate(boolean checkVibrate) {
        this.checkVibrate = checkVibrate;
    }

    public String getPagUrl() {
        return pagUrl;
    }

    public void setPagUrl(String pagUrl) {
        this.pagUrl = pagUrl;
    }

    /**
     * Lowercases resourceUrl before testing its ending against the string from
     * TextPairHelper.encodePair; a null resourceUrl gives false instead of throwing.
     */
    public boolean isMp4() {
        return resourceUrl != null && resourceUrl.toLowerCase().endsWith(TextPairHelper.encodePair("", ""));

    }

    /**
     * Tests resourceUrl the same way as isMp4, null giving false; pagUrl is not consulted.
     */
    public boolean isPag() {
        return resourceUrl != null && resourceUrl.toLowerCase().endsWith(TextPairHelper.encodePair("", ""));

    }

    /**
     * getType and setType read and write giftType, so the property name differs from the field
     * name.
     */
    public String getType() {
        return giftType;
    }

    public boolean isMoreButtonBean() {
        return isMoreButtonBean;
    }

    public void setMoreButtonBean(boolean moreButtonBean) {
        isMoreButtonBean = moreButtonBean;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getChecked() {
        return checked;
    }

    public void setChecked(String checked) {
        this.checked = checked;
    }

    public void setType(String type) {
        this.giftType = type;
    }
}
