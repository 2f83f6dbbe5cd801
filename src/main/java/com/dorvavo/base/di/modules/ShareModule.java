/*
 * Tells the injector to build one Share per scoped component from the application, app info and
 * storage location, created on first request and reused afterwards.
 */
package com.dorvavo.base.di.modules;

import android.app.Application;

import com.dorvavo.magclonerreader.downloaders.storage.StorageLocation;
import com.dorvavo.magclonerreader.utils.AppInfo;
import com.dorvavo.magclonerreader.utils.Share;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ShareModule {

    @Provides
    @Singleton
    Share provideShare(Application application, AppInfo appInfo, StorageLocation storageLocation) {
        return new Share(application, appInfo, storageLocation);
    }
}
