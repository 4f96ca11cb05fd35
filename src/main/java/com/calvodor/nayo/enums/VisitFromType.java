package com.calvodor.nayo.enums;

/** Where the visitors page was opened from, sent by name. */
public enum VisitFromType {
    VISITED_VISITED_PAGE_CARD, VISITED_VISITED_PAGE_TRIAL, VISITED_VISITED_PAGE_BUTTON, VISITED_VISITED_MANTLE_B, VISITED_VISITED_MANTLE_C, VISITED_VISITED_MANTLE_D, VISITED_VISITED_MANTLE_F
}
