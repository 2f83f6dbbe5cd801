/*
 * Plugs the shared store-title page into Amazon purchasing. onInject fills mAmazonPurchasing and
 * mPurchaseClickObserver from an activity-scoped component. getPurchasing wires this page into the
 * Amazon helper and returns it. The iAmazonPurchase callbacks turn each result into a data refresh
 * or a closed loading dialog. onInject has to run before getPurchasing or restorePurchases, since
 * both fields stay null until injection.
 */
package com.dorvavo.magclonerbase.pm.ui.fragments;

import com.amazon.device.iap.model.ProductDataResponse;
import com.amazon.device.iap.model.Receipt;
import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ActivityModule;
import com.dorvavo.magclonerbase.purchasing.AmazonPurchasing;
import com.dorvavo.magclonerbase.purchasing.PurchaseClickObserver;
import com.dorvavo.magclonerbase.purchasing.PurchasingBase;
import com.dorvavo.magclonerbase.purchasing.iAmazonPurchase;
import com.dorvavo.magclonerreader.datamodel.Issue;

import javax.inject.Inject;

/**
 * Store page paid through the Amazon Appstore. The host activity, when it listens for the Amazon
 * user, keeps getting the user data while this page is the purchase listener.
 */
public class FragmentPmStoreTitleAmazon extends FragmentPmStoreTitle implements iAmazonPurchase {

    @Inject
    AmazonPurchasing mAmazonPurchasing;
    @Inject
    PurchaseClickObserver mPurchaseClickObserver;

    @Override
    public void onInject() {
        ((BaseApplication) getActivity().getApplication()).getAppComponent()
                .plusActivityComponent(new ActivityModule(getActivity()))
                .inject(this);
    }

    @Override
    protected PurchasingBase getPurchasing() {
        // Null when the host activity does not implement AmazonRegisterListener, and that null is
        // passed on to the helper.
        PurchaseClickObserver.AmazonRegisterListener registerListener =
                getActivity() instanceof PurchaseClickObserver.AmazonRegisterListener
                        ? (PurchaseClickObserver.AmazonRegisterListener) getActivity() : null;
        // This page goes in both of the first two listener slots.
        mAmazonPurchasing.setListeners(this, this, registerListener, mPurchaseClickObserver);
        return mAmazonPurchasing;
    }

    @Override
    public void purchaseIssueSuccessful(Receipt receipt, Issue issue) {
        refreshIssueData();
    }

    @Override
    public void purchaseSubscriptionSuccessful(Receipt receipt) {
        refreshSubscriptionData();
    }

    /**
     * A failed purchase changes no data, so only the loading dialog is closed.
     */
    @Override
    public void purchaseUnSuccessful() {
        hideLoadingDialog();
    }

    @Override
    public void addIssuePrices(ProductDataResponse productDataResponse) {
        refreshIssueData();
    }

    /**
     * Both lists refresh whatever the success flag says.
     */
    @Override
    public void restorePurchaseComplete(boolean success) {
        refreshIssueData();
        refreshSubscriptionData();
    }

    @Override
    public void restorePurchases(boolean save) {
        mAmazonPurchasing.restorePurchases(save);
    }
}
