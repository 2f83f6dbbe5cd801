package com.dorvavo.magclonerbase.billingutils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.dorvavo.magclonerreader.utils.MCLog;

import java.util.List;

/**
 * Stand-in for the in-app billing client of the store app. The real client talks to the store's
 * billing service, which can't be had here, and it is not rebuilt: startSetup looks for and binds
 * to that service, and with no service on the device (or one this build has no client for) setup
 * reports BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE. Every later call answers with that same
 * failure, so nothing is ever bought, owned or priced through it.
 */
public class IabHelper {

    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

    public static final String ITEM_TYPE_INAPP = "inapp";
    public static final String ITEM_TYPE_SUBS = "subs";

    private static final String TAG = "IabHelper";
    private static final String BILLING_SERVICE_ACTION = "com.android.vending.billing.InAppBillingService.BIND";
    private static final String STORE_PACKAGE = "com.android.vending";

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

    private final Context mContext;
    // The licence key the store's signatures would be checked with (Security)
    private final String mSignatureBase64;
    private IabResult mSetupResult;

    public IabHelper(Context context, String base64PublicKey) {
        mContext = context.getApplicationContext();
        mSignatureBase64 = base64PublicKey;
    }

    public void startSetup(final OnIabSetupFinishedListener listener) {
        Intent serviceIntent = new Intent(BILLING_SERVICE_ACTION).setPackage(STORE_PACKAGE);
        List<?> services = mContext.getPackageManager().queryIntentServices(serviceIntent, 0);
        if (services == null || services.isEmpty()) {
            finishSetup(listener, "Billing service unavailable on device.");
            return;
        }
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                mContext.unbindService(this);
                finishSetup(listener, "This build has no client for the store's billing service.");
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        if (!mContext.bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE)) {
            finishSetup(listener, "Billing service unavailable on device.");
        }
    }

    private void finishSetup(OnIabSetupFinishedListener listener, String message) {
        mSetupResult = new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, message);
        MCLog.e(TAG, mSetupResult.toString());
        if (listener != null) {
            listener.onIabSetupFinished(mSetupResult);
        }
    }

    public void launchPurchaseFlow(String sku, String itemType, OnIabPurchaseFinishedListener listener) {
        MCLog.v(TAG, "Purchase of " + sku + " (" + itemType + ") refused: " + getFailure().getMessage());
        listener.onIabPurchaseFinished(getFailure(), null);
    }

    public void queryInventoryAsync(boolean querySkuDetails, List<String> itemSkus, List<String> subsSkus,
                                    QueryInventoryFinishedListener listener) {
        listener.onQueryInventoryFinished(getFailure(), null);
    }

    public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
        if (listener != null) {
            listener.onConsumeFinished(purchase, getFailure());
        }
    }

    private IabResult getFailure() {
        return mSetupResult != null ? mSetupResult
                : new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, "Billing setup is not finished.");
    }
}
