/*
 * Sets the seven dependency fields that the gift presenter inherits from the login presenter, each
 * taken from its own Provider. The factory hands each new presenter to this injector. The
 * presenter's network, device and app-info code reads these fields, so they must be filled before
 * init, start or activateCode is used. Each injectMembers call asks every provider again, so
 * whether two presenters share an object depends on the provider.
 */
package com.dorvavo.magclonerbase.ui.activities.gifting;

import android.content.res.Resources;

import com.dorvavo.magclonerbase.account.AccountData;
import com.dorvavo.magclonerbase.requests.AppRequests;
import com.dorvavo.magclonerreader.analytics.AnalyticsSuite;
import com.dorvavo.magclonerreader.databases.LocalIssueCache;
import com.dorvavo.magclonerreader.utils.AppInfo;
import com.dorvavo.magclonerreader.utils.DeviceInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GiftActivationRegisterPresenter_MembersInjector
    implements MembersInjector<GiftActivationRegisterPresenter> {
  private final Provider<AppRequests> mAppRequestsProvider;

  private final Provider<AccountData> mAccountDataProvider;

  private final Provider<AppInfo> mAppInfoProvider;

  private final Provider<LocalIssueCache> mLocalIssueCacheProvider;

  private final Provider<DeviceInfo> mDeviceInfoProvider;

  private final Provider<AnalyticsSuite> mAnalyticsSuiteProvider;

  private final Provider<Resources> mResourcesProvider;

  public GiftActivationRegisterPresenter_MembersInjector(
      Provider<AppRequests> mAppRequestsProvider,
      Provider<AccountData> mAccountDataProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<LocalIssueCache> mLocalIssueCacheProvider,
      Provider<DeviceInfo> mDeviceInfoProvider,
      Provider<AnalyticsSuite> mAnalyticsSuiteProvider,
      Provider<Resources> mResourcesProvider) {
    // Each assert guards against a null provider only when assertions are enabled; with them off a
    // null provider is stored and the failure surfaces as a NullPointerException in injectMembers.
    assert mAppRequestsProvider != null;
    this.mAppRequestsProvider = mAppRequestsProvider;
    assert mAccountDataProvider != null;
    this.mAccountDataProvider = mAccountDataProvider;
    assert mAppInfoProvider != null;
    this.mAppInfoProvider = mAppInfoProvider;
    assert mLocalIssueCacheProvider != null;
    this.mLocalIssueCacheProvider = mLocalIssueCacheProvider;
    assert mDeviceInfoProvider != null;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    assert mAnalyticsSuiteProvider != null;
    this.mAnalyticsSuiteProvider = mAnalyticsSuiteProvider;
    assert mResourcesProvider != null;
    this.mResourcesProvider = mResourcesProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<GiftActivationRegisterPresenter> create(
      Provider<AppRequests> mAppRequestsProvider,
      Provider<AccountData> mAccountDataProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<LocalIssueCache> mLocalIssueCacheProvider,
      Provider<DeviceInfo> mDeviceInfoProvider,
      Provider<AnalyticsSuite> mAnalyticsSuiteProvider,
      Provider<Resources> mResourcesProvider) {
    return new GiftActivationRegisterPresenter_MembersInjector(
        mAppRequestsProvider,
        mAccountDataProvider,
        mAppInfoProvider,
        mLocalIssueCacheProvider,
        mDeviceInfoProvider,
        mAnalyticsSuiteProvider,
        mResourcesProvider);
  }

  @Override
  public void injectMembers(GiftActivationRegisterPresenter instance) {
    // A null target fails with a clear message before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in a fixed order, so a provider that throws leaves the later fields
    // unset on the instance.
    instance.mAppRequests = mAppRequestsProvider.get();
    instance.mAccountData = mAccountDataProvider.get();
    instance.mAppInfo = mAppInfoProvider.get();
    instance.mLocalIssueCache = mLocalIssueCacheProvider.get();
    instance.mDeviceInfo = mDeviceInfoProvider.get();
    instance.mAnalyticsSuite = mAnalyticsSuiteProvider.get();
    instance.mResources = mResourcesProvider.get();
  }
}
