/*
 * Produces HomepageTargeting instances by fetching MCPreferences and AccountData from their
 * providers and passing them to StoreModule.provideHomepageTargeting, rejecting a null result. The
 * factory holds only the module and the two providers, and create and the constructor are
 * equivalent ways to build it. proxyProvideHomepageTargeting calls the module directly with values
 * the caller already has.
 */
package com.dorvavo.base.di.modules;

import com.dorvavo.magclonerbase.account.AccountData;
import com.dorvavo.magclonerbase.pm.utils.HomepageTargeting;
import com.dorvavo.magclonerreader.preferences.MCPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule_ProvideHomepageTargetingFactory
    implements Factory<HomepageTargeting> {
  private final StoreModule module;

  private final Provider<MCPreferences> mcPreferencesProvider;

  private final Provider<AccountData> accountDataProvider;

  public StoreModule_ProvideHomepageTargetingFactory(
      StoreModule module,
      Provider<MCPreferences> mcPreferencesProvider,
      Provider<AccountData> accountDataProvider) {
    // These are checked only when assertions are enabled. With them off, a null here is kept until
    // get dereferences it.
    assert module != null;
    this.module = module;
    assert mcPreferencesProvider != null;
    this.mcPreferencesProvider = mcPreferencesProvider;
    assert accountDataProvider != null;
    this.accountDataProvider = accountDataProvider;
  }

  @Override
  public HomepageTargeting get() {
    // Each call fetches both dependencies afresh, preferences first and then account data, and
    // builds a new object. A null return raises NullPointerException.
    return Preconditions.checkNotNull(
        module.provideHomepageTargeting(mcPreferencesProvider.get(), accountDataProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomepageTargeting> create(
      StoreModule module,
      Provider<MCPreferences> mcPreferencesProvider,
      Provider<AccountData> accountDataProvider) {
    return new StoreModule_ProvideHomepageTargetingFactory(
        module, mcPreferencesProvider, accountDataProvider);
  }

  /** Proxies {@link StoreModule#provideHomepageTargeting(MCPreferences, AccountData)}. */
  public static HomepageTargeting proxyProvideHomepageTargeting(
      StoreModule instance, MCPreferences preferences, AccountData accountData) {
    return instance.provideHomepageTargeting(preferences, accountData);
  }
}
