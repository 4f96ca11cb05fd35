/*
 * Serializable set of user search criteria: age, height and income ranges as left and right ints,
 * a distance, flags and type strings. No method checks that a left value is not above its right
 * value, or that the income string agrees with the income range. Ints start at 0, booleans false
 * and strings null.
 */
package com.calvodor.nayo.model;

import java.io.Serializable;

public class UserFilter implements Serializable {
    private int ageLeft;
    private int ageRight;
    private int distance;
    private int heightLeft;
    private int heightRight;
    private String income;
    private int incomeLeft;
    private int incomeRight;
    private boolean isReal;
    private boolean isVip;
    private String msg;
    /**
     * Kept separate from the boolean isReal: setReal(int) writes this field and setReal(boolean)
     * writes isReal.
     */
    private int real;
    private String rsType;
    private int sendPrivatePhoto;
    private String type;
    private int verified;

    public int getAgeLeft() {
        return this.ageLeft;
    }

    public int getAgeRight() {
        return this.ageRight;
    }

    public int getDistance() {
        return this.distance;
    }

    public int getHeightLeft() {
        return this.heightLeft;
    }

    public int getHeightRight() {
        return this.heightRight;
    }

    public String getIncome() {
        return this.income;
    }

    public int getIncomeLeft() {
        return this.incomeLeft;
    }

    public int getIncomeRight() {
        return this.incomeRight;
    }

    public String getMsg() {
        return this.msg;
    }

    /**
     * Reads the int field real, while isReal returns the boolean isReal, so the two can disagree.
     */
    public int getReal() {
        return this.real;
    }

    public String getRsType() {
        return this.rsType;
    }

    public int getSendPrivatePhoto() {
        return this.sendPrivatePhoto;
    }

    public String getType() {
        return this.type;
    }

    public int getVerified() {
        return this.verified;
    }

    public boolean isReal() {
        return this.isReal;
    }

    public boolean isVip() {
        return this.isVip;
    }

    public void setAgeLeft(int ageLeft) {
        this.ageLeft = ageLeft;
    }

    public void setAgeRight(int ageRight) {
        this.ageRight = ageRight;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setHeightLeft(int heightLeft) {
        this.heightLeft = heightLeft;
    }

    public void setHeightRight(int heightRight) {
        this.heightRight = heightRight;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public void setIncomeLeft(int incomeLeft) {
        this.incomeLeft = incomeLeft;
    }

    public void setIncomeRight(int incomeRight) {
        this.incomeRight = incomeRight;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * The int overload, so passing a literal such as 1 lands here and not in setReal(boolean).
     */
    public void setReal(int real) {
        this.real = real;
    }

    public void setRsType(String rsType) {
        this.rsType = rsType;
    }

    public void setSendPrivatePhoto(int sendPrivatePhoto) {
        this.sendPrivatePhoto = sendPrivatePhoto;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVerified(int verified) {
        this.verified = verified;
    }

    public void setVip(boolean vip) {
        this.isVip = vip;
    }

    /**
     * Writes only the boolean isReal and leaves the int real untouched; Java picks this overload
     * when the argument is a boolean.
     */
    public void setReal(boolean isReal) {
        this.isReal = isReal;
    }
}
