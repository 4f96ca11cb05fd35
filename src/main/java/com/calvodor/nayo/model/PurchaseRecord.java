/*
 * Pairs a billing library Purchase with a SKU type string. Two records count as equal when their
 * purchase tokens match, whatever their SKU types are.
 */
package com.calvodor.nayo.model;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.billingclient.api.Purchase;

import java.io.Serializable;

public class PurchaseRecord implements Serializable {

    private String skuType;
    private Purchase purchase;

    public PurchaseRecord(Purchase purchase, String skuType) {
        this.purchase = purchase;
        this.skuType = skuType;
    }

    /**
     * TextUtils.equals treats two null tokens as equal. Both records need a non-null purchase,
     * because the token is read from each of them without a check.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (!(obj instanceof PurchaseRecord)) {
            return false;
        } else {
            PurchaseRecord anotherPurchase = (PurchaseRecord) obj;
            return TextUtils.equals(anotherPurchase.getPurchase().getPurchaseToken(), this.purchase.getPurchaseToken());
        }
    }

    public Purchase getPurchase() {
        return this.purchase;
    }

    public String getSkuType() {
        return this.skuType;
    }

    public void setPurchase(Purchase purchase) {
        this.purchase = purchase;
    }

    public void setSkuType(String skuType) {
        this.skuType = skuType;
    }
}
