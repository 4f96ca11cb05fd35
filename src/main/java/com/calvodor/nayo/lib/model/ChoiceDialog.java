/*
 * Mutable serializable holder for one dialog's text, button settings, avatar list and choice
 * lists; every accessor reads or writes a single field directly, so the object carries no logic
 * and each field is null on a new instance until its setter runs.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;
import java.util.List;

public class ChoiceDialog implements Serializable {
    /**
     * The three list fields are stored and returned by reference, not copied, so a caller that
     * changes a list after setting it, or after getting it, changes what this object holds.
     */
    private List<String> avatars;
    private String buttonGotoUrl;
    private String buttonName;
    private List<String> choosens;
    /**
     * Nothing links choosens and choosensNew; each is set and read on its own, and either may be
     * null while the other is filled.
     */
    private List<String> choosensNew;
    private String from;
    private String result;
    private String subButtonName;
    private String title;
    private String type;

    public List<String> getAvatars() {
        return this.avatars;
    }

    public String getButtonGotoUrl() {
        return this.buttonGotoUrl;
    }

    public String getButtonName() {
        return this.buttonName;
    }

    public List<String> getChoosens() {
        return this.choosens;
    }

    public List<String> getChoosensNew() {
        return this.choosensNew;
    }

    public String getFrom() {
        return this.from;
    }

    public String getResult() {
        return this.result;
    }

    public String getSubButtonName() {
        return this.subButtonName;
    }

    public String getTitle() {
        return this.title;
    }

    public String getType() {
        return this.type;
    }

    public void setAvatars(List<String> avatars) {
        this.avatars = avatars;
    }

    public void setButtonGotoUrl(String buttonGotoUrl) {
        this.buttonGotoUrl = buttonGotoUrl;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public void setChoosens(List<String> choosens) {
        this.choosens = choosens;
    }

    public void setChoosensNew(List<String> choosensNew) {
        this.choosensNew = choosensNew;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSubButtonName(String subButtonName) {
        this.subButtonName = subButtonName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
