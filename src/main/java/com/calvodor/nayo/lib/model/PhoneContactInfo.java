/*
 * Holds one phone contact as area code, type and number, all strings kept apart, so joining the
 * area code and number into a full number is left to callers.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;

public class PhoneContactInfo implements Serializable {
    private String areaCode;
    private String contactType;
    private String number;

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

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
