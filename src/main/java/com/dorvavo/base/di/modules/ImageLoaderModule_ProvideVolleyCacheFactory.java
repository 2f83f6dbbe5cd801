/*
 * Combines an in-memory LruCache of Bitmaps keyed by String with a DiskLruImageCache into a
 * VolleyCache through ImageLoaderModule.provideVolleyCache. Both caches come from Providers for
 * the types bound by provideLruCache and provideDiskLruImageCache. The resulting VolleyCache in
 * turn feeds the MCImageLoader and ImageLoaderStatic factories. get() resolves the memory cache,
 * then the disk cache, on every call and rejects a null result. The proxy takes both caches
 * directly.
 */
package com.dorvavo.base.di.modules;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.dorvavo.magclonerreader.downloaders.cache.DiskLruImageCache;
import com.dorvavo.magclonerreader.downloaders.image.VolleyCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageLoaderModule_ProvideVolleyCacheFactory implements Factory<VolleyCache> {
  private final ImageLoaderModule module;
  /**
   * The generic type must match the LruCache<String, Bitmap> binding exactly, because Dagger keys
   * bindings by their full generic type.
   */
  private final Provider<LruCache<String, Bitmap>> memoryCacheProvider;
  private final Provider<DiskLruImageCache> diskLruImageCacheProvider;

  public ImageLoaderModule_ProvideVolleyCacheFactory(
      ImageLoaderModule module,
      Provider<LruCache<String, Bitmap>> memoryCacheProvider,
      Provider<DiskLruImageCache> diskLruImageCacheProvider) {
    assert module != null;
    this.module = module;
    assert memoryCacheProvider != null;
    this.memoryCacheProvider = memoryCacheProvider;
    assert diskLruImageCacheProvider != null;
    this.diskLruImageCacheProvider = diskLruImageCacheProvider;
  }

  @Override
  public VolleyCache get() {
    // Nothing is kept here, so each get() calls the module again with caches freshly obtained from
    // the two providers; a null VolleyCache throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideVolleyCache(memoryCacheProvider.get(), diskLruImageCacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VolleyCache> create(
      ImageLoaderModule module,
      Provider<LruCache<String, Bitmap>> memoryCacheProvider,
      Provider<DiskLruImageCache> diskLruImageCacheProvider) {
    return new ImageLoaderModule_ProvideVolleyCacheFactory(
        module, memoryCacheProvider, diskLruImageCacheProvider);
  }

  /** Proxies {@link ImageLoaderModule#provideVolleyCache(LruCache, DiskLruImageCache)}. */
  public static VolleyCache proxyProvideVolleyCache(
      ImageLoaderModule instance,
      LruCache<String, Bitmap> memoryCache,
      DiskLruImageCache diskLruImageCache) {
    return instance.provideVolleyCache(memoryCache, diskLruImageCache);
  }
}
