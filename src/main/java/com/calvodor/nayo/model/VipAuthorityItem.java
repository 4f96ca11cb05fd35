/*
 * Pairs an int idx with one AuthoritiesBean from VipPageData.VipTabModel and a list of avatar
 * strings. It only stores and returns them.
 */
package com.calvodor.nayo.model;

import com.calvodor.nayo.lib.model.VipPageData;

import java.io.Serializable;
import java.util.List;

public class VipAuthorityItem implements Serializable {

    private int idx;

    private VipPageData.VipTabModel.AuthoritiesBean authoritiesBean ;
    /**
     * The avatar list is null until set and is returned as the same list object, so callers must
     * check for null and should expect their changes to be shared.
     */
    private List<String> avatars;


    public int getIdx() {
        return idx;
    }

    public void setIdx(int idx) {
        this.idx = idx;
    }

    public VipPageData.VipTabModel.AuthoritiesBean getAuthoritiesBean() {
        return authoritiesBean;
    }

    public void setAuthoritiesBean(VipPageData.VipTabModel.AuthoritiesBean authoritiesBean) {
        this.authoritiesBean = authoritiesBean;
    }

    public List<String> getAvatars() {
        return avatars;
    }

    public void setAvatars(List<String> avatars) {
        this.avatars = avatars;
    }
}
