package com.calvodor.nayo.lib.model;

/** Kinds of profile badge, sent by name. */
public enum BadgeType {
    PHOTO, VIDEO, VOICE, ADDRESS, AVATAR_BOARD
}
