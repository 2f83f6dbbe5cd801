/*
 * Dagger Factory for ReaderOptions: get() asks the PreferenceLoader provider for an instance and
 * hands it to EpubModule.providerReaderOptions, turning a null result into a NullPointerException.
 */
package com.dorvavo.base.di.modules;

import com.dorvavo.epubreader.tools.ReaderOptions;
import com.dorvavo.magclonerreader.preferences.PreferenceLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EpubModule_ProviderReaderOptionsFactory
    implements Factory<ReaderOptions> {
  private final EpubModule module;

  private final Provider<PreferenceLoader> preferenceLoaderProvider;

  /**
   * Only stores references, and the asserts run only when assertions are enabled. Nothing is
   * resolved until get().
   */
  public EpubModule_ProviderReaderOptionsFactory(
      EpubModule module, Provider<PreferenceLoader> preferenceLoaderProvider) {
    assert module != null;
    this.module = module;
    assert preferenceLoaderProvider != null;
    this.preferenceLoaderProvider = preferenceLoaderProvider;
  }

  @Override
  public ReaderOptions get() {
    // The factory caches nothing; each call builds again through the module, so single-instance
    // behaviour depends on the component's @Singleton handling.
    return Preconditions.checkNotNull(
        module.providerReaderOptions(preferenceLoaderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReaderOptions> create(
      EpubModule module, Provider<PreferenceLoader> preferenceLoaderProvider) {
    return new EpubModule_ProviderReaderOptionsFactory(module, preferenceLoaderProvider);
  }

  /** Proxies {@link EpubModule#providerReaderOptions(PreferenceLoader)}. */
  public static ReaderOptions proxyProviderReaderOptions(
      EpubModule instance, PreferenceLoader preferenceLoader) {
    // Calls the module directly with a loader the caller supplies, without the null check that
    // get() applies.
    return instance.providerReaderOptions(preferenceLoader);
  }
}
