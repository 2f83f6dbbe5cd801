/*
 * Sets the four injected fields of a BaseFragment from providers held since construction.
 * injectMembers fills all four in one pass. Each static injectM method sets a single field from a
 * provider passed in by the caller. Every assignment makes its own get() call on the provider.
 */
package com.dorvavo.base.ui;

import com.dorvavo.magclonerreader.downloaders.image.ImageLoaderStatic;
import com.dorvavo.magclonerreader.downloaders.storage.StorageLocation;
import com.dorvavo.magclonerreader.server.ReaderRequests;
import com.dorvavo.magclonerreader.utils.issueread.StartReadMagazineUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<ReaderRequests> mReaderRequestsProvider;
  private final Provider<ImageLoaderStatic> mImageLoaderStaticProvider;
  private final Provider<StorageLocation> mStorageLocationProvider;
  private final Provider<StartReadMagazineUtil> mStartReadMagazineUtilProvider;

  public BaseFragment_MembersInjector(
      Provider<ReaderRequests> mReaderRequestsProvider,
      Provider<ImageLoaderStatic> mImageLoaderStaticProvider,
      Provider<StorageLocation> mStorageLocationProvider,
      Provider<StartReadMagazineUtil> mStartReadMagazineUtilProvider) {
    // These asserts only run when JVM assertions are enabled; without them a null provider is
    // stored and only fails later, as a NullPointerException inside injectMembers.
    assert mReaderRequestsProvider != null;
    this.mReaderRequestsProvider = mReaderRequestsProvider;
    assert mImageLoaderStaticProvider != null;
    this.mImageLoaderStaticProvider = mImageLoaderStaticProvider;
    assert mStorageLocationProvider != null;
    this.mStorageLocationProvider = mStorageLocationProvider;
    assert mStartReadMagazineUtilProvider != null;
    this.mStartReadMagazineUtilProvider = mStartReadMagazineUtilProvider;
  }

  /**
   * Forwards to the constructor and returns the result typed as MembersInjector, so callers don't
   * depend on this concrete class.
   */
  public static MembersInjector<BaseFragment> create(
      Provider<ReaderRequests> mReaderRequestsProvider,
      Provider<ImageLoaderStatic> mImageLoaderStaticProvider,
      Provider<StorageLocation> mStorageLocationProvider,
      Provider<StartReadMagazineUtil> mStartReadMagazineUtilProvider) {
    return new BaseFragment_MembersInjector(
        mReaderRequestsProvider,
        mImageLoaderStaticProvider,
        mStorageLocationProvider,
        mStartReadMagazineUtilProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // A null target is rejected before any provider is called, so no get() is spent on a failed
    // injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() may build a new object unless the provider returns a shared one, so injecting the
    // same fragment twice can replace instances it already holds.
    instance.mReaderRequests = mReaderRequestsProvider.get();
    instance.mImageLoaderStatic = mImageLoaderStaticProvider.get();
    instance.mStorageLocation = mStorageLocationProvider.get();
    instance.mStartReadMagazineUtil = mStartReadMagazineUtilProvider.get();
  }

  /**
   * Lets a caller set one field without building an injector; there is no null check, so a null
   * instance throws NullPointerException on the assignment.
   */
  public static void injectMReaderRequests(
      BaseFragment instance, Provider<ReaderRequests> mReaderRequestsProvider) {
    instance.mReaderRequests = mReaderRequestsProvider.get();
  }

  public static void injectMImageLoaderStatic(
      BaseFragment instance, Provider<ImageLoaderStatic> mImageLoaderStaticProvider) {
    instance.mImageLoaderStatic = mImageLoaderStaticProvider.get();
  }

  public static void injectMStorageLocation(
      BaseFragment instance, Provider<StorageLocation> mStorageLocationProvider) {
    instance.mStorageLocation = mStorageLocationProvider.get();
  }

  public static void injectMStartReadMagazineUtil(
      BaseFragment instance, Provider<StartReadMagazineUtil> mStartReadMagazineUtilProvider) {
    instance.mStartReadMagazineUtil = mStartReadMagazineUtilProvider.get();
  }
}
