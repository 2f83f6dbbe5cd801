/*
 * Supplies a LoginController by resolving four dependencies through their providers and passing
 * them to ActivityModule.provideLoginController. Nothing is cached here: every get resolves the
 * providers and calls the module again, so whether callers share one LoginController depends on
 * how the component wraps this factory.
 */
package com.dorvavo.base.di.modules;

import com.dorvavo.magclonerbase.account.AccountData;
import com.dorvavo.magclonerbase.account.LoginController;
import com.dorvavo.magclonerbase.requests.AppRequests;
import com.dorvavo.magclonerreader.utils.AppInfo;
import com.dorvavo.magclonerreader.utils.DeviceInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideLoginControllerFactory implements Factory<LoginController> {
  private final ActivityModule module;

  private final Provider<AppInfo> appInfoProvider;

  private final Provider<AccountData> accountDataProvider;

  private final Provider<AppRequests> appRequestsProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  /**
   * The assert checks run only when Java assertions are enabled; otherwise a null argument is
   * stored and surfaces as a NullPointerException on the first get.
   */
  public ActivityModule_ProvideLoginControllerFactory(ActivityModule module, Provider<AppInfo> appInfoProvider, Provider<AccountData> accountDataProvider, Provider<AppRequests> appRequestsProvider, Provider<DeviceInfo> deviceInfoProvider) {
    assert module != null;
    this.module = module;
    assert appInfoProvider != null;
    this.appInfoProvider = appInfoProvider;
    assert accountDataProvider != null;
    this.accountDataProvider = accountDataProvider;
    assert appRequestsProvider != null;
    this.appRequestsProvider = appRequestsProvider;
    assert deviceInfoProvider != null;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public LoginController get() {
    // Arguments are resolved left to right, so AppInfo is obtained before AccountData, AppRequests
    // and DeviceInfo. A null from the module throws.
    return Preconditions.checkNotNull(
        module.provideLoginController(appInfoProvider.get(), accountDataProvider.get(), appRequestsProvider.get(), deviceInfoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginController> create(ActivityModule module, Provider<AppInfo> appInfoProvider, Provider<AccountData> accountDataProvider, Provider<AppRequests> appRequestsProvider, Provider<DeviceInfo> deviceInfoProvider) {
    return new ActivityModule_ProvideLoginControllerFactory(module, appInfoProvider, accountDataProvider, appRequestsProvider, deviceInfoProvider);
  }
}
