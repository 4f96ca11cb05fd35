/*
 * A payment method entry filled from server data; isGooglePay only compares the code against the
 * constant.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;

/** One payment method offered for an order (code 7 is Google Play). */
public class BatchItem implements Serializable {
    /**
     * isGooglePay compares against this constant, so any other code counts as a different method.
     */
    public static final int CODE_GOOGLE_PAY = 7;

    private int code;
    private String icon;
    private String name;
    private String tip;
    private int strong;

    public int getCode() {
        return this.code;
    }

    public String getIcon() {
        return this.icon;
    }

    public String getName() {
        return this.name;
    }

    public String getTip() {
        return this.tip;
    }

    public int getStrong() {
        return this.strong;
    }

    public boolean isGooglePay() {
        return this.code == CODE_GOOGLE_PAY;
    }
}
