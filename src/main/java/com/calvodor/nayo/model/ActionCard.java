/*
 * Holds one action card's button label, attached Product, body text and title, with plain getters
 * and setters, and is Serializable so a whole card can be passed by Java serialization.
 */
package com.calvodor.nayo.model;

import com.google.gson.annotations.SerializedName;
import com.calvodor.nayo.lib.model.Product;

import java.io.Serializable;

public class ActionCard implements Serializable {
    private String button;
    private Product product;
    private String text;
    /**
     * Gson reads the title from either the key tittle or the key title, but always writes it back
     * under tittle.
     */
    @SerializedName(value = "tittle", alternate = {"title"})
    private String title;

    public String getButton() {
        return this.button;
    }

    public Product getProduct() {
        return this.product;
    }

    public String getText() {
        return this.text;
    }

    public String getTitle() {
        return this.title;
    }

    public void setButton(String button) {
        this.button = button;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
