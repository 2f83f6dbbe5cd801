/*
 * Supplies MCPreferences to the graph. Each get() obtains a PreferenceLoader from its provider,
 * passes it to PreferenceModule.provideMCPreferences and throws a NullPointerException if that
 * returns null. create() builds the factory from the same module and provider, and the proxy calls
 * the module method directly with no null check.
 */
package com.dorvavo.base.di.modules;

import com.dorvavo.magclonerreader.preferences.MCPreferences;
import com.dorvavo.magclonerreader.preferences.PreferenceLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferenceModule_ProvideMCPreferencesFactory implements Factory<MCPreferences> {
  private final PreferenceModule module;
  private final Provider<PreferenceLoader> preferenceLoaderProvider;

  public PreferenceModule_ProvideMCPreferencesFactory(PreferenceModule module, Provider<PreferenceLoader> preferenceLoaderProvider) {  
    // The asserts guard against null arguments only when assertions are enabled; otherwise a null
    // surfaces as an exception on the first get().
    assert module != null;
    this.module = module;
    assert preferenceLoaderProvider != null;
    this.preferenceLoaderProvider = preferenceLoaderProvider;
  }

  @Override
  public MCPreferences get() {  
    return Preconditions.checkNotNull(
        module.provideMCPreferences(preferenceLoaderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MCPreferences> create(PreferenceModule module, Provider<PreferenceLoader> preferenceLoaderProvider) {    
    return new PreferenceModule_ProvideMCPreferencesFactory(module, preferenceLoaderProvider);
  }

  /** Proxies {@link PreferenceModule#provideMCPreferences(PreferenceLoader)}. */
  public static MCPreferences proxyProvideMCPreferences(PreferenceModule instance, PreferenceLoader preferenceLoader) {
    return instance.provideMCPreferences(preferenceLoader);
  }
}
