/*
 * Builds the in-app purchasing objects as singletons. These are a Google purchaser with a Pricing
 * store over the default SharedPreferences, an Amazon purchaser, and the IabHelper that the Google
 * purchaser takes. provideIapHelper first checks the licence key from resources, and how a bad key
 * is handled depends on AppInfo.isAmazon().
 */
package com.dorvavo.base.di.modules;

import android.app.Application;
import android.preference.PreferenceManager;

import com.dorvavo.homefarmer.R;
import com.dorvavo.magclonerbase.billingutils.IabHelper;
import com.dorvavo.magclonerbase.billingutils.Security;
import com.dorvavo.magclonerbase.purchasing.AmazonPurchasing;
import com.dorvavo.magclonerbase.purchasing.GooglePurchasing;
import com.dorvavo.magclonerbase.purchasing.Pricing;
import com.dorvavo.magclonerbase.requests.AppRequests;
import com.dorvavo.magclonerreader.analytics.AnalyticsSuite;
import com.dorvavo.magclonerreader.utils.AppInfo;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
@SuppressWarnings({"unused", "WeakerAccess"})
public class PurchasingModule {

    @Provides
    @Singleton
    GooglePurchasing provideGooglePurchasing(Application application,
                                             AppRequests appRequests,
                                             IabHelper iabHelper,
                                             AnalyticsSuite analyticsSuite) {
        // Pricing reads the default SharedPreferences straight from PreferenceManager rather than
        // through PreferenceLoader.
        return new GooglePurchasing(application,
                new Pricing(PreferenceManager.getDefaultSharedPreferences(application)),
                appRequests,
                iabHelper,
                analyticsSuite);
    }

    @Provides
    @Singleton
    AmazonPurchasing provideAmazonPurchasing(Application application,
                                             AppRequests appRequests,
                                             AppInfo appInfo,
                                             AnalyticsSuite analyticsSuite) {
        return new AmazonPurchasing(application,
                appRequests,
                appInfo,
                analyticsSuite);
    }

    @Provides
    @Singleton
    IabHelper provideIapHelper(Application application, AppInfo appInfo) {
        String encodedKey = application.getResources().getString(R.string.googlelicence);
        try {
            // The returned key is discarded, so the call only tests the string. Only an
            // IllegalArgumentException from it is caught here; any other exception propagates.
            Security.generatePublicKey(encodedKey);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
            // Non-Amazon builds fail with a new IllegalArgumentException carrying a fixed message.
            // Amazon builds fall through and get null instead of an IabHelper.
            if (!appInfo.isAmazon()) {
                throw new IllegalArgumentException("Google licence key is invalid");
            }
            return null;
        }
        return new IabHelper(application, encodedKey);
    }

}
