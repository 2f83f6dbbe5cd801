/*
 * Dagger module that supplies the reader's ReaderOptions, built from the default shared
 * preferences that PreferenceLoader returns.
 */
package com.dorvavo.base.di.modules;

import com.dorvavo.epubreader.tools.ReaderOptions;
import com.dorvavo.magclonerreader.preferences.PreferenceLoader;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class  EpubModule {

    public EpubModule() {
    }

    @Provides
    @Singleton
    ReaderOptions providerReaderOptions(PreferenceLoader preferenceLoader){
        return new ReaderOptions(preferenceLoader.getDefaultSharedPreferences());
    }

}
