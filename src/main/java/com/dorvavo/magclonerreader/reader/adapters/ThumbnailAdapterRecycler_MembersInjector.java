/*
 * Sets the three injected fields of a ThumbnailAdapterRecycler from Dagger providers: the
 * thumbnail image loader, the layout inflater and the file path builder. The constructor keeps the
 * providers. injectMembers takes one value from each provider and assigns it straight to the
 * instance's fields. The static inject methods do the same for a single field, using a provider
 * passed in by the caller. The fields are written directly, so they must stay visible to this
 * package.
 */
package com.dorvavo.magclonerreader.reader.adapters;

import android.view.LayoutInflater;

import com.dorvavo.magclonerreader.utils.FilePathBuilder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThumbnailAdapterRecycler_MembersInjector
    implements MembersInjector<ThumbnailAdapterRecycler> {
  private final Provider<ThumbnailImageLoader> mLoaderProvider;

  private final Provider<LayoutInflater> mLayoutInflaterProvider;

  private final Provider<FilePathBuilder> mFilePathBuilderProvider;

  public ThumbnailAdapterRecycler_MembersInjector(
      Provider<ThumbnailImageLoader> mLoaderProvider,
      Provider<LayoutInflater> mLayoutInflaterProvider,
      Provider<FilePathBuilder> mFilePathBuilderProvider) {
    // Java assert statements run only when assertions are enabled. Otherwise a null provider is
    // stored as given and throws a NullPointerException when get() is first called on it.
    assert mLoaderProvider != null;
    this.mLoaderProvider = mLoaderProvider;
    assert mLayoutInflaterProvider != null;
    this.mLayoutInflaterProvider = mLayoutInflaterProvider;
    assert mFilePathBuilderProvider != null;
    this.mFilePathBuilderProvider = mFilePathBuilderProvider;
  }

  public static MembersInjector<ThumbnailAdapterRecycler> create(
      Provider<ThumbnailImageLoader> mLoaderProvider,
      Provider<LayoutInflater> mLayoutInflaterProvider,
      Provider<FilePathBuilder> mFilePathBuilderProvider) {
    return new ThumbnailAdapterRecycler_MembersInjector(mLoaderProvider, mLayoutInflaterProvider, mFilePathBuilderProvider);
  }

  @Override
  public void injectMembers(ThumbnailAdapterRecycler instance) {
    // A null instance is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() on every provider again. Whether two adapters share one loader
    // therefore depends on how the provider is scoped.
    instance.mLoader = mLoaderProvider.get();
    instance.mLayoutInflater = mLayoutInflaterProvider.get();
    instance.mFilePathBuilder = mFilePathBuilderProvider.get();
  }

  public static void injectMLoader(
      ThumbnailAdapterRecycler instance, Provider<ThumbnailImageLoader> mLoaderProvider) {
    instance.mLoader = mLoaderProvider.get();
  }

  public static void injectMLayoutInflater(
      ThumbnailAdapterRecycler instance, Provider<LayoutInflater> mLayoutInflaterProvider) {
    instance.mLayoutInflater = mLayoutInflaterProvider.get();
  }

  public static void injectMFilePathBuilder(
      ThumbnailAdapterRecycler instance, Provider<FilePathBuilder> mFilePathBuilderProvider) {
    instance.mFilePathBuilder = mFilePathBuilderProvider.get();
  }
}
