/*
 * Fills the three @Inject fields of BaseReaderAdapter (layout inflater, thumbnail loader and file
 * path builder) from Dagger providers. The constructor or the create factory keeps the providers.
 * Each injectMembers call then asks every provider for one value and writes it straight into the
 * adapter's package-private fields, which this class can reach because it is in the same package.
 * The static inject methods do the same for a single field, using a provider passed in.
 */
package com.dorvavo.magclonerreader.reader.adapters;

import android.view.LayoutInflater;

import com.dorvavo.magclonerreader.utils.FilePathBuilder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseReaderAdapter_MembersInjector
    implements MembersInjector<BaseReaderAdapter> {
  private final Provider<LayoutInflater> mLayoutInflaterProvider;

  private final Provider<ThumbnailImageLoader> mThumbnailImageLoaderProvider;

  private final Provider<FilePathBuilder> mFilePathBuilderProvider;

  public BaseReaderAdapter_MembersInjector(
      Provider<LayoutInflater> mLayoutInflaterProvider,
      Provider<ThumbnailImageLoader> mThumbnailImageLoaderProvider,
      Provider<FilePathBuilder> mFilePathBuilderProvider) {  
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later with a NullPointerException on get().
    assert mLayoutInflaterProvider != null;
    this.mLayoutInflaterProvider = mLayoutInflaterProvider;
    assert mThumbnailImageLoaderProvider != null;
    this.mThumbnailImageLoaderProvider = mThumbnailImageLoaderProvider;
    assert mFilePathBuilderProvider != null;
    this.mFilePathBuilderProvider = mFilePathBuilderProvider;
  }

  public static MembersInjector<BaseReaderAdapter> create(
      Provider<LayoutInflater> mLayoutInflaterProvider,
      Provider<ThumbnailImageLoader> mThumbnailImageLoaderProvider,
      Provider<FilePathBuilder> mFilePathBuilderProvider) {
    return new BaseReaderAdapter_MembersInjector(
        mLayoutInflaterProvider, mThumbnailImageLoaderProvider, mFilePathBuilderProvider);
  }

  @Override
  public void injectMembers(BaseReaderAdapter instance) {
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in order; if one provider throws, the fields after it are left unset.
    instance.mLayoutInflater = mLayoutInflaterProvider.get();
    instance.mThumbnailImageLoader = mThumbnailImageLoaderProvider.get();
    instance.mFilePathBuilder = mFilePathBuilderProvider.get();
  }

  /**
   * Unlike injectMembers, these single-field helpers do no null check; a null instance fails on
   * the field write only after get() has already run.
   */
  public static void injectMLayoutInflater(BaseReaderAdapter instance,
      Provider<LayoutInflater> mLayoutInflaterProvider) {
    instance.mLayoutInflater = mLayoutInflaterProvider.get();
  }

  public static void injectMThumbnailImageLoader(BaseReaderAdapter instance,
      Provider<ThumbnailImageLoader> mThumbnailImageLoaderProvider) {
    instance.mThumbnailImageLoader = mThumbnailImageLoaderProvider.get();
  }

  public static void injectMFilePathBuilder(BaseReaderAdapter instance,
      Provider<FilePathBuilder> mFilePathBuilderProvider) {
    instance.mFilePathBuilder = mFilePathBuilderProvider.get();
  }
}
