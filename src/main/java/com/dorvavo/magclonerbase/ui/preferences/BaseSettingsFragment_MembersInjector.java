/*
 * Fills the eight injected fields of a BaseSettingsFragment from Dagger providers: device and app
 * information, the local issue cache, storage location, requests, account data and analytics.
 * create forwards the providers to the constructor, which keeps one per field. injectMembers then
 * calls each provider's get() once per call and assigns the result directly to the fragment's
 * fields, in the order the providers are declared. Unlike the drawer injectors, this class offers
 * no static setter for a single field, so injection here is all or nothing.
 */
package com.dorvavo.magclonerbase.ui.preferences;

import com.dorvavo.magclonerbase.account.AccountData;
import com.dorvavo.magclonerbase.requests.AppRequests;
import com.dorvavo.magclonerreader.analytics.AnalyticsSuite;
import com.dorvavo.magclonerreader.databases.LocalIssueCache;
import com.dorvavo.magclonerreader.downloaders.storage.StorageLocation;
import com.dorvavo.magclonerreader.utils.AppInfo;
import com.dorvavo.magclonerreader.utils.DeviceInfo;
import com.dorvavo.magclonerreader.utils.ServerAppInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseSettingsFragment_MembersInjector implements MembersInjector<BaseSettingsFragment> {
  private final Provider<DeviceInfo> mDeviceInfoProvider;

  private final Provider<LocalIssueCache> mLocalIssueCacheProvider;

  private final Provider<ServerAppInfo> mServerAppInfoProvider;

  private final Provider<AppInfo> mAppInfoProvider;

  private final Provider<StorageLocation> mStorageLocationProvider;

  private final Provider<AppRequests> mAppRequestsProvider;

  private final Provider<AccountData> mAccountDataProvider;

  private final Provider<AnalyticsSuite> mAnalyticsSuiteProvider;

  public BaseSettingsFragment_MembersInjector(
      Provider<DeviceInfo> mDeviceInfoProvider,
      Provider<LocalIssueCache> mLocalIssueCacheProvider,
      Provider<ServerAppInfo> mServerAppInfoProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<StorageLocation> mStorageLocationProvider,
      Provider<AppRequests> mAppRequestsProvider,
      Provider<AccountData> mAccountDataProvider,
      Provider<AnalyticsSuite> mAnalyticsSuiteProvider) {
    // Checked only when assertions are enabled; a null provider otherwise slips through and throws
    // when injectMembers reaches it.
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
    assert mAnalyticsSuiteProvider != null;
    this.mAnalyticsSuiteProvider = mAnalyticsSuiteProvider;
  }

  /**
   * Forwards the providers unchanged; the argument order is the field order used below.
   */
  public static MembersInjector<BaseSettingsFragment> create(
      Provider<DeviceInfo> mDeviceInfoProvider,
      Provider<LocalIssueCache> mLocalIssueCacheProvider,
      Provider<ServerAppInfo> mServerAppInfoProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<StorageLocation> mStorageLocationProvider,
      Provider<AppRequests> mAppRequestsProvider,
      Provider<AccountData> mAccountDataProvider,
      Provider<AnalyticsSuite> mAnalyticsSuiteProvider) {
    return new BaseSettingsFragment_MembersInjector(
        mDeviceInfoProvider,
        mLocalIssueCacheProvider,
        mServerAppInfoProvider,
        mAppInfoProvider,
        mStorageLocationProvider,
        mAppRequestsProvider,
        mAccountDataProvider,
        mAnalyticsSuiteProvider);
  }

  @Override
  public void injectMembers(BaseSettingsFragment instance) {
    // The null check comes before any get() call, so no dependency is created for a missing
    // fragment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every field gets a fresh get() result at call time, so injecting the same fragment again
    // replaces each reference with whatever its provider returns then; unscoped bindings yield new
    // objects.
    instance.mDeviceInfo = mDeviceInfoProvider.get();
    instance.mLocalIssueCache = mLocalIssueCacheProvider.get();
    instance.mServerAppInfo = mServerAppInfoProvider.get();
    instance.mAppInfo = mAppInfoProvider.get();
    instance.mStorageLocation = mStorageLocationProvider.get();
    instance.mAppRequests = mAppRequestsProvider.get();
    instance.mAccountData = mAccountDataProvider.get();
    instance.mAnalyticsSuite = mAnalyticsSuiteProvider.get();
  }
}
