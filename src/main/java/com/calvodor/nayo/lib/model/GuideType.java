package com.calvodor.nayo.lib.model;

/** Kinds of guide card. */
public enum GuideType {
    COMMUNICATION, CONTACT_INFO, ADDRESS_INFO
}
