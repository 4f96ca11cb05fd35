// Stand-in for a Play Billing class under the garbled name two app files import (nothing of it is used).
package com.android.billingclient.api;

public final class ZA1 {
    private ZA1() {
    }
}
