/*
 * A mutable box description filled by deserialization or by the setters. The type and the four
 * kind flags are stored separately and nothing keeps them in step, so a check on isSpicyBox and a
 * check of type against SPICY_BOX can give different answers.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;

/** A box as the server sends it: its kind, name, text and icon, and flags of what it is. */
public class BoxInfo implements Serializable {
    private String id;
    private String name;
    private String desc;
    private String icon;
    /**
     * The type is null when the server omits it.
     */
    private BoxType type;
    /**
     * The primitive flags default to false when the server omits them.
     */
    private boolean albumBox;
    private boolean spicyBox;
    private boolean challengeBox;
    private boolean taskBox;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public BoxType getType() {
        return type;
    }

    public void setType(BoxType type) {
        this.type = type;
    }

    public boolean isAlbumBox() {
        return albumBox;
    }

    public void setAlbumBox(boolean albumBox) {
        this.albumBox = albumBox;
    }

    public boolean isSpicyBox() {
        return spicyBox;
    }

    public void setSpicyBox(boolean spicyBox) {
        this.spicyBox = spicyBox;
    }

    public boolean isChallengeBox() {
        return challengeBox;
    }

    public void setChallengeBox(boolean challengeBox) {
        this.challengeBox = challengeBox;
    }

    public boolean isTaskBox() {
        return taskBox;
    }

    public void setTaskBox(boolean taskBox) {
        this.taskBox = taskBox;
    }
}
