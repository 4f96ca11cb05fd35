// Stand-in for the NetEase IM SDK (not served by Maven Central as used): an in-process IM, written from the app's calls.
package com.netease.nimlib.sdk;

public class StatusBarNotificationConfig {
    public Class<?> notificationEntrance;
    public int notificationSmallIconId;
    public int notificationColor;
    public NotificationFoldStyle notificationFoldStyle = NotificationFoldStyle.ALL;
    public boolean downTimeEnableNotification;
    public int ledARGB = -1;
    public int ledOnMs = -1;
    public int ledOffMs = -1;
    public boolean showBadge = true;
    public StatusBarNotificationFilter notificationFilter;
}
