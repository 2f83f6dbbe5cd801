/*
 * Fills every injected field of `BaseIssueCardRecyclerAdapter`, holding one `Provider` for each of
 * them. `create` wraps the constructor. `injectMembers` asks each provider for a value and writes
 * it into the given adapter, which is how the call in the adapter's constructor lands its
 * dependencies. The static `injectM...` methods do the same for a single field. Sitting in the
 * adapter's package lets it write the package-private `mImageLoader` and `mPmImageResources`
 * fields.
 */
package com.dorvavo.magclonerbase.adapters.base;

import android.view.LayoutInflater;

import com.dorvavo.base.utils.PmImageResources;
import com.dorvavo.magclonerbase.databases.ArchivedItems;
import com.dorvavo.magclonerbase.pm.utils.SetCardItems;
import com.dorvavo.magclonerbase.purchasing.Pricing;
import com.dorvavo.magclonerbase.ui.utils.GetCustomIssues;
import com.dorvavo.magclonerreader.downloaders.image.ImageLoaderStatic;
import com.dorvavo.magclonerreader.server.ServerDataCustomBuild;
import com.dorvavo.magclonerreader.utils.DeviceInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseIssueCardRecyclerAdapter_MembersInjector implements MembersInjector<BaseIssueCardRecyclerAdapter> {
  /**
   * Providers are stored instead of values, so each `injectMembers` call asks them again. Whether
   * that yields a shared or a fresh object depends on how each binding is provided.
   */
  private final Provider<ImageLoaderStatic> mImageLoaderProvider;

  private final Provider<DeviceInfo> mDeviceInfoProvider;

  private final Provider<LayoutInflater> mLayoutInflaterProvider;

  private final Provider<ServerDataCustomBuild> mServerDataCustomBuildProvider;

  private final Provider<ArchivedItems> mArchivedItemsProvider;

  private final Provider<SetCardItems> mSetCardItemsProvider;

  private final Provider<Pricing> mPricingProvider;

  private final Provider<GetCustomIssues> mGetCustomIssuesProvider;

  private final Provider<PmImageResources> mPmImageResourcesProvider;

  /**
   * All nine parameter types differ, so passing arguments in the wrong order fails to compile
   * instead of wiring the wrong dependency.
   */
  public BaseIssueCardRecyclerAdapter_MembersInjector(
      Provider<ImageLoaderStatic> mImageLoaderProvider,
      Provider<DeviceInfo> mDeviceInfoProvider,
      Provider<LayoutInflater> mLayoutInflaterProvider,
      Provider<ServerDataCustomBuild> mServerDataCustomBuildProvider,
      Provider<ArchivedItems> mArchivedItemsProvider,
      Provider<SetCardItems> mSetCardItemsProvider,
      Provider<Pricing> mPricingProvider,
      Provider<GetCustomIssues> mGetCustomIssuesProvider,
      Provider<PmImageResources> mPmImageResourcesProvider) {
    // These checks run only when JVM assertions are enabled. Otherwise a null provider is stored
    // and fails with a `NullPointerException` at the first `injectMembers` call.
    assert mImageLoaderProvider != null;
    this.mImageLoaderProvider = mImageLoaderProvider;
    assert mDeviceInfoProvider != null;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    assert mLayoutInflaterProvider != null;
    this.mLayoutInflaterProvider = mLayoutInflaterProvider;
    assert mServerDataCustomBuildProvider != null;
    this.mServerDataCustomBuildProvider = mServerDataCustomBuildProvider;
    assert mArchivedItemsProvider != null;
    this.mArchivedItemsProvider = mArchivedItemsProvider;
    assert mSetCardItemsProvider != null;
    this.mSetCardItemsProvider = mSetCardItemsProvider;
    assert mPricingProvider != null;
    this.mPricingProvider = mPricingProvider;
    assert mGetCustomIssuesProvider != null;
    this.mGetCustomIssuesProvider = mGetCustomIssuesProvider;
    assert mPmImageResourcesProvider != null;
    this.mPmImageResourcesProvider = mPmImageResourcesProvider;
  }

  /**
   * Adds nothing beyond the constructor. Its parameter order (image loader, device info, inflater,
   * …) follows the constructor, not the order of the adapter's field declarations.
   */
  public static MembersInjector<BaseIssueCardRecyclerAdapter> create(
      Provider<ImageLoaderStatic> mImageLoaderProvider,
      Provider<DeviceInfo> mDeviceInfoProvider,
      Provider<LayoutInflater> mLayoutInflaterProvider,
      Provider<ServerDataCustomBuild> mServerDataCustomBuildProvider,
      Provider<ArchivedItems> mArchivedItemsProvider,
      Provider<SetCardItems> mSetCardItemsProvider,
      Provider<Pricing> mPricingProvider,
      Provider<GetCustomIssues> mGetCustomIssuesProvider,
      Provider<PmImageResources> mPmImageResourcesProvider) {
    return new BaseIssueCardRecyclerAdapter_MembersInjector(
        mImageLoaderProvider,
        mDeviceInfoProvider,
        mLayoutInflaterProvider,
        mServerDataCustomBuildProvider,
        mArchivedItemsProvider,
        mSetCardItemsProvider,
        mPricingProvider,
        mGetCustomIssuesProvider,
        mPmImageResourcesProvider);
  }

  @Override
  public void injectMembers(BaseIssueCardRecyclerAdapter instance) {
    // Fails up front with a clear message instead of on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every field is written on each call, so injecting the same adapter twice replaces all nine
    // references with whatever the providers return then.
    instance.mImageLoader = mImageLoaderProvider.get();
    instance.mDeviceInfo = mDeviceInfoProvider.get();
    instance.mLayoutInflater = mLayoutInflaterProvider.get();
    instance.mServerDataCustomBuild = mServerDataCustomBuildProvider.get();
    instance.mArchivedItems = mArchivedItemsProvider.get();
    instance.mSetCardItems = mSetCardItemsProvider.get();
    instance.mPricing = mPricingProvider.get();
    instance.mGetCustomIssues = mGetCustomIssuesProvider.get();
    instance.mPmImageResources = mPmImageResourcesProvider.get();
  }

  /**
   * Unlike `injectMembers`, these single-field setters don't check for a null instance, so a null
   * instance fails with a plain `NullPointerException` on the write. Each call asks the provider
   * again.
   */
  public static void injectMImageLoader(
      BaseIssueCardRecyclerAdapter instance, Provider<ImageLoaderStatic> mImageLoaderProvider) {
    instance.mImageLoader = mImageLoaderProvider.get();
  }

  public static void injectMDeviceInfo(
      BaseIssueCardRecyclerAdapter instance, Provider<DeviceInfo> mDeviceInfoProvider) {
    instance.mDeviceInfo = mDeviceInfoProvider.get();
  }

  public static void injectMLayoutInflater(
      BaseIssueCardRecyclerAdapter instance, Provider<LayoutInflater> mLayoutInflaterProvider) {
    instance.mLayoutInflater = mLayoutInflaterProvider.get();
  }

  public static void injectMServerDataCustomBuild(
      BaseIssueCardRecyclerAdapter instance,
      Provider<ServerDataCustomBuild> mServerDataCustomBuildProvider) {
    instance.mServerDataCustomBuild = mServerDataCustomBuildProvider.get();
  }

  public static void injectMArchivedItems(
      BaseIssueCardRecyclerAdapter instance, Provider<ArchivedItems> mArchivedItemsProvider) {
    instance.mArchivedItems = mArchivedItemsProvider.get();
  }

  public static void injectMSetCardItems(
      BaseIssueCardRecyclerAdapter instance, Provider<SetCardItems> mSetCardItemsProvider) {
    instance.mSetCardItems = mSetCardItemsProvider.get();
  }

  public static void injectMPricing(
      BaseIssueCardRecyclerAdapter instance, Provider<Pricing> mPricingProvider) {
    instance.mPricing = mPricingProvider.get();
  }

  public static void injectMGetCustomIssues(
      BaseIssueCardRecyclerAdapter instance, Provider<GetCustomIssues> mGetCustomIssuesProvider) {
    instance.mGetCustomIssues = mGetCustomIssuesProvider.get();
  }

  public static void injectMPmImageResources(
      BaseIssueCardRecyclerAdapter instance, Provider<PmImageResources> mPmImageResourcesProvider) {
    instance.mPmImageResources = mPmImageResourcesProvider.get();
  }
}
