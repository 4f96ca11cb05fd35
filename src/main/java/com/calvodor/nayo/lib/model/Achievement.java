/*
 * Mutable data holder for a single entry: each getter returns its private field as stored and each
 * setter overwrites it, with no checks, defaults or derived values, so a new instance reads null
 * strings, zero iconRes and false unlock until set.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;

public class Achievement implements Serializable {
    private int iconRes;
    private String level;
    private String lockIcon;
    private String name;
    /**
     * Java serialization writes this reference with the rest of the object, so a non-null
     * BadgeType value must itself be serializable or writing the object fails.
     */
    private BadgeType type;
    private boolean unlock;
    private String unlockIcon;

    public int getIconRes() {
        return this.iconRes;
    }

    public String getLevel() {
        return this.level;
    }

    public String getLockIcon() {
        return this.lockIcon;
    }

    public String getName() {
        return this.name;
    }

    public BadgeType getType() {
        return this.type;
    }

    public String getUnlockIcon() {
        return this.unlockIcon;
    }

    public boolean isUnlock() {
        return this.unlock;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLockIcon(String lockIcon) {
        this.lockIcon = lockIcon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(BadgeType type) {
        this.type = type;
    }

    public void setUnlock(boolean unlock) {
        this.unlock = unlock;
    }

    public void setUnlockIcon(String unlockIcon) {
        this.unlockIcon = unlockIcon;
    }
}
