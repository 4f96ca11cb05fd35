/*
 * Holds the data for a gift panel: a text, two coin counts, a charge button name, a close flag,
 * and three lists for titles, special gifts and ordinary gifts. Every value is stored and returned
 * as given, with no derived state between fields.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;
import java.util.List;

public class GiftPanelData implements Serializable {

    private String text;
    /**
     * leftCoins and frozenCoin are separate counts. Nothing here subtracts one from the other, and
     * both read 0 until set.
     */
    private int leftCoins;
    private int frozenCoin;
    private String chargeBtnName;
    private boolean close;
    /**
     * Each list getter returns the stored reference, or null if its setter was never called, so
     * callers should check before iterating. Edits made through a returned list change this
     * object.
     */
    private List<GiftTitleItem> titles;
    private List<GiftItem> specialGifts;
    private List<GiftItem> gifts;

    public String getChargeBtnName() {
        return chargeBtnName;
    }

    public int getFrozenCoin() {
        return frozenCoin;
    }

    public List<GiftItem> getGifts() {
        return gifts;
    }

    public int getLeftCoins() {
        return leftCoins;
    }

    public List<GiftItem> getSpecialGifts() {
        return specialGifts;
    }

    public String getText() {
        return text;
    }

    public List<GiftTitleItem> getTitles() {
        return titles;
    }

    public boolean isClose() {
        return close;
    }

    public void setChargeBtnName(String chargeBtnName) {
        this.chargeBtnName = chargeBtnName;
    }

    public void setClose(boolean close) {
        this.close = close;
    }

    public void setFrozenCoin(int frozenCoin) {
        this.frozenCoin = frozenCoin;
    }

    public void setGifts(List<GiftItem> gifts) {
        this.gifts = gifts;
    }

    public void setLeftCoins(int leftCoins) {
        this.leftCoins = leftCoins;
    }

    public void setSpecialGifts(List<GiftItem> specialGifts) {
        this.specialGifts = specialGifts;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitles(List<GiftTitleItem> titles) {
        this.titles = titles;
    }
}
