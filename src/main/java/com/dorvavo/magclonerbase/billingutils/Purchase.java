/*
 * Parses the store's purchase JSON once, in the constructor, and keeps the raw JSON text and its
 * signature unchanged next to the fields read from it. The getters only return those stored
 * values.
 */
package com.dorvavo.magclonerbase.billingutils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One purchase as the store reports it: its signed JSON and the fields the server needs.
 */
public class Purchase {

    private final String mItemType;
    private final String mOriginalJson;
    private final String mSignature;
    private final String mOrderId;
    private final String mPackageName;
    private final String mSku;
    private final String mToken;

    public Purchase(String itemType, String jsonPurchaseInfo, String signature) throws JSONException {
        mItemType = itemType;
        mOriginalJson = jsonPurchaseInfo;
        mSignature = signature;
        // Malformed JSON throws JSONException out of the constructor, so no Purchase is built from
        // it.
        JSONObject json = new JSONObject(jsonPurchaseInfo);
        // optString returns an empty string, not null, when a key is missing, so absent fields
        // read as empty.
        mOrderId = json.optString("orderId");
        mPackageName = json.optString("packageName");
        mSku = json.optString("productId");
        // "token" is tried first and "purchaseToken" is the fallback: JSON with only purchaseToken
        // "abc" gives "abc", and JSON with neither gives an empty string.
        mToken = json.optString("token", json.optString("purchaseToken"));
    }

    public String getItemType() {
        return mItemType;
    }

    public String getOriginalJson() {
        return mOriginalJson;
    }

    public String getSignature() {
        return mSignature;
    }

    public String getOrderId() {
        return mOrderId;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public String getSku() {
        return mSku;
    }

    public String getToken() {
        return mToken;
    }
}
