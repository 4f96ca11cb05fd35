/*
 * Plain serializable holder for a dialog's button label, text and coin amount, plus three boolean
 * flags named check, closeOnBlankPart and showDefaultCheckBox. It has no logic: unset flags
 * default to false and the amount to 0.
 */
package com.calvodor.nayo.model;

import java.io.Serializable;

public class CheckDialogConfig implements Serializable {
    private String button;
    private boolean check;
    private boolean closeOnBlankPart;
    /**
     * An int, so amounts above Integer.MAX_VALUE cannot be held, and an unset value reads as 0,
     * the same as a real zero.
     */
    private int coinAmount;
    private boolean showDefaultCheckBox;
    private String text;

    public String getButton() {
        return this.button;
    }

    public int getCoinAmount() {
        return this.coinAmount;
    }

    public String getText() {
        return this.text;
    }

    public boolean isCheck() {
        return this.check;
    }

    public boolean isCloseOnBlankPart() {
        return this.closeOnBlankPart;
    }

    public boolean isShowDefaultCheckBox() {
        return this.showDefaultCheckBox;
    }

    public void setButton(String button) {
        this.button = button;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setCloseOnBlankPart(boolean closeOnBlankPart) {
        this.closeOnBlankPart = closeOnBlankPart;
    }

    public void setCoinAmount(int coinAmount) {
        this.coinAmount = coinAmount;
    }

    public void setShowDefaultCheckBox(boolean showDefaultCheckBox) {
        this.showDefaultCheckBox = showDefaultCheckBox;
    }

    public void setText(String text) {
        this.text = text;
    }
}
