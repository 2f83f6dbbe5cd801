/*
 * Dagger Factory for RemoteConfigImpl: get() resolves AppInfo from its provider, calls
 * FirebaseModule.provideRemoteConfig and throws NullPointerException if the module returns null.
 */
package com.dorvavo.base.di.modules;

import com.dorvavo.base.firebase.RemoteConfigImpl;
import com.dorvavo.magclonerreader.utils.AppInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirebaseModule_ProvideRemoteConfigFactory
    implements Factory<RemoteConfigImpl> {
  private final FirebaseModule module;

  private final Provider<AppInfo> appInfoProvider;

  /**
   * Stores the module and provider; the asserts apply only when assertions are enabled.
   */
  public FirebaseModule_ProvideRemoteConfigFactory(
      FirebaseModule module, Provider<AppInfo> appInfoProvider) {
    assert module != null;
    this.module = module;
    assert appInfoProvider != null;
    this.appInfoProvider = appInfoProvider;
  }

  @Override
  public RemoteConfigImpl get() {
    // The null check covers the returned RemoteConfigImpl, not the Firebase handle inside it,
    // which the module may pass as null.
    return Preconditions.checkNotNull(
        module.provideRemoteConfig(appInfoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoteConfigImpl> create(
      FirebaseModule module, Provider<AppInfo> appInfoProvider) {
    return new FirebaseModule_ProvideRemoteConfigFactory(module, appInfoProvider);
  }

  /** Proxies {@link FirebaseModule#provideRemoteConfig(AppInfo)}. */
  public static RemoteConfigImpl proxyProvideRemoteConfig(
      FirebaseModule instance, AppInfo appInfo) {
    // Calls the module directly with a given AppInfo, without the null check.
    return instance.provideRemoteConfig(appInfo);
  }
}
