/*
 * Receives Amazon in-app purchasing callbacks and turns them into app actions. It passes on the
 * user id, product data and purchase results. Each successful purchase, and each receipt returned
 * during a restore, is sent to the app server through AppRequests; Amazon is told the receipt is
 * FULFILLED once the server accepts it. During a restore, a counter of server replies is compared
 * with the number of receipts to tell when the restore has finished. setListeners must run before
 * product data or purchase responses arrive, because those two handlers use mCallback without a
 * null check.
 */
package com.dorvavo.magclonerbase.purchasing;

import com.amazon.device.iap.PurchasingListener;
import com.amazon.device.iap.PurchasingService;
import com.amazon.device.iap.model.FulfillmentResult;
import com.amazon.device.iap.model.ProductDataResponse;
import com.amazon.device.iap.model.PurchaseResponse;
import com.amazon.device.iap.model.PurchaseUpdatesResponse;
import com.amazon.device.iap.model.Receipt;
import com.amazon.device.iap.model.UserDataResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorvavo.magclonerbase.requests.AppRequests;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.v5.BaseJsonResponse;
import com.dorvavo.magclonerreader.datamodel.v5.PurchaseIssueResponse;
import com.dorvavo.magclonerreader.utils.Dialogs;
import com.dorvavo.magclonerreader.utils.MCLog;

import java.util.List;

public class PurchaseClickObserver implements PurchasingListener
{
    private static final String TAG = "Amazon-IAP";

    /**
     * Set by setListeners; it is usually the AmazonPurchasing instance, which then forwards
     * results to the activity.
     */
    private iAmazonPurchase mCallback;

    private AmazonRegisterListener mRegisterListener;

    /**
     * Set from the number of receipts in each update response and compared with the completed
     * count after every server reply.
     */
    private int mRestorePurchaseTotalCount;
    private int mRestorePurchaseCompleteCount;

    /**
     * Set by startIssuePurchase before a purchase. During a restore it is built from the receipt
     * sku only if it is null, and once set it is reused for later receipts until setIssue replaces
     * it.
     */
    private Issue mPurchasingIssue;

    private final AppRequests mAppRequests;

    public PurchaseClickObserver(final AppRequests appRequests)
    {
        mAppRequests = appRequests;
    }

    /**
     * Context & INSTANTIATION
     **/
    public void setListeners(final iAmazonPurchase callback, final AmazonRegisterListener registerListener)
    {
        mCallback = callback;
        mRegisterListener = registerListener;
    }

    public void setIssue(final Issue issue)
    {
        mPurchasingIssue = issue;
    }

    /**
     * PURCHASING LISTENER CALLBACKS
     **/

    @Override
    public void onUserDataResponse(final UserDataResponse userDataResponse)
    {
        MCLog.v(TAG, "onUserDataResponse");
        MCLog.v(TAG, userDataResponse.toString());

        final UserDataResponse.RequestStatus status = userDataResponse.getRequestStatus();

        // Only SUCCESSFUL is handled; any other status leaves the current user unchanged.
        switch(status)
        {
            case SUCCESSFUL:
                if(mRegisterListener != null)
                    mRegisterListener.setCurrentUser(userDataResponse.getUserData().getUserId());
                break;
        }
    }

    @Override
    public void onProductDataResponse(final ProductDataResponse productDataResponse)
    {
        MCLog.v(TAG, "onProductDataResponse");
        MCLog.v(TAG, productDataResponse.toString());
        mCallback.addIssuePrices(productDataResponse);
    }

    @Override
    public void onPurchaseResponse(final PurchaseResponse purchaseResponse)
    {
        MCLog.v(TAG, "onPurchaseResponse");
        MCLog.v(TAG, purchaseResponse.toString());

        // The dialog is shown before the status is checked, so the failure paths close it again
        // through purchaseUnSuccessful.
        mCallback.showLoadingDialog();
        purchaseTaskSync(purchaseResponse);
    }

    private void purchaseTaskSync(final PurchaseResponse purchaseResponse)
    {
        final Receipt receipt = purchaseResponse.getReceipt();
        final PurchaseResponse.RequestStatus status = purchaseResponse.getRequestStatus();

        // Statuses not listed here have no action.
        switch (status)
        {
            case SUCCESSFUL:
                purchaseOnServerVolley(receipt, false);
                break;
            case FAILED:
                MCLog.v(TAG, "Failed purchase for request");
                if(mCallback != null)
                    mCallback.purchaseUnSuccessful();
                break;
            case INVALID_SKU:
                MCLog.v(TAG, "Invalid Sku for request " );
                if(mCallback != null)
                    mCallback.purchaseUnSuccessful();
                break;
            case ALREADY_PURCHASED:
                // An already-owned item starts a restore with a dialog, so that existing receipts
                // are sent to the server again.
                if(mCallback != null)
                    mCallback.restorePurchases(true);
                break;
        }
    }

    @Override
    public void onPurchaseUpdatesResponse(final PurchaseUpdatesResponse purchaseUpdatesResponse)
    {
        purchaseUpdateSync(purchaseUpdatesResponse);
    }

    private void purchaseUpdateSync(final PurchaseUpdatesResponse purchaseUpdatesResponse)
    {
        final List<Receipt> receipts = purchaseUpdatesResponse.getReceipts();
        // Both counters are reset before any request is sent, so replies from this batch are
        // counted from zero.
        mRestorePurchaseCompleteCount = 0;
        mRestorePurchaseTotalCount = receipts.size();
        MCLog.v(TAG, "Receipts to fulfill: " + mRestorePurchaseTotalCount);

        // With no receipts, the restore is reported as unsuccessful at once and the dialog is
        // closed, because no server reply would ever finish it.
        if(mRestorePurchaseTotalCount == 0)
        {
            if(mCallback != null)
                mCallback.restorePurchaseComplete(false);
            Dialogs.hideLoadingDialog();
        }
        else
        {
            // Each receipt gets its own asynchronous server request; completion is detected by the
            // counters, not by this loop.
            for (final Receipt receipt : receipts)
                purchaseOnServerVolley(receipt, true);
        }
    }

    private void purchaseOnServerVolley(final Receipt receipt, final boolean restoring)
    {
        switch(receipt.getProductType())
        {
            // Consumable and entitled items both go through the single-issue server call; the
            // mPurchasingIssue rule above decides which issue is sent.
            case CONSUMABLE:
            case ENTITLED:
                if(mPurchasingIssue == null)
                    mPurchasingIssue = new Issue(receipt.getSku()); // For restores.
                mAppRequests.purchaseSingleIssueAmazon(mPurchasingIssue, receipt.getReceiptId(), false, new Response.Listener<PurchaseIssueResponse>()
                {
                    @Override
                    public void onResponse(final PurchaseIssueResponse purchaseIssueResponse)
                    {
                        if (restoring)
                        {
                            // Every reply is counted, whether it succeeded or failed. For 3
                            // receipts where 2 succeed and 1 fails, the count reaches 3 and
                            // restorePurchaseComplete(true) still runs.
                            addToRestoreCount();
                            checkRestoreComplete();

                            if(purchaseIssueResponse != null)
                            {
                                // Fulfillment is reported only when the server accepted the
                                // receipt; otherwise Amazon is not notified.
                                if (purchaseIssueResponse.success)
                                    PurchasingService.notifyFulfillment(receipt.getReceiptId(), FulfillmentResult.FULFILLED);
                            }
                        }
                        else
                        {
                            if(purchaseIssueResponse != null)
                            {
                                if (purchaseIssueResponse.success)
                                {
                                    // The app is told about the success before Amazon is notified
                                    // of fulfillment.
                                    if(mCallback != null)
                                        mCallback.purchaseIssueSuccessful(receipt, purchaseIssueResponse.getIssue());

                                    PurchasingService.notifyFulfillment(receipt.getReceiptId(), FulfillmentResult.FULFILLED);
                                }
                                else
                                {
                                    if(mCallback != null)
                                        mCallback.purchaseUnSuccessful();
                                }
                            }
                            else
                            {
                                if(mCallback != null)
                                    mCallback.purchaseUnSuccessful();
                            }
                        }
                    }
                }, new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(final VolleyError volleyError)
                    {
                        if (restoring)
                        {
                            // A network error during a restore still counts as a reply; otherwise
                            // the counters would never match and the dialog would stay open.
                            addToRestoreCount();
                            checkRestoreComplete();
                        }
                        else
                        {
                            if(mCallback != null)
                                mCallback.purchaseUnSuccessful();
                        }
                    }
                });
                break;
            case SUBSCRIPTION:
                // Subscriptions are sent to the server by sku and receipt id alone; the stored
                // issue is not used.
                mAppRequests.purchaseAutoSubAmazon(receipt.getSku(), receipt.getReceiptId(), new Response.Listener<BaseJsonResponse>()
                {
                    @Override
                    public void onResponse(final BaseJsonResponse baseJsonResponse)
                    {
                        if(restoring)
                        {
                            addToRestoreCount();
                            checkRestoreComplete();
                            // In a restore, subscription fulfillment is reported whenever a
                            // response arrives, without checking its success flag, unlike the
                            // issue branch.
                            PurchasingService.notifyFulfillment(receipt.getReceiptId(), FulfillmentResult.FULFILLED);
                        }
                        else
                        {
                            if (baseJsonResponse != null)
                            {
                                if (baseJsonResponse.success)
                                {
                                    if(mCallback != null)
                                        mCallback.purchaseSubscriptionSuccessful(receipt);

                                    PurchasingService.notifyFulfillment(receipt.getReceiptId(), FulfillmentResult.FULFILLED);
                                }
                                else
                                {
                                    if(mCallback != null)
                                        mCallback.purchaseUnSuccessful();
                                }
                            }
                            else
                            {
                                if(mCallback != null)
                                    mCallback.purchaseUnSuccessful();
                            }
                        }
                    }
                }, new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(final VolleyError volleyError)
                    {
                        if(restoring)
                        {
                            addToRestoreCount();
                            checkRestoreComplete();
                        }
                        else
                        {
                            if(mCallback != null)
                                mCallback.purchaseUnSuccessful();
                        }
                    }
                });
                break;
        }
    }

    /**
     * Synchronized together with checkRestoreComplete, so that incrementing and comparing run on
     * one lock.
     */
    private synchronized void addToRestoreCount()
    {
        mRestorePurchaseCompleteCount ++;
    }

    protected synchronized void checkRestoreComplete()
    {
        // This is checked after every increment, so it succeeds exactly when the last outstanding
        // reply has been counted.
        if(mRestorePurchaseCompleteCount == mRestorePurchaseTotalCount)
        {
            if(mCallback != null)
                mCallback.restorePurchaseComplete(true);
            Dialogs.hideLoadingDialog();
        }
    }

    /**
     * Implemented by the caller of setListeners to receive the Amazon user id from a successful
     * user data response.
     */
    public interface AmazonRegisterListener
    {
        void setCurrentUser(String amazonUserId);
    }
}
