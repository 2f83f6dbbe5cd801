/*
 * Sets DynamicShortcuts' image loader field from a Provider. Dagger's factory calls injectMembers
 * on each new instance, and the provider is asked afresh on every injection. The static helper
 * does the same assignment for a caller that supplies its own provider.
 */
package com.dorvavo.magclonerreader.shortcuts;

import com.dorvavo.magclonerreader.downloaders.image.ImageLoaderStatic;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DynamicShortcuts_MembersInjector implements MembersInjector<DynamicShortcuts> {
  private final Provider<ImageLoaderStatic> mImageLoaderStaticProvider;

  public DynamicShortcuts_MembersInjector(Provider<ImageLoaderStatic> mImageLoaderStaticProvider) {  
    assert mImageLoaderStaticProvider != null;
    this.mImageLoaderStaticProvider = mImageLoaderStaticProvider;
  }

  public static MembersInjector<DynamicShortcuts> create(
      Provider<ImageLoaderStatic> mImageLoaderStaticProvider) {  
    return new DynamicShortcuts_MembersInjector(mImageLoaderStaticProvider);
  }

  @Override
  public void injectMembers(DynamicShortcuts instance) {  
    // Fails fast instead of leaving a half-built object.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mImageLoaderStatic = mImageLoaderStaticProvider.get();
  }

  /**
   * Unlike injectMembers, this does no null check on the instance.
   */
  public static void injectMImageLoaderStatic(DynamicShortcuts instance, Provider<ImageLoaderStatic> mImageLoaderStaticProvider) {
    instance.mImageLoaderStatic = mImageLoaderStaticProvider.get();
  }
}
