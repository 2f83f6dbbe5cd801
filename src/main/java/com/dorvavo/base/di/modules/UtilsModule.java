/*
 * Defines how the dependency graph builds MCHelp under @Singleton scope, passing the Application,
 * AppInfo, MCPreferences, AccountData and StorageLocation straight to its constructor in that
 * order.
 */
package com.dorvavo.base.di.modules;

import android.app.Application;

import com.dorvavo.magclonerbase.account.AccountData;
import com.dorvavo.magclonerbase.mcutils.MCHelp;
import com.dorvavo.magclonerreader.downloaders.storage.StorageLocation;
import com.dorvavo.magclonerreader.preferences.MCPreferences;
import com.dorvavo.magclonerreader.utils.AppInfo;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class UtilsModule {
    @Provides
    @Singleton
    MCHelp provideHelp(Application application, AppInfo appInfo, MCPreferences preferences, AccountData accountData, StorageLocation storageLocation){
        return new MCHelp(application, appInfo, preferences, accountData, storageLocation);
    }
}
