/*
 * Holds two independent boolean flags, userUnLocked and unLocked, each false until its setter is
 * called; unLocked is declared after its accessors, which Java permits.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;

public class UnlockStatus implements Serializable {
    private boolean userUnLocked;

    public boolean isUserUnLocked() {
        return userUnLocked;
    }

    public void setUserUnLocked(boolean userUnLocked) {
        this.userUnLocked = userUnLocked;
    }

    public boolean isUnLocked() {
        return unLocked;
    }

    public void setUnLocked(boolean unLocked) {
        this.unLocked = unLocked;
    }

    private boolean unLocked;
}
