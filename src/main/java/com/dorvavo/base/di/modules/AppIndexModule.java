/*
 * Provides one PmAppIndexing per component, wrapping a GoogleApiClient built from the Application
 * with only the App Indexing API added; the client is built but not connected here.
 */
package com.dorvavo.base.di.modules;

import android.app.Application;

import com.dorvavo.magclonerbase.indexing.PmAppIndexing;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class AppIndexModule {

    @Provides
    @Singleton
    PmAppIndexing providePmAppIndexing(Application application) {
        return new PmAppIndexing(new GoogleApiClient.Builder(application).addApi(AppIndex.API).build());
    }
}
