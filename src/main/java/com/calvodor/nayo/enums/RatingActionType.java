package com.calvodor.nayo.enums;

/** Where a rating action came from (sent by ordinal). */
public enum RatingActionType {
    Normal, Shock, Card, Contact, QuickMsg, PelnoVel
}
