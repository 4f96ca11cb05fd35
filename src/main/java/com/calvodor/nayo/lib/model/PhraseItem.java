package com.calvodor.nayo.lib.model;

import java.io.Serializable;

/** A quick chat phrase (type 1: a phrase of the server's list). */
public class PhraseItem implements Serializable {
    private String name;
    private int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
