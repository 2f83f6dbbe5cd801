/*
 * Implements Dagger's MembersInjector for FragmentArticle, filling six fields from six providers.
 * The four fields declared on BaseFragment are set through BaseFragment_MembersInjector, and the
 * two declared on FragmentArticle are assigned directly, which is why those need package access.
 * Each injection calls get() on the provider, so the provider's scope decides whether an instance
 * is shared. The static helpers inject one field at a time.
 */
package com.dorvavo.epubreader.ui.fragments;

import com.dorvavo.base.ui.BaseFragment_MembersInjector;
import com.dorvavo.epubreader.tools.ReaderOptions;
import com.dorvavo.magclonerreader.downloaders.image.ImageLoaderStatic;
import com.dorvavo.magclonerreader.downloaders.storage.StorageLocation;
import com.dorvavo.magclonerreader.server.ReaderRequests;
import com.dorvavo.magclonerreader.utils.DeviceInfo;
import com.dorvavo.magclonerreader.utils.issueread.StartReadMagazineUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentArticle_MembersInjector implements MembersInjector<FragmentArticle> {
  private final Provider<ReaderRequests> mReaderRequestsProvider;

  private final Provider<ImageLoaderStatic> mImageLoaderStaticProvider;

  private final Provider<StorageLocation> mStorageLocationProvider;

  private final Provider<StartReadMagazineUtil> mStartReadMagazineUtilProvider;

  private final Provider<DeviceInfo> mDeviceInfoProvider;

  private final Provider<ReaderOptions> mReaderOptionsProvider;

  /**
   * The null checks are Java asserts, so they only run when assertions are enabled.
   */
  public FragmentArticle_MembersInjector(
      Provider<ReaderRequests> mReaderRequestsProvider,
      Provider<ImageLoaderStatic> mImageLoaderStaticProvider,
      Provider<StorageLocation> mStorageLocationProvider,
      Provider<StartReadMagazineUtil> mStartReadMagazineUtilProvider,
      Provider<DeviceInfo> mDeviceInfoProvider,
      Provider<ReaderOptions> mReaderOptionsProvider) {
    assert mReaderRequestsProvider != null;
    this.mReaderRequestsProvider = mReaderRequestsProvider;
    assert mImageLoaderStaticProvider != null;
    this.mImageLoaderStaticProvider = mImageLoaderStaticProvider;
    assert mStorageLocationProvider != null;
    this.mStorageLocationProvider = mStorageLocationProvider;
    assert mStartReadMagazineUtilProvider != null;
    this.mStartReadMagazineUtilProvider = mStartReadMagazineUtilProvider;
    assert mDeviceInfoProvider != null;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    assert mReaderOptionsProvider != null;
    this.mReaderOptionsProvider = mReaderOptionsProvider;
  }

  /**
   * This factory passes the providers straight to the constructor, in the same order.
   */
  public static MembersInjector<FragmentArticle> create(
      Provider<ReaderRequests> mReaderRequestsProvider,
      Provider<ImageLoaderStatic> mImageLoaderStaticProvider,
      Provider<StorageLocation> mStorageLocationProvider,
      Provider<StartReadMagazineUtil> mStartReadMagazineUtilProvider,
      Provider<DeviceInfo> mDeviceInfoProvider,
      Provider<ReaderOptions> mReaderOptionsProvider) {
    return new FragmentArticle_MembersInjector(
        mReaderRequestsProvider,
        mImageLoaderStaticProvider,
        mStorageLocationProvider,
        mStartReadMagazineUtilProvider,
        mDeviceInfoProvider,
        mReaderOptionsProvider);
  }

  @Override
  public void injectMembers(FragmentArticle instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMReaderRequests(instance, mReaderRequestsProvider);
    BaseFragment_MembersInjector.injectMImageLoaderStatic(instance, mImageLoaderStaticProvider);
    BaseFragment_MembersInjector.injectMStorageLocation(instance, mStorageLocationProvider);
    BaseFragment_MembersInjector.injectMStartReadMagazineUtil(
        instance, mStartReadMagazineUtilProvider);
    // These are the fields that setTextSize, addAdditionalPadding and the search padding read.
    instance.mDeviceInfo = mDeviceInfoProvider.get();
    instance.mReaderOptions = mReaderOptionsProvider.get();
  }

  /**
   * This helper injects only mDeviceInfo, pulling a value from the provider each time it is
   * called.
   */
  public static void injectMDeviceInfo(
      FragmentArticle instance, Provider<DeviceInfo> mDeviceInfoProvider) {
    instance.mDeviceInfo = mDeviceInfoProvider.get();
  }

  /**
   * This helper works like injectMDeviceInfo, for the reader options that setTextSize reads.
   */
  public static void injectMReaderOptions(
      FragmentArticle instance, Provider<ReaderOptions> mReaderOptionsProvider) {
    instance.mReaderOptions = mReaderOptionsProvider.get();
  }
}
