/*
 * Pairs a word with a boolean trueOrFalse and can be built empty or from both values;
 * UserProfile3.isFoundLie treats a chosen word whose flag is false as a lie.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;

public class LieWord implements Serializable {
    private String word;
    // 是真是假
    private boolean trueOrFalse;

    public String getWord() {
        return word;
    }

    public boolean isTrueOrFalse() {
        return trueOrFalse;
    }

    public void setTrueOrFalse(boolean trueOrFalse) {
        this.trueOrFalse = trueOrFalse;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public LieWord() {
    }

    public LieWord(String word, boolean trueOrFalse) {
        this.word = word;
        this.trueOrFalse = trueOrFalse;
    }
}
