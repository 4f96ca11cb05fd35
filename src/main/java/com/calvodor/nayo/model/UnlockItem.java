/*
 * Serializable unlock option made of a type string, a description and a checked flag. The
 * two-argument constructor leaves it unchecked.
 */
package com.calvodor.nayo.model;

import java.io.Serializable;

public class UnlockItem implements Serializable {

    private String desc;
    private boolean check;
    private String unlockType;

    public UnlockItem() {
    }

    /**
     * Delegates to the three-argument constructor with check false, so every option made this way
     * starts unchecked.
     */
    public UnlockItem(String unlockType, String desc) {
        this(unlockType, desc, false);
    }

    /**
     * Stores the values exactly as given, with no null checks.
     */
    public UnlockItem(String unlockType, String desc, boolean check) {
        this.unlockType = unlockType;
        this.desc = desc;
        this.check = check;
    }

    public String getDesc() {
        return desc;
    }

    public String getUnlockType() {
        return unlockType;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public  void setDesc(String desc) {
        this.desc = desc;
    }

    public void setUnlockType(String unlockType) {
        this.unlockType = unlockType;
    }

}
