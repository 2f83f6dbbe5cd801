/*
 * Turns AppRequestsModule.provideAppRequests into a Dagger Factory by holding one Provider per
 * constructor dependency. create stores the module and the eight providers; each get() then
 * resolves every provider in parameter order, passes the results to the module method and rejects
 * a null AppRequests. The static proxy offers the same call with ready-made arguments and no null
 * check.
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

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppRequestsModule_ProvideAppRequestsFactory implements Factory<AppRequests> {
  private final AppRequestsModule module;
  /**
   * Each Provider is resolved lazily, only when get() runs, so building this factory does not
   * build any dependency.
   */
  private final Provider<Application> applicationProvider;
  private final Provider<RequestQueue> requestQueueProvider;
  private final Provider<JsonDB> jsonDBProvider;
  private final Provider<AppInfo> appInfoProvider;
  private final Provider<DeviceInfo> deviceInfoProvider;
  private final Provider<RequestBuilder> requestBuilderProvider;
  private final Provider<AccountData> accountDataProvider;
  private final Provider<MCPreferences> preferencesProvider;

  public AppRequestsModule_ProvideAppRequestsFactory(AppRequestsModule module, Provider<Application> applicationProvider, Provider<RequestQueue> requestQueueProvider, Provider<JsonDB> jsonDBProvider, Provider<AppInfo> appInfoProvider, Provider<DeviceInfo> deviceInfoProvider, Provider<RequestBuilder> requestBuilderProvider, Provider<AccountData> accountDataProvider, Provider<MCPreferences> preferencesProvider) {
    // These null checks hold only with assertions enabled; otherwise a missing provider shows up
    // as a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert requestQueueProvider != null;
    this.requestQueueProvider = requestQueueProvider;
    assert jsonDBProvider != null;
    this.jsonDBProvider = jsonDBProvider;
    assert appInfoProvider != null;
    this.appInfoProvider = appInfoProvider;
    assert deviceInfoProvider != null;
    this.deviceInfoProvider = deviceInfoProvider;
    assert requestBuilderProvider != null;
    this.requestBuilderProvider = requestBuilderProvider;
    assert accountDataProvider != null;
    this.accountDataProvider = accountDataProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers run from application to
   * preferences; if, say, jsonDBProvider throws, the app info, device info, request builder,
   * account and preference providers are never asked and no AppRequests is built.
   */
  @Override
  public AppRequests get() {  
    // The factory stores no result, so repeated get() calls build new AppRequests objects unless a
    // scoped wrapper around this factory caches the first one.
    return Preconditions.checkNotNull(
        module.provideAppRequests(applicationProvider.get(), requestQueueProvider.get(), jsonDBProvider.get(), appInfoProvider.get(), deviceInfoProvider.get(), requestBuilderProvider.get(), accountDataProvider.get(), preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor; the providers must be passed in the order the module method declares
   * its parameters.
   */
  public static Factory<AppRequests> create(AppRequestsModule module, Provider<Application> applicationProvider, Provider<RequestQueue> requestQueueProvider, Provider<JsonDB> jsonDBProvider, Provider<AppInfo> appInfoProvider, Provider<DeviceInfo> deviceInfoProvider, Provider<RequestBuilder> requestBuilderProvider, Provider<AccountData> accountDataProvider, Provider<MCPreferences> preferencesProvider) {
    return new AppRequestsModule_ProvideAppRequestsFactory(module, applicationProvider, requestQueueProvider, jsonDBProvider, appInfoProvider, deviceInfoProvider, requestBuilderProvider, accountDataProvider, preferencesProvider);
  }

  /**
   * Bypasses the providers and the null check, taking already-resolved values and forwarding them
   * unchanged to the module.
   */
  public static AppRequests proxyProvideAppRequests(AppRequestsModule instance, Application application, RequestQueue requestQueue, JsonDB jsonDB, AppInfo appInfo, DeviceInfo deviceInfo, RequestBuilder requestBuilder, AccountData accountData, MCPreferences preferences) {
    return instance.provideAppRequests(application, requestQueue, jsonDB, appInfo, deviceInfo, requestBuilder, accountData, preferences);
  }
}
