package com.calvodor.nayo.enums;

/** Kinds of contact the users exchange, sent by name. */
public enum ContactType {
    PHONE, SNAPCHAT, INSTAGRAM
}
