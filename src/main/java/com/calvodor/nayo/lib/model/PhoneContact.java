/*
 * Serializable bean with four string fields, type, number, contactType and from, each read and
 * written through a plain accessor.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;

public class PhoneContact implements Serializable {
    private String type;
    /**
     * Stored as a String, which keeps leading zeros and symbols that a numeric type would lose.
     */
    private String number;
    private String contactType;
    private String from;

    public String getContactType() {
        return contactType;
    }

    public String getFrom() {
        return from;
    }

    public String getNumber() {
        return number;
    }

    public String getType() {
        return type;
    }

    public void setContactType(String contactType) {
        this.contactType = contactType;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setType(String type) {
        this.type = type;
    }
}
