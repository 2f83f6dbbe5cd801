/*
 * Declares how the server request objects are built for injection. A RequestBuilder is made from
 * the application, app info and account data. A ReaderRequests is made from that builder plus the
 * queue, JSON database, device info, endpoint and preferences. A ServerDataCustomBuild is made on
 * top of ReaderRequests. Each is marked Singleton, so within one scoped component each of the
 * three is built at most once and reused.
 */
package com.dorvavo.base.di.modules;

import android.app.Application;

import com.android.volley.RequestQueue;
import com.dorvavo.magclonerbase.account.AccountData;
import com.dorvavo.magclonerreader.databases.json.JsonDB;
import com.dorvavo.magclonerreader.preferences.MCPreferences;
import com.dorvavo.magclonerreader.retrofit.PmEndpoint;
import com.dorvavo.magclonerreader.server.ReaderRequests;
import com.dorvavo.magclonerreader.server.RequestBuilder;
import com.dorvavo.magclonerreader.server.ServerDataCustomBuild;
import com.dorvavo.magclonerreader.utils.AppInfo;
import com.dorvavo.magclonerreader.utils.DeviceInfo;
import com.dorvavo.magclonerreader.utils.FileTools;

import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

@dagger.Module
public class ReaderRequestsModule {

    @Provides
    @Singleton
    RequestBuilder provideRequestBuilder(Application application, AppInfo appInfo, AccountData accountData) {
        return new RequestBuilder(application, appInfo, accountData);
    }

    @Provides
    @Singleton
    ReaderRequests provideReaderRequests(Application application, RequestQueue requestQueue, JsonDB jsonDB, AppInfo appInfo, DeviceInfo deviceInfo, RequestBuilder requestBuilder, AccountData accountData, PmEndpoint endpoint, MCPreferences preferences) {
        return new ReaderRequests(application, requestQueue, jsonDB, appInfo, deviceInfo, requestBuilder, accountData, endpoint, preferences);
    }

    @Provides
    @Singleton
    ServerDataCustomBuild provideServerDataCustomBuild(ReaderRequests readerRequests, FileTools fileTools, OkHttpClient okHttpClient) {
        return new ServerDataCustomBuild(readerRequests, fileTools, okHttpClient);
    }
}
