/*
 * Holds three LevelInfoBean references labelled current, next and start, each null until set.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;

public class IntimacyBean implements Serializable {

    /**
     * Nothing here checks that the three levels differ or are ordered, and the getters hand out
     * the stored objects, so editing a returned level changes this bean.
     */
    private LevelInfoBean currentLevel;
    private LevelInfoBean nextLevel;
    private LevelInfoBean startLevel;

    public LevelInfoBean getCurrentLevel() {
        return currentLevel;
    }

    public void setCurrentLevel(LevelInfoBean currentLevel) {
        this.currentLevel = currentLevel;
    }

    public LevelInfoBean getNextLevel() {
        return nextLevel;
    }

    public void setNextLevel(LevelInfoBean nextLevel) {
        this.nextLevel = nextLevel;
    }

    public LevelInfoBean getStartLevel() {
        return startLevel;
    }

    public void setStartLevel(LevelInfoBean startLevel) {
        this.startLevel = startLevel;
    }


}
