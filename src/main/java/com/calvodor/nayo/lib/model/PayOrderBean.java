/*
 * Carries identifiers and routing data for a payment order: an order id, a pay order id and uuid,
 * a third-party order id and token, a redirect url and a currency code, all as Strings.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;

public class PayOrderBean implements Serializable {
    /**
     * The id fields coexist and are set independently; the class does not link them or check them
     * against each other.
     */
    private String orderId;
    private String payOrderId;
    private String thirdOrderId;
    private String payOrderUuid;
    private String thirdToken;
    private String redirectUrl;
    /**
     * Any check on the currency format is left to callers, since the setter stores whatever string
     * it receives.
     */
    private String currencyCode;

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPayOrderId() {
        return payOrderId;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    public String getThirdOrderId() {
        return thirdOrderId;
    }

    public void setThirdOrderId(String thirdOrderId) {
        this.thirdOrderId = thirdOrderId;
    }

    public String getPayOrderUuid() {
        return payOrderUuid;
    }

    public void setPayOrderUuid(String payOrderUuid) {
        this.payOrderUuid = payOrderUuid;
    }

    public String getThirdToken() {
        return thirdToken;
    }

    public void setThirdToken(String thirdToken) {
        this.thirdToken = thirdToken;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }
}
