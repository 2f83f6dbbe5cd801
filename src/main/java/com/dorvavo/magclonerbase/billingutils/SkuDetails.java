/*
 * Parses one product's JSON into its SKU, display price, price in micros and currency code, all
 * read once in the constructor.
 */
package com.dorvavo.magclonerbase.billingutils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A product's price as the store lists it.
 */
public class SkuDetails {

    private final String mSku;
    private final String mPrice;
    private final long mPriceAmountMicros;
    private final String mPriceCurrencyCode;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        // Invalid JSON throws JSONException to the caller.
        JSONObject json = new JSONObject(jsonSkuDetails);
        mSku = json.optString("productId");
        mPrice = json.optString("price");
        // optLong gives 0 when the key is missing or is not a number. Micros are millionths of the
        // currency unit, so 1990000 means 1.99.
        mPriceAmountMicros = json.optLong("price_amount_micros");
        mPriceCurrencyCode = json.optString("price_currency_code");
    }

    public String getSku() {
        return mSku;
    }

    public String getPrice() {
        return mPrice;
    }

    public long getPriceAmountMicros() {
        return mPriceAmountMicros;
    }

    public String getPriceCurrencyCode() {
        return mPriceCurrencyCode;
    }
}
