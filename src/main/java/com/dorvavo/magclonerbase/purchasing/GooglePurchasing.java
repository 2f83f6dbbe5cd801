/*
 * Runs Google Play purchases through IabHelper, and a purchase only counts once the server accepts
 * it. Each purchase flow opens the loading dialog, launches the Play flow and, on success, posts
 * the purchase to AppRequests; the server's answer then decides between the base class's
 * completion calls and purchaseFailed. In-app issue and credit purchases are consumed only after
 * the server grants them. Restore sends every purchase the store still holds and waits for all the
 * answers before refreshing. Price queries copy store details onto the given objects and into
 * Pricing.
 */
package com.dorvavo.magclonerbase.purchasing;

import android.content.Context;
import android.support.annotation.Nullable;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorvavo.magclonerbase.billingutils.IabHelper;
import com.dorvavo.magclonerbase.billingutils.IabResult;
import com.dorvavo.magclonerbase.billingutils.Inventory;
import com.dorvavo.magclonerbase.billingutils.Purchase;
import com.dorvavo.magclonerbase.billingutils.SkuDetails;
import com.dorvavo.magclonerbase.requests.AppRequests;
import com.dorvavo.magclonerreader.analytics.AnalyticsSuite;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.Magazine;
import com.dorvavo.magclonerreader.datamodel.v5.BaseJsonResponse;
import com.dorvavo.magclonerreader.datamodel.v5.PurchaseIssueResponse;
import com.dorvavo.magclonerreader.datamodel.v5.SubsInfoAppData;
import com.dorvavo.magclonerreader.utils.MCLog;
import com.dorvavo.magclonerreader.utils.OnPurchaseComplete;

import java.util.ArrayList;
import java.util.List;

/**
 * Google Play purchasing through IabHelper. The store only takes the payment: every purchase is
 * sent to the server (signed purchase data or subscription token) and is granted only when the
 * server answers success. Store prices are written to Pricing and onto the issues and
 * subscriptions asked about.
 */
public class GooglePurchasing extends PurchasingBase {

    /**
     * Log tag for the setup, failure and price messages.
     */
    private static final String TAG = "GooglePurchasing";

    /**
     * Shared price store, written by both price queries: display price by SKU, and full data by
     * SKU for issues or by subscription id for subscriptions.
     */
    private final Pricing mPricing;
    /**
     * Play billing helper. Setup is started once, in the constructor, and every flow, query and
     * consume call goes through it.
     */
    private final IabHelper mIabHelper;
    /**
     * Kept alongside the base class's copy so this class can drive the loading dialog and the
     * refresh after a restore; when null, those calls do nothing.
     */
    @Nullable
    private OnPurchaseComplete mOnPurchaseComplete;

    public GooglePurchasing(Context context, Pricing pricing, AppRequests appRequests, IabHelper iabHelper, AnalyticsSuite analytics) {
        super(context, appRequests, analytics);
        mPricing = pricing;
        mIabHelper = iabHelper;
        // Setup starts asynchronously as soon as the object is built, and its result is only
        // logged here.
        mIabHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            @Override
            public void onIabSetupFinished(IabResult result) {
                MCLog.v(TAG, "Billing setup: " + result);
            }
        });
    }

    /**
     * Stores the listener both in the base class and in this class's own field, which the dialog
     * helpers and restoreAnswered read.
     */
    @Override
    public void setOnPurchaseComplete(@Nullable OnPurchaseComplete onPurchaseComplete) {
        super.setOnPurchaseComplete(onPurchaseComplete);
        mOnPurchaseComplete = onPurchaseComplete;
    }

    /**
     * Returns true in every case, whether the base class took the request or the Play flow was
     * launched. The Play flow runs only when the base call returns false, and it buys the issue
     * SKU as an in-app item.
     */
    @Override
    public boolean startIssuePurchase(Context context, final Issue issue, String issueSku) {
        // Free issues and missing SKUs are handled by the base class
        if (!super.startIssuePurchase(context, issue, issueSku)) {
            showLoadingDialog();
            // A failed or cancelled flow goes to purchaseNotMade. A completed one must still be
            // granted by the server before the issue counts as bought.
            mIabHelper.launchPurchaseFlow(issueSku, IabHelper.ITEM_TYPE_INAPP, new IabHelper.OnIabPurchaseFinishedListener() {
                @Override
                public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
                    if (result.isFailure()) {
                        purchaseNotMade(result);
                    } else {
                        verifyIssuePurchase(purchase, issue);
                    }
                }
            });
        }
        return true;
    }

    /**
     * Posts the signed purchase data for server verification. On success the caller gets the issue
     * from the answer when there is one, or else the issue that was bought. On a refusal the
     * original issue goes back with success false. A network error goes to purchaseFailed without
     * consuming, so the purchase stays with the store and restorePurchases can send it again.
     */
    private void verifyIssuePurchase(final Purchase purchase, final Issue issue) {
        mAppRequests.purchaseVerifySingleIssueGoogle(purchase.getOriginalJson(), purchase.getSignature(),
                new Response.Listener<PurchaseIssueResponse>() {
                    @Override
                    public void onResponse(PurchaseIssueResponse response) {
                        boolean success = response != null && response.success;
                        if (success) {
                            // Only a granted issue is consumed, so a refused one can be sent again
                            mIabHelper.consumeAsync(purchase, null);
                            mAnalyticsSuite.buyIssue(issue);
                        }
                        Issue purchased = success && response.getIssue() != null ? response.getIssue() : issue;
                        purchaseIssueComplete(success, false, false, true, purchased);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        purchaseFailed();
                    }
                });
    }

    /**
     * A null subscription is ignored and no dialog opens. Auto-renewing subscriptions are bought
     * as the SUBS type and are never consumed here.
     */
    @Override
    public void startAutoSubPurchase(final SubsInfoAppData sub) {
        if (sub == null) {
            return;
        }
        showLoadingDialog();
        mIabHelper.launchPurchaseFlow(sub.getInAppPurchaseString(), IabHelper.ITEM_TYPE_SUBS, new IabHelper.OnIabPurchaseFinishedListener() {
            @Override
            public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
                if (result.isFailure()) {
                    purchaseNotMade(result);
                    return;
                }
                // The server gets its own subscription id together with the store's order id,
                // token, package and SKU. A null answer counts as a failure, and analytics are
                // recorded only after a successful completion.
                mAppRequests.purchaseAutoSubGoogle2(String.valueOf(sub.getSubscriptionId()), purchase.getOrderId(),
                        purchase.getToken(), purchase.getPackageName(), purchase.getSku(),
                        new Response.Listener<BaseJsonResponse>() {
                            @Override
                            public void onResponse(BaseJsonResponse response) {
                                if (response != null && response.success) {
                                    purchaseAutoSubComplete(true);
                                    mAnalyticsSuite.buySubscription(sub);
                                } else {
                                    purchaseFailed();
                                }
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                purchaseFailed();
                            }
                        });
            }
        });
    }

    /**
     * Buys a credit subscription for one title as a one-time in-app item. Both arguments must be
     * non-null, or nothing happens and no dialog opens.
     */
    @Override
    public void startCreditSubPurchase(final SubsInfoAppData sub, final Magazine magazine) {
        if (sub == null || magazine == null) {
            return;
        }
        // Marks a credit purchase as in progress. Every outcome below sets it back to null: a
        // failed flow, a server answer or a network error.
        mPurchasingCredit = sub;
        showLoadingDialog();
        mIabHelper.launchPurchaseFlow(sub.getInAppPurchaseString(), IabHelper.ITEM_TYPE_INAPP, new IabHelper.OnIabPurchaseFinishedListener() {
            @Override
            public void onIabPurchaseFinished(IabResult result, final Purchase purchase) {
                if (result.isFailure()) {
                    mPurchasingCredit = null;
                    purchaseNotMade(result);
                    return;
                }
                // The title guid and the subscription id tell the server what to grant. The item
                // is consumed only on success, so it can be bought again later.
                mAppRequests.purchaseCreditSubscription(magazine.getTitleGuid(), sub.getSubscriptionId(),
                        purchase.getOriginalJson(), purchase.getSignature(),
                        new Response.Listener<BaseJsonResponse>() {
                            @Override
                            public void onResponse(BaseJsonResponse response) {
                                mPurchasingCredit = null;
                                boolean success = response != null && response.success;
                                if (success) {
                                    mIabHelper.consumeAsync(purchase, null);
                                    mAnalyticsSuite.buySubscription(sub);
                                }
                                // Called on both outcomes. On a refusal the purchase error then
                                // follows through purchaseFailed.
                                creditPurchaseComplete(success, true);
                                if (!success) {
                                    purchaseFailed();
                                }
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                mPurchasingCredit = null;
                                purchaseFailed();
                            }
                        });
            }
        });
    }

    /**
     * Sends every purchase the store still holds for the user to the server again, then refreshes
     * the issues and subscriptions.
     */
    @Override
    public void restorePurchases() {
        // A failed inventory query ends in the purchase error. An empty inventory only closes the
        // dialog and refreshes nothing.
        showLoadingDialog();
        // false asks only for owned purchases without product details, so no SKU lists are passed.
        mIabHelper.queryInventoryAsync(false, null, null, new IabHelper.QueryInventoryFinishedListener() {
            @Override
            public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
                if (result.isFailure()) {
                    purchaseFailed();
                    return;
                }
                List<Purchase> purchases = inventory.getAllPurchases();
                if (purchases.isEmpty()) {
                    hideLoadingDialog();
                    return;
                }
                // A one-element array lets all the anonymous listeners decrement one shared
                // counter. Each request gets either a response or an error, and both count as an
                // answer. With three purchases the counter goes 3, 2, 1, and at 0 the dialog
                // closes and the data refreshes.
                final int[] waiting = {purchases.size()};
                // Shared by all the restore requests. An error counts as an answer, so a failing
                // request cannot hold the dialog open.
                Response.ErrorListener errorListener = new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        restoreAnswered(waiting);
                    }
                };
                for (final Purchase purchase : purchases) {
                    // Subscription purchases are sent through the subscription call and are never
                    // consumed. Any other item type is sent as an issue purchase and consumed once
                    // granted.
                    if (IabHelper.ITEM_TYPE_SUBS.equals(purchase.getItemType())) {
                        // The store's record holds the product, not the server's subscription id
                        mAppRequests.purchaseAutoSubGoogle2("", purchase.getOrderId(), purchase.getToken(),
                                purchase.getPackageName(), purchase.getSku(),
                                new Response.Listener<BaseJsonResponse>() {
                                    @Override
                                    public void onResponse(BaseJsonResponse response) {
                                        restoreAnswered(waiting);
                                    }
                                }, errorListener);
                    } else {
                        mAppRequests.purchaseVerifySingleIssueGoogle(purchase.getOriginalJson(), purchase.getSignature(),
                                new Response.Listener<PurchaseIssueResponse>() {
                                    @Override
                                    public void onResponse(PurchaseIssueResponse response) {
                                        if (response != null && response.success) {
                                            mIabHelper.consumeAsync(purchase, null);
                                        }
                                        restoreAnswered(waiting);
                                    }
                                }, errorListener);
                    }
                }
            }
        });
    }

    /**
     * Refreshes both issue and subscription data when the counter reaches zero, since a restore
     * may have granted either kind.
     */
    private void restoreAnswered(int[] waiting) {
        waiting[0]--;
        if (waiting[0] == 0) {
            hideLoadingDialog();
            if (mOnPurchaseComplete != null) {
                mOnPurchaseComplete.refreshIssueData();
                mOnPurchaseComplete.refreshSubscriptionData();
            }
        }
    }

    @Override
    public void getIssuePrices(final ArrayList<Issue> issues) {
        // Collects each distinct SKU of an issue that is on sale. For example, issues A and B
        // sharing SKU x, plus issue C with pricing tier 0, give the single list [x].
        final ArrayList<String> skus = new ArrayList<>();
        for (Issue issue : issues) {
            String sku = issue.getAndroidInAppPurchaseString();
            // Only issues for sale are priced
            if (sku != null && !sku.equals("") && issue.getPricingTier() > 0 && !skus.contains(sku)) {
                skus.add(sku);
            }
        }
        // With nothing to price, no store query is made.
        if (skus.isEmpty()) {
            return;
        }
        // true asks for product details of the in-app SKUs. No subscription SKUs are passed.
        mIabHelper.queryInventoryAsync(true, skus, null, new IabHelper.QueryInventoryFinishedListener() {
            @Override
            public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
                if (result.isFailure()) {
                    MCLog.e(TAG, "No issue prices: " + result);
                    return;
                }
                // Every issue in the list is checked, so all issues that share a SKU get its
                // price. An issue with no details in the answer keeps its old values.
                for (Issue issue : issues) {
                    SkuDetails details = inventory.getSkuDetails(issue.getAndroidInAppPurchaseString());
                    if (details != null) {
                        issue.setHumanPrice(details.getPrice());
                        issue.setPriceMicros(details.getPriceAmountMicros());
                        issue.setCurrencyLocale(details.getPriceCurrencyCode());
                        // The display price goes in by SKU, and the full issue data also by SKU.
                        mPricing.addPriceToSharedPrefs(details.getSku(), details.getPrice());
                        mPricing.setIssueData(details.getSku(), details.getPrice(), details.getPriceAmountMicros(), details.getPriceCurrencyCode());
                    }
                }
            }
        });
    }

    @Override
    public void getSubscriptionPrices(final ArrayList<SubsInfoAppData> subs) {
        // Auto-renewing subscriptions go in the SUBS list and the rest in the in-app list, so each
        // SKU is queried under its own type.
        ArrayList<String> itemSkus = new ArrayList<>();
        ArrayList<String> subsSkus = new ArrayList<>();
        for (SubsInfoAppData sub : subs) {
            String sku = sub.getInAppPurchaseString();
            if (sku != null && !sku.equals("")) {
                (sub.isAutorenewable() ? subsSkus : itemSkus).add(sku);
            }
        }
        // No query is made when neither list holds a SKU.
        if (itemSkus.isEmpty() && subsSkus.isEmpty()) {
            return;
        }
        mIabHelper.queryInventoryAsync(true, itemSkus, subsSkus, new IabHelper.QueryInventoryFinishedListener() {
            @Override
            public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
                if (result.isFailure()) {
                    MCLog.e(TAG, "No subscription prices: " + result);
                    return;
                }
                for (SubsInfoAppData sub : subs) {
                    SkuDetails details = inventory.getSkuDetails(sub.getInAppPurchaseString());
                    if (details != null) {
                        sub.setHumanPrice(details.getPrice());
                        sub.setPriceMicros(details.getPriceAmountMicros());
                        sub.setCurrencyLocale(details.getPriceCurrencyCode());
                        mPricing.addPriceToSharedPrefs(details.getSku(), details.getPrice());
                        // Here the full data is keyed by subscription id, while the display price
                        // just above stays keyed by SKU.
                        mPricing.setSubscriptionData(sub.getSubscriptionId(), details.getPrice(), details.getPriceAmountMicros(), details.getPriceCurrencyCode());
                    }
                }
            }
        });
    }

    /**
     * As on Amazon, there is no list of all the store app's products to price here; issue and
     * subscription prices come through getIssuePrices and getSubscriptionPrices.
     */
    @Override
    public void getAllPocketmagsPrices() {
    }

    /**
     * A cancelled purchase only closes the loading dialog; any other failure shows the purchase
     * error.
     */
    private void purchaseNotMade(IabResult result) {
        MCLog.v(TAG, "Purchase not made: " + result);
        if (result.getResponse() == IabHelper.BILLING_RESPONSE_RESULT_USER_CANCELED) {
            hideLoadingDialog();
        } else {
            purchaseFailed();
        }
    }

    private void purchaseFailed() {
        // Closes the loading dialog and shows the purchase error dialog
        purchaseIssueComplete(false, false, false, false, null);
    }

    /**
     * This and hideLoadingDialog do nothing when no listener is set.
     */
    private void showLoadingDialog() {
        if (mOnPurchaseComplete != null) {
            mOnPurchaseComplete.showLoadingDialog();
        }
    }

    private void hideLoadingDialog() {
        if (mOnPurchaseComplete != null) {
            mOnPurchaseComplete.hideLoadingDialog();
        }
    }
}
