/*
 * Describes a purchase as a serializable bean: a product id, an SKU type and list, a params map, a
 * pay type, a thirdOrderId, a PayOrderBean and an error code. The nested Builder fills only four
 * of these fields through chained setters and build; the rest are set afterwards through the plain
 * setters.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class PurchaseOrder implements Serializable {
    private String errorCode;
    private PayOrderBean orderV2;
    /**
     * Declared as HashMap rather than Map, so callers and the Builder must pass a HashMap.
     */
    private HashMap<String, String> params;
    private String payType;
    private String productId;
    private List<String> skuList;
    private String skuType;
    private String thirdOrderId;

    public String getErrorCode() {
        return this.errorCode;
    }

    public PayOrderBean getOrderV2() {
        return this.orderV2;
    }

    public HashMap<String, String> getParams() {
        return this.params;
    }

    public String getPayType() {
        return this.payType;
    }

    public String getProductId() {
        return this.productId;
    }

    public List<String> getSkuList() {
        return this.skuList;
    }

    public String getSkuType() {
        return this.skuType;
    }

    public String getThirdOrderId() {
        return this.thirdOrderId;
    }

    public void setErrorCode(String str) {
        this.errorCode = str;
    }

    public void setOrderV2(PayOrderBean payOrderBean) {
        this.orderV2 = payOrderBean;
    }

    public void setParams(HashMap<String, String> hashMap) {
        this.params = hashMap;
    }

    public void setPayType(String str) {
        this.payType = str;
    }

    public void setProductId(String str) {
        this.productId = str;
    }

    public void setSkuList(List<String> list) {
        this.skuList = list;
    }

    public void setSkuType(String str) {
        this.skuType = str;
    }

    public void setThirdOrderId(String str) {
        this.thirdOrderId = str;
    }

    /**
     * Collects sku, skuType, skuList and params through setters that return this, so calls can be
     * chained before build.
     */
    public static class Builder {
        private HashMap<String, String> params;
        private String sku;
        private List<String> skuList;
        private String skuType;

        /**
         * Creates a new PurchaseOrder on each call and copies the four held values into it, so
         * errorCode, orderV2, payType and thirdOrderId stay null. Calling build twice gives two
         * orders that share the same params map and SKU list references.
         */
        public PurchaseOrder build() {
            PurchaseOrder purchaseOrder = new PurchaseOrder();
            // The builder's sku becomes productId; no separate sku field exists on the order.
            purchaseOrder.setProductId(this.sku);
            purchaseOrder.setParams(this.params);
            purchaseOrder.setSkuType(this.skuType);
            purchaseOrder.setSkuList(this.skuList);
            return purchaseOrder;
        }

        public Builder setParams(HashMap<String, String> hashMap) {
            this.params = hashMap;
            return this;
        }

        public Builder setSku(String str) {
            this.sku = str;
            return this;
        }

        public Builder setSkuList(List<String> list) {
            this.skuList = list;
            return this;
        }

        public Builder setSkuType(String str) {
            this.skuType = str;
            return this;
        }
    }
}
