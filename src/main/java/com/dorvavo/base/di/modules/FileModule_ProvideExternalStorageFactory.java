/*
 * Dagger Factory for ExternalStorage with no provider dependencies. get() calls
 * FileModule.provideExternalStorage and throws NullPointerException if it returns null; the static
 * proxy calls the same method without that check.
 */
package com.dorvavo.base.di.modules;

import com.dorvavo.magclonerreader.downloaders.storage.ExternalStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FileModule_ProvideExternalStorageFactory
    implements Factory<ExternalStorage> {
  private final FileModule module;

  public FileModule_ProvideExternalStorageFactory(FileModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ExternalStorage get() {
    // Calls the module again on every get(); reuse of a single instance comes from the component's
    // scoping.
    return Preconditions.checkNotNull(
        module.provideExternalStorage(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExternalStorage> create(FileModule module) {
    return new FileModule_ProvideExternalStorageFactory(module);
  }

  /** Proxies {@link FileModule#provideExternalStorage()}. */
  public static ExternalStorage proxyProvideExternalStorage(FileModule instance) {
    return instance.provideExternalStorage();
  }
}
