// Stand-in for Google Play Billing (com.android.billingclient:billing is not served here): a
// purchase that BillingClient delivers is always in the purchased state.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public class Purchase {
    private final String sku;
    private final String purchaseToken;

    Purchase(String sku, String purchaseToken) {
        this.sku = sku;
        this.purchaseToken = purchaseToken;
    }

    public int getPurchaseState() {
        return PurchaseState.PURCHASED;
    }

    public List<String> getSkus() {
        return Collections.singletonList(sku);
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public @interface PurchaseState {
        int PURCHASED = 1;
    }
}
