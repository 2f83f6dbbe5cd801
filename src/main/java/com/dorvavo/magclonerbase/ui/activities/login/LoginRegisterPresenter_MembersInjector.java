/*
 * Fills the seven injected public fields of LoginRegisterPresenter from Dagger providers. The
 * providers are captured once at construction; injectMembers then asks each one for a value in a
 * fixed order and assigns it straight to the field. That direct assignment is why those fields
 * must stay non-private and non-final. create is a static shorthand for the constructor with the
 * same arguments.
 */
package com.dorvavo.magclonerbase.ui.activities.login;

import android.content.res.Resources;

import com.dorvavo.magclonerbase.account.AccountData;
import com.dorvavo.magclonerbase.requests.AppRequests;
import com.dorvavo.magclonerreader.analytics.AnalyticsSuite;
import com.dorvavo.magclonerreader.databases.LocalIssueCache;
import com.dorvavo.magclonerreader.utils.AppInfo;
import com.dorvavo.magclonerreader.utils.DeviceInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginRegisterPresenter_MembersInjector
    implements MembersInjector<LoginRegisterPresenter> {
  private final Provider<AppRequests> mAppRequestsProvider;
  private final Provider<AccountData> mAccountDataProvider;
  private final Provider<AppInfo> mAppInfoProvider;
  private final Provider<LocalIssueCache> mLocalIssueCacheProvider;
  private final Provider<DeviceInfo> mDeviceInfoProvider;
  private final Provider<AnalyticsSuite> mAnalyticsSuiteProvider;
  private final Provider<Resources> mResourcesProvider;

  public LoginRegisterPresenter_MembersInjector(
      Provider<AppRequests> mAppRequestsProvider,
      Provider<AccountData> mAccountDataProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<LocalIssueCache> mLocalIssueCacheProvider,
      Provider<DeviceInfo> mDeviceInfoProvider,
      Provider<AnalyticsSuite> mAnalyticsSuiteProvider,
      Provider<Resources> mResourcesProvider) {
    // These null checks are Java asserts and run only when assertions are enabled.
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

  public static MembersInjector<LoginRegisterPresenter> create(
      Provider<AppRequests> mAppRequestsProvider,
      Provider<AccountData> mAccountDataProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<LocalIssueCache> mLocalIssueCacheProvider,
      Provider<DeviceInfo> mDeviceInfoProvider,
      Provider<AnalyticsSuite> mAnalyticsSuiteProvider,
      Provider<Resources> mResourcesProvider) {
    return new LoginRegisterPresenter_MembersInjector(
        mAppRequestsProvider,
        mAccountDataProvider,
        mAppInfoProvider,
        mLocalIssueCacheProvider,
        mDeviceInfoProvider,
        mAnalyticsSuiteProvider,
        mResourcesProvider);
  }

  @Override
  public void injectMembers(LoginRegisterPresenter instance) {
    // Unlike the constructor's asserts, this check applies in every build.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called again on each injection; whether it hands back a shared or a new object
    // depends on the provider's scope.
    instance.mAppRequests = mAppRequestsProvider.get();
    instance.mAccountData = mAccountDataProvider.get();
    instance.mAppInfo = mAppInfoProvider.get();
    instance.mLocalIssueCache = mLocalIssueCacheProvider.get();
    instance.mDeviceInfo = mDeviceInfoProvider.get();
    instance.mAnalyticsSuite = mAnalyticsSuiteProvider.get();
    instance.mResources = mResourcesProvider.get();
  }
}
