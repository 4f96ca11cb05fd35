package com.calvodor.nayo.lib.model;

/** The signed-in user as the log-in and session answers give it (the same fields as {@link UserInfo2}). */
public class UserInfo extends UserInfo2 {
}
