/*
 * Fills the injected fields of a FragmentPmMyPocketmags from nine providers. The constructor and
 * the static create factory only store the providers. The values are fetched when injectMembers
 * runs on a given fragment. injectMembers sets the four fields declared on the base fragment
 * through BaseFragment_MembersInjector's static helpers, then assigns the five fields of this
 * fragment directly. injectMFiltering sets only the Filtering field, from a provider passed in by
 * the caller.
 */
package com.dorvavo.magclonerbase.pm.ui.fragments;

import com.dorvavo.base.ui.BaseFragment_MembersInjector;
import com.dorvavo.magclonerbase.pm.utils.Filtering;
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

public final class FragmentPmMyPocketmags_MembersInjector implements MembersInjector<FragmentPmMyPocketmags> {
  /**
   * Each provider's get() is called once per injectMembers call. Whether that returns a fresh
   * object or a shared one depends on how the provider is bound, not on this class.
   */
  private final Provider<ReaderRequests> mReaderRequestsProvider;

  private final Provider<ImageLoaderStatic> mImageLoaderStaticProvider;

  private final Provider<StorageLocation> mStorageLocationProvider;

  private final Provider<StartReadMagazineUtil> mStartReadMagazineUtilProvider;

  private final Provider<AppRequests> mAppRequestsProvider;

  private final Provider<AppInfo> mAppInfoProvider;

  private final Provider<DeviceInfo> mDeviceInfoProvider;

  private final Provider<AnalyticsSuite> mAnalyticsSuiteProvider;

  private final Provider<Filtering> mFilteringProvider;

  public FragmentPmMyPocketmags_MembersInjector(
      Provider<ReaderRequests> mReaderRequestsProvider,
      Provider<ImageLoaderStatic> mImageLoaderStaticProvider,
      Provider<StorageLocation> mStorageLocationProvider,
      Provider<StartReadMagazineUtil> mStartReadMagazineUtilProvider,
      Provider<AppRequests> mAppRequestsProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<DeviceInfo> mDeviceInfoProvider,
      Provider<AnalyticsSuite> mAnalyticsSuiteProvider,
      Provider<Filtering> mFilteringProvider) {
    // These asserts only run when the JVM has assertions enabled. Otherwise a null provider is
    // stored, and the failure shows up as a NullPointerException when injectMembers calls get() or
    // hands it to the base helper.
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
    assert mFilteringProvider != null;
    this.mFilteringProvider = mFilteringProvider;
  }

  /**
   * Gives the same result as calling the constructor, but typed as the MembersInjector interface,
   * so callers need not name this class.
   */
  public static MembersInjector<FragmentPmMyPocketmags> create(
      Provider<ReaderRequests> mReaderRequestsProvider,
      Provider<ImageLoaderStatic> mImageLoaderStaticProvider,
      Provider<StorageLocation> mStorageLocationProvider,
      Provider<StartReadMagazineUtil> mStartReadMagazineUtilProvider,
      Provider<AppRequests> mAppRequestsProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<DeviceInfo> mDeviceInfoProvider,
      Provider<AnalyticsSuite> mAnalyticsSuiteProvider,
      Provider<Filtering> mFilteringProvider) {
    return new FragmentPmMyPocketmags_MembersInjector(
        mReaderRequestsProvider,
        mImageLoaderStaticProvider,
        mStorageLocationProvider,
        mStartReadMagazineUtilProvider,
        mAppRequestsProvider,
        mAppInfoProvider,
        mDeviceInfoProvider,
        mAnalyticsSuiteProvider,
        mFilteringProvider);
  }

  @Override
  public void injectMembers(FragmentPmMyPocketmags instance) {
    // Rejects a null fragment before any provider is touched, so no field is ever half-injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base fields are set first, through helpers that take the provider itself rather than a
    // value. The base helper, not this class, decides when get() is called.
    BaseFragment_MembersInjector.injectMReaderRequests(instance, mReaderRequestsProvider);
    BaseFragment_MembersInjector.injectMImageLoaderStatic(instance, mImageLoaderStaticProvider);
    BaseFragment_MembersInjector.injectMStorageLocation(instance, mStorageLocationProvider);
    BaseFragment_MembersInjector.injectMStartReadMagazineUtil(
        instance, mStartReadMagazineUtilProvider);
    // These fields are written directly from this class in the same package, so they must stay
    // non-private on the fragment or this will not compile.
    instance.mAppRequests = mAppRequestsProvider.get();
    instance.mAppInfo = mAppInfoProvider.get();
    instance.mDeviceInfo = mDeviceInfoProvider.get();
    instance.mAnalyticsSuite = mAnalyticsSuiteProvider.get();
    instance.mFiltering = mFilteringProvider.get();
  }

  /**
   * Has no null check on the instance, so a null fragment fails with a NullPointerException on the
   * field write. The provider's get() is called on each use.
   */
  public static void injectMFiltering(
      FragmentPmMyPocketmags instance, Provider<Filtering> mFilteringProvider) {
    instance.mFiltering = mFilteringProvider.get();
  }
}
