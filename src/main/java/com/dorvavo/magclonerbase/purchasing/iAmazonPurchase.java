/*
 * Callbacks that a store-backed purchasing class implements to receive issue and subscription
 * purchase results, issue prices from a ProductDataResponse, restore outcomes and loading-dialog
 * requests.
 */
package com.dorvavo.magclonerbase.purchasing;

import com.amazon.device.iap.model.ProductDataResponse;
import com.amazon.device.iap.model.Receipt;
import com.dorvavo.magclonerreader.datamodel.Issue;

public interface iAmazonPurchase {

    void purchaseIssueSuccessful(Receipt receipt, Issue issue);
    void purchaseSubscriptionSuccessful(Receipt receipt);
    void purchaseUnSuccessful();

    void addIssuePrices(ProductDataResponse productDataResponse);

    void restorePurchaseComplete(boolean success);
    void restorePurchases(boolean save);

    void showLoadingDialog();
}
