/*
 * Creates an ImageLoaderStatic from a VolleyCache and an MCImageLoader through
 * ImageLoaderModule.provideImageLoaderStatic. The factory holds the module plus one Provider for
 * each dependency and resolves both inside each get(). It therefore needs the VolleyCache and
 * MCImageLoader bindings to be available in the same graph. The proxy makes the same call with
 * ready objects and no null check.
 */
package com.dorvavo.base.di.modules;

import com.dorvavo.magclonerreader.downloaders.image.ImageLoaderStatic;
import com.dorvavo.magclonerreader.downloaders.image.VolleyCache;
import com.dorvavo.magclonerreader.server.volley.MCImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageLoaderModule_ProvideImageLoaderStaticFactory
    implements Factory<ImageLoaderStatic> {
  private final ImageLoaderModule module;
  private final Provider<VolleyCache> volleyCacheProvider;
  private final Provider<MCImageLoader> mcImageLoaderProvider;

  public ImageLoaderModule_ProvideImageLoaderStaticFactory(
      ImageLoaderModule module,
      Provider<VolleyCache> volleyCacheProvider,
      Provider<MCImageLoader> mcImageLoaderProvider) {
    assert module != null;
    this.module = module;
    assert volleyCacheProvider != null;
    this.volleyCacheProvider = volleyCacheProvider;
    assert mcImageLoaderProvider != null;
    this.mcImageLoaderProvider = mcImageLoaderProvider;
  }

  @Override
  public ImageLoaderStatic get() {
    // Both providers are resolved on every call, VolleyCache first; whether the two calls hand
    // back shared instances is decided by those bindings, not by this factory.
    return Preconditions.checkNotNull(
        module.provideImageLoaderStatic(volleyCacheProvider.get(), mcImageLoaderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImageLoaderStatic> create(
      ImageLoaderModule module,
      Provider<VolleyCache> volleyCacheProvider,
      Provider<MCImageLoader> mcImageLoaderProvider) {
    return new ImageLoaderModule_ProvideImageLoaderStaticFactory(
        module, volleyCacheProvider, mcImageLoaderProvider);
  }

  /**
   * Proxies {@link ImageLoaderModule#provideImageLoaderStatic(VolleyCache, MCImageLoader)}.
   */
  public static ImageLoaderStatic proxyProvideImageLoaderStatic(
      ImageLoaderModule instance, VolleyCache volleyCache, MCImageLoader mcImageLoader) {
    return instance.provideImageLoaderStatic(volleyCache, mcImageLoader);
  }
}
