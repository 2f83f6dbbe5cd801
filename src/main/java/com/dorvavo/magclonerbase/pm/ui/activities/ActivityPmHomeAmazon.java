/*
 * Home screen for Amazon Appstore builds. Before asking the Appstore for user data or restoring
 * purchases, it registers itself and the click observer as listeners on the injected
 * AmazonPurchasing. It then answers each purchase, price or restore callback by refreshing issue
 * data or hiding the loading dialog. Sign-in runs in two steps: startLogin fires the asynchronous
 * user-data request, and setCurrentUser later passes the returned id to the login controller.
 */
package com.dorvavo.magclonerbase.pm.ui.activities;

import com.amazon.device.iap.PurchasingService;
import com.amazon.device.iap.model.ProductDataResponse;
import com.amazon.device.iap.model.Receipt;
import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ActivityModule;
import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.purchasing.AmazonPurchasing;
import com.dorvavo.magclonerbase.purchasing.PurchaseClickObserver;
import com.dorvavo.magclonerbase.purchasing.iAmazonPurchase;
import com.dorvavo.magclonerreader.datamodel.Issue;

import javax.inject.Inject;

/**
 * Store app home on the Amazon Appstore. The user is signed in with the Appstore user's id, which
 * the purchase observer hands over once the Appstore answers.
 */
public class ActivityPmHomeAmazon extends ActivityPmHome implements iAmazonPurchase, PurchaseClickObserver.AmazonRegisterListener {

    @Inject
    AmazonPurchasing mAmazonPurchasing;
    @Inject
    PurchaseClickObserver mPurchaseClickObserver;

    @Override
    protected void onInject() {
        ((BaseApplication) getApplication()).getAppComponent()
                .plusActivityComponent(new ActivityModule(this))
                .inject(this);
    }

    @Override
    protected void startLogin() {
        // The listeners must be set before the request goes out, so that the asynchronous answer
        // reaches this activity. The activity fills three of the four slots and the injected click
        // observer fills the last.
        mAmazonPurchasing.setListeners(this, this, this, mPurchaseClickObserver);
        // super.startLogin runs straight after this call and does not wait for the Appstore's
        // answer.
        PurchasingService.getUserData();
        super.startLogin();
    }

    @Override
    public void setCurrentUser(String amazonUserId) {
        // Registration is left to the base class's login controller. Nothing is checked or stored
        // here.
        mLoginController.registerAmazon(amazonUserId);
    }

    @Override
    protected void restorePurchases() {
        // The listeners are set again because a restore can start without startLogin having run
        // first.
        mAmazonPurchasing.setListeners(this, this, this, mPurchaseClickObserver);
        mAmazonPurchasing.restorePurchases();
    }

    @Override
    public void restorePurchaseComplete(boolean success) {
        // A successful restore shows the done message and a failed one shows the
        // nothing-to-restore message. Issue data is refreshed in both cases.
        showDialog(R.string.restore_native_title_amazon, success ? R.string.pm_restore_done : R.string.pm_restore_nothing);
        refreshIssueData();
    }

    @Override
    public void restorePurchases(boolean save) {
        // The save flag is passed on unchanged.
        mAmazonPurchasing.restorePurchases(save);
    }

    @Override
    public void purchaseIssueSuccessful(Receipt receipt, Issue issue) {
        // The receipt and the issue are not read here. Refreshing the issue data is the only
        // reaction.
        refreshIssueData();
    }

    @Override
    public void purchaseSubscriptionSuccessful(Receipt receipt) {
        refreshIssueData();
    }

    @Override
    public void purchaseUnSuccessful() {
        // This only hides the loading dialog. No error message is shown here.
        hideLoadingDialog();
    }

    @Override
    public void addIssuePrices(ProductDataResponse productDataResponse) {
        // The product data itself is not read. Only the issue data is refreshed.
        refreshIssueData();
    }
}
