/*
 * Dagger Factory for Filtering: get() fetches DeviceInfo from its provider and passes it to
 * FilteringModule.provideFiltering, throwing NullPointerException if the module returns null.
 */
package com.dorvavo.base.di.modules;

import com.dorvavo.magclonerbase.pm.utils.Filtering;
import com.dorvavo.magclonerreader.utils.DeviceInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FilteringModule_ProvideFilteringFactory
    implements Factory<Filtering> {
  private final FilteringModule module;

  private final Provider<DeviceInfo> deviceInfoProvider;

  /**
   * The asserts check the arguments only when assertions are enabled, and nothing is resolved
   * here.
   */
  public FilteringModule_ProvideFilteringFactory(
      FilteringModule module, Provider<DeviceInfo> deviceInfoProvider) {
    assert module != null;
    this.module = module;
    assert deviceInfoProvider != null;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public Filtering get() {
    // Each call runs the module method again, including its platform-level branch; reuse of a
    // single instance comes from the component.
    return Preconditions.checkNotNull(
        module.provideFiltering(deviceInfoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Filtering> create(
      FilteringModule module, Provider<DeviceInfo> deviceInfoProvider) {
    return new FilteringModule_ProvideFilteringFactory(module, deviceInfoProvider);
  }

  /** Proxies {@link FilteringModule#provideFiltering(DeviceInfo)}. */
  public static Filtering proxyProvideFiltering(
      FilteringModule instance, DeviceInfo deviceInfo) {
    // Calls the module directly with a given DeviceInfo and skips the null check.
    return instance.provideFiltering(deviceInfo);
  }
}
