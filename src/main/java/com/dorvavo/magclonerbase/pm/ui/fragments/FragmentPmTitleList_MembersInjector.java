/*
 * Fills a FragmentPmTitleList's dependency fields from ten Provider objects that are stored once
 * by the constructor or by create. Each injectMembers call first rejects a null target. It then
 * fills the four base-fragment fields through BaseFragment_MembersInjector and assigns three
 * fields directly. Next it sets the FragmentPmBase copy of mDeviceInfo through a cast, and last it
 * sets the class's own filtering, device info and pricing fields through the static helpers below.
 * Every value comes from a provider's get() at injection time, so one injector can serve many
 * fragment instances.
 */
package com.dorvavo.magclonerbase.pm.ui.fragments;

import com.dorvavo.base.ui.BaseFragment_MembersInjector;
import com.dorvavo.magclonerbase.pm.utils.Filtering;
import com.dorvavo.magclonerbase.purchasing.Pricing;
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

public final class FragmentPmTitleList_MembersInjector implements MembersInjector<FragmentPmTitleList> {
  /**
   * The providers are held for the injector's whole life and are only asked for values inside
   * injectMembers, never in the constructor.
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

  private final Provider<Pricing> mPricingProvider;

  public FragmentPmTitleList_MembersInjector(
      Provider<ReaderRequests> mReaderRequestsProvider,
      Provider<ImageLoaderStatic> mImageLoaderStaticProvider,
      Provider<StorageLocation> mStorageLocationProvider,
      Provider<StartReadMagazineUtil> mStartReadMagazineUtilProvider,
      Provider<AppRequests> mAppRequestsProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<DeviceInfo> mDeviceInfoProvider,
      Provider<AnalyticsSuite> mAnalyticsSuiteProvider,
      Provider<Filtering> mFilteringProvider,
      Provider<Pricing> mPricingProvider) {
    // These asserts only run when Java assertions are enabled; otherwise a null provider is stored
    // as is and shows up as a NullPointerException at its first get() during injection.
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
    assert mPricingProvider != null;
    this.mPricingProvider = mPricingProvider;
  }

  /**
   * Takes the same ten providers in the same order as the constructor and returns the new injector
   * typed as the MembersInjector interface.
   */
  public static MembersInjector<FragmentPmTitleList> create(
      Provider<ReaderRequests> mReaderRequestsProvider,
      Provider<ImageLoaderStatic> mImageLoaderStaticProvider,
      Provider<StorageLocation> mStorageLocationProvider,
      Provider<StartReadMagazineUtil> mStartReadMagazineUtilProvider,
      Provider<AppRequests> mAppRequestsProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<DeviceInfo> mDeviceInfoProvider,
      Provider<AnalyticsSuite> mAnalyticsSuiteProvider,
      Provider<Filtering> mFilteringProvider,
      Provider<Pricing> mPricingProvider) {
    return new FragmentPmTitleList_MembersInjector(
        mReaderRequestsProvider,
        mImageLoaderStaticProvider,
        mStorageLocationProvider,
        mStartReadMagazineUtilProvider,
        mAppRequestsProvider,
        mAppInfoProvider,
        mDeviceInfoProvider,
        mAnalyticsSuiteProvider,
        mFilteringProvider,
        mPricingProvider);
  }

  @Override
  public void injectMembers(FragmentPmTitleList instance) {
    // Failing here, before any provider is touched, means no get() call and no field write happens
    // for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-fragment fields are filled first; these helpers take the provider itself rather than a
    // value, so each one calls get() on its own.
    BaseFragment_MembersInjector.injectMReaderRequests(instance, mReaderRequestsProvider);
    BaseFragment_MembersInjector.injectMImageLoaderStatic(instance, mImageLoaderStaticProvider);
    BaseFragment_MembersInjector.injectMStorageLocation(instance, mStorageLocationProvider);
    BaseFragment_MembersInjector.injectMStartReadMagazineUtil(
        instance, mStartReadMagazineUtilProvider);
    // Each of these direct assignments calls its provider's get() once.
    instance.mAppRequests = mAppRequestsProvider.get();
    instance.mAppInfo = mAppInfoProvider.get();
    // The base class field is hidden by this class's own mDeviceInfo
    ((FragmentPmBase) instance).mDeviceInfo = mDeviceInfoProvider.get();
    instance.mAnalyticsSuite = mAnalyticsSuiteProvider.get();
    // The class's own fields are written last, and the device-info provider is asked again here,
    // so the two mDeviceInfo fields hold the same object only if that provider returns the same
    // one on each call.
    injectMFiltering(instance, mFilteringProvider);
    injectMDeviceInfo(instance, mDeviceInfoProvider);
    injectMPricing(instance, mPricingProvider);
  }

  /**
   * Each helper calls get() exactly once per call and overwrites whatever value the field held
   * before.
   */
  public static void injectMFiltering(
      FragmentPmTitleList instance, Provider<Filtering> mFilteringProvider) {
    instance.mFiltering = mFilteringProvider.get();
  }

  public static void injectMDeviceInfo(
      FragmentPmTitleList instance, Provider<DeviceInfo> mDeviceInfoProvider) {
    instance.mDeviceInfo = mDeviceInfoProvider.get();
  }

  public static void injectMPricing(
      FragmentPmTitleList instance, Provider<Pricing> mPricingProvider) {
    instance.mPricing = mPricingProvider.get();
  }
}
