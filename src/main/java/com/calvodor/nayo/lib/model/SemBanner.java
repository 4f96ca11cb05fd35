package com.calvodor.nayo.lib.model;

import java.io.Serializable;

/** The visitor page's boost banner: the boost state of the account's profile. */
public class SemBanner implements Serializable {
    private BoostFilterBean boostFilter;

    public BoostFilterBean getBoostFilter() {
        return boostFilter;
    }

    public void setBoostFilter(BoostFilterBean boostFilter) {
        this.boostFilter = boostFilter;
    }

    /** Boost status (negative: not available or not bought, 0: none running, above 0: running, asked again after that many seconds), progress and link. */
    public static class BoostFilterBean implements Serializable {
        private int boostStatus;
        private String boostPercentNum;
        private String boostGotoUrl;

        public int getBoostStatus() {
            return boostStatus;
        }

        public void setBoostStatus(int boostStatus) {
            this.boostStatus = boostStatus;
        }

        public String getBoostPercentNum() {
            return boostPercentNum;
        }

        public void setBoostPercentNum(String boostPercentNum) {
            this.boostPercentNum = boostPercentNum;
        }

        public String getBoostGotoUrl() {
            return boostGotoUrl;
        }

        public void setBoostGotoUrl(String boostGotoUrl) {
            this.boostGotoUrl = boostGotoUrl;
        }
    }
}
