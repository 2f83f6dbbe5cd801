// Stand-in for Amazon In-App Purchasing's PurchasingService. There is no app store here, so it
// answers unpaid: product data is not supported, every purchase fails with no receipt, and the
// user owns nothing. The store user is one id per install, kept in the app's preferences.
// Answers go to the registered listener on the main thread.
package com.amazon.device.iap;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.amazon.device.iap.model.FulfillmentResult;
import com.amazon.device.iap.model.ProductDataResponse;
import com.amazon.device.iap.model.PurchaseResponse;
import com.amazon.device.iap.model.PurchaseUpdatesResponse;
import com.amazon.device.iap.model.Receipt;
import com.amazon.device.iap.model.UserData;
import com.amazon.device.iap.model.UserDataResponse;

import java.util.Collections;
import java.util.Set;
import java.util.UUID;

/**
 * registerListener keeps the listener and application context; each request builds its answer at
 * once and posts it to the main looper, where it runs only if a listener is registered by then.
 * getUserData reads sContext, so registerListener must come first.
 */
public final class PurchasingService {

    private static final String TAG = "PurchasingService";
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());
    private static PurchasingListener sListener;
    private static Context sContext;

    private PurchasingService() {
    }

    public static void registerListener(Context context, PurchasingListener listener) {
        sListener = listener;
        sContext = context.getApplicationContext();
    }

    /**
     * Returns void here, where the library's request methods return a RequestId for matching
     * answers.
     */
    public static void getUserData() {
        android.content.SharedPreferences prefs = sContext.getSharedPreferences("iap_stand_in", Context.MODE_PRIVATE);
        String userId = prefs.getString("user", null);
        if (userId == null) {
            userId = UUID.randomUUID().toString();
            prefs.edit().putString("user", userId).apply();
        }
        final UserDataResponse response = new UserDataResponse(UserDataResponse.RequestStatus.SUCCESSFUL, new UserData(userId));
        deliver(new Runnable() {
            @Override
            public void run() {
                sListener.onUserDataResponse(response);
            }
        });
    }

    public static void getProductData(Set<String> skus) {
        final ProductDataResponse response = new ProductDataResponse(ProductDataResponse.RequestStatus.NOT_SUPPORTED);
        deliver(new Runnable() {
            @Override
            public void run() {
                sListener.onProductDataResponse(response);
            }
        });
    }

    public static void purchase(String sku) {
        final PurchaseResponse response = new PurchaseResponse(PurchaseResponse.RequestStatus.FAILED, null);
        deliver(new Runnable() {
            @Override
            public void run() {
                sListener.onPurchaseResponse(response);
            }
        });
    }

    public static void getPurchaseUpdates(boolean reset) {
        final PurchaseUpdatesResponse response = new PurchaseUpdatesResponse(Collections.<Receipt>emptyList());
        deliver(new Runnable() {
            @Override
            public void run() {
                sListener.onPurchaseUpdatesResponse(response);
            }
        });
    }

    /** Nothing is ever granted, so there is nothing to fulfil. */
    public static void notifyFulfillment(String receiptId, FulfillmentResult result) {
        Log.v(TAG, "notifyFulfillment " + receiptId + " " + result);
    }

    private static void deliver(final Runnable answer) {
        sMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (sListener != null) {
                    answer.run();
                }
            }
        });
    }
}
