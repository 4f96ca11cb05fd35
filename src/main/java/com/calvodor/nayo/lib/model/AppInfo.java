package com.calvodor.nayo.lib.model;

/** Answer of checkUpdate: the Me-tab dashboard data (same fields as UserProfile4). */
public class AppInfo extends UserProfile4 {
}
