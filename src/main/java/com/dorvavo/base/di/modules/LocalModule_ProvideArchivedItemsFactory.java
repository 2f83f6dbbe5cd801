/*
 * Produces ArchivedItems for the Dagger graph: each get() pulls a PreferenceLoader from its
 * provider and hands it to LocalModule.provideArchivedItems. The factory keeps no instance of its
 * own, so any reuse of one ArchivedItems has to come from outside this class.
 */
package com.dorvavo.base.di.modules;

import com.dorvavo.magclonerbase.databases.ArchivedItems;
import com.dorvavo.magclonerreader.preferences.PreferenceLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalModule_ProvideArchivedItemsFactory implements Factory<ArchivedItems> {
  private final LocalModule module;
  private final Provider<PreferenceLoader> preferenceLoaderProvider;

  /**
   * Both arguments are required, but the asserts only catch a null when the JVM runs with
   * assertions enabled.
   */
  public LocalModule_ProvideArchivedItemsFactory(LocalModule module, Provider<PreferenceLoader> preferenceLoaderProvider) {
    assert module != null;
    this.module = module;
    assert preferenceLoaderProvider != null;
    this.preferenceLoaderProvider = preferenceLoaderProvider;
  }

  @Override
  public ArchivedItems get() {  
    // A null result triggers a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideArchivedItems(preferenceLoaderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ArchivedItems> create(LocalModule module, Provider<PreferenceLoader> preferenceLoaderProvider) {    
    return new LocalModule_ProvideArchivedItemsFactory(module, preferenceLoaderProvider);
  }

  /** Proxies {@link LocalModule#provideArchivedItems(PreferenceLoader)}. */
  public static ArchivedItems proxyProvideArchivedItems(LocalModule instance, PreferenceLoader preferenceLoader) {
    return instance.provideArchivedItems(preferenceLoader);
  }
}
