/*
 * Holds the content of one purchase prompt: button text, body text, a title and the Product being
 * offered. Each value is stored and returned unchanged.
 */
package com.calvodor.nayo.model;

import com.calvodor.nayo.lib.model.Product;

import java.io.Serializable;

public class PurchasePrompt implements Serializable {

    private String button;
    /**
     * Returned by reference, so changes made to the Product through the getter affect this prompt.
     */
    private Product product;
    private String text;
    private String tittle;

    public String getButton() {
        return button;
    }

    public void setButton(String button) {
        this.button = button;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTittle() {
        return tittle;
    }

    public void setTittle(String tittle) {
        this.tittle = tittle;
    }
}
