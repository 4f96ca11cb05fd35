package com.calvodor.nayo.enums;

/** State of the user's video verification, as the server names it. */
public enum VideoVerifyStatus {
    NONE, INIT, MANUAL, PASS, FAIL
}
