package com.calvodor.nayo.enums;

/** What coins are spent on, sent by name. */
public enum CoinUseType {
    GIFT, BOMB_MSG, BOOST, ACCOSTCHAT, VIEW
}
