package com.calvodor.nayo.enums;

/** Kinds of profile improvement, as the server names them. */
public enum ImproveType {
    AI_ANALYZE
}
