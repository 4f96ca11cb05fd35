package com.calvodor.nayo.lib.model;

import java.io.Serializable;

/** Answer of checkAccount before a user card opens: whether the account can be shown. */
public class AccountValidation implements Serializable {
    private String accountId;

    public String getAccountId() {
        return accountId;
    }
}
