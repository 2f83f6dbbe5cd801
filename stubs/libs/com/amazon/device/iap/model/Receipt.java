// Stand-in for Amazon In-App Purchasing's Receipt. The stand-in PurchasingService never issues
// one.
package com.amazon.device.iap.model;

public class Receipt {

    private final String mReceiptId;
    private final String mSku;
    private final ProductType mProductType;

    public Receipt(String receiptId, String sku, ProductType productType) {
        mReceiptId = receiptId;
        mSku = sku;
        mProductType = productType;
    }

    public String getReceiptId() {
        return mReceiptId;
    }

    public String getSku() {
        return mSku;
    }

    public ProductType getProductType() {
        return mProductType;
    }
}
