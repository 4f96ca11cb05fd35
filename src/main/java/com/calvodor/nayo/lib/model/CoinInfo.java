/*
 * Coin recharge page data, read only through getters and filled by deserialization.
 */
package com.calvodor.nayo.lib.model;

import java.io.Serializable;
import java.util.List;

/** The coin recharge page: the balance, the coins on hold and the coin products on sale. */
public class CoinInfo implements Serializable {
    private int leftCoins;
    /**
     * Coins on hold are kept apart from leftCoins, and this class never adds the two together.
     */
    private int frozenCoin;
    private String text;
    private String reChargeTips;
    private String agreementUrl;
    private String from;
    /**
     * The product list is null when the server sends none.
     */
    private List<CoinProduct> productCoins;

    public int getLeftCoins() {
        return leftCoins;
    }

    public int getFrozenCoin() {
        return frozenCoin;
    }

    public String getText() {
        return text;
    }

    public String getReChargeTips() {
        return reChargeTips;
    }

    public String getAgreementUrl() {
        return agreementUrl;
    }

    public String getFrom() {
        return from;
    }

    public List<CoinProduct> getProductCoins() {
        return productCoins;
    }
}
