/*
 * Produces AccountData by fetching a PreferenceLoader and a ServerAppInfo from their providers and
 * handing them to UserDataModule.provideAccountData, which builds the object from the loader's
 * default SharedPreferences. A null result becomes a NullPointerException. proxyProvideAccountData
 * makes the same module call with values the caller supplies and skips that check.
 */
package com.dorvavo.base.di.modules;

import com.dorvavo.magclonerbase.account.AccountData;
import com.dorvavo.magclonerreader.preferences.PreferenceLoader;
import com.dorvavo.magclonerreader.utils.ServerAppInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserDataModule_ProvideAccountDataFactory
    implements Factory<AccountData> {
  private final UserDataModule module;

  private final Provider<PreferenceLoader> preferenceLoaderProvider;

  private final Provider<ServerAppInfo> serverAppInfoProvider;

  public UserDataModule_ProvideAccountDataFactory(
      UserDataModule module,
      Provider<PreferenceLoader> preferenceLoaderProvider,
      Provider<ServerAppInfo> serverAppInfoProvider) {
    // These asserts are checked only with assertions enabled. Without them, a null provider is
    // accepted and breaks the first get.
    assert module != null;
    this.module = module;
    assert preferenceLoaderProvider != null;
    this.preferenceLoaderProvider = preferenceLoaderProvider;
    assert serverAppInfoProvider != null;
    this.serverAppInfoProvider = serverAppInfoProvider;
  }

  @Override
  public AccountData get() {
    // Each call queries the loader provider first, then the ServerAppInfo provider, and returns a
    // newly built AccountData. No instance is kept here.
    return Preconditions.checkNotNull(
        module.provideAccountData(preferenceLoaderProvider.get(), serverAppInfoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountData> create(
      UserDataModule module,
      Provider<PreferenceLoader> preferenceLoaderProvider,
      Provider<ServerAppInfo> serverAppInfoProvider) {
    return new UserDataModule_ProvideAccountDataFactory(
        module, preferenceLoaderProvider, serverAppInfoProvider);
  }

  /** Proxies {@link UserDataModule#provideAccountData(PreferenceLoader, ServerAppInfo)}. */
  public static AccountData proxyProvideAccountData(
      UserDataModule instance,
      PreferenceLoader preferenceLoader,
      ServerAppInfo serverAppInfo) {
    return instance.provideAccountData(preferenceLoader, serverAppInfo);
  }
}
