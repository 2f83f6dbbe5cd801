/*
 * Injects a ReaderShareActivity in two stages. Five fields that belong to the base activity (image
 * loader, device info, app info, analytics and the read-magazine helper) are set through
 * BaseActivity_MembersInjector's static helpers. The activity's own mStorageLocation and
 * mGetBitmap are then assigned directly. All seven providers are fixed at construction, either
 * through the constructor or through the equivalent create factory. The two static inject methods
 * each set a single activity field from a provider passed in with the call. ReaderShareActivity
 * relies on this: it calls mGetBitmap right after its inject call in onCreate, and it reads
 * mStorageLocation when saving a snippet.
 */
package com.dorvavo.magclonerreader.reader.share;

import com.dorvavo.base.ui.BaseActivity_MembersInjector;
import com.dorvavo.magclonerreader.analytics.AnalyticsSuite;
import com.dorvavo.magclonerreader.downloaders.image.ImageLoaderStatic;
import com.dorvavo.magclonerreader.downloaders.storage.StorageLocation;
import com.dorvavo.magclonerreader.reader.controllers.GetBitmap;
import com.dorvavo.magclonerreader.utils.AppInfo;
import com.dorvavo.magclonerreader.utils.DeviceInfo;
import com.dorvavo.magclonerreader.utils.issueread.StartReadMagazineUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReaderShareActivity_MembersInjector implements MembersInjector<ReaderShareActivity> {
  private final Provider<ImageLoaderStatic> mImageLoaderStaticProvider;

  private final Provider<DeviceInfo> mDeviceInfoProvider;

  private final Provider<AppInfo> mAppInfoProvider;

  private final Provider<AnalyticsSuite> mAnalyticsSuiteProvider;

  private final Provider<StartReadMagazineUtil> mStartReadMagazineUtilProvider;

  /**
   * Source for the storage root that the share task writes snip/1.jpg under.
   */
  private final Provider<StorageLocation> mStorageLocationProvider;

  /**
   * Source for the bitmap loader that onCreate configures with the issue right after injection.
   */
  private final Provider<GetBitmap> mGetBitmapProvider;

  public ReaderShareActivity_MembersInjector(
      Provider<ImageLoaderStatic> mImageLoaderStaticProvider,
      Provider<DeviceInfo> mDeviceInfoProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<AnalyticsSuite> mAnalyticsSuiteProvider,
      Provider<StartReadMagazineUtil> mStartReadMagazineUtilProvider,
      Provider<StorageLocation> mStorageLocationProvider,
      Provider<GetBitmap> mGetBitmapProvider) {
    // These null checks apply only when assertions are enabled; otherwise a null provider is kept
    // and only fails when injectMembers calls get() on it.
    assert mImageLoaderStaticProvider != null;
    this.mImageLoaderStaticProvider = mImageLoaderStaticProvider;
    assert mDeviceInfoProvider != null;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    assert mAppInfoProvider != null;
    this.mAppInfoProvider = mAppInfoProvider;
    assert mAnalyticsSuiteProvider != null;
    this.mAnalyticsSuiteProvider = mAnalyticsSuiteProvider;
    assert mStartReadMagazineUtilProvider != null;
    this.mStartReadMagazineUtilProvider = mStartReadMagazineUtilProvider;
    assert mStorageLocationProvider != null;
    this.mStorageLocationProvider = mStorageLocationProvider;
    assert mGetBitmapProvider != null;
    this.mGetBitmapProvider = mGetBitmapProvider;
  }

  public static MembersInjector<ReaderShareActivity> create(
      Provider<ImageLoaderStatic> mImageLoaderStaticProvider,
      Provider<DeviceInfo> mDeviceInfoProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<AnalyticsSuite> mAnalyticsSuiteProvider,
      Provider<StartReadMagazineUtil> mStartReadMagazineUtilProvider,
      Provider<StorageLocation> mStorageLocationProvider,
      Provider<GetBitmap> mGetBitmapProvider) {
    return new ReaderShareActivity_MembersInjector(
        mImageLoaderStaticProvider,
        mDeviceInfoProvider,
        mAppInfoProvider,
        mAnalyticsSuiteProvider,
        mStartReadMagazineUtilProvider,
        mStorageLocationProvider,
        mGetBitmapProvider);
  }

  @Override
  public void injectMembers(ReaderShareActivity instance) {
    // A null activity is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-activity fields are set first, in the order listed; each helper pulls its own value
    // from the provider passed to it.
    BaseActivity_MembersInjector.injectMImageLoaderStatic(instance, mImageLoaderStaticProvider);
    BaseActivity_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider);
    BaseActivity_MembersInjector.injectMAppInfo(instance, mAppInfoProvider);
    BaseActivity_MembersInjector.injectMAnalyticsSuite(instance, mAnalyticsSuiteProvider);
    BaseActivity_MembersInjector.injectMStartReadMagazineUtil(instance, mStartReadMagazineUtilProvider);
    // These two fields are assigned directly. They are the ones ReaderShareActivity uses itself,
    // to load the page bitmap and to find where snippets are saved.
    instance.mStorageLocation = mStorageLocationProvider.get();
    instance.mGetBitmap = mGetBitmapProvider.get();
  }

  /**
   * Sets only mStorageLocation, taking a fresh value from the given provider and leaving all other
   * fields untouched.
   */
  public static void injectMStorageLocation(
      ReaderShareActivity instance, Provider<StorageLocation> mStorageLocationProvider) {
    instance.mStorageLocation = mStorageLocationProvider.get();
  }

  /**
   * Sets only mGetBitmap, in the same way. Whatever GetBitmap was there before is replaced,
   * including any issue already given to it.
   */
  public static void injectMGetBitmap(
      ReaderShareActivity instance, Provider<GetBitmap> mGetBitmapProvider) {
    instance.mGetBitmap = mGetBitmapProvider.get();
  }
}
