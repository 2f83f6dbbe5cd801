/*
 * Dagger module that provides a singleton RemoteConfigImpl; an AppInfo check decides whether it
 * gets a Firebase remote config handle.
 */
package com.dorvavo.base.di.modules;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.dorvavo.base.firebase.RemoteConfigImpl;
import com.dorvavo.magclonerreader.utils.AppInfo;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class FirebaseModule {

    @Provides
    @Singleton
    RemoteConfigImpl provideRemoteConfig(AppInfo appInfo){
        // FirebaseRemoteConfig.getInstance() is called only when this check is true. Otherwise
        // RemoteConfigImpl gets null in its place.
        if(appInfo.isPocketmagsApp()){
            return new RemoteConfigImpl(FirebaseRemoteConfig.getInstance(), appInfo);
        }else{
            return new RemoteConfigImpl(null, appInfo);
        }

    }

}
