/*
 * Fills the publisher adapter's two injected fields, the layout inflater and the image loader,
 * from providers given at construction. injectMembers sets the inflater first and then the image
 * loader, asking each provider once per instance.
 */
package com.dorvavo.magclonerbase.ui.activities.morefrompub;

import android.view.LayoutInflater;

import com.dorvavo.magclonerreader.downloaders.image.ImageLoaderStatic;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreFromPublisherAdapter_MembersInjector implements MembersInjector<MoreFromPublisherAdapter> {
  private final Provider<LayoutInflater> mLayoutInflaterProvider;

  private final Provider<ImageLoaderStatic> mImageLoaderStaticProvider;

  public MoreFromPublisherAdapter_MembersInjector(
      Provider<LayoutInflater> mLayoutInflaterProvider,
      Provider<ImageLoaderStatic> mImageLoaderStaticProvider) {
    // Checked only when Java assertions are enabled.
    assert mLayoutInflaterProvider != null;
    this.mLayoutInflaterProvider = mLayoutInflaterProvider;
    assert mImageLoaderStaticProvider != null;
    this.mImageLoaderStaticProvider = mImageLoaderStaticProvider;
  }

  public static MembersInjector<MoreFromPublisherAdapter> create(
      Provider<LayoutInflater> mLayoutInflaterProvider,
      Provider<ImageLoaderStatic> mImageLoaderStaticProvider) {
    return new MoreFromPublisherAdapter_MembersInjector(mLayoutInflaterProvider, mImageLoaderStaticProvider);
  }

  @Override
  public void injectMembers(MoreFromPublisherAdapter instance) {
    // A null adapter is refused before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    injectMLayoutInflater(instance, mLayoutInflaterProvider);
    injectMImageLoaderStatic(instance, mImageLoaderStaticProvider);
  }

  /**
   * Both setters are static so that a single field can be filled on its own, and each reads its
   * provider at call time.
   */
  public static void injectMLayoutInflater(MoreFromPublisherAdapter instance,
      Provider<LayoutInflater> mLayoutInflaterProvider) {
    instance.mLayoutInflater = mLayoutInflaterProvider.get();
  }

  public static void injectMImageLoaderStatic(MoreFromPublisherAdapter instance,
      Provider<ImageLoaderStatic> mImageLoaderStaticProvider) {
    instance.mImageLoaderStatic = mImageLoaderStaticProvider.get();
  }
}
