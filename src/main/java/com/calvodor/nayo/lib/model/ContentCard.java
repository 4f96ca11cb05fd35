/*
 * Carries a card's title, subtitle and list of content lines, with plain accessors and a toString
 * that joins all three into one line of text.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;
import java.util.ArrayList;

import app.bootstrap.TextPairHelper;

public class ContentCard implements Serializable {

    private String title;
    private String subTitle;
    private ArrayList<String> contents;

    public ArrayList<String> getContents() {
        return contents;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setContents(ArrayList<String> contents) {
        this.contents = contents;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Puts three pieces from TextPairHelper.encodePair before the fields. title and subTitle
        // are each followed by a single quote and the text ends with '}'. A null field prints as
        // null, and contents uses ArrayList's own bracketed form.
        return TextPairHelper.encodePair("", "") + title + '\'' + TextPairHelper.encodePair("", "") + subTitle + '\'' + TextPairHelper.encodePair("", "") + contents + '}';
    }

}
