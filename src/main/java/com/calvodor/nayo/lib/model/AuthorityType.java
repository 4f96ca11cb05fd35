package com.calvodor.nayo.lib.model;

/** VIP privileges, as the server names them. */
public enum AuthorityType {
    LIKE_YOU, PRIVATE_CHAT, PRIORITY_LIKES, HIGH_PRIORITY, NEARBY_PEOPLE, CONTACT_INFO, EXCLUSIVE_BADGE, AD_FILTER, BOOST, BOMB,
    UNLIMITED_LIKES, SEXY_TASK, PROTECTION, UN_LOCK_TASK_BOX, VIEW
}
