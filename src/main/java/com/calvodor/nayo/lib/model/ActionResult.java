/*
 * Serializable bean with three mutable fields, two ints and a message string, each exposed through
 * a plain getter and setter. There is no validation, and the defaults are Java's 0 and null.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;

public class ActionResult implements Serializable {

    private int actionType;
    private int leftTimes;
    private String msg;

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public int getLeftTimes() {
        return leftTimes;
    }

    public void setLeftTimes(int leftTimes) {
        this.leftTimes = leftTimes;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
