package com.calvodor.nayo.lib.model;

import java.io.Serializable;

/** Height and weight of the user being edited, for the wheel pickers. */
public class EditDetailBean implements Serializable {
    private String height;
    private int weight;

    public static EditDetailBean of(UserProfile2 user) {
        if (user == null) {
            return null;
        }
        EditDetailBean bean = new EditDetailBean();
        bean.height = user.getHeight();
        bean.weight = user.getWeight();
        return bean;
    }

    public String getHeight() {
        return height;
    }

    public int getWeight() {
        return weight;
    }
}
