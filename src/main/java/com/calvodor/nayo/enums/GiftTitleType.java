package com.calvodor.nayo.enums;

/** Tabs of the gift panel. */
public enum GiftTitleType {
    gift, bag, specialGift
}
