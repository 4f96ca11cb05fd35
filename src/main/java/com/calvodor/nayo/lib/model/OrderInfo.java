/*
 * Serializable order record with three string ids, an original product id and an extend string,
 * set and read through plain accessors with no checks.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;

public class OrderInfo implements Serializable {

    private String extend;
    private String orderId;
    private String originalProductId;
    /**
     * Held separately from orderId; this class never relates or compares the two.
     */
    private String payOrderId;

    public String getExtend() {
        return extend;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOriginalProductId() {
        return originalProductId;
    }

    public String getPayOrderId() {
        return payOrderId;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOriginalProductId(String originalProductId) {
        this.originalProductId = originalProductId;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }
}
