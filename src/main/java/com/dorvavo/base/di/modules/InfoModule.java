/*
 * Declares singleton bindings for device, server-parameter and app information objects, each built
 * directly from the Application, an ActivityManager or a PreferenceLoader supplied by the graph.
 */
package com.dorvavo.base.di.modules;

import android.app.ActivityManager;
import android.app.Application;

import com.dorvavo.magclonerreader.preferences.PreferenceLoader;
import com.dorvavo.magclonerreader.utils.AppInfo;
import com.dorvavo.magclonerreader.utils.DeviceInfo;
import com.dorvavo.magclonerreader.utils.ServerAppInfo;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class InfoModule {
    @Provides
    @Singleton
    DeviceInfo provideDeviceInfo(Application application, ActivityManager am) {
        return new DeviceInfo(application, am);
    }

    @Provides
    @Singleton
    ServerAppInfo provideServerAppInfo(PreferenceLoader preferenceLoader) {
        // ServerAppInfo reads the preferences named ParamPrefs that it gets through
        // PreferenceLoader; a different name here would point it at a separate store.
        return new ServerAppInfo(preferenceLoader.getNamedSharedPreferences("ParamPrefs"));
    }

    @Provides
    @Singleton
    AppInfo provideAppInfo(Application application) {
        return new AppInfo(application);
    }
}
