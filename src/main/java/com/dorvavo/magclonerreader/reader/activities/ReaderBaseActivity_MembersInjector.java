/*
 * Fills the fields of a ReaderBaseActivity from fifteen Providers passed to the constructor or to
 * create. injectMembers first hands five providers to BaseActivity_MembersInjector, then calls
 * get() on providers and assigns each result straight into one of twelve activity fields. The
 * static inject methods each set a single field in the same way, for callers that fill members one
 * at a time. Only Providers are kept, so whether the activity gets a new object or a shared one
 * depends on each Provider.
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

@SuppressWarnings("ALL")
public final class ReaderBaseActivity_MembersInjector implements MembersInjector<ReaderBaseActivity> {
  /**
   * Providers rather than values are stored, so objects are obtained when injectMembers runs, not
   * when this injector is built.
   */
  private final Provider<ImageLoaderStatic> mImageLoaderStaticProvider;

  private final Provider<DeviceInfo> mDeviceInfoProvider;

  private final Provider<AppInfo> mAppInfoProvider;

  private final Provider<AnalyticsSuite> mAnalyticsSuiteProvider;

  private final Provider<StartReadMagazineUtil> mStartReadMagazineUtilProvider;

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
   * Parameter order matches create; every Provider has a different type argument, so swapping two
   * arguments fails to compile rather than filling the wrong field.
   */
  public ReaderBaseActivity_MembersInjector(Provider<ImageLoaderStatic> mImageLoaderStaticProvider, Provider<DeviceInfo> mDeviceInfoProvider, Provider<AppInfo> mAppInfoProvider, Provider<AnalyticsSuite> mAnalyticsSuiteProvider, Provider<StartReadMagazineUtil> mStartReadMagazineUtilProvider, Provider<ReaderRequests> mReaderRequestsProvider, Provider<LocalIssueCache> mLocalIssueCacheProvider, Provider<ReaderPreferences> mReaderPreferencesProvider, Provider<Share> mShareProvider, Provider<FilePathBuilder> mFilePathBuilderProvider, Provider<ThumbnailImageLoader> mThumbnailImageLoaderProvider, Provider<OrientationUtil> mOrientationUtilProvider, Provider<GetBitmap> mGetBitmapProvider, Provider<FileTools> mFileToolsProvider, Provider<ReaderUtils> mReaderUtilsProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // without complaint and fails later, when it is used.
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
  }

  /**
   * Forwards to the constructor and returns the MembersInjector interface, so callers depend only
   * on injectMembers.
   */
  public static MembersInjector<ReaderBaseActivity> create(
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
      Provider<ReaderUtils> mReaderUtilsProvider) {
    return new ReaderBaseActivity_MembersInjector(mImageLoaderStaticProvider, mDeviceInfoProvider, mAppInfoProvider, mAnalyticsSuiteProvider, mStartReadMagazineUtilProvider, mReaderRequestsProvider, mLocalIssueCacheProvider, mReaderPreferencesProvider, mShareProvider, mFilePathBuilderProvider, mThumbnailImageLoaderProvider, mOrientationUtilProvider, mGetBitmapProvider, mFileToolsProvider, mReaderUtilsProvider);
  }

  @Override
  public void injectMembers(ReaderBaseActivity instance) {
    // Checked up front so the failure names its cause instead of surfacing as a bare
    // NullPointerException on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields are filled before the subclass fields below. mDeviceInfoProvider and
    // mAnalyticsSuiteProvider are passed here and also read again on their own lines below, so
    // each of these two is used twice per injection.
    BaseActivity_MembersInjector.injectMImageLoaderStatic(instance, mImageLoaderStaticProvider);
    BaseActivity_MembersInjector.injectMDeviceInfo(instance, mDeviceInfoProvider);
    BaseActivity_MembersInjector.injectMAppInfo(instance, mAppInfoProvider);
    BaseActivity_MembersInjector.injectMAnalyticsSuite(instance, mAnalyticsSuiteProvider);
    BaseActivity_MembersInjector.injectMStartReadMagazineUtil(instance, mStartReadMagazineUtilProvider);
    // Each field takes whatever its provider returns at this moment; nothing is cached by this
    // class, so calling injectMembers again replaces all twelve fields.
    instance.mReaderRequests = mReaderRequestsProvider.get();
    instance.mLocalIssueCache = mLocalIssueCacheProvider.get();
    instance.mDeviceInfo = mDeviceInfoProvider.get();
    instance.mReaderPreferences = mReaderPreferencesProvider.get();
    instance.mShare = mShareProvider.get();
    instance.mFilePathBuilder = mFilePathBuilderProvider.get();
    instance.mThumbnailImageLoader = mThumbnailImageLoaderProvider.get();
    instance.mOrientationUtil = mOrientationUtilProvider.get();
    instance.mAnalyticsSuite = mAnalyticsSuiteProvider.get();
    instance.mGetBitmap = mGetBitmapProvider.get();
    instance.mFileTools = mFileToolsProvider.get();
    instance.mReaderUtils = mReaderUtilsProvider.get();
  }

  /**
   * Each static injector repeats one assignment from injectMembers without its null check, so a
   * null instance throws NullPointerException on the field write.
   */
  public static void injectMReaderRequests(ReaderBaseActivity instance,
      Provider<ReaderRequests> mReaderRequestsProvider) {
    instance.mReaderRequests = mReaderRequestsProvider.get();
  }

  public static void injectMLocalIssueCache(ReaderBaseActivity instance,
      Provider<LocalIssueCache> mLocalIssueCacheProvider) {
    instance.mLocalIssueCache = mLocalIssueCacheProvider.get();
  }

  /**
   * Writes instance.mDeviceInfo directly rather than going through
   * BaseActivity_MembersInjector.injectMDeviceInfo.
   */
  public static void injectMDeviceInfo(ReaderBaseActivity instance,
      Provider<DeviceInfo> mDeviceInfoProvider) {
    instance.mDeviceInfo = mDeviceInfoProvider.get();
  }

  public static void injectMReaderPreferences(ReaderBaseActivity instance,
      Provider<ReaderPreferences> mReaderPreferencesProvider) {
    instance.mReaderPreferences = mReaderPreferencesProvider.get();
  }

  public static void injectMShare(ReaderBaseActivity instance, Provider<Share> mShareProvider) {
    instance.mShare = mShareProvider.get();
  }

  public static void injectMFilePathBuilder(ReaderBaseActivity instance,
      Provider<FilePathBuilder> mFilePathBuilderProvider) {
    instance.mFilePathBuilder = mFilePathBuilderProvider.get();
  }

  public static void injectMThumbnailImageLoader(ReaderBaseActivity instance,
      Provider<ThumbnailImageLoader> mThumbnailImageLoaderProvider) {
    instance.mThumbnailImageLoader = mThumbnailImageLoaderProvider.get();
  }

  public static void injectMOrientationUtil(ReaderBaseActivity instance,
      Provider<OrientationUtil> mOrientationUtilProvider) {
    instance.mOrientationUtil = mOrientationUtilProvider.get();
  }

  /**
   * Writes instance.mAnalyticsSuite directly, like the matching line in injectMembers, rather than
   * through BaseActivity_MembersInjector.
   */
  public static void injectMAnalyticsSuite(ReaderBaseActivity instance,
      Provider<AnalyticsSuite> mAnalyticsSuiteProvider) {
    instance.mAnalyticsSuite = mAnalyticsSuiteProvider.get();
  }

  public static void injectMGetBitmap(ReaderBaseActivity instance,
      Provider<GetBitmap> mGetBitmapProvider) {
    instance.mGetBitmap = mGetBitmapProvider.get();
  }

  public static void injectMFileTools(ReaderBaseActivity instance,
      Provider<FileTools> mFileToolsProvider) {
    instance.mFileTools = mFileToolsProvider.get();
  }

  public static void injectMReaderUtils(ReaderBaseActivity instance,
      Provider<ReaderUtils> mReaderUtilsProvider) {
    instance.mReaderUtils = mReaderUtilsProvider.get();
  }
}
