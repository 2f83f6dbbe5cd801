package com.dorvavo.magclonerbase.pm.ui.fragments;

import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ActivityModule;
import com.dorvavo.magclonerbase.purchasing.GooglePurchasing;
import com.dorvavo.magclonerbase.purchasing.PurchasingBase;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Store page paid through Google Play. The billing helper is only asked for when a purchase
 * starts, so the page opens where Play billing cannot be set up.
 */
public class FragmentPmStoreTitleGoogle extends FragmentPmStoreTitle {

    @Inject
    Provider<GooglePurchasing> mGooglePurchasingProvider;

    @Override
    public void onInject() {
        ((BaseApplication) getActivity().getApplication()).getAppComponent()
                .plusActivityComponent(new ActivityModule(getActivity()))
                .inject(this);
    }

    @Override
    protected PurchasingBase getPurchasing() {
        try {
            GooglePurchasing purchasing = mGooglePurchasingProvider.get();
            purchasing.setOnPurchaseComplete(this);
            return purchasing;
        } catch (RuntimeException ex) {
            ex.printStackTrace();
            showStoreUnavailable();
            return null;
        }
    }
}
