/*
 * Serializable holder for a popup's title, text, button label and section titles, plus an
 * ActionCard, a NotPageInfo, lists of MediaPost and UnlockItem entries, and a view-all flag.
 * Everything is reached through plain getters and setters, with no checks and no defaults beyond
 * Java's own.
 */
package com.calvodor.nayo.model;

import com.calvodor.nayo.lib.model.MediaPost;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance succeeds only when every stored object is serializable too.
 * That covers ActionCard, NotPageInfo, the list elements and the concrete List classes.
 */
public class BoxPopupInfo implements Serializable {

    private ActionCard boxPlayPopDto;
    private String buttonText;
    private String exchangeUnlockTitle;
    private NotPageInfo notPageContent;
    private String takePeekTitle;
    private String text;
    private String title;
    /**
     * Both lists are stored and returned by reference, so callers share them and can change them.
     * Each stays null until it is set.
     */
    private List<MediaPost> topicItems;
    private List<UnlockItem> unlockSelect;
    /**
     * A primitive flag, so it reads false until it is set.
     */
    private boolean viewAllBoxes;

    public ActionCard getBoxPlayPopDto() {
        return this.boxPlayPopDto;
    }

    public String getButtonText() {
        return this.buttonText;
    }

    public String getExchangeUnlockTitle() {
        return this.exchangeUnlockTitle;
    }

    public NotPageInfo getNotPageContent() {
        return this.notPageContent;
    }

    public String getTakePeekTitle() {
        return this.takePeekTitle;
    }

    public String getText() {
        return this.text;
    }

    public String getTitle() {
        return this.title;
    }

    public List<MediaPost> getTopicItems() {
        return this.topicItems;
    }

    public List<UnlockItem> getUnlockSelect() {
        return this.unlockSelect;
    }

    public boolean isViewAllBoxes() {
        return this.viewAllBoxes;
    }

    public void setBoxPlayPopDto(ActionCard boxPlayPopDto) {
        this.boxPlayPopDto = boxPlayPopDto;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setExchangeUnlockTitle(String exchangeUnlockTitle) {
        this.exchangeUnlockTitle = exchangeUnlockTitle;
    }

    public void setNotPageContent(NotPageInfo notPageContent) {
        this.notPageContent = notPageContent;
    }

    public void setTakePeekTitle(String takePeekTitle) {
        this.takePeekTitle = takePeekTitle;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopicItems(List<MediaPost> topicItems) {
        this.topicItems = topicItems;
    }

    public void setUnlockSelect(List<UnlockItem> unlockSelect) {
        this.unlockSelect = unlockSelect;
    }

    public void setViewAllBoxes(boolean viewAllBoxes) {
        this.viewAllBoxes = viewAllBoxes;
    }

}
