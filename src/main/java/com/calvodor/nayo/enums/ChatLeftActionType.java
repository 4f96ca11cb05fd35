package com.calvodor.nayo.enums;

/** Where a chat was started from (sent by ordinal). */
public enum ChatLeftActionType {
    Normal, Shock, Card, Contact, QuickMsg, VisitorsPage, ChatGuideB, ChatGuideD, PelnoVel_Album, PelnoVel_Photo_Challenge
}
