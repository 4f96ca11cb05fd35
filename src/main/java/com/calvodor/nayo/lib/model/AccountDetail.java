package com.calvodor.nayo.lib.model;

import java.io.Serializable;

/** Answer of getAccountDetail for a Home card: the lock the card shows (null when open). */
public class AccountDetail implements Serializable {
    private UserProfile3.UserLockBean userLock;

    public UserProfile3.UserLockBean getUserLock() {
        return userLock;
    }

    public void setUserLock(UserProfile3.UserLockBean userLock) {
        this.userLock = userLock;
    }
}
