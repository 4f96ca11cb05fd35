/*
 * Holds one contact number and its type as strings with no format check, so any value, including
 * null, passes through unchanged.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;

public class ContactNumberInfo implements Serializable {
    private String contactType;
    private String number;

    public String getContactType() {
        return contactType;
    }

    public void setContactType(String contactType) {
        this.contactType = contactType;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
