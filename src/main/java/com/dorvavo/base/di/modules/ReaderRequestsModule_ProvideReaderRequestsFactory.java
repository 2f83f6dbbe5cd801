/*
 * Produces a ReaderRequests by resolving nine providers and passing their values to
 * ReaderRequestsModule.provideReaderRequests in the order that method declares. The constructor
 * and create only store the module and providers, and every dependency is fetched again on each
 * get. Whether an instance is shared therefore depends on the providers handed in, not on this
 * class.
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
import com.dorvavo.magclonerreader.utils.AppInfo;
import com.dorvavo.magclonerreader.utils.DeviceInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReaderRequestsModule_ProvideReaderRequestsFactory implements Factory<ReaderRequests> {
  /**
   * The module instance whose provideReaderRequests performs the construction.
   */
  private final ReaderRequestsModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<RequestQueue> requestQueueProvider;

  private final Provider<JsonDB> jsonDBProvider;

  private final Provider<AppInfo> appInfoProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  /**
   * Supplies the builder argument, which the module passes straight to the ReaderRequests
   * constructor.
   */
  private final Provider<RequestBuilder> requestBuilderProvider;

  private final Provider<AccountData> accountDataProvider;

  private final Provider<PmEndpoint> endpointProvider;

  private final Provider<MCPreferences> preferencesProvider;

  /**
   * The asserts reject a null module or provider only when assertions are enabled at run time.
   * Otherwise a null is stored and surfaces later as a NullPointerException inside get.
   */
  public ReaderRequestsModule_ProvideReaderRequestsFactory(ReaderRequestsModule module, Provider<Application> applicationProvider, Provider<RequestQueue> requestQueueProvider, Provider<JsonDB> jsonDBProvider, Provider<AppInfo> appInfoProvider, Provider<DeviceInfo> deviceInfoProvider, Provider<RequestBuilder> requestBuilderProvider, Provider<AccountData> accountDataProvider, Provider<PmEndpoint> endpointProvider, Provider<MCPreferences> preferencesProvider) {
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
    assert endpointProvider != null;
    this.endpointProvider = endpointProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ReaderRequests get() {
    // The providers are called left to right in argument order before the module runs, so any
    // provider that builds something does so on each get. A null result becomes a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideReaderRequests(applicationProvider.get(), requestQueueProvider.get(), jsonDBProvider.get(), appInfoProvider.get(), deviceInfoProvider.get(), requestBuilderProvider.get(), accountDataProvider.get(), endpointProvider.get(), preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that wraps the arguments in a new factory without calling any provider.
   */
  public static Factory<ReaderRequests> create(ReaderRequestsModule module, Provider<Application> applicationProvider, Provider<RequestQueue> requestQueueProvider, Provider<JsonDB> jsonDBProvider, Provider<AppInfo> appInfoProvider, Provider<DeviceInfo> deviceInfoProvider, Provider<RequestBuilder> requestBuilderProvider, Provider<AccountData> accountDataProvider, Provider<PmEndpoint> endpointProvider, Provider<MCPreferences> preferencesProvider) {
    return new ReaderRequestsModule_ProvideReaderRequestsFactory(module, applicationProvider, requestQueueProvider, jsonDBProvider, appInfoProvider, deviceInfoProvider, requestBuilderProvider, accountDataProvider, endpointProvider, preferencesProvider);
  }
}
