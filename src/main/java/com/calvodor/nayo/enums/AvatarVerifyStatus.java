package com.calvodor.nayo.enums;

/** State of the avatar review, as the server names it. */
public enum AvatarVerifyStatus {
    NONE, WATING, PASS, REJECT
}
