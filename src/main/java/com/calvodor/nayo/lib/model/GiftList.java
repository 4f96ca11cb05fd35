/*
 * Serializable wrapper around a list of GiftItem, which stays null until setGifts is called.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;
import java.util.List;

public class GiftList implements Serializable {


    private List<GiftItem> gifts;

    public List<GiftItem> getGifts() {
        return gifts;
    }

    public void setGifts(List<GiftItem> gifts) {
        this.gifts = gifts;
    }
}
