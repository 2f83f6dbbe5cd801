/*
 * Provides the in-memory LruCache that maps String keys to Bitmaps by passing the Application to
 * ImageLoaderModule.provideLruCache. get() pulls the Application from its provider each time and
 * checks the result for null. create() and the static proxy are the construction path and the
 * direct-call path.
 */
package com.dorvavo.base.di.modules;

import android.app.Application;
import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageLoaderModule_ProvideLruCacheFactory
    implements Factory<LruCache<String, Bitmap>> {
  private final ImageLoaderModule module;
  private final Provider<Application> applicationProvider;

  public ImageLoaderModule_ProvideLruCacheFactory(
      ImageLoaderModule module, Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LruCache<String, Bitmap> get() {
    // No cache is kept here, so two get() calls invoke provideLruCache twice; sharing one cache
    // depends on how the graph wraps this binding.
    return Preconditions.checkNotNull(
        module.provideLruCache(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LruCache<String, Bitmap>> create(
      ImageLoaderModule module, Provider<Application> applicationProvider) {
    return new ImageLoaderModule_ProvideLruCacheFactory(module, applicationProvider);
  }

  /** Proxies {@link ImageLoaderModule#provideLruCache(Application)}. */
  public static LruCache<String, Bitmap> proxyProvideLruCache(
      ImageLoaderModule instance, Application application) {
    return instance.provideLruCache(application);
  }
}
