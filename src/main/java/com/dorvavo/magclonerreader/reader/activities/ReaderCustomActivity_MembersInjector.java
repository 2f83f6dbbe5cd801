/*
 * Fills the dependency fields of a ReaderCustomActivity through Dagger's MembersInjector contract.
 * Sixteen javax.inject Providers are handed in once, through create or the constructor, and kept
 * in final fields for the injector's life. Each injectMembers call first passes five of them to
 * BaseActivity_MembersInjector so the base-class part is filled. It then pulls a value from each
 * remaining provider and writes it straight into the activity, ending with the
 * ReaderCustomPresenter. Nothing but the providers is stored, so one injector can serve any number
 * of activities.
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

public final class ReaderCustomActivity_MembersInjector implements MembersInjector<ReaderCustomActivity> {
  /**
   * The first five providers, image loader through StartReadMagazineUtil, are the ones handed to
   * BaseActivity_MembersInjector; the device info and analytics providers are also read again for
   * the activity's own fields.
   */
  private final Provider<ImageLoaderStatic> mImageLoaderStaticProvider;

  private final Provider<DeviceInfo> mDeviceInfoProvider;

  private final Provider<AppInfo> mAppInfoProvider;

  private final Provider<AnalyticsSuite> mAnalyticsSuiteProvider;

  private final Provider<StartReadMagazineUtil> mStartReadMagazineUtilProvider;

  /**
   * Providers from here down are used only by the direct field assignments in injectMembers and by
   * the presenter helper.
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
   * This provider is read last in injectMembers, so the presenter is fetched only after every
   * other field of the activity has been set.
   */
  private final Provider<ReaderCustomPresenter> mCustomPresenterProvider;

  /**
   * Only stores the providers and calls none of them, so building the injector creates no
   * dependency.
   */
  public ReaderCustomActivity_MembersInjector(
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
      Provider<ReaderCustomPresenter> mCustomPresenterProvider) {
    // These asserts reject null providers only when the JVM runs with assertions enabled;
    // otherwise a null is stored and fails later, as a NullPointerException when it is used.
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
    assert mCustomPresenterProvider != null;
    this.mCustomPresenterProvider = mCustomPresenterProvider;
  }

  /**
   * Forwards all sixteen providers unchanged to the constructor and returns the result typed as
   * the MembersInjector interface.
   */
  public static MembersInjector<ReaderCustomActivity> create(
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
      Provider<ReaderCustomPresenter> mCustomPresenterProvider) {
    return new ReaderCustomActivity_MembersInjector(mImageLoaderStaticProvider, mDeviceInfoProvider, mAppInfoProvider, mAnalyticsSuiteProvider, mStartReadMagazineUtilProvider, mReaderRequestsProvider, mLocalIssueCacheProvider, mReaderPreferencesProvider, mShareProvider, mFilePathBuilderProvider, mThumbnailImageLoaderProvider, mOrientationUtilProvider, mGetBitmapProvider, mFileToolsProvider, mReaderUtilsProvider, mCustomPresenterProvider);
  }

  /**
   * Runs once per activity instance and asks the providers again on every call, so whether two
   * activities share an object depends on how each provider is bound, not on this class.
   */
  @Override
  public void injectMembers(ReaderCustomActivity instance) {
    // A null activity fails at once with a clear message, before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are written before the subclass fields; these static helpers receive the
    // provider itself rather than a ready value.
    BaseActivity_MembersInjector.injectMImageLoaderStatic(instance, mImageLoaderStaticProvider);
    BaseActivity_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider);
    BaseActivity_MembersInjector.injectMAppInfo(instance, mAppInfoProvider);
    BaseActivity_MembersInjector.injectMAnalyticsSuite(instance, mAnalyticsSuiteProvider);
    BaseActivity_MembersInjector.injectMStartReadMagazineUtil(instance, mStartReadMagazineUtilProvider);
    // From here each field gets its value from its own direct get() call, one call per field.
    instance.mReaderRequests = mReaderRequestsProvider.get();
    instance.mLocalIssueCache = mLocalIssueCacheProvider.get();
    // The device info provider was already passed to the base-class step above, so get() runs a
    // second time for this assignment; whether both calls return the same object depends on the
    // provider's scope.
    instance.mDeviceInfo = mDeviceInfoProvider.get();
    instance.mReaderPreferences = mReaderPreferencesProvider.get();
    instance.mShare = mShareProvider.get();
    instance.mFilePathBuilder = mFilePathBuilderProvider.get();
    instance.mThumbnailImageLoader = mThumbnailImageLoaderProvider.get();
    instance.mOrientationUtil = mOrientationUtilProvider.get();
    // Analytics is handled the same way: its provider was also passed to the base-class step, and
    // this is a separate get() call.
    instance.mAnalyticsSuite = mAnalyticsSuiteProvider.get();
    instance.mGetBitmap = mGetBitmapProvider.get();
    instance.mFileTools = mFileToolsProvider.get();
    instance.mReaderUtils = mReaderUtilsProvider.get();
    instance.mCustomPresenter = mCustomPresenterProvider.get();
  }

  /**
   * Sets only mCustomPresenter from the given provider and leaves all other fields alone; there is
   * no null check here, so a null instance throws NullPointerException at the assignment.
   */
  public static void injectMCustomPresenter(ReaderCustomActivity instance,
      Provider<ReaderCustomPresenter> mCustomPresenterProvider) {
    instance.mCustomPresenter = mCustomPresenterProvider.get();
  }
}
