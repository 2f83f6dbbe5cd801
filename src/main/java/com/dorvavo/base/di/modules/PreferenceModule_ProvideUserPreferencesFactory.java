/*
 * Supplies UserPreferences from PreferenceModule. Each get() draws a PreferenceLoader from its
 * provider and passes it to provideUserPreferences, throwing a NullPointerException with the
 * message below if the module returns null. The static create() wraps the constructor, and the
 * proxy method invokes the module method directly without the null check.
 */
package com.dorvavo.base.di.modules;

import com.dorvavo.magclonerbase.mcutils.UserPreferences;
import com.dorvavo.magclonerreader.preferences.PreferenceLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferenceModule_ProvideUserPreferencesFactory implements Factory<UserPreferences> {
  private final PreferenceModule module;
  private final Provider<PreferenceLoader> preferenceLoaderProvider;

  public PreferenceModule_ProvideUserPreferencesFactory(PreferenceModule module, Provider<PreferenceLoader> preferenceLoaderProvider) {  
    // Both constructor arguments must be non-null, but the asserts only catch a violation when
    // assertions are enabled.
    assert module != null;
    this.module = module;
    assert preferenceLoaderProvider != null;
    this.preferenceLoaderProvider = preferenceLoaderProvider;
  }

  @Override
  public UserPreferences get() {  
    return Preconditions.checkNotNull(
        module.provideUserPreferences(preferenceLoaderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserPreferences> create(PreferenceModule module, Provider<PreferenceLoader> preferenceLoaderProvider) {    
    return new PreferenceModule_ProvideUserPreferencesFactory(module, preferenceLoaderProvider);
  }

  /** Proxies {@link PreferenceModule#provideUserPreferences(PreferenceLoader)}. */
  public static UserPreferences proxyProvideUserPreferences(PreferenceModule instance, PreferenceLoader preferenceLoader) {
    return instance.provideUserPreferences(preferenceLoader);
  }
}
