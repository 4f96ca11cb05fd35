/*
 * A box task with its id, texts, icon and price. The price is primitive and reads 0 when absent,
 * while discountPrice is boxed, so an absent discount is null rather than 0.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;

/** A task of a box: name, text, icon and price (with its discount). */
public class BoxTaskItem implements Serializable {
    private String id;
    private String name;
    private String desc;
    private String icon;
    private int price;
    /**
     * Null means there is no discount, which is distinct from a discount price of 0. For example,
     * price 100 with null means no discount, and price 100 with 80 means a discount to 80.
     */
    private Integer discountPrice;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public Integer getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(Integer discountPrice) {
        this.discountPrice = discountPrice;
    }
}
