/*
 * Bundles a list of ChatMarketingItem entries with a list of GiftBanner entries, both stored by
 * reference and null until set.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChatMarketingConfig implements Serializable {


    private List<ChatMarketingItem> chatMarketingList;
    /**
     * Typed as ArrayList rather than List, so the setter accepts only that concrete class.
     */
    private ArrayList<GiftBanner> giftBanner;

    public List<ChatMarketingItem> getChatMarketingList() {
        return chatMarketingList;
    }

    public ArrayList<GiftBanner> getGiftBanner() {
        return giftBanner;
    }

    public void setChatMarketingList(List<ChatMarketingItem> chatMarketingList) {
        this.chatMarketingList = chatMarketingList;
    }

    public void setGiftBanner(ArrayList<GiftBanner> giftBanner) {
        this.giftBanner = giftBanner;
    }
}
