/*
 * Plain data holder for a boost popup: title, content, confirm and cancel button labels, a type
 * and a source string, a target link, a percentage kept as text, and two second counts. Each field
 * has just a getter and a setter with no validation, so unset strings read as null and unset
 * counts as 0.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;

public class BoostPopInfo implements Serializable {

    private String buttonName;
    private String cancelButtonName;
    private String content;
    private String title;
    private String type;
    private String from;
    private String buttonGotoUrl;
    /**
     * Kept as a String, not a number, so callers must parse it before doing any arithmetic.
     */
    private String boostPercentNum;
    private int totalSeconds;
    /**
     * Nothing here ties leftSeconds to totalSeconds or keeps it non-negative; each count is set on
     * its own.
     */
    private int leftSeconds;

    public String getBoostPercentNum() {
        return boostPercentNum;
    }

    public String getButtonGotoUrl() {
        return buttonGotoUrl;
    }

    public String getButtonName() {
        return buttonName;
    }

    public String getCancelButtonName() {
        return cancelButtonName;
    }

    public String getContent() {
        return content;
    }

    public String getFrom() {
        return from;
    }

    public int getLeftSeconds() {
        return leftSeconds;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalSeconds() {
        return totalSeconds;
    }

    public String getType() {
        return type;
    }

    public void setBoostPercentNum(String boostPercentNum) {
        this.boostPercentNum = boostPercentNum;
    }

    public void setButtonGotoUrl(String buttonGotoUrl) {
        this.buttonGotoUrl = buttonGotoUrl;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public void setCancelButtonName(String cancelButtonName) {
        this.cancelButtonName = cancelButtonName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setLeftSeconds(int leftSeconds) {
        this.leftSeconds = leftSeconds;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalSeconds(int totalSeconds) {
        this.totalSeconds = totalSeconds;
    }

    public void setType(String type) {
        this.type = type;
    }
}
