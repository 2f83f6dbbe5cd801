/*
 * Yields Pricing objects by getting a PreferenceLoader from its provider and calling
 * StoreModule.providePricing with it, rejecting null. proxyProvidePricing makes the same call for
 * a caller that already holds a loader, bypassing both the provider and the null check.
 */
package com.dorvavo.base.di.modules;

import com.dorvavo.magclonerbase.purchasing.Pricing;
import com.dorvavo.magclonerreader.preferences.PreferenceLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule_ProvidePricingFactory implements Factory<Pricing> {
  private final StoreModule module;

  private final Provider<PreferenceLoader> preferenceLoaderProvider;

  public StoreModule_ProvidePricingFactory(
      StoreModule module, Provider<PreferenceLoader> preferenceLoaderProvider) {
    // These asserts do nothing unless the JVM runs with assertions enabled.
    assert module != null;
    this.module = module;
    assert preferenceLoaderProvider != null;
    this.preferenceLoaderProvider = preferenceLoaderProvider;
  }

  @Override
  public Pricing get() {
    // No instance is kept between calls. A second get asks the provider again and calls
    // providePricing again.
    return Preconditions.checkNotNull(
        module.providePricing(preferenceLoaderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Pricing> create(
      StoreModule module, Provider<PreferenceLoader> preferenceLoaderProvider) {
    return new StoreModule_ProvidePricingFactory(module, preferenceLoaderProvider);
  }

  /** Proxies {@link StoreModule#providePricing(PreferenceLoader)}. */
  public static Pricing proxyProvidePricing(
      StoreModule instance, PreferenceLoader preferenceLoader) {
    return instance.providePricing(preferenceLoader);
  }
}
