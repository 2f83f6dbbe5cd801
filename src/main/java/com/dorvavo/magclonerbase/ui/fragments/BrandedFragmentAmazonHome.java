/*
 * Google-free home for the Amazon store: it supplies AmazonPurchasing as the base class's
 * purchasing object and each issue's Amazon SKU. Purchase, restore and login callbacks then
 * refresh the shown data. On a fresh creation it asks the purchasing service for the store's user
 * data. The id that returns through setCurrentUser goes to LoginController.registerAmazon, and a
 * successful registration reloads the whole home through refresh(). The controller and the
 * purchasing object must both have this fragment as listener before that request.
 */
package com.dorvavo.magclonerbase.ui.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.amazon.device.iap.PurchasingService;
import com.amazon.device.iap.model.ProductDataResponse;
import com.amazon.device.iap.model.Receipt;
import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ActivityModule;
import com.dorvavo.magclonerbase.account.LoginController;
import com.dorvavo.magclonerbase.purchasing.AmazonPurchasing;
import com.dorvavo.magclonerbase.purchasing.PurchaseClickObserver;
import com.dorvavo.magclonerbase.purchasing.PurchasingBase;
import com.dorvavo.magclonerbase.purchasing.iAmazonPurchase;
import com.dorvavo.magclonerreader.datamodel.Issue;

import javax.inject.Inject;

/**
 * The home on the Amazon store: purchases go through Amazon's purchasing service, and the store's
 * user id registers the reader's account.
 */
public class BrandedFragmentAmazonHome extends BrandedFragmentHomeBase implements iAmazonPurchase,
        PurchaseClickObserver.AmazonRegisterListener, LoginController.LoginListener {

    /**
     * Set by the injector's injectMembers, which onInject triggers through the activity component.
     */
    @Inject
    AmazonPurchasing mAmazonPurchasing;
    @Inject
    PurchaseClickObserver mPurchaseClickObserver;
    @Inject
    LoginController mLoginController;

    public static BrandedFragmentAmazonHome newInstance(boolean forceRefresh) {
        BrandedFragmentAmazonHome fragment = new BrandedFragmentAmazonHome();
        fragment.setArguments(getArguments(forceRefresh));
        return fragment;
    }

    @Override
    public void onInject() {
        ((BaseApplication) getActivity().getApplication()).getAppComponent()
                .plusActivityComponent(new ActivityModule(getActivity()))
                .inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both listeners are wired before the user-data request below, so the reply can reach
        // setCurrentUser and then onRegisterComplete.
        mLoginController.setListener(this);
        // This fragment is passed for three listener roles, together with the injected click
        // observer.
        mAmazonPurchasing.setListeners(this, this, this, mPurchaseClickObserver);
        // On recreation from saved state the request is skipped, so a rotation does not register
        // the account again.
        if (savedInstanceState == null) {
            // The store's user id comes back through setCurrentUser and registers the account
            PurchasingService.getUserData();
        }
    }

    @Override
    protected PurchasingBase getPurchasing() {
        return mAmazonPurchasing;
    }

    @Override
    protected String getIssueSku(Issue issue) {
        return issue.getAmazonSku();
    }

    // AMAZON PURCHASE CALLBACKS

    @Override
    public void purchaseIssueSuccessful(Receipt receipt, Issue issue) {
        // Only the issue data is reloaded; the receipt and the issue passed in are not used here.
        refreshIssueData();
    }

    @Override
    public void purchaseSubscriptionSuccessful(Receipt receipt) {
        // A subscription purchase reloads the subscription data, not the issues.
        refreshSubscriptionData();
    }

    @Override
    public void purchaseUnSuccessful() {
        // A failed or cancelled purchase only hides the loading dialog; no data is reloaded.
        hideLoadingDialog();
    }

    @Override
    public void addIssuePrices(ProductDataResponse productDataResponse) {
        // The grid shows the server's prices; Amazon shows its own when buying.
    }

    @Override
    public void restorePurchaseComplete(boolean success) {
        // A failed restore leaves the current issue data as it is.
        if (success) {
            refreshIssueData();
        }
    }

    @Override
    public void restorePurchases(boolean save) {
        // The save flag is passed through unchanged to the purchasing object.
        mAmazonPurchasing.restorePurchases(save);
    }

    @Override
    public void setCurrentUser(String amazonUserId) {
        mLoginController.registerAmazon(amazonUserId);
    }

    // LOGIN CALLBACKS

    @Override
    public void onRegisterComplete(boolean success) {
        // Success calls refresh(), which in the base class reloads the home layout as well as the
        // store data; a failed registration changes nothing.
        if (success) {
            refresh();
        }
    }

    @Override
    public void onLoginComplete(boolean success, boolean refreshHomepage) {
        // isAdded stops a late callback from refreshing a detached fragment. A login that asks for
        // no homepage refresh does nothing here.
        if (success && refreshHomepage && isAdded()) {
            refresh();
        }
    }

    /**
     * Both callbacks are empty: a failed login or a request for a Google account name does nothing
     * on this home.
     */
    @Override
    public void onLoginFail(LoginController.LOGIN_ERROR error) {
    }

    @Override
    public void getGoogleAccountName() {
    }
}
