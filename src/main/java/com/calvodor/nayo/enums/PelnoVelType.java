package com.calvodor.nayo.enums;

/** Kinds of album challenge, as the server names them. */
public enum PelnoVelType {
    ALBUM_RANDOM, PHOTO_CHALLENGE
}
