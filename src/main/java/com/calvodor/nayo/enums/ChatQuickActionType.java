package com.calvodor.nayo.enums;

/** Quick actions of the chat input. */
public enum ChatQuickActionType {
    CHAT, IMAGE, VIDEO, LOCATION
}
