/*
 * Holds six strings named for a lie game: an ask hint, a peek title, a box title, and texts for
 * the found and not-found outcomes. Every field has a plain getter and setter and stays null until
 * set.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;

public class LieGameInfo implements Serializable {

    private String askHint;
    private String takePeekTitle;
    /**
     * The field, its getter and its setter all share the spelling lieBoxTittle, so a rename must
     * update all three together.
     */
    private String lieBoxTittle;
    private String foundLie;
    private String foundLieText;
    private String notFoundLie;

    public String getAskHint() {
        return askHint;
    }

    public String getFoundLie() {
        return foundLie;
    }

    public String getFoundLieText() {
        return foundLieText;
    }

    public String getLieBoxTittle() {
        return lieBoxTittle;
    }

    public String getNotFoundLie() {
        return notFoundLie;
    }

    public String getTakePeekTitle() {
        return takePeekTitle;
    }

    public void setAskHint(String askHint) {
        this.askHint = askHint;
    }

    public void setFoundLie(String foundLie) {
        this.foundLie = foundLie;
    }

    public void setFoundLieText(String foundLieText) {
        this.foundLieText = foundLieText;
    }

    public void setLieBoxTittle(String lieBoxTittle) {
        this.lieBoxTittle = lieBoxTittle;
    }

    public void setNotFoundLie(String notFoundLie) {
        this.notFoundLie = notFoundLie;
    }

    public void setTakePeekTitle(String takePeekTitle) {
        this.takePeekTitle = takePeekTitle;
    }
}
