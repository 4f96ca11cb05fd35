/*
 * Serializable bean linking an account id to a gift name and a URL string, with plain accessors
 * and no validation.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;

public class GiftInfo implements Serializable {
    private String accountId;
    private String giftName;//礼物名称
    /**
     * Kept as a plain String. Nothing here checks that it is a well-formed URL.
     */
    private String normalUrl;
    public String getAccountId() {
        return accountId;
    }
    public String getGiftName() {
        return giftName;
    }
    public String getNormalUrl() {
        return normalUrl;
    }
    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setNormalUrl(String normalUrl) {
        this.normalUrl = normalUrl;
    }
}
