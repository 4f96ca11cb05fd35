/*
 * Popup settings the server sends, exposed only through getters, so the fields are filled by
 * deserialization and not by app code.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;
import java.util.List;

/** A server-sent popup with a main and a cancel button (boost to use, reasons to pick). */
public class BSN implements Serializable {
    /**
     * Tells whether the user may dismiss the popup without pressing a button.
     */
    private boolean canClose;
    private String subTitle;
    private String buttonName;
    private String buttonSubName;
    private String cancelButtonName;
    /**
     * The action code of the main button is an integer whose meaning the server defines; it reads
     * 0 when absent.
     */
    private int buttonAction;
    /**
     * The configs list is null when the server omits it.
     */
    private List<String> configs;

    public boolean isCanClose() {
        return canClose;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getButtonName() {
        return buttonName;
    }

    public String getButtonSubName() {
        return buttonSubName;
    }

    public String getCancelButtonName() {
        return cancelButtonName;
    }

    public int getButtonAction() {
        return buttonAction;
    }

    public List<String> getConfigs() {
        return configs;
    }
}
