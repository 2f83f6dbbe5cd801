// Stand-in for the in-app billing client (IabHelper), whose store billing service can't be had here
// and is not rebuilt. Setup and every later call answer BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
// so nothing is ever bought, owned or priced through it.
package com.dorvavo.magclonerbase.billingutils;

import android.content.Context;

import com.dorvavo.magclonerreader.utils.MCLog;

import java.util.List;

/**
 * Every call answers its listener at once on the calling thread with the one unavailable result,
 * and null for purchase or inventory; only consumeAsync accepts a null listener, and the
 * constructor keeps nothing.
 */
public class IabHelper {

    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

    public static final String ITEM_TYPE_INAPP = "inapp";
    public static final String ITEM_TYPE_SUBS = "subs";

    private static final String TAG = "IabHelper";

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    private final IabResult mUnavailable =
            new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, "Billing service unavailable on device.");

    public IabHelper(Context context, String base64PublicKey) {
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        MCLog.e(TAG, mUnavailable.toString());
        listener.onIabSetupFinished(mUnavailable);
    }

    public void launchPurchaseFlow(String sku, String itemType, OnIabPurchaseFinishedListener listener) {
        MCLog.v(TAG, "Purchase of " + sku + " (" + itemType + ") refused: " + mUnavailable.getMessage());
        listener.onIabPurchaseFinished(mUnavailable, null);
    }

    public void queryInventoryAsync(boolean querySkuDetails, List<String> itemSkus, List<String> subsSkus,
                                    QueryInventoryFinishedListener listener) {
        listener.onQueryInventoryFinished(mUnavailable, null);
    }

    public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
        if (listener != null) {
            listener.onConsumeFinished(purchase, mUnavailable);
        }
    }
}
