/*
 * Holds avatar-frame data as a plain bean: the frame for the current level, a list of
 * LevelInfoBean entries for display, and separate male and female frame strings. Every method only
 * reads or writes one field, with no checks, so unset values stay null.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;
import java.util.List;

/**
 * 头像框
 */
public class AvatarBoardInfo implements Serializable {
    //当前等级头像框
    private LevelInfoBean currentLevel;
    //男性头像框
    private String maleAvatarBoard;
    // 列表展示数据
    private List<LevelInfoBean> all;
    //女性头像框
    private String femaleAvatarBoard;

    /**
     * Returns the stored list object itself, so changes made through it show up here; null until
     * setAll or deserialization fills it.
     */
    public List<LevelInfoBean> getAll() {
        return all;
    }

    public LevelInfoBean getCurrentLevel() {
        return currentLevel;
    }

    public String getFemaleAvatarBoard() {
        return femaleAvatarBoard;
    }

    public String getMaleAvatarBoard() {
        return maleAvatarBoard;
    }

    public void setAll(List<LevelInfoBean> all) {
        this.all = all;
    }

    public void setCurrentLevel(LevelInfoBean currentLevel) {
        this.currentLevel = currentLevel;
    }

    public void setFemaleAvatarBoard(String femaleAvatarBoard) {
        this.femaleAvatarBoard = femaleAvatarBoard;
    }

    public void setMaleAvatarBoard(String maleAvatarBoard) {
        this.maleAvatarBoard = maleAvatarBoard;
    }

}
