/*
 * Holds boost settings as plain fields with getters and setters and no logic: a count, a source
 * string, a force flag and two lists. It does not implement Serializable, unlike most models
 * beside it, so Java serialization of an instance fails.
 */
package com.calvodor.nayo.model;

import com.calvodor.nayo.lib.model.BoxInfo;

import java.util.List;

public class BoostInfo {
    private int boostNum;
    private String from;
    private boolean forceBoost;
    /**
     * Both lists start as null, and the getters return the stored list objects, so a caller's
     * edits change this object.
     */
    private List<UnlockItem> unlockTypes;
    private List<BoxInfo> clazzes;

    public int getBoostNum() {
        return boostNum;
    }

    public void setBoostNum(int boostNum) {
        this.boostNum = boostNum;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public boolean isForceBoost() {
        return forceBoost;
    }

    public void setForceBoost(boolean forceBoost) {
        this.forceBoost = forceBoost;
    }

    public List<UnlockItem> getUnlockTypes() {
        return unlockTypes;
    }

    public void setUnlockTypes(List<UnlockItem> unlockTypes) {
        this.unlockTypes = unlockTypes;
    }

    public List<BoxInfo> getClazzes() {
        return clazzes;
    }

    public void setClazzes(List<BoxInfo> clazzes) {
        this.clazzes = clazzes;
    }
}
