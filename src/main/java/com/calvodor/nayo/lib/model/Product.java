/*
 * A store product filled by deserialization or by the setters.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;

/** A store product as the server sends it. */
public class Product implements Serializable {
    private String productId;
    /**
     * The amount is kept as the string the server sends and is not parsed here, so callers that
     * need arithmetic must parse it themselves.
     */
    private String amount;
    private int subscribe;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getSubscribe() {
        return subscribe;
    }

    public void setSubscribe(int subscribe) {
        this.subscribe = subscribe;
    }
}
