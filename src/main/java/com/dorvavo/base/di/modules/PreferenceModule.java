/*
 * Provides one PreferenceLoader per component, built from the Application, and three preference
 * wrappers. ReaderPreferences, MCPreferences and UserPreferences are each handed the result of
 * getDefaultSharedPreferences() on that one loader. The loader is the only binding here that
 * depends on the Application directly.
 */
package com.dorvavo.base.di.modules;

import android.app.Application;

import com.dorvavo.magclonerbase.mcutils.UserPreferences;
import com.dorvavo.magclonerreader.preferences.MCPreferences;
import com.dorvavo.magclonerreader.preferences.PreferenceLoader;
import com.dorvavo.magclonerreader.preferences.ReaderPreferences;

import dagger.Provides;

import javax.inject.Singleton;

@SuppressWarnings({"unused", "WeakerAccess"})
@dagger.Module
public class PreferenceModule {

    @Provides
    @Singleton
    PreferenceLoader providePreferenceLoader(Application application) {
        // Every other binding here depends on this loader, so it is built first when any of them
        // is requested.
        return new PreferenceLoader(application);
    }

    @Provides
    @Singleton
    ReaderPreferences provideReaderPreferences(PreferenceLoader preferenceLoader) {
        return new ReaderPreferences(preferenceLoader.getDefaultSharedPreferences());
    }

    @Provides
    @Singleton
    MCPreferences provideMCPreferences(PreferenceLoader preferenceLoader) {
        return new MCPreferences(preferenceLoader.getDefaultSharedPreferences());
    }

    @Provides
    @Singleton
    UserPreferences provideUserPreferences(PreferenceLoader preferenceLoader) {
        return new UserPreferences(preferenceLoader.getDefaultSharedPreferences());
    }

}
