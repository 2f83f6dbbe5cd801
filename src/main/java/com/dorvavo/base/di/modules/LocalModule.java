/*
 * Binds ArchivedItems as one shared instance per Dagger component, built over the default
 * SharedPreferences that the injected PreferenceLoader hands out.
 */
package com.dorvavo.base.di.modules;

import com.dorvavo.magclonerbase.databases.ArchivedItems;
import com.dorvavo.magclonerreader.preferences.PreferenceLoader;

import dagger.Provides;

import javax.inject.Singleton;

@SuppressWarnings("unused")
@dagger.Module
public class LocalModule {

    @Provides
    @Singleton
    ArchivedItems provideArchivedItems(PreferenceLoader preferenceLoader) {
        return new ArchivedItems(preferenceLoader.getDefaultSharedPreferences());
    }
}
