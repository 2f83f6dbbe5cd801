/*
 * Builds the MCImageLoader from a Volley RequestQueue and a VolleyCache using
 * ImageLoaderModule.provideMCImageLoader. It draws on the same VolleyCache binding that the
 * ImageLoaderStatic factory consumes. get() resolves the queue and cache providers on every call
 * and rejects a null loader. The static proxy is the direct call without that check.
 */
package com.dorvavo.base.di.modules;

import com.android.volley.RequestQueue;
import com.dorvavo.magclonerreader.downloaders.image.VolleyCache;
import com.dorvavo.magclonerreader.server.volley.MCImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageLoaderModule_ProvideMCImageLoaderFactory
    implements Factory<MCImageLoader> {
  private final ImageLoaderModule module;
  private final Provider<RequestQueue> requestQueueProvider;
  private final Provider<VolleyCache> volleyCacheProvider;

  public ImageLoaderModule_ProvideMCImageLoaderFactory(
      ImageLoaderModule module,
      Provider<RequestQueue> requestQueueProvider,
      Provider<VolleyCache> volleyCacheProvider) {
    assert module != null;
    this.module = module;
    assert requestQueueProvider != null;
    this.requestQueueProvider = requestQueueProvider;
    assert volleyCacheProvider != null;
    this.volleyCacheProvider = volleyCacheProvider;
  }

  @Override
  public MCImageLoader get() {
    // RequestQueue is resolved before VolleyCache because Java evaluates arguments left to right;
    // a null return raises NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideMCImageLoader(requestQueueProvider.get(), volleyCacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MCImageLoader> create(
      ImageLoaderModule module,
      Provider<RequestQueue> requestQueueProvider,
      Provider<VolleyCache> volleyCacheProvider) {
    return new ImageLoaderModule_ProvideMCImageLoaderFactory(
        module, requestQueueProvider, volleyCacheProvider);
  }

  /**
   * Proxies {@link ImageLoaderModule#provideMCImageLoader(RequestQueue, VolleyCache)}.
   */
  public static MCImageLoader proxyProvideMCImageLoader(
      ImageLoaderModule instance, RequestQueue requestQueue, VolleyCache volleyCache) {
    return instance.provideMCImageLoader(requestQueue, volleyCache);
  }
}
