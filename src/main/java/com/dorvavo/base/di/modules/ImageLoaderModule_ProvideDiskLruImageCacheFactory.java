/*
 * Builds a DiskLruImageCache by handing the Application and the StorageLocation, each pulled from
 * its own Provider, to ImageLoaderModule.provideDiskLruImageCache. The constructor stores the
 * module and the two providers. get() resolves both providers on every call and rejects a null
 * result. create() and the static proxy are the construction path and the direct-call path to the
 * same module method.
 */
package com.dorvavo.base.di.modules;

import android.app.Application;

import com.dorvavo.magclonerreader.downloaders.cache.DiskLruImageCache;
import com.dorvavo.magclonerreader.downloaders.storage.StorageLocation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageLoaderModule_ProvideDiskLruImageCacheFactory
    implements Factory<DiskLruImageCache> {
  private final ImageLoaderModule module;
  private final Provider<Application> applicationProvider;
  private final Provider<StorageLocation> storageLocationProvider;

  public ImageLoaderModule_ProvideDiskLruImageCacheFactory(
      ImageLoaderModule module,
      Provider<Application> applicationProvider,
      Provider<StorageLocation> storageLocationProvider) {
    // These asserts run only when the JVM has assertions enabled; with them off, a null provider
    // is stored and fails later as a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert storageLocationProvider != null;
    this.storageLocationProvider = storageLocationProvider;
  }

  @Override
  public DiskLruImageCache get() {
    // Java evaluates arguments left to right, so the Application provider is queried before the
    // StorageLocation provider; nothing is kept here, so the module method runs again on every
    // get().
    return Preconditions.checkNotNull(
        module.provideDiskLruImageCache(
            applicationProvider.get(), storageLocationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DiskLruImageCache> create(
      ImageLoaderModule module,
      Provider<Application> applicationProvider,
      Provider<StorageLocation> storageLocationProvider) {
    return new ImageLoaderModule_ProvideDiskLruImageCacheFactory(
        module, applicationProvider, storageLocationProvider);
  }

  /**
   * Proxies {@link ImageLoaderModule#provideDiskLruImageCache(Application, StorageLocation)}.
   */
  public static DiskLruImageCache proxyProvideDiskLruImageCache(
      ImageLoaderModule instance, Application application, StorageLocation storageLocation) {
    return instance.provideDiskLruImageCache(application, storageLocation);
  }
}
