/*
 * Serializable profile extras: constellation, height and weight as free-form strings, and a list
 * of TagItem tags, all with plain accessors.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;
import java.util.List;

public class UserProfile implements Serializable {



    private String constellation;
    /**
     * Height and weight are strings with no unit or format enforced here.
     */
    private String height;

    private String weight;
    /**
     * Stored by reference and null until set.
     */
    private List<TagItem> otherTags;


    public String getConstellation() {
        return constellation;
    }

    public String getHeight() {
        return height;
    }

    public List<TagItem> getOtherTags() {
        return otherTags;
    }

    public String getWeight() {
        return weight;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setOtherTags(List<TagItem> otherTags) {
        this.otherTags = otherTags;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
