/*
 * Describes one level by its number, an experience value stored as long, and a list of permission
 * type strings.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;
import java.util.List;

public class LevelInfoBean implements Serializable {

    private long exp;
    private int level;
    /**
     * Returned as stored, so callers share the list; it is null until set.
     */
    private List<String> permissionTypes;

    public long getExp() {
        return exp;
    }

    public void setExp(long exp) {
        this.exp = exp;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public List<String> getPermissionTypes() {
        return permissionTypes;
    }

    public void setPermissionTypes(List<String> permissionTypes) {
        this.permissionTypes = permissionTypes;
    }
}
