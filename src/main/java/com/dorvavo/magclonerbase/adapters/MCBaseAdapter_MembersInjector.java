/*
 * Fills MCBaseAdapter's eleven injected fields from providers, implementing Dagger's
 * MembersInjector. The constructor or create captures the providers once. injectMembers then pulls
 * one value from each provider and writes it straight into the field, which works because those
 * fields are protected or package-private and this class shares their package. The static inject
 * methods each set a single field from a given provider. Since get is called on every injection,
 * whether two adapters share an object depends on that provider.
 */
package com.dorvavo.magclonerbase.adapters;

import android.content.res.Resources;
import android.view.LayoutInflater;

import com.dorvavo.magclonerbase.databases.ArchivedItems;
import com.dorvavo.magclonerbase.pm.utils.SetCardItems;
import com.dorvavo.magclonerbase.purchasing.Pricing;
import com.dorvavo.magclonerbase.ui.utils.GetCustomIssues;
import com.dorvavo.magclonerreader.downloaders.image.ImageLoaderStatic;
import com.dorvavo.magclonerreader.reader.adapters.ThumbnailImageLoader;
import com.dorvavo.magclonerreader.server.ServerDataCustomBuild;
import com.dorvavo.magclonerreader.utils.DeviceInfo;
import com.dorvavo.magclonerreader.utils.FilePathBuilder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MCBaseAdapter_MembersInjector implements MembersInjector<MCBaseAdapter> {
  /**
   * One provider per injected field of MCBaseAdapter, held for the injector's lifetime.
   */
  private final Provider<DeviceInfo> mDeviceInfoProvider;

  private final Provider<ImageLoaderStatic> mImageLoaderStaticProvider;

  private final Provider<LayoutInflater> mLayoutInflaterProvider;

  private final Provider<FilePathBuilder> mFilePathBuilderProvider;

  private final Provider<ServerDataCustomBuild> mServerDataCustomBuildProvider;

  private final Provider<ArchivedItems> mArchivedItemsProvider;

  private final Provider<Resources> mResourcesProvider;

  private final Provider<SetCardItems> mSetCardItemsProvider;

  private final Provider<Pricing> mPricingProvider;

  private final Provider<ThumbnailImageLoader> mThumbnailImageLoaderProvider;

  private final Provider<GetCustomIssues> mGetCustomIssuesProvider;

  /**
   * Stores each provider. The null checks are Java assert statements, so they throw AssertionError
   * only when assertions are enabled; otherwise a null provider surfaces later as a
   * NullPointerException in injectMembers.
   */
  public MCBaseAdapter_MembersInjector(
      Provider<DeviceInfo> mDeviceInfoProvider,
      Provider<ImageLoaderStatic> mImageLoaderStaticProvider,
      Provider<LayoutInflater> mLayoutInflaterProvider,
      Provider<FilePathBuilder> mFilePathBuilderProvider,
      Provider<ServerDataCustomBuild> mServerDataCustomBuildProvider,
      Provider<ArchivedItems> mArchivedItemsProvider,
      Provider<Resources> mResourcesProvider,
      Provider<SetCardItems> mSetCardItemsProvider,
      Provider<Pricing> mPricingProvider,
      Provider<ThumbnailImageLoader> mThumbnailImageLoaderProvider,
      Provider<GetCustomIssues> mGetCustomIssuesProvider) {
    assert mDeviceInfoProvider != null;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    assert mImageLoaderStaticProvider != null;
    this.mImageLoaderStaticProvider = mImageLoaderStaticProvider;
    assert mLayoutInflaterProvider != null;
    this.mLayoutInflaterProvider = mLayoutInflaterProvider;
    assert mFilePathBuilderProvider != null;
    this.mFilePathBuilderProvider = mFilePathBuilderProvider;
    assert mServerDataCustomBuildProvider != null;
    this.mServerDataCustomBuildProvider = mServerDataCustomBuildProvider;
    assert mArchivedItemsProvider != null;
    this.mArchivedItemsProvider = mArchivedItemsProvider;
    assert mResourcesProvider != null;
    this.mResourcesProvider = mResourcesProvider;
    assert mSetCardItemsProvider != null;
    this.mSetCardItemsProvider = mSetCardItemsProvider;
    assert mPricingProvider != null;
    this.mPricingProvider = mPricingProvider;
    assert mThumbnailImageLoaderProvider != null;
    this.mThumbnailImageLoaderProvider = mThumbnailImageLoaderProvider;
    assert mGetCustomIssuesProvider != null;
    this.mGetCustomIssuesProvider = mGetCustomIssuesProvider;
  }

  /**
   * Static factory taking the same parameters in the same order as the constructor; since the
   * Provider types differ, a swapped argument fails to compile.
   */
  public static MembersInjector<MCBaseAdapter> create(
      Provider<DeviceInfo> mDeviceInfoProvider,
      Provider<ImageLoaderStatic> mImageLoaderStaticProvider,
      Provider<LayoutInflater> mLayoutInflaterProvider,
      Provider<FilePathBuilder> mFilePathBuilderProvider,
      Provider<ServerDataCustomBuild> mServerDataCustomBuildProvider,
      Provider<ArchivedItems> mArchivedItemsProvider,
      Provider<Resources> mResourcesProvider,
      Provider<SetCardItems> mSetCardItemsProvider,
      Provider<Pricing> mPricingProvider,
      Provider<ThumbnailImageLoader> mThumbnailImageLoaderProvider,
      Provider<GetCustomIssues> mGetCustomIssuesProvider) {
    return new MCBaseAdapter_MembersInjector(
        mDeviceInfoProvider,
        mImageLoaderStaticProvider,
        mLayoutInflaterProvider,
        mFilePathBuilderProvider,
        mServerDataCustomBuildProvider,
        mArchivedItemsProvider,
        mResourcesProvider,
        mSetCardItemsProvider,
        mPricingProvider,
        mThumbnailImageLoaderProvider,
        mGetCustomIssuesProvider);
  }

  @Override
  public void injectMembers(MCBaseAdapter instance) {
    // A null target is rejected with an explicit message rather than failing on the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every provider is asked once per call, so a provider that creates new instances gives each
    // adapter its own copy.
    instance.mDeviceInfo = mDeviceInfoProvider.get();
    instance.mImageLoaderStatic = mImageLoaderStaticProvider.get();
    instance.mLayoutInflater = mLayoutInflaterProvider.get();
    instance.mFilePathBuilder = mFilePathBuilderProvider.get();
    instance.mServerDataCustomBuild = mServerDataCustomBuildProvider.get();
    instance.mArchivedItems = mArchivedItemsProvider.get();
    instance.mResources = mResourcesProvider.get();
    instance.mSetCardItems = mSetCardItemsProvider.get();
    instance.mPricing = mPricingProvider.get();
    instance.mThumbnailImageLoader = mThumbnailImageLoaderProvider.get();
    instance.mGetCustomIssues = mGetCustomIssuesProvider.get();
  }

  /**
   * Each static helper assigns one field from a single provider get and does not check the
   * instance, so a null instance throws NullPointerException on the assignment.
   */
  public static void injectMDeviceInfo(
      MCBaseAdapter instance, Provider<DeviceInfo> mDeviceInfoProvider) {
    instance.mDeviceInfo = mDeviceInfoProvider.get();
  }

  public static void injectMImageLoaderStatic(
      MCBaseAdapter instance, Provider<ImageLoaderStatic> mImageLoaderStaticProvider) {
    instance.mImageLoaderStatic = mImageLoaderStaticProvider.get();
  }

  public static void injectMLayoutInflater(
      MCBaseAdapter instance, Provider<LayoutInflater> mLayoutInflaterProvider) {
    instance.mLayoutInflater = mLayoutInflaterProvider.get();
  }

  public static void injectMFilePathBuilder(
      MCBaseAdapter instance, Provider<FilePathBuilder> mFilePathBuilderProvider) {
    instance.mFilePathBuilder = mFilePathBuilderProvider.get();
  }

  public static void injectMServerDataCustomBuild(
      MCBaseAdapter instance, Provider<ServerDataCustomBuild> mServerDataCustomBuildProvider) {
    instance.mServerDataCustomBuild = mServerDataCustomBuildProvider.get();
  }

  public static void injectMArchivedItems(
      MCBaseAdapter instance, Provider<ArchivedItems> mArchivedItemsProvider) {
    instance.mArchivedItems = mArchivedItemsProvider.get();
  }

  /**
   * mResources, mSetCardItems and mPricing are package-private in MCBaseAdapter, so these three
   * helpers only compile from the same package.
   */
  public static void injectMResources(
      MCBaseAdapter instance, Provider<Resources> mResourcesProvider) {
    instance.mResources = mResourcesProvider.get();
  }

  public static void injectMSetCardItems(
      MCBaseAdapter instance, Provider<SetCardItems> mSetCardItemsProvider) {
    instance.mSetCardItems = mSetCardItemsProvider.get();
  }

  public static void injectMPricing(MCBaseAdapter instance, Provider<Pricing> mPricingProvider) {
    instance.mPricing = mPricingProvider.get();
  }

  public static void injectMThumbnailImageLoader(
      MCBaseAdapter instance,
      Provider<ThumbnailImageLoader> mThumbnailImageLoaderProvider) {
    instance.mThumbnailImageLoader = mThumbnailImageLoaderProvider.get();
  }

  /**
   * Like the other helpers, this one calls get once, so the adapter receives whatever the provider
   * returns at that moment.
   */
  public static void injectMGetCustomIssues(
      MCBaseAdapter instance, Provider<GetCustomIssues> mGetCustomIssuesProvider) {
    instance.mGetCustomIssues = mGetCustomIssuesProvider.get();
  }
}
