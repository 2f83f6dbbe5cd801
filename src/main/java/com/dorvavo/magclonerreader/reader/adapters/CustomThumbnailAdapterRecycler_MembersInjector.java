/*
 * Fills the three @Inject fields of CustomThumbnailAdapterRecycler (thumbnail loader, layout
 * inflater and file path builder) from Dagger providers. The constructor or create keeps the
 * providers. injectMembers then asks each provider once per call and writes the results directly
 * into the adapter's package-private fields. The static inject helpers each set one field from a
 * provider passed in.
 */
package com.dorvavo.magclonerreader.reader.adapters;

import android.view.LayoutInflater;

import com.dorvavo.magclonerreader.utils.FilePathBuilder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomThumbnailAdapterRecycler_MembersInjector
    implements MembersInjector<CustomThumbnailAdapterRecycler> {
  private final Provider<ThumbnailImageLoader> mLoaderProvider;

  private final Provider<LayoutInflater> mLayoutInflaterProvider;

  private final Provider<FilePathBuilder> mFilePathBuilderProvider;

  public CustomThumbnailAdapterRecycler_MembersInjector(
      Provider<ThumbnailImageLoader> mLoaderProvider,
      Provider<LayoutInflater> mLayoutInflaterProvider,
      Provider<FilePathBuilder> mFilePathBuilderProvider) {  
    // Null checks here only happen with assertions enabled; without them a null provider is kept
    // and fails on its first get().
    assert mLoaderProvider != null;
    this.mLoaderProvider = mLoaderProvider;
    assert mLayoutInflaterProvider != null;
    this.mLayoutInflaterProvider = mLayoutInflaterProvider;
    assert mFilePathBuilderProvider != null;
    this.mFilePathBuilderProvider = mFilePathBuilderProvider;
  }

  public static MembersInjector<CustomThumbnailAdapterRecycler> create(
      Provider<ThumbnailImageLoader> mLoaderProvider,
      Provider<LayoutInflater> mLayoutInflaterProvider,
      Provider<FilePathBuilder> mFilePathBuilderProvider) {
    return new CustomThumbnailAdapterRecycler_MembersInjector(
        mLoaderProvider, mLayoutInflaterProvider, mFilePathBuilderProvider);
  }

  @Override
  public void injectMembers(CustomThumbnailAdapterRecycler instance) {
    // A null target is refused before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set loader first, then inflater, then path builder; if a provider throws, the
    // fields after it stay unset.
    instance.mLoader = mLoaderProvider.get();
    instance.mLayoutInflater = mLayoutInflaterProvider.get();
    instance.mFilePathBuilder = mFilePathBuilderProvider.get();
  }

  /**
   * No null check here: a null instance throws NullPointerException only after the provider's
   * get() has run.
   */
  public static void injectMLoader(CustomThumbnailAdapterRecycler instance,
      Provider<ThumbnailImageLoader> mLoaderProvider) {
    instance.mLoader = mLoaderProvider.get();
  }

  public static void injectMLayoutInflater(CustomThumbnailAdapterRecycler instance,
      Provider<LayoutInflater> mLayoutInflaterProvider) {
    instance.mLayoutInflater = mLayoutInflaterProvider.get();
  }

  public static void injectMFilePathBuilder(CustomThumbnailAdapterRecycler instance,
      Provider<FilePathBuilder> mFilePathBuilderProvider) {
    instance.mFilePathBuilder = mFilePathBuilderProvider.get();
  }
}
