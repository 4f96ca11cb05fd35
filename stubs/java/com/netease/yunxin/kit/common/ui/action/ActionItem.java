// Stand-in for the NetEase IM UI kit (not served by Maven Central as used), written from the app's calls.
package com.netease.yunxin.kit.common.ui.action;

import java.io.Serializable;

/** One action of the input bar: its name and icon. */
public class ActionItem implements Serializable {
    private final String action;
    private final int iconResId;
    private int titleResId;
    private boolean selected;

    public ActionItem(String action, int iconResId) {
        this.action = action;
        this.iconResId = iconResId;
    }

    public ActionItem(String action, int iconResId, int titleResId) {
        this(action, iconResId);
        this.titleResId = titleResId;
    }

    public String getAction() { return action; }
    public int getIconResId() { return iconResId; }
    public int getTitleResId() { return titleResId; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
}
