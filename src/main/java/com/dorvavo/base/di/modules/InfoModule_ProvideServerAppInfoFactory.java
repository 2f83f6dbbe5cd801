/*
 * Supplies ServerAppInfo to the Dagger graph. Each get() asks the injected provider for a
 * PreferenceLoader, passes it to InfoModule.provideServerAppInfo and rejects a null result.
 */
package com.dorvavo.base.di.modules;

import com.dorvavo.magclonerreader.preferences.PreferenceLoader;
import com.dorvavo.magclonerreader.utils.ServerAppInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InfoModule_ProvideServerAppInfoFactory implements Factory<ServerAppInfo> {
  private final InfoModule module;
  private final Provider<PreferenceLoader> preferenceLoaderProvider;

  public InfoModule_ProvideServerAppInfoFactory(InfoModule module, Provider<PreferenceLoader> preferenceLoaderProvider) {
    assert module != null;
    this.module = module;
    assert preferenceLoaderProvider != null;
    this.preferenceLoaderProvider = preferenceLoaderProvider;
  }

  @Override
  public ServerAppInfo get() {  
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message instead of handing null to the caller.
    return Preconditions.checkNotNull(
        module.provideServerAppInfo(preferenceLoaderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ServerAppInfo> create(InfoModule module, Provider<PreferenceLoader> preferenceLoaderProvider) {    
    return new InfoModule_ProvideServerAppInfoFactory(module, preferenceLoaderProvider);
  }

  /** Proxies {@link InfoModule#provideServerAppInfo(PreferenceLoader)}. */
  public static ServerAppInfo proxyProvideServerAppInfo(InfoModule instance, PreferenceLoader preferenceLoader) {
    // Unlike get(), this path applies no null check to the module's result.
    return instance.provideServerAppInfo(preferenceLoader);
  }
}
