/*
 * Supplies the ThumbnailCache by passing the Application, held in the provider named
 * contextProvider, to ImageLoaderModule.provideThumbnailCache. get() resolves that Application on
 * every call and throws NullPointerException if the module returns null. The static proxy takes
 * the Application directly and returns the result without that check.
 */
package com.dorvavo.base.di.modules;

import android.app.Application;

import com.dorvavo.magclonerreader.reader.adapters.ThumbnailCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageLoaderModule_ProvideThumbnailCacheFactory
    implements Factory<ThumbnailCache> {
  private final ImageLoaderModule module;
  /**
   * Although the name points to a context, its type is Application, so the module method receives
   * the Application itself.
   */
  private final Provider<Application> contextProvider;

  public ImageLoaderModule_ProvideThumbnailCacheFactory(
      ImageLoaderModule module, Provider<Application> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ThumbnailCache get() {
    return Preconditions.checkNotNull(
        module.provideThumbnailCache(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ThumbnailCache> create(
      ImageLoaderModule module, Provider<Application> contextProvider) {
    return new ImageLoaderModule_ProvideThumbnailCacheFactory(module, contextProvider);
  }

  /** Proxies {@link ImageLoaderModule#provideThumbnailCache(Application)}. */
  public static ThumbnailCache proxyProvideThumbnailCache(
      ImageLoaderModule instance, Application context) {
    return instance.provideThumbnailCache(context);
  }
}
