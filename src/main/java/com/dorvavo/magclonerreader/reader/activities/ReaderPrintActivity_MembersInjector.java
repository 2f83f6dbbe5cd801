/*
 * Fills the dependency fields of a ReaderPrintActivity using the same scheme as the custom
 * activity's injector, but with seventeen providers and two presenters. The providers are stored
 * once. Each injectMembers call first hands the five base-class providers to
 * BaseActivity_MembersInjector, then assigns the activity's own fields one by one, ending with the
 * print presenter and the text/EPUB presenter. Two static helpers can each set one presenter on
 * its own. Nothing but the final provider fields is kept, so one injector can be reused for many
 * activities.
 */
package com.dorvavo.magclonerreader.reader.activities;

import com.dorvavo.base.ui.BaseActivity_MembersInjector;
import com.dorvavo.magclonerreader.analytics.AnalyticsSuite;
import com.dorvavo.magclonerreader.databases.LocalIssueCache;
import com.dorvavo.magclonerreader.downloaders.image.ImageLoaderStatic;
import com.dorvavo.magclonerreader.preferences.ReaderPreferences;
import com.dorvavo.magclonerreader.reader.adapters.ThumbnailImageLoader;
import com.dorvavo.magclonerreader.reader.controllers.GetBitmap;
import com.dorvavo.magclonerreader.reader.utils.OrientationUtil;
import com.dorvavo.magclonerreader.server.ReaderRequests;
import com.dorvavo.magclonerreader.utils.AppInfo;
import com.dorvavo.magclonerreader.utils.DeviceInfo;
import com.dorvavo.magclonerreader.utils.FilePathBuilder;
import com.dorvavo.magclonerreader.utils.FileTools;
import com.dorvavo.magclonerreader.utils.ReaderUtils;
import com.dorvavo.magclonerreader.utils.Share;
import com.dorvavo.magclonerreader.utils.issueread.StartReadMagazineUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReaderPrintActivity_MembersInjector implements MembersInjector<ReaderPrintActivity> {
  /**
   * The first five providers serve the base-class injection; device info and analytics are also
   * used again for fields of the activity itself.
   */
  private final Provider<ImageLoaderStatic> mImageLoaderStaticProvider;

  private final Provider<DeviceInfo> mDeviceInfoProvider;

  private final Provider<AppInfo> mAppInfoProvider;

  private final Provider<AnalyticsSuite> mAnalyticsSuiteProvider;

  private final Provider<StartReadMagazineUtil> mStartReadMagazineUtilProvider;

  /**
   * Providers from here to the end are read only by the direct assignments in injectMembers and by
   * the two presenter helpers.
   */
  private final Provider<ReaderRequests> mReaderRequestsProvider;

  private final Provider<LocalIssueCache> mLocalIssueCacheProvider;

  private final Provider<ReaderPreferences> mReaderPreferencesProvider;

  private final Provider<Share> mShareProvider;

  private final Provider<FilePathBuilder> mFilePathBuilderProvider;

  private final Provider<ThumbnailImageLoader> mThumbnailImageLoaderProvider;

  private final Provider<OrientationUtil> mOrientationUtilProvider;

  private final Provider<GetBitmap> mGetBitmapProvider;

  private final Provider<FileTools> mFileToolsProvider;

  private final Provider<ReaderUtils> mReaderUtilsProvider;

  /**
   * Both presenter providers are read last, so the presenters are fetched only after every other
   * field of the activity has been set.
   */
  private final Provider<ReaderPrintPresenter> mPrintPresenterProvider;

  private final Provider<ReaderPrintTextEpubPresenter> mTextEpubPresenterProvider;

  /**
   * Stores the providers without calling any of them, so building the injector creates no
   * dependency.
   */
  public ReaderPrintActivity_MembersInjector(Provider<ImageLoaderStatic> mImageLoaderStaticProvider,
      Provider<DeviceInfo> mDeviceInfoProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<AnalyticsSuite> mAnalyticsSuiteProvider,
      Provider<StartReadMagazineUtil> mStartReadMagazineUtilProvider,
      Provider<ReaderRequests> mReaderRequestsProvider,
      Provider<LocalIssueCache> mLocalIssueCacheProvider,
      Provider<ReaderPreferences> mReaderPreferencesProvider,
      Provider<Share> mShareProvider,
      Provider<FilePathBuilder> mFilePathBuilderProvider,
      Provider<ThumbnailImageLoader> mThumbnailImageLoaderProvider,
      Provider<OrientationUtil> mOrientationUtilProvider,
      Provider<GetBitmap> mGetBitmapProvider,
      Provider<FileTools> mFileToolsProvider,
      Provider<ReaderUtils> mReaderUtilsProvider,
      Provider<ReaderPrintPresenter> mPrintPresenterProvider,
      Provider<ReaderPrintTextEpubPresenter> mTextEpubPresenterProvider) {
    // With assertions disabled, which is the JVM default, these checks do nothing, and a null
    // provider fails only when it is first used.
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
    assert mReaderRequestsProvider != null;
    this.mReaderRequestsProvider = mReaderRequestsProvider;
    assert mLocalIssueCacheProvider != null;
    this.mLocalIssueCacheProvider = mLocalIssueCacheProvider;
    assert mReaderPreferencesProvider != null;
    this.mReaderPreferencesProvider = mReaderPreferencesProvider;
    assert mShareProvider != null;
    this.mShareProvider = mShareProvider;
    assert mFilePathBuilderProvider != null;
    this.mFilePathBuilderProvider = mFilePathBuilderProvider;
    assert mThumbnailImageLoaderProvider != null;
    this.mThumbnailImageLoaderProvider = mThumbnailImageLoaderProvider;
    assert mOrientationUtilProvider != null;
    this.mOrientationUtilProvider = mOrientationUtilProvider;
    assert mGetBitmapProvider != null;
    this.mGetBitmapProvider = mGetBitmapProvider;
    assert mFileToolsProvider != null;
    this.mFileToolsProvider = mFileToolsProvider;
    assert mReaderUtilsProvider != null;
    this.mReaderUtilsProvider = mReaderUtilsProvider;
    assert mPrintPresenterProvider != null;
    this.mPrintPresenterProvider = mPrintPresenterProvider;
    assert mTextEpubPresenterProvider != null;
    this.mTextEpubPresenterProvider = mTextEpubPresenterProvider;
  }

  /**
   * Forwards all seventeen providers unchanged to the constructor and returns the result as a
   * MembersInjector.
   */
  public static MembersInjector<ReaderPrintActivity> create(
      Provider<ImageLoaderStatic> mImageLoaderStaticProvider,
      Provider<DeviceInfo> mDeviceInfoProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<AnalyticsSuite> mAnalyticsSuiteProvider,
      Provider<StartReadMagazineUtil> mStartReadMagazineUtilProvider,
      Provider<ReaderRequests> mReaderRequestsProvider,
      Provider<LocalIssueCache> mLocalIssueCacheProvider,
      Provider<ReaderPreferences> mReaderPreferencesProvider,
      Provider<Share> mShareProvider,
      Provider<FilePathBuilder> mFilePathBuilderProvider,
      Provider<ThumbnailImageLoader> mThumbnailImageLoaderProvider,
      Provider<OrientationUtil> mOrientationUtilProvider,
      Provider<GetBitmap> mGetBitmapProvider,
      Provider<FileTools> mFileToolsProvider,
      Provider<ReaderUtils> mReaderUtilsProvider,
      Provider<ReaderPrintPresenter> mPrintPresenterProvider,
      Provider<ReaderPrintTextEpubPresenter> mTextEpubPresenterProvider) {
    return new ReaderPrintActivity_MembersInjector(mImageLoaderStaticProvider, mDeviceInfoProvider, mAppInfoProvider, mAnalyticsSuiteProvider, mStartReadMagazineUtilProvider, mReaderRequestsProvider, mLocalIssueCacheProvider, mReaderPreferencesProvider, mShareProvider, mFilePathBuilderProvider, mThumbnailImageLoaderProvider, mOrientationUtilProvider, mGetBitmapProvider, mFileToolsProvider, mReaderUtilsProvider, mPrintPresenterProvider, mTextEpubPresenterProvider);
  }

  /**
   * Each call queries the providers again, so whether two activities share an object is decided by
   * each provider's binding.
   */
  @Override
  public void injectMembers(ReaderPrintActivity instance) {
    // Rejects a null activity before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected before the subclass ones; the providers themselves are passed
    // to the static helpers of BaseActivity_MembersInjector.
    BaseActivity_MembersInjector.injectMImageLoaderStatic(instance, mImageLoaderStaticProvider);
    BaseActivity_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider);
    BaseActivity_MembersInjector.injectMAppInfo(instance, mAppInfoProvider);
    BaseActivity_MembersInjector.injectMAnalyticsSuite(instance, mAnalyticsSuiteProvider);
    BaseActivity_MembersInjector.injectMStartReadMagazineUtil(instance, mStartReadMagazineUtilProvider);
    instance.mReaderRequests = mReaderRequestsProvider.get();
    instance.mLocalIssueCache = mLocalIssueCacheProvider.get();
    // This is the second use of the device info provider in this call, after the base-class step,
    // so get() runs again for this assignment.
    instance.mDeviceInfo = mDeviceInfoProvider.get();
    instance.mReaderPreferences = mReaderPreferencesProvider.get();
    instance.mShare = mShareProvider.get();
    instance.mFilePathBuilder = mFilePathBuilderProvider.get();
    instance.mThumbnailImageLoader = mThumbnailImageLoaderProvider.get();
    instance.mOrientationUtil = mOrientationUtilProvider.get();
    // Analytics likewise goes through its provider a second time in this call.
    instance.mAnalyticsSuite = mAnalyticsSuiteProvider.get();
    instance.mGetBitmap = mGetBitmapProvider.get();
    instance.mFileTools = mFileToolsProvider.get();
    instance.mReaderUtils = mReaderUtilsProvider.get();
    // The two presenters come from separate providers, so after injection one activity holds both
    // a ReaderPrintPresenter and a ReaderPrintTextEpubPresenter.
    instance.mPrintPresenter = mPrintPresenterProvider.get();
    instance.mTextEpubPresenter = mTextEpubPresenterProvider.get();
  }

  /**
   * Sets only the print presenter; there is no null check, so a null activity throws
   * NullPointerException at the assignment.
   */
  public static void injectMPrintPresenter(ReaderPrintActivity instance,
      Provider<ReaderPrintPresenter> mPrintPresenterProvider) {
    instance.mPrintPresenter = mPrintPresenterProvider.get();
  }

  /**
   * Works the same way for the text/EPUB presenter field, leaving every other field untouched.
   */
  public static void injectMTextEpubPresenter(ReaderPrintActivity instance,
      Provider<ReaderPrintTextEpubPresenter> mTextEpubPresenterProvider) {
    instance.mTextEpubPresenter = mTextEpubPresenterProvider.get();
  }
}
