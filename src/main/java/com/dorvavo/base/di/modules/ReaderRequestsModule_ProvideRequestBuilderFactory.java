/*
 * Builds a RequestBuilder on each get by reading the Application, AppInfo and AccountData
 * providers and passing them to ReaderRequestsModule.provideRequestBuilder, which constructs it
 * from those three values.
 */
package com.dorvavo.base.di.modules;

import android.app.Application;

import com.dorvavo.magclonerbase.account.AccountData;
import com.dorvavo.magclonerreader.server.RequestBuilder;
import com.dorvavo.magclonerreader.utils.AppInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReaderRequestsModule_ProvideRequestBuilderFactory implements Factory<RequestBuilder> {
  private final ReaderRequestsModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<AppInfo> appInfoProvider;

  private final Provider<AccountData> accountDataProvider;

  /**
   * Stores the module and the three providers without calling them. The asserts only check when
   * assertions are enabled.
   */
  public ReaderRequestsModule_ProvideRequestBuilderFactory(ReaderRequestsModule module, Provider<Application> applicationProvider, Provider<AppInfo> appInfoProvider, Provider<AccountData> accountDataProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert appInfoProvider != null;
    this.appInfoProvider = appInfoProvider;
    assert accountDataProvider != null;
    this.accountDataProvider = accountDataProvider;
  }

  @Override
  public RequestBuilder get() {
    // The providers are read on every call and nothing is cached here. A null from the module
    // throws a NullPointerException with the given message.
    return Preconditions.checkNotNull(
        module.provideRequestBuilder(applicationProvider.get(), appInfoProvider.get(), accountDataProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a fresh factory on each call, and no dependency is resolved until get.
   */
  public static Factory<RequestBuilder> create(ReaderRequestsModule module, Provider<Application> applicationProvider, Provider<AppInfo> appInfoProvider, Provider<AccountData> accountDataProvider) {
    return new ReaderRequestsModule_ProvideRequestBuilderFactory(module, applicationProvider, appInfoProvider, accountDataProvider);
  }
}
