/*
 * Mutable serializable holder for a card's title, content, sub-content, image URL and a list of
 * ButtonsBean entries; accessors only read and write fields, so no field is validated and every
 * field starts null on a new instance.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;
import java.util.List;

public class PopupCard implements Serializable {
    /**
     * Stored and returned by reference, so a caller that edits the list after setting or getting
     * it changes this card's buttons; the order of entries is whatever that list holds.
     */
    private List<ButtonsBean> buttons;
    private String content;
    private String imgUrl;
    private String subContent;
    private String title;

    /**
     * Each button keeps its own gotoUrl, name and subName; being static it needs no outer
     * PopupCard instance, and it is serialized together with the card.
     */
    public static class ButtonsBean implements Serializable {
        private String gotoUrl;
        private String name;
        private String subName;

        public String getGotoUrl() {
            return this.gotoUrl;
        }

        public String getName() {
            return this.name;
        }

        public String getSubName() {
            return this.subName;
        }

        public void setGotoUrl(String gotoUrl) {
            this.gotoUrl = gotoUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSubName(String subName) {
            this.subName = subName;
        }
    }

    public List<ButtonsBean> getButtons() {
        return this.buttons;
    }

    public String getContent() {
        return this.content;
    }

    public String getImgUrl() {
        return this.imgUrl;
    }

    public String getSubContent() {
        return this.subContent;
    }

    public String getTitle() {
        return this.title;
    }

    public void setButtons(List<ButtonsBean> buttons) {
        this.buttons = buttons;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setSubContent(String subContent) {
        this.subContent = subContent;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
