package com.calvodor.nayo.enums;

/** Kinds of push, as the server names them. */
public enum NyPushSubType {
    GIFT_CHARTS_UPGRADE, USER_RATE_GUIDE, VIP_DISCOUNT_POP
}
