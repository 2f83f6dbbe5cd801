/*
 * Fills PMFeaturedBanner's injected fields from Dagger Providers. injectMembers sets both the
 * image loader and the layout inflater in one call, while the static helpers each set a single
 * field, and create is a factory for the injector.
 */
package com.dorvavo.magclonerbase.pm.views;

import android.view.LayoutInflater;

import com.dorvavo.magclonerreader.downloaders.image.ImageLoaderStatic;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PMFeaturedBanner_MembersInjector implements MembersInjector<PMFeaturedBanner> {
  private final Provider<ImageLoaderStatic> mImageLoaderStaticProvider;
  private final Provider<LayoutInflater> mLayoutInflaterProvider;

  public PMFeaturedBanner_MembersInjector(
      Provider<ImageLoaderStatic> mImageLoaderStaticProvider,
      Provider<LayoutInflater> mLayoutInflaterProvider) {
    // Java assert runs only when assertions are enabled; otherwise a null provider is stored and
    // the later get() call throws NullPointerException.
    assert mImageLoaderStaticProvider != null;
    this.mImageLoaderStaticProvider = mImageLoaderStaticProvider;
    assert mLayoutInflaterProvider != null;
    this.mLayoutInflaterProvider = mLayoutInflaterProvider;
  }

  public static MembersInjector<PMFeaturedBanner> create(
      Provider<ImageLoaderStatic> mImageLoaderStaticProvider,
      Provider<LayoutInflater> mLayoutInflaterProvider) {
    return new PMFeaturedBanner_MembersInjector(mImageLoaderStaticProvider, mLayoutInflaterProvider);
  }

  @Override
  public void injectMembers(PMFeaturedBanner instance) {
    // The explicit check makes a null target fail with a clear message before any provider is
    // asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether banners share one object depends on how the
    // provider is scoped.
    instance.mImageLoaderStatic = mImageLoaderStaticProvider.get();
    instance.mLayoutInflater = mLayoutInflaterProvider.get();
  }

  public static void injectMImageLoaderStatic(
      PMFeaturedBanner instance, Provider<ImageLoaderStatic> mImageLoaderStaticProvider) {
    instance.mImageLoaderStatic = mImageLoaderStaticProvider.get();
  }

  public static void injectMLayoutInflater(
      PMFeaturedBanner instance, Provider<LayoutInflater> mLayoutInflaterProvider) {
    instance.mLayoutInflater = mLayoutInflaterProvider.get();
  }
}
