/*
 * Holds the details of one payment order: amount, product type, currency code, product id and
 * order id. The single constructor requires all five values, and each setter can replace a value
 * later.
 */
package com.calvodor.nayo.model;

/**
 * 支付信息
 */
public class PayInfo {
    /**
     * The amount is a String, so it is never rounded here; any arithmetic needs parsing by the
     * caller.
     */
    private String payAmount;//付款金额
    private String payProductType;
    private String priceCurrencyCode; //货币码
    private String productId; //商品标识
    private String orderId; //下单id

    /**
     * All five parameters are Strings, so passing them in the wrong order still compiles; keep the
     * order amount, product type, currency code, product id, order id.
     */
    public PayInfo(String payAmount, String payProductType, String priceCurrencyCode,
            String productId, String orderId) {
        this.payAmount = payAmount;
        this.payProductType = payProductType;
        this.priceCurrencyCode = priceCurrencyCode;
        this.productId = productId;
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getPayProductType() {
        return payProductType;
    }

    public void setPayProductType(String payProductType) {
        this.payProductType = payProductType;
    }

    public String getPriceCurrencyCode() {
        return priceCurrencyCode;
    }

    public void setPriceCurrencyCode(String priceCurrencyCode) {
        this.priceCurrencyCode = priceCurrencyCode;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
