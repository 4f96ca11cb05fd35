package com.calvodor.nayo.lib.model;

/** How a box is unlocked, sent by name. */
public enum UnlockType {
    NONE, GIFT, EXCHANGE
}
