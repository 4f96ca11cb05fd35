/*
 * Room entity caching one product's price in google_product. The product id is the primary key,
 * and the price is held as a currency code plus an amount in micros, so no floating-point value is
 * stored. Saving a row with an id already present affects that same row key.
 */
package com.calvodor.nayo.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A Play product's price as last seen by the app (PayDb table google_product). */
@Entity(tableName = "google_product")
public class NyGoogleProduct {

    @PrimaryKey
    @NonNull
    private String productId = "";
    private String productType;
    private String priceCurrencyCode;
    /**
     * The price in millionths of the currency unit; for example, 1990000 micros is 1.99 in the
     * currency named by priceCurrencyCode.
     */
    private long priceAmountMicros;
    /**
     * ext and ext1 are free-form text columns; this class gives them no structure.
     */
    private String ext;
    private String ext1;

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

    public String getPriceCurrencyCode() {
        return priceCurrencyCode;
    }

    public void setPriceCurrencyCode(String priceCurrencyCode) {
        this.priceCurrencyCode = priceCurrencyCode;
    }

    public long getPriceAmountMicros() {
        return priceAmountMicros;
    }

    public void setPriceAmountMicros(long priceAmountMicros) {
        this.priceAmountMicros = priceAmountMicros;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getExt1() {
        return ext1;
    }

    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }
}
