/*
 * Supplies ReaderPreferences: get() asks the PreferenceLoader provider for a loader, passes it to
 * PreferenceModule.provideReaderPreferences and rejects null with a NullPointerException. The
 * factory keeps no instance of its own, so each get() call reaches the module method again.
 * create() is a static shortcut to the constructor.
 */
package com.dorvavo.base.di.modules;

import com.dorvavo.magclonerreader.preferences.PreferenceLoader;
import com.dorvavo.magclonerreader.preferences.ReaderPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferenceModule_ProvideReaderPreferencesFactory implements Factory<ReaderPreferences> {
  private final PreferenceModule module;
  /**
   * Yields the loader whose default SharedPreferences back the ReaderPreferences.
   */
  private final Provider<PreferenceLoader> preferenceLoaderProvider;

  public PreferenceModule_ProvideReaderPreferencesFactory(PreferenceModule module, Provider<PreferenceLoader> preferenceLoaderProvider) {  
    assert module != null;
    this.module = module;
    assert preferenceLoaderProvider != null;
    this.preferenceLoaderProvider = preferenceLoaderProvider;
  }

  @Override
  public ReaderPreferences get() {  
    return Preconditions.checkNotNull(
        module.provideReaderPreferences(preferenceLoaderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReaderPreferences> create(PreferenceModule module, Provider<PreferenceLoader> preferenceLoaderProvider) {    
    return new PreferenceModule_ProvideReaderPreferencesFactory(module, preferenceLoaderProvider);
  }

  /** Proxies {@link PreferenceModule#provideReaderPreferences(PreferenceLoader)}. */
  public static ReaderPreferences proxyProvideReaderPreferences(PreferenceModule instance, PreferenceLoader preferenceLoader) {
    // There is no null check on this path, unlike get().
    return instance.provideReaderPreferences(preferenceLoader);
  }
}
