package com.calvodor.nayo.enums;

/** When a popup is shown, as the server names it. */
public enum PopTime {
    QUITE_CHAT_PAGE
}
