/*
 * Groups the data of one detail view as a serializable bean: a LookTimeBean base, a BusyStatusBean
 * before and a list of them after, a list of ButtonInfo2 entries and a BurnInfo under other.
 * Accessors store and return the references as given, with no copying or null checks, so unset
 * parts are null.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;
import java.util.List;

public class BurnDetailBean implements Serializable {
    /**
     * Unlike before, which holds a single BusyStatusBean, after holds a list of them, and a
     * caller's later changes to that list show up here.
     */
    private List<BusyStatusBean> after;
    private List<ButtonInfo2> afterInfos;
    private LookTimeBean base;
    private BusyStatusBean before;
    private BurnInfo other;

    public List<BusyStatusBean> getAfter() {
        return this.after;
    }

    public List<ButtonInfo2> getAfterInfos() {
        return this.afterInfos;
    }

    public LookTimeBean getBase() {
        return this.base;
    }

    public BusyStatusBean getBefore() {
        return this.before;
    }

    public BurnInfo getOther() {
        return this.other;
    }

    public void setAfter(List<BusyStatusBean> list) {
        this.after = list;
    }

    public void setAfterInfos(List<ButtonInfo2> list) {
        this.afterInfos = list;
    }

    public void setBase(LookTimeBean lookTimeBean) {
        this.base = lookTimeBean;
    }

    public void setBefore(BusyStatusBean busyStatusBean) {
        this.before = busyStatusBean;
    }

    public void setOther(BurnInfo burnInfo) {
        this.other = burnInfo;
    }
}
