/*
 * Produces MCHelp objects by pulling five dependencies (Application, AppInfo, MCPreferences,
 * AccountData and StorageLocation) from their providers and passing them to
 * UtilsModule.provideHelp. create and the constructor build the factory from the same six
 * arguments in the same order. get is the normal path and rejects a null result, while
 * proxyProvideHelp calls the module directly with values the caller already has.
 */
package com.dorvavo.base.di.modules;

import android.app.Application;

import com.dorvavo.magclonerbase.account.AccountData;
import com.dorvavo.magclonerbase.mcutils.MCHelp;
import com.dorvavo.magclonerreader.downloaders.storage.StorageLocation;
import com.dorvavo.magclonerreader.preferences.MCPreferences;
import com.dorvavo.magclonerreader.utils.AppInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilsModule_ProvideHelpFactory implements Factory<MCHelp> {
  private final UtilsModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<AppInfo> appInfoProvider;

  private final Provider<MCPreferences> mcPreferencesProvider;

  private final Provider<AccountData> accountDataProvider;

  private final Provider<StorageLocation> storageLocationProvider;

  public UtilsModule_ProvideHelpFactory(
      UtilsModule module,
      Provider<Application> applicationProvider,
      Provider<AppInfo> appInfoProvider,
      Provider<MCPreferences> mcPreferencesProvider,
      Provider<AccountData> accountDataProvider,
      Provider<StorageLocation> storageLocationProvider) {
    // This check and the ones below it only run when the JVM has assertions enabled. Otherwise
    // nulls are stored and surface when get calls the provider.
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert appInfoProvider != null;
    this.appInfoProvider = appInfoProvider;
    assert mcPreferencesProvider != null;
    this.mcPreferencesProvider = mcPreferencesProvider;
    assert accountDataProvider != null;
    this.accountDataProvider = accountDataProvider;
    assert storageLocationProvider != null;
    this.storageLocationProvider = storageLocationProvider;
  }

  @Override
  public MCHelp get() {
    // Java evaluates arguments left to right, so the providers are queried in the order listed.
    // Each call repeats all five lookups and builds a new MCHelp, and a null from provideHelp
    // throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideHelp(applicationProvider.get(), appInfoProvider.get(), mcPreferencesProvider.get(), accountDataProvider.get(), storageLocationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MCHelp> create(
      UtilsModule module,
      Provider<Application> applicationProvider,
      Provider<AppInfo> appInfoProvider,
      Provider<MCPreferences> mcPreferencesProvider,
      Provider<AccountData> accountDataProvider,
      Provider<StorageLocation> storageLocationProvider) {
    return new UtilsModule_ProvideHelpFactory(
        module,
        applicationProvider,
        appInfoProvider,
        mcPreferencesProvider,
        accountDataProvider,
        storageLocationProvider);
  }

  /** Proxies {@link UtilsModule#provideHelp(Application, AppInfo, MCPreferences, AccountData, StorageLocation)}. */
  public static MCHelp proxyProvideHelp(
      UtilsModule instance,
      Application application,
      AppInfo appInfo,
      MCPreferences preferences,
      AccountData accountData,
      StorageLocation storageLocation) {
    // There is no null check here, so whatever provideHelp returns, including null, reaches the
    // caller.
    return instance.provideHelp(application, appInfo, preferences, accountData, storageLocation);
  }
}
