/*
 * Read-only data for the match dialog: the other user, two avatar animations, the texts, and a
 * main button plus a secondary button with its own link. All fields come from deserialization, so
 * absent strings are null and absent numbers are 0.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;

/** A match the server pushes: the other user, the texts and the buttons of the match dialog. */
public class MatchData implements Serializable {
    private String otherAccountId;
    private String otherAvatarGif;
    private String myAvatarGif;
    private String matchedText;
    private String matchIngText;
    private String btnName;
    private String btnFrom;
    private String subBtnName;
    private String subBtnSubName;
    private String subBtnGotoUrl;
    /**
     * leftNum, backType and helpType are integer codes whose meanings the server chooses; each
     * reads 0 when absent.
     */
    private int leftNum;
    private int backType;
    private int helpType;

    public String getOtherAccountId() {
        return otherAccountId;
    }

    public String getOtherAvatarGif() {
        return otherAvatarGif;
    }

    public String getMyAvatarGif() {
        return myAvatarGif;
    }

    public String getMatchedText() {
        return matchedText;
    }

    public String getMatchIngText() {
        return matchIngText;
    }

    public String getBtnName() {
        return btnName;
    }

    public String getBtnFrom() {
        return btnFrom;
    }

    public String getSubBtnName() {
        return subBtnName;
    }

    public String getSubBtnSubName() {
        return subBtnSubName;
    }

    public String getSubBtnGotoUrl() {
        return subBtnGotoUrl;
    }

    public int getLeftNum() {
        return leftNum;
    }

    public int getBackType() {
        return backType;
    }

    public int getHelpType() {
        return helpType;
    }
}
