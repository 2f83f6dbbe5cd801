/*
 * Produces a FilePathBuilder from ImageLoaderModule.provideFilePathBuilder, feeding it the
 * StorageLocation drawn from the injected provider when get() runs. get() is the null-checked
 * route used through the Factory interface. proxyProvideFilePathBuilder calls the same method with
 * a caller-supplied StorageLocation and skips the null check.
 */
package com.dorvavo.base.di.modules;

import com.dorvavo.magclonerreader.downloaders.storage.StorageLocation;
import com.dorvavo.magclonerreader.utils.FilePathBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageLoaderModule_ProvideFilePathBuilderFactory
    implements Factory<FilePathBuilder> {
  private final ImageLoaderModule module;
  private final Provider<StorageLocation> storageLocationProvider;

  public ImageLoaderModule_ProvideFilePathBuilderFactory(
      ImageLoaderModule module, Provider<StorageLocation> storageLocationProvider) {
    assert module != null;
    this.module = module;
    assert storageLocationProvider != null;
    this.storageLocationProvider = storageLocationProvider;
  }

  @Override
  public FilePathBuilder get() {
    // The StorageLocation is fetched again on each get(), so the builder gets whatever that
    // provider returns at that moment; a null from the module throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideFilePathBuilder(storageLocationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FilePathBuilder> create(
      ImageLoaderModule module, Provider<StorageLocation> storageLocationProvider) {
    return new ImageLoaderModule_ProvideFilePathBuilderFactory(
        module, storageLocationProvider);
  }

  /** Proxies {@link ImageLoaderModule#provideFilePathBuilder(StorageLocation)}. */
  public static FilePathBuilder proxyProvideFilePathBuilder(
      ImageLoaderModule instance, StorageLocation storageLocation) {
    return instance.provideFilePathBuilder(storageLocation);
  }
}
