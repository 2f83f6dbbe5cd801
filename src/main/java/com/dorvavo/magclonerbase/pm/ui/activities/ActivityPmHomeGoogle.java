package com.dorvavo.magclonerbase.pm.ui.activities;

import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ActivityModule;
import com.dorvavo.magclonerbase.purchasing.GooglePurchasing;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Store app home on Google Play. Play billing is only asked for when the user restores
 * purchases, so the home opens where it cannot be set up.
 */
public class ActivityPmHomeGoogle extends ActivityPmHome {

    @Inject
    Provider<GooglePurchasing> mGooglePurchasingProvider;

    @Override
    protected void onInject() {
        ((BaseApplication) getApplication()).getAppComponent()
                .plusActivityComponent(new ActivityModule(this))
                .inject(this);
    }

    @Override
    protected void restorePurchases() {
        GooglePurchasing purchasing;
        try {
            purchasing = mGooglePurchasingProvider.get();
        } catch (RuntimeException ex) {
            ex.printStackTrace();
            super.restorePurchases();
            return;
        }
        purchasing.setOnPurchaseComplete(this);
        purchasing.restorePurchases();
    }
}
