// Stand-in for Play Billing's product details (com.android.billingclient.api.ProductDetails, a final class)
// under the garbled name the app's payment code names; nothing of it is called.
package com.android.billingclient.api;

public final class NM3 {
    private NM3() {
    }
}
