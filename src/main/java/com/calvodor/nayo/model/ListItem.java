/*
 * Wraps either a LikeBean or an InterestsBean so both can share one list, with type telling them
 * apart.
 */
package com.calvodor.nayo.model;

import com.calvodor.nayo.lib.model.MatchHomeInfo;

public class ListItem {
    private MatchHomeInfo.InterestsBean interestsBean;
    private MatchHomeInfo.LikeBean likeBean;
    private int type = 0;

    /**
     * type stays 0 here and the interests bean stays null. The other constructor sets type to 1
     * and leaves likeBean null. setType can later change type without swapping the bean.
     */
    public ListItem(MatchHomeInfo.LikeBean likeBean) {
        this.likeBean = likeBean;
    }

    public ListItem(MatchHomeInfo.InterestsBean interestsBean) {
        this.type = 1;
        this.interestsBean = interestsBean;
    }

    public MatchHomeInfo.InterestsBean getInterestsBean() {
        return this.interestsBean;
    }

    public MatchHomeInfo.LikeBean getLikeBean() {
        return this.likeBean;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
