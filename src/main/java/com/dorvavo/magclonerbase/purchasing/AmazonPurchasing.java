/*
 * Connects the app's purchase flow to the Amazon in-app purchasing service. It requests product
 * data for issues and subscriptions, starts purchases and restores, and handles the results that a
 * PurchaseClickObserver reports back through the iAmazonPurchase methods. setListeners must run
 * before any purchase or price request, because it links the observer to this object and registers
 * it with PurchasingService. Successful purchases are completed through the base class; prices and
 * restore results are passed on to the activity-side iAmazonPurchase. Loading dialogs opened when
 * a purchase or restore starts are closed here when a purchase fails or a restore finishes.
 */
package com.dorvavo.magclonerbase.purchasing;

import android.content.Context;
import android.util.Log;

import com.amazon.device.iap.PurchasingService;
import com.amazon.device.iap.model.ProductDataResponse;
import com.amazon.device.iap.model.ProductType;
import com.amazon.device.iap.model.Receipt;
import com.dorvavo.magclonerbase.requests.AppRequests;
import com.dorvavo.magclonerreader.analytics.AnalyticsSuite;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.Magazine;
import com.dorvavo.magclonerreader.datamodel.v5.SubsInfoAppData;
import com.dorvavo.magclonerreader.utils.AppInfo;
import com.dorvavo.magclonerreader.utils.Dialogs;
import com.dorvavo.magclonerreader.utils.MCLog;
import com.dorvavo.magclonerreader.utils.OnPurchaseComplete;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class AmazonPurchasing extends PurchasingBase implements iAmazonPurchase
{
    private static final String TAG = "AmazonPurchasing";

    /**
     * Read only by getSubscriptionSku, where its flags decide whether the package name is put in
     * front of the subscription sku.
     */
    private final AppInfo mAppInfo;

    /**
     * Null until setListeners runs; startIssuePurchase stores the issue on it so that the later
     * purchase response can use it.
     */
    private PurchaseClickObserver mPurchaseClickObserver;

    /**
     * Activity-side receiver of prices and restore results; it may be null, and every forward
     * checks for null first.
     */
    private iAmazonPurchase mOnAmazonPurchaseActivity;

    public AmazonPurchasing(Context _context, AppRequests appRequests, AppInfo appInfo, AnalyticsSuite analytics)
    {
        super(_context, appRequests, analytics);
        mAppInfo = appInfo;
    }

    /** Context & INSTANTIATION **/

    public void setListeners(final OnPurchaseComplete onPurchaseComplete, final iAmazonPurchase onAmazonPurchaseActivity, final PurchaseClickObserver.AmazonRegisterListener amazonUserId, final PurchaseClickObserver purchaseClickObserver)
    {      
        super.setOnPurchaseComplete(onPurchaseComplete);

        mOnAmazonPurchaseActivity = onAmazonPurchaseActivity;
        mPurchaseClickObserver = purchaseClickObserver;

        // The observer gets its callback targets before it is registered, so any response
        // delivered after registration already finds them set.
        mPurchaseClickObserver.setListeners(this, amazonUserId);
        PurchasingService.registerListener(mContext, mPurchaseClickObserver);
    }

    public void getSubscriptionData(final Set<String> productset)
    {
        // Results are not returned here; they arrive later at the observer's onProductDataResponse
        // and then reach addIssuePrices.
        PurchasingService.getProductData(productset);
    }

    @Override
    public void getIssuePrices(final ArrayList<Issue> issues)
    {
        final Set<String> productSet = new HashSet<>();

        // i counts only accepted issues, so at most 99 skus are sent in one request; for example,
        // with 120 valid issues only the first 99 are queried. A duplicate sku still raises i,
        // while the set keeps only one copy of it.
        int i = 0;
        for(final Issue issue : issues)
        {
            if(i >= 99)
                break;
            // Only issues with a usable Amazon sku and a price tier are queried.
            if (issue.getAmazonSku() != null && !issue.getAmazonSku().equals("") && !issue.getAmazonSku().equals("null") && issue.getPricingTier() > 0)
            {
                productSet.add(issue.getAmazonSku());
                i++;
            }
        }
        // If no issue qualified, for example because every sku is empty or every pricing tier is
        // 0, no request is made at all.
        if(productSet.size() != 0)
            PurchasingService.getProductData(productSet);
    }

    @Override
    public void restorePurchases()
    {
        restorePurchases(true);
    }

    @Override
    public void restorePurchases(final boolean showDialog)
    {
        if(showDialog)
            Dialogs.showLoadingDialog(mContext);

        // Receipts come back at the observer's onPurchaseUpdatesResponse, which closes the dialog
        // once every receipt has been answered, or at once if there are none.
        PurchasingService.getPurchaseUpdates(false);
    }

    @Override
    public boolean startIssuePurchase(final Context context, final Issue issue, final String sku)
    {
        // The Amazon purchase runs only when the base class returns false. The method returns true
        // in every case, including when the try block throws.
        if(!super.startIssuePurchase(context, issue, sku))
        {
            try
            {
                Dialogs.showLoadingDialog(context);
                // Set before purchase() so that the observer sends this issue to the server when
                // the receipt arrives.
                mPurchaseClickObserver.setIssue(issue);
                PurchasingService.purchase(issue.getAmazonSku());
                Log.v("AmazonIAP", "Start issue purchase: " + issue.getAmazonSku());
            }
            catch(final Exception e)
            {
                e.printStackTrace();
            }
        }
        return true;
    }


    @Override
    public void startCreditSubPurchase(final SubsInfoAppData subsInfoAppData, final Magazine magazine)
    {

    }

    @Override
    public void startAutoSubPurchase(final SubsInfoAppData subsInfoAppData)
    {
        // Null data is ignored. No dialog is shown here; the observer shows one when the purchase
        // response arrives.
        if(subsInfoAppData != null)
        {
            final String purchaseString = getSubscriptionSku(subsInfoAppData);
            PurchasingService.purchase(purchaseString);
        }
    }

    public String getSubscriptionSku(final SubsInfoAppData subsInfoAppData)
    {
        // Unless isPixelMagsTakeOver or isPocketmagsApp is true, the package name is put in front:
        // package "a.b" with purchase string "x" gives "a.b.x"; otherwise "x" is used unchanged.
        return !mAppInfo.isPixelMagsTakeOver() && !mAppInfo.isPocketmagsApp() ? (mContext.getPackageName() + "." + subsInfoAppData.getInAppPurchaseString()) : subsInfoAppData.getInAppPurchaseString();
    }

    /** ISSUE PRICES CALLBACK FROM PURCHASE CLICK OBSERVER **/

    @Override
    public void addIssuePrices(final ProductDataResponse productDataResponse)
    {
        // Price responses are dropped when no activity receiver is set.
        if(mOnAmazonPurchaseActivity != null)
            mOnAmazonPurchaseActivity.addIssuePrices(productDataResponse);
    }

    /** PURCHASE CLICK OBSERVER CALLBACKS **/

    @Override
    public void purchaseSubscriptionSuccessful(final Receipt receipt)
    {
        // A wrong product type is only logged; the subscription is still completed as successful.
        if(receipt.getProductType()!= ProductType.SUBSCRIPTION)
        {
            Log.e(TAG, "Error completing subscription purchase");
        }

        purchaseAutoSubComplete(true);
        mAnalyticsSuite.buySubscription(null);
    }

    @Override
    public void purchaseIssueSuccessful(final Receipt receipt, final Issue issue)
    {
        if(receipt.getProductType()!= ProductType.ENTITLED
                && receipt.getProductType() != ProductType.CONSUMABLE)
        {
            Log.e(TAG, "Error completing issue purchase");
        }

        // The issue here is the one from the server's response, not the one set before the
        // purchase.
        purchaseIssueComplete(true, false, false, true, issue);
        mAnalyticsSuite.buyIssue(issue);
    }

    @Override
    public void purchaseUnSuccessful()
    {
        MCLog.e(TAG, "Purchase unsuccessful");
        // Closes the dialog opened when the purchase started or when the observer received the
        // response.
        Dialogs.hideLoadingDialog();
    }

    @Override
    public void restorePurchaseComplete(final boolean successfulRestores)
    {
        Dialogs.hideLoadingDialog();
        if(mOnAmazonPurchaseActivity != null)
            mOnAmazonPurchaseActivity.restorePurchaseComplete(successfulRestores);
    }

    @Override
    public void getSubscriptionPrices(final ArrayList<SubsInfoAppData> subsInfoAppData)
    {
        final Set<String> productSet = new HashSet<>();

        for(final SubsInfoAppData subsInfo : subsInfoAppData)
        {
            // Unlike getSubscriptionSku, this uses the purchase string with no prefix, and an
            // empty list still sends an empty request.
            productSet.add(subsInfo.getInAppPurchaseString());
            Log.v(TAG, subsInfo.toString());
        }

        PurchasingService.getProductData(productSet);
    }

    @Override
    public void getAllPocketmagsPrices(){}

    @Override
    public void showLoadingDialog()
    {
        // Called by the observer when a purchase response arrives, before the result is checked.
        Dialogs.showLoadingDialog(mContext);
    }
}
