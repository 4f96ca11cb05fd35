/*
 * Pairs a list of Achievement entries with a description and an IntimacyBean, linking privilege
 * data to the level model in IntimacyBean and LevelInfoBean.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;
import java.util.List;

public class PrivilegeBean implements Serializable {
    /**
     * The list is returned as stored, so callers share it.
     */
    private List<Achievement> permissons;
    private String desc;
    private IntimacyBean userIntimacy;

    public List<Achievement> getPermissons() {
        return permissons;
    }

    public void setPermissons(List<Achievement> permissons) {
        this.permissons = permissons;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public IntimacyBean getUserIntimacy() {
        return userIntimacy;
    }

    public void setUserIntimacy(IntimacyBean userIntimacy) {
        this.userIntimacy = userIntimacy;
    }
}
