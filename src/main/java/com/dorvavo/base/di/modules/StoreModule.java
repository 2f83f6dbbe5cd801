/*
 * Declares how four store-related objects are built for the dependency graph, each marked
 * @Singleton so a component honouring that scope makes at most one of each. HomepageTargeting uses
 * preferences and account data, SetCardItems the Application, PurchaseClickObserver the
 * AppRequests, and Pricing the default shared preferences.
 */
package com.dorvavo.base.di.modules;

import android.app.Application;

import com.dorvavo.magclonerbase.account.AccountData;
import com.dorvavo.magclonerbase.pm.utils.HomepageTargeting;
import com.dorvavo.magclonerbase.pm.utils.SetCardItems;
import com.dorvavo.magclonerbase.purchasing.Pricing;
import com.dorvavo.magclonerbase.purchasing.PurchaseClickObserver;
import com.dorvavo.magclonerbase.requests.AppRequests;
import com.dorvavo.magclonerreader.preferences.MCPreferences;
import com.dorvavo.magclonerreader.preferences.PreferenceLoader;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class StoreModule {
    @Provides
    @Singleton
    HomepageTargeting provideHomepageTargeting(MCPreferences preferences, AccountData accountData) {
        return new HomepageTargeting(preferences, accountData);
    }

    @Provides
    @Singleton
    SetCardItems provideSetCardItems(Application application) {
        return new SetCardItems(application);
    }

    @Provides
    @Singleton
    PurchaseClickObserver providePurchaseClickObsever(AppRequests appRequests) {
        return new PurchaseClickObserver(appRequests);
    }

    @Provides
    @Singleton
    Pricing providePricing(PreferenceLoader preferenceLoader) {
        // Pricing is handed the loader's default SharedPreferences rather than the loader itself.
        return new Pricing(preferenceLoader.getDefaultSharedPreferences());
    }
}
