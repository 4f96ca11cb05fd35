package com.calvodor.nayo.enums;

/** The user's sex, sent and stored by name. */
public enum SexType {
    FEMALE, MALE
}
