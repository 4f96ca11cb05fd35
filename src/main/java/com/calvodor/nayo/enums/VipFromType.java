package com.calvodor.nayo.enums;

/** Where a VIP page was opened from, sent by name. */
public enum VipFromType {
    VIP_CHAT_POP, VIP_VISITED_PAGE_CARD, VIP_VISITED_PAGE_BUTTON, VIP_VISITED_MANTLE_B, VIP_VISITED_MANTLE_C, VIP_VISITED_MANTLE_D, VIP_VISITED_MANTLE_F, BUYLIKE_CHATPAGE_TASKFANS_PHOTO
}
