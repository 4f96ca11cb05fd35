/*
 * Serializable holder for a title, a text and a list of LieWord entries, with plain getters and
 * setters. The list is kept by reference and stays null until it is set.
 */
package com.calvodor.nayo.model;

import com.calvodor.nayo.lib.model.LieWord;

import java.io.Serializable;
import java.util.List;

public class WordListInfo implements Serializable {

    private String text;
    private String title;
    private List<LieWord> wordList;

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<LieWord> getWordList() {
        return this.wordList;
    }

    public void setWordList(List<LieWord> wordList) {
        this.wordList = wordList;
    }
}
