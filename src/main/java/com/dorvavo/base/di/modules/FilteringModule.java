/*
 * Dagger module that provides a singleton Filtering built from DeviceInfo plus the device's
 * default locale setting, choosing the locale API by platform level.
 */
package com.dorvavo.base.di.modules;

import android.os.LocaleList;

import com.dorvavo.magclonerbase.pm.utils.Filtering;
import com.dorvavo.magclonerreader.utils.DeviceInfo;

import dagger.Module;
import dagger.Provides;

import java.util.Locale;

import javax.inject.Singleton;

@Module
public class FilteringModule {

    @Provides
    @Singleton
    Filtering provideFiltering(DeviceInfo deviceInfo){
        // LocaleList exists only from Android N (API 24), so LocaleList.getDefault() has to stay
        // inside this branch. Older devices fall back to the single default Locale.
        if (DeviceInfo.isMinN()) {
            //If N check new method
            return new Filtering(deviceInfo, LocaleList.getDefault());
        } else {
            //If before N use old method
            return new Filtering(deviceInfo, Locale.getDefault());
        }
    }



}
