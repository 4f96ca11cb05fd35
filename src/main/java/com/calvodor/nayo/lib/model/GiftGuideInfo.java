package com.calvodor.nayo.lib.model;

import java.io.Serializable;
import java.util.List;

/** The server's gift guide for a chat (the gifts it suggests sending). */
public class GiftGuideInfo implements Serializable {

    private List<GiftItem> gifts;

    public List<GiftItem> getGifts() {
        return gifts;
    }

    public void setGifts(List<GiftItem> gifts) {
        this.gifts = gifts;
    }
}
