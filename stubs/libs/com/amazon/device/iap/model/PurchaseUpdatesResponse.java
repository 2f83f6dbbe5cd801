// Stand-in for Amazon In-App Purchasing's PurchaseUpdatesResponse: the receipts of the user's
// purchases.
package com.amazon.device.iap.model;

import java.util.List;

public class PurchaseUpdatesResponse {

    private final List<Receipt> mReceipts;

    public PurchaseUpdatesResponse(List<Receipt> receipts) {
        mReceipts = receipts;
    }

    public List<Receipt> getReceipts() {
        return mReceipts;
    }
}
