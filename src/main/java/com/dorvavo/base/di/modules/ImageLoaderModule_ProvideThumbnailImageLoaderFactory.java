/*
 * Builds ThumbnailImageLoader from a ThumbnailCache, a BinToBitmap decoder and Android Resources
 * through ImageLoaderModule.provideThumbnailImageLoader. The cache and decoder are the types bound
 * by provideThumbnailCache and provideDecodebitmap, so this factory sits downstream of both.
 * Providers are stored at construction and resolved only in get(), in parameter order, with a null
 * check on the result. The static proxy takes objects that are already built.
 */
package com.dorvavo.base.di.modules;

import android.content.res.Resources;

import com.dorvavo.magclonerreader.downloaders.image.BinToBitmap;
import com.dorvavo.magclonerreader.reader.adapters.ThumbnailCache;
import com.dorvavo.magclonerreader.reader.adapters.ThumbnailImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageLoaderModule_ProvideThumbnailImageLoaderFactory
    implements Factory<ThumbnailImageLoader> {
  private final ImageLoaderModule module;
  private final Provider<ThumbnailCache> thumbnailCacheProvider;
  private final Provider<BinToBitmap> binToBitmapProvider;
  private final Provider<Resources> resourcesProvider;

  public ImageLoaderModule_ProvideThumbnailImageLoaderFactory(
      ImageLoaderModule module,
      Provider<ThumbnailCache> thumbnailCacheProvider,
      Provider<BinToBitmap> binToBitmapProvider,
      Provider<Resources> resourcesProvider) {
    // Asserts run only when assertions are enabled; with them off, a null provider passes here and
    // fails at the first get().
    assert module != null;
    this.module = module;
    assert thumbnailCacheProvider != null;
    this.thumbnailCacheProvider = thumbnailCacheProvider;
    assert binToBitmapProvider != null;
    this.binToBitmapProvider = binToBitmapProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ThumbnailImageLoader get() {
    // Each get() calls all three providers and the module method again; a null
    // ThumbnailImageLoader triggers NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideThumbnailImageLoader(
            thumbnailCacheProvider.get(),
            binToBitmapProvider.get(),
            resourcesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ThumbnailImageLoader> create(
      ImageLoaderModule module,
      Provider<ThumbnailCache> thumbnailCacheProvider,
      Provider<BinToBitmap> binToBitmapProvider,
      Provider<Resources> resourcesProvider) {
    return new ImageLoaderModule_ProvideThumbnailImageLoaderFactory(
        module, thumbnailCacheProvider, binToBitmapProvider, resourcesProvider);
  }

  /**
   * Proxies {@link ImageLoaderModule#provideThumbnailImageLoader(ThumbnailCache, BinToBitmap,
   * Resources)}.
   */
  public static ThumbnailImageLoader proxyProvideThumbnailImageLoader(
      ImageLoaderModule instance,
      ThumbnailCache thumbnailCache,
      BinToBitmap binToBitmap,
      Resources resources) {
    return instance.provideThumbnailImageLoader(thumbnailCache, binToBitmap, resources);
  }
}
