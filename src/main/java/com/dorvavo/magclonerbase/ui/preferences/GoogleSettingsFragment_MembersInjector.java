/*
 * Injects GoogleSettingsFragment's fields from one Provider per dependency. injectMembers calls
 * get() on each provider and assigns the result to the matching field, covering both the fields
 * inherited from BaseSettingsFragment and those declared in the fragment. create is a static
 * factory that simply calls the constructor. Each static inject method sets a single fragment
 * field from the provider it is given. One AnalyticsSuite provider feeds two fields, and the
 * AccountData provider feeds both the base field and the fragment's own field of the same name.
 */
package com.dorvavo.magclonerbase.ui.preferences;

import com.dorvavo.magclonerbase.account.AccountData;
import com.dorvavo.magclonerbase.account.LoginController;
import com.dorvavo.magclonerbase.requests.AppRequests;
import com.dorvavo.magclonerreader.analytics.AnalyticsSuite;
import com.dorvavo.magclonerreader.databases.LocalIssueCache;
import com.dorvavo.magclonerreader.downloaders.storage.StorageLocation;
import com.dorvavo.magclonerreader.utils.AppInfo;
import com.dorvavo.magclonerreader.utils.DeviceInfo;
import com.dorvavo.magclonerreader.utils.FileTools;
import com.dorvavo.magclonerreader.utils.ServerAppInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoogleSettingsFragment_MembersInjector implements MembersInjector<GoogleSettingsFragment> {
  private final Provider<DeviceInfo> mDeviceInfoProvider;

  private final Provider<LocalIssueCache> mLocalIssueCacheProvider;

  private final Provider<ServerAppInfo> mServerAppInfoProvider;

  private final Provider<AppInfo> mAppInfoProvider;

  private final Provider<StorageLocation> mStorageLocationProvider;

  private final Provider<AppRequests> mAppRequestsProvider;

  private final Provider<AccountData> mAccountDataProvider;

  /**
   * Serves both the inherited mAnalyticsSuite and the fragment's mAnalytics. The two separate
   * get() calls share an instance only if the provider returns the same object each time.
   */
  private final Provider<AnalyticsSuite> mAnalyticsAndMAnalyticsSuiteProvider;

  private final Provider<LoginController> mLoginControllerProvider;

  private final Provider<FileTools> mFileToolsProvider;

  public GoogleSettingsFragment_MembersInjector(
      Provider<DeviceInfo> mDeviceInfoProvider,
      Provider<LocalIssueCache> mLocalIssueCacheProvider,
      Provider<ServerAppInfo> mServerAppInfoProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<StorageLocation> mStorageLocationProvider,
      Provider<AppRequests> mAppRequestsProvider,
      Provider<AccountData> mAccountDataProvider,
      Provider<AnalyticsSuite> mAnalyticsAndMAnalyticsSuiteProvider,
      Provider<LoginController> mLoginControllerProvider,
      Provider<FileTools> mFileToolsProvider) {
    // These checks run only when JVM assertions are enabled. Otherwise a null provider is accepted
    // here and fails later, when injectMembers calls get() on it.
    assert mDeviceInfoProvider != null;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    assert mLocalIssueCacheProvider != null;
    this.mLocalIssueCacheProvider = mLocalIssueCacheProvider;
    assert mServerAppInfoProvider != null;
    this.mServerAppInfoProvider = mServerAppInfoProvider;
    assert mAppInfoProvider != null;
    this.mAppInfoProvider = mAppInfoProvider;
    assert mStorageLocationProvider != null;
    this.mStorageLocationProvider = mStorageLocationProvider;
    assert mAppRequestsProvider != null;
    this.mAppRequestsProvider = mAppRequestsProvider;
    assert mAccountDataProvider != null;
    this.mAccountDataProvider = mAccountDataProvider;
    assert mAnalyticsAndMAnalyticsSuiteProvider != null;
    this.mAnalyticsAndMAnalyticsSuiteProvider = mAnalyticsAndMAnalyticsSuiteProvider;
    assert mLoginControllerProvider != null;
    this.mLoginControllerProvider = mLoginControllerProvider;
    assert mFileToolsProvider != null;
    this.mFileToolsProvider = mFileToolsProvider;
  }

  public static MembersInjector<GoogleSettingsFragment> create(
      Provider<DeviceInfo> mDeviceInfoProvider,
      Provider<LocalIssueCache> mLocalIssueCacheProvider,
      Provider<ServerAppInfo> mServerAppInfoProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<StorageLocation> mStorageLocationProvider,
      Provider<AppRequests> mAppRequestsProvider,
      Provider<AccountData> mAccountDataProvider,
      Provider<AnalyticsSuite> mAnalyticsAndMAnalyticsSuiteProvider,
      Provider<LoginController> mLoginControllerProvider,
      Provider<FileTools> mFileToolsProvider) {
    return new GoogleSettingsFragment_MembersInjector(
        mDeviceInfoProvider,
        mLocalIssueCacheProvider,
        mServerAppInfoProvider,
        mAppInfoProvider,
        mStorageLocationProvider,
        mAppRequestsProvider,
        mAccountDataProvider,
        mAnalyticsAndMAnalyticsSuiteProvider,
        mLoginControllerProvider,
        mFileToolsProvider);
  }

  @Override
  public void injectMembers(GoogleSettingsFragment instance) {
    // A null fragment is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited fields are assigned first, then the fragment's own fields.
    instance.mDeviceInfo = mDeviceInfoProvider.get();
    instance.mLocalIssueCache = mLocalIssueCacheProvider.get();
    instance.mServerAppInfo = mServerAppInfoProvider.get();
    instance.mAppInfo = mAppInfoProvider.get();
    instance.mStorageLocation = mStorageLocationProvider.get();
    instance.mAppRequests = mAppRequestsProvider.get();
    ((BaseSettingsFragment) instance).mAccountData = mAccountDataProvider.get();
    instance.mAnalyticsSuite = mAnalyticsAndMAnalyticsSuiteProvider.get();
    instance.mLoginController = mLoginControllerProvider.get();
    instance.mAnalytics = mAnalyticsAndMAnalyticsSuiteProvider.get();
    instance.mFileTools = mFileToolsProvider.get();
    // Without a cast, this assignment targets the field declared in GoogleSettingsFragment, which
    // hides the BaseSettingsFragment field set through the cast above. Each field is filled by its
    // own get() call.
    instance.mAccountData = mAccountDataProvider.get();
  }

  /**
   * Sets only mLoginController, leaving every other field as it was.
   */
  public static void injectMLoginController(
      GoogleSettingsFragment instance, Provider<LoginController> mLoginControllerProvider) {
    instance.mLoginController = mLoginControllerProvider.get();
  }

  public static void injectMAnalytics(
      GoogleSettingsFragment instance, Provider<AnalyticsSuite> mAnalyticsProvider) {
    instance.mAnalytics = mAnalyticsProvider.get();
  }

  public static void injectMFileTools(
      GoogleSettingsFragment instance, Provider<FileTools> mFileToolsProvider) {
    instance.mFileTools = mFileToolsProvider.get();
  }

  public static void injectMAccountData(
      GoogleSettingsFragment instance, Provider<AccountData> mAccountDataProvider) {
    // Reaches only the fragment's own mAccountData. The hidden base-class field with the same name
    // is not set by this method.
    instance.mAccountData = mAccountDataProvider.get();
  }
}
