/*
 * Binds analytics objects for the application graph; both methods are marked @Singleton, so the
 * component keeps one instance of each. provideAnalyticsSuite combines the GoogleAnalytics from
 * provideGoogleAnalytics with the other injected services, and obtains FirebaseAnalytics itself
 * from the application context rather than through the graph.
 */
package com.dorvavo.base.di.modules;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dorvavo.base.firebase.RemoteConfigImpl;
import com.dorvavo.magclonerbase.account.AccountData;
import com.dorvavo.magclonerreader.analytics.AnalyticsEndpoint;
import com.dorvavo.magclonerreader.analytics.AnalyticsSuite;
import com.dorvavo.magclonerreader.preferences.MCPreferences;
import com.dorvavo.magclonerreader.utils.AppInfo;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class AnalyticsModule {

    @Singleton
    @Provides
    GoogleAnalytics provideGoogleAnalytics(Application application) {
        // Passes the application context, so whichever Application is injected, the library
        // receives the process-wide context.
        return GoogleAnalytics.getInstance(application.getApplicationContext());
    }

    @Singleton
    @Provides
    AnalyticsSuite provideAnalyticsSuite(Application application, AppInfo appInfo, AccountData accountData, MCPreferences mPreferences, GoogleAnalytics googleAnalytics, Resources resources, SharedPreferences sharedPreferences, AnalyticsEndpoint analyticsEndpoint, RemoteConfigImpl remoteConfig) {
        return new AnalyticsSuite(appInfo, accountData, FirebaseAnalytics.getInstance(application.getApplicationContext()), mPreferences, googleAnalytics, resources, sharedPreferences, analyticsEndpoint, remoteConfig);
    }
}
