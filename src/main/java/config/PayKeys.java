package config;

import app.config3.StringTable;

/**
 * Keys of the payment parameters and stored payment values. Their values were hidden: each is its own name,
 * and a key that the other payment code writes under another name is that same key.
 */
public final class PayKeys {

    public static final String KEY_ACCOUNT_TOKEN = StringTable.KEY_ACCOUNT_ID;
    public static final String PARAM_ACCOUNT_ID = StringTable.PARAM_ACCOUNT_ID;
    public static final String KEY_COUNTRY_CODE = StringTable.KEY_COUNTRY_CODE;
    public static final String KEY_REVENUE_RATIO = StringTable.revenueRateKey;
    public static final String KEY_IS_VIP = StringTable.KEY_IS_VIP;
    public static final String KEY_VIP_STATE = "KEY_VIP_STATE";
    public static final String KEY_VIP_INFO = "KEY_VIP_INFO";
    public static final String KEY_COIN_STATE = "KEY_COIN_STATE";
    public static final String KEY_COIN_PENDING = "KEY_COIN_PENDING";
    public static final String KEY_HAS_PRIVILEGE = "KEY_HAS_PRIVILEGE";

    /** Payment parameters (one map per purchase). */
    public static final String TYPE = "TYPE";
    public static final String SUB_TYPE = StringTable.payProductTypeKey;
    public static final String PRODUCT_ID = StringTable.PRODUCT_ID;
    public static final String REAL_AMOUNT = StringTable.payAmountKey;
    public static final String COIN_AMOUNT = StringTable.coinAmountKey;
    public static final String KEY_PRODUCT_TYPE = TYPE;
    public static final String KEY_PAY_PRODUCT_TYPE = SUB_TYPE;
    public static final String KEY_PRODUCT_ID = PRODUCT_ID;
    public static final String KEY_PAY_AMOUNT = REAL_AMOUNT;
    public static final String KEY_COIN_AMOUNT = COIN_AMOUNT;

    /** Product types. */
    public static final String COIN_TYPE = "COIN_TYPE";
    public static final String TYPE_COIN = COIN_TYPE;
    public static final String TYPE_VIP = "TYPE_VIP";
    public static final String TYPE_PRIVILEGE = "TYPE_PRIVILEGE";
    public static final String TYPE_SILENT = "TYPE_SILENT";

    private PayKeys() {
    }

    public static String getVipInfoKey() {
        return KEY_VIP_INFO;
    }
}
