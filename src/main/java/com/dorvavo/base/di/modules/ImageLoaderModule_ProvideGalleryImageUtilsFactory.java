/*
 * Assembles GalleryImageUtils from three dependencies, a StorageLocation, a BinToBitmap decoder
 * and an OkHttpClient, by passing them to ImageLoaderModule.provideGalleryImageUtils. Each
 * dependency arrives as a Provider, so nothing is resolved until get() runs, and every get()
 * resolves all three again. create() wraps the module and providers in a new factory. The static
 * proxy skips the providers and the null check when a caller already holds the objects.
 */
package com.dorvavo.base.di.modules;

import com.dorvavo.magclonerreader.downloaders.image.BinToBitmap;
import com.dorvavo.magclonerreader.downloaders.image.GalleryImageUtils;
import com.dorvavo.magclonerreader.downloaders.storage.StorageLocation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ImageLoaderModule_ProvideGalleryImageUtilsFactory
    implements Factory<GalleryImageUtils> {
  private final ImageLoaderModule module;
  private final Provider<StorageLocation> storageLocationProvider;
  private final Provider<BinToBitmap> binToBitmapProvider;
  private final Provider<OkHttpClient> okHttpClientProvider;

  public ImageLoaderModule_ProvideGalleryImageUtilsFactory(
      ImageLoaderModule module,
      Provider<StorageLocation> storageLocationProvider,
      Provider<BinToBitmap> binToBitmapProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    // Each assert guards its argument only when assertions are enabled; otherwise a null provider
    // is stored and fails at the first get().
    assert module != null;
    this.module = module;
    assert storageLocationProvider != null;
    this.storageLocationProvider = storageLocationProvider;
    assert binToBitmapProvider != null;
    this.binToBitmapProvider = binToBitmapProvider;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public GalleryImageUtils get() {
    // Providers are queried in parameter order: storage location, then decoder, then HTTP client.
    // If the module returns null, Preconditions throws NullPointerException with the message below
    // instead of handing null to the consumer.
    return Preconditions.checkNotNull(
        module.provideGalleryImageUtils(
            storageLocationProvider.get(),
            binToBitmapProvider.get(),
            okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GalleryImageUtils> create(
      ImageLoaderModule module,
      Provider<StorageLocation> storageLocationProvider,
      Provider<BinToBitmap> binToBitmapProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ImageLoaderModule_ProvideGalleryImageUtilsFactory(
        module, storageLocationProvider, binToBitmapProvider, okHttpClientProvider);
  }

  /**
   * Proxies {@link ImageLoaderModule#provideGalleryImageUtils(StorageLocation, BinToBitmap,
   * OkHttpClient)}.
   */
  public static GalleryImageUtils proxyProvideGalleryImageUtils(
      ImageLoaderModule instance,
      StorageLocation storageLocation,
      BinToBitmap binToBitmap,
      OkHttpClient okHttpClient) {
    return instance.provideGalleryImageUtils(storageLocation, binToBitmap, okHttpClient);
  }
}
