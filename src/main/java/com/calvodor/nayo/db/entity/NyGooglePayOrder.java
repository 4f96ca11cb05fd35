/*
 * Room entity for one row of google_pay_order. The order id is the primary key, and every other
 * field is a plain column that Room reads and writes through its getter and setter. The amounts
 * and types are stored as strings, exactly as set, with no parsing or checking here.
 */
package com.calvodor.nayo.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A Play order placed by the app (PayDb table google_pay_order), kept until the server has verified it. */
@Entity(tableName = "google_pay_order")
public class NyGooglePayOrder {

    @PrimaryKey
    @NonNull
    private String orderId = "";
    private String productId;
    private String productType;
    private String payProductType;
    /**
     * Both amounts are free text, so a non-numeric value is stored as given and any conversion
     * falls to the reader.
     */
    private String payAmount;
    private String coinAmount;
    /**
     * A plain long column; the entity does not fix its unit.
     */
    private long createTime;
    /**
     * Free-form extra text stored alongside the order.
     */
    private String ext;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getPayProductType() {
        return payProductType;
    }

    public void setPayProductType(String payProductType) {
        this.payProductType = payProductType;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getCoinAmount() {
        return coinAmount;
    }

    public void setCoinAmount(String coinAmount) {
        this.coinAmount = coinAmount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }
}
