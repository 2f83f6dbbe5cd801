/*
 * Provides the two push setups, each once per component. GooglePushSetup gets the Application,
 * AppRequests, MCPreferences and the GoogleCloudMessaging instance for that Application, while
 * AmazonPushSetup gets only the Application.
 */
package com.dorvavo.base.di.modules;

import android.app.Application;

import com.dorvavo.magclonerbase.push.amazon.AmazonPushSetup;
import com.dorvavo.magclonerbase.push.google.GooglePushSetup;
import com.dorvavo.magclonerbase.requests.AppRequests;
import com.dorvavo.magclonerreader.preferences.MCPreferences;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class PushModule {

    @Provides
    @Singleton
    GooglePushSetup provideGooglePushSetup(Application application, AppRequests appRequests, MCPreferences preferences) {
        // GoogleCloudMessaging.getInstance runs when the setup is first requested, not when the
        // module is built.
        return new GooglePushSetup(application, appRequests, preferences, GoogleCloudMessaging.getInstance(application));
    }

    @Provides
    @Singleton
    AmazonPushSetup provideAmazonPushSetup(Application application) {
        return new AmazonPushSetup(application);
    }
}
