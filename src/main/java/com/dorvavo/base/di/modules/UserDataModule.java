/*
 * Tells the dependency graph how to build the scoped AccountData from the default
 * SharedPreferences, obtained through a PreferenceLoader, plus the ServerAppInfo.
 */
package com.dorvavo.base.di.modules;

import com.dorvavo.magclonerbase.account.AccountData;
import com.dorvavo.magclonerreader.preferences.PreferenceLoader;
import com.dorvavo.magclonerreader.utils.ServerAppInfo;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class UserDataModule {
    @Provides
    @Singleton
    AccountData provideAccountData(PreferenceLoader preferenceLoader, ServerAppInfo serverAppInfo) {
        return new AccountData(preferenceLoader.getDefaultSharedPreferences(), serverAppInfo);
    }
}
