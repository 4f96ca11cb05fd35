package com.calvodor.nayo.lib.model;

import com.calvodor.nayo.lib.util.AppUtils2;

import java.io.Serializable;

/**
 *  lifestyle labels of a user
 *
 */
public class LifestyleInfo implements Serializable {

    /**
     * drinking
     */
    private String drinking;

    /**
     * kids
     */
    private String kids;

    /**
     * looking for
     */
    private String lookingfor;

    /**
     * pets
     */
    private String pets;

    /**
     * smoking
     */
    private String smoking;

    /**
     * @return  drinking
     */
    public String getDrinking() {
        // Unlike getLookingfor, the other getters return the stored value unchanged.
        return drinking;
    }

    public void setDrinking(String drinking) {
        this.drinking = drinking;
    }

    /**
     * @return kids
     */
    public String getKids() {
        return kids;
    }

    public void setKids(String kids) {
        this.kids = kids;
    }

    /**
     * @return  what the user is looking for, passed through AppUtils2
     */
    public String getLookingfor() {
        // Each read runs the field through the helper, so a read need not equal the value that was
        // set. Java serialization still writes the raw field, not this result.
        return AppUtils2.replaceIfMatch(lookingfor);
    }

    public void setLookingfor(String lookingfor) {
        this.lookingfor = lookingfor;
    }

    /**
     * @return pets
     */
    public String getPets() {
        return pets;
    }

    public void setPets(String pets) {
        this.pets = pets;
    }

    /**
     * @return smoking
     */
    public String getSmoking() {
        return smoking;
    }

    public void setSmoking(String smoking) {
        this.smoking = smoking;
    }
}
