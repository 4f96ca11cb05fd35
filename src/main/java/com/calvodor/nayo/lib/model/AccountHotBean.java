/*
 * Holds an account id paired with one boolean flag through plain getters and setters; a new
 * instance starts with a null id and false.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;

public class AccountHotBean implements Serializable {
    private String accountId;
    private boolean hasHot;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public boolean isHasHot() {
        return hasHot;
    }

    public void setHasHot(boolean hasHot) {
        this.hasHot = hasHot;
    }
}
