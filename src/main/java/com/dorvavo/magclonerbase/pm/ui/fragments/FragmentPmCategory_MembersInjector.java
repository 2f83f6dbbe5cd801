/*
 * Fills the injectable fields of a FragmentPmCategory from nine Dagger providers. The constructor,
 * or create which forwards to it, keeps the providers. injectMembers then sets the four
 * BaseFragment fields through BaseFragment_MembersInjector and assigns the four FragmentPmBase
 * fields directly. It sets mPmAppIndexing last, the one field that FragmentPmCategory adds.
 * injectMPmAppIndexing sets just that field from a given provider.
 */
package com.dorvavo.magclonerbase.pm.ui.fragments;

import com.dorvavo.base.ui.BaseFragment_MembersInjector;
import com.dorvavo.magclonerbase.indexing.PmAppIndexing;
import com.dorvavo.magclonerbase.requests.AppRequests;
import com.dorvavo.magclonerreader.analytics.AnalyticsSuite;
import com.dorvavo.magclonerreader.downloaders.image.ImageLoaderStatic;
import com.dorvavo.magclonerreader.downloaders.storage.StorageLocation;
import com.dorvavo.magclonerreader.server.ReaderRequests;
import com.dorvavo.magclonerreader.utils.AppInfo;
import com.dorvavo.magclonerreader.utils.DeviceInfo;
import com.dorvavo.magclonerreader.utils.issueread.StartReadMagazineUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentPmCategory_MembersInjector
    implements MembersInjector<FragmentPmCategory> {
  /**
   * Providers for the inherited fields, in the same order as in FragmentPmBase_MembersInjector.
   */
  private final Provider<ReaderRequests> mReaderRequestsProvider;

  private final Provider<ImageLoaderStatic> mImageLoaderStaticProvider;

  private final Provider<StorageLocation> mStorageLocationProvider;

  private final Provider<StartReadMagazineUtil> mStartReadMagazineUtilProvider;

  private final Provider<AppRequests> mAppRequestsProvider;

  private final Provider<AppInfo> mAppInfoProvider;

  private final Provider<DeviceInfo> mDeviceInfoProvider;

  private final Provider<AnalyticsSuite> mAnalyticsSuiteProvider;

  /**
   * Provider for the only field declared on FragmentPmCategory itself, which onStart and onStop
   * use for category indexing.
   */
  private final Provider<PmAppIndexing> mPmAppIndexingProvider;

  public FragmentPmCategory_MembersInjector(
      Provider<ReaderRequests> mReaderRequestsProvider,
      Provider<ImageLoaderStatic> mImageLoaderStaticProvider,
      Provider<StorageLocation> mStorageLocationProvider,
      Provider<StartReadMagazineUtil> mStartReadMagazineUtilProvider,
      Provider<AppRequests> mAppRequestsProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<DeviceInfo> mDeviceInfoProvider,
      Provider<AnalyticsSuite> mAnalyticsSuiteProvider,
      Provider<PmAppIndexing> mPmAppIndexingProvider) {
    // Assertions only run when enabled, so a null provider may be accepted here and fail only when
    // it is used.
    assert mReaderRequestsProvider != null;
    this.mReaderRequestsProvider = mReaderRequestsProvider;
    assert mImageLoaderStaticProvider != null;
    this.mImageLoaderStaticProvider = mImageLoaderStaticProvider;
    assert mStorageLocationProvider != null;
    this.mStorageLocationProvider = mStorageLocationProvider;
    assert mStartReadMagazineUtilProvider != null;
    this.mStartReadMagazineUtilProvider = mStartReadMagazineUtilProvider;
    assert mAppRequestsProvider != null;
    this.mAppRequestsProvider = mAppRequestsProvider;
    assert mAppInfoProvider != null;
    this.mAppInfoProvider = mAppInfoProvider;
    assert mDeviceInfoProvider != null;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    assert mAnalyticsSuiteProvider != null;
    this.mAnalyticsSuiteProvider = mAnalyticsSuiteProvider;
    assert mPmAppIndexingProvider != null;
    this.mPmAppIndexingProvider = mPmAppIndexingProvider;
  }

  /**
   * Forwards its nine arguments to the constructor in the same order; each has a distinct type, so
   * a mix-up would not compile.
   */
  public static MembersInjector<FragmentPmCategory> create(
      Provider<ReaderRequests> mReaderRequestsProvider,
      Provider<ImageLoaderStatic> mImageLoaderStaticProvider,
      Provider<StorageLocation> mStorageLocationProvider,
      Provider<StartReadMagazineUtil> mStartReadMagazineUtilProvider,
      Provider<AppRequests> mAppRequestsProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<DeviceInfo> mDeviceInfoProvider,
      Provider<AnalyticsSuite> mAnalyticsSuiteProvider,
      Provider<PmAppIndexing> mPmAppIndexingProvider) {
    return new FragmentPmCategory_MembersInjector(
      mReaderRequestsProvider,
      mImageLoaderStaticProvider,
      mStorageLocationProvider,
      mStartReadMagazineUtilProvider,
      mAppRequestsProvider,
      mAppInfoProvider,
      mDeviceInfoProvider,
      mAnalyticsSuiteProvider,
      mPmAppIndexingProvider);
  }

  @Override
  public void injectMembers(FragmentPmCategory instance) {
    // Rejects a null fragment before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMReaderRequests(instance, mReaderRequestsProvider);
    BaseFragment_MembersInjector.injectMImageLoaderStatic(instance, mImageLoaderStaticProvider);
    BaseFragment_MembersInjector.injectMStorageLocation(instance, mStorageLocationProvider);
    BaseFragment_MembersInjector.injectMStartReadMagazineUtil(instance, mStartReadMagazineUtilProvider);
    // The FragmentPmBase fields are written directly rather than through
    // FragmentPmBase_MembersInjector's helpers; the result is the same assignment from each
    // provider's get().
    instance.mAppRequests = mAppRequestsProvider.get();
    instance.mAppInfo = mAppInfoProvider.get();
    instance.mDeviceInfo = mDeviceInfoProvider.get();
    instance.mAnalyticsSuite = mAnalyticsSuiteProvider.get();
    // Set after all inherited fields, so the fragment's own field is filled once everything it
    // inherits is in place.
    instance.mPmAppIndexing = mPmAppIndexingProvider.get();
  }

  /**
   * Sets only mPmAppIndexing and does no null check on instance, so a null fragment throws
   * NullPointerException on the field write.
   */
  public static void injectMPmAppIndexing(
      FragmentPmCategory instance, Provider<PmAppIndexing> mPmAppIndexingProvider) {
    instance.mPmAppIndexing = mPmAppIndexingProvider.get();
  }
}
