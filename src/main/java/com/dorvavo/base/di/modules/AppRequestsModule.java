/*
 * Declares how Dagger builds AppRequests: the method takes eight dependencies from the graph and
 * hands them to the AppRequests constructor in the same order, with @Singleton asking for one
 * shared instance per component.
 */
package com.dorvavo.base.di.modules;

import android.app.Application;

import com.android.volley.RequestQueue;
import com.dorvavo.magclonerbase.account.AccountData;
import com.dorvavo.magclonerbase.requests.AppRequests;
import com.dorvavo.magclonerreader.databases.json.JsonDB;
import com.dorvavo.magclonerreader.preferences.MCPreferences;
import com.dorvavo.magclonerreader.server.RequestBuilder;
import com.dorvavo.magclonerreader.utils.AppInfo;
import com.dorvavo.magclonerreader.utils.DeviceInfo;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppRequestsModule {

    /**
     * Every parameter must itself be bound in the component, or the graph fails to build; the
     * argument order must match the AppRequests constructor.
     */
    @Provides @Singleton AppRequests provideAppRequests(Application application, RequestQueue requestQueue,
                                                        JsonDB jsonDB, AppInfo appInfo, DeviceInfo deviceInfo,
                                                        RequestBuilder requestBuilder, AccountData accountData,
                                                        MCPreferences preferences){

        return new AppRequests(application, requestQueue, jsonDB, appInfo, deviceInfo, requestBuilder, accountData, preferences);
    }
}
