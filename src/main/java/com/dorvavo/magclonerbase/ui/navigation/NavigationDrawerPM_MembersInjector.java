/*
 * Fills all eight injected fields of a NavigationDrawerPM: the six it inherits from
 * NavigationDrawerBase and its own DeviceInfo and LayoutInflater. create forwards the providers to
 * the constructor, which keeps them. injectMembers reads each provider once per call and assigns
 * the values directly, inherited fields first; it does not go through
 * NavigationDrawerBase_MembersInjector, so the inherited dependencies need their own providers
 * here.
 */
package com.dorvavo.magclonerbase.ui.navigation;

import android.view.LayoutInflater;

import com.dorvavo.magclonerbase.account.AccountData;
import com.dorvavo.magclonerbase.account.LoginTools;
import com.dorvavo.magclonerbase.mcutils.UserPreferences;
import com.dorvavo.magclonerbase.requests.AppRequests;
import com.dorvavo.magclonerreader.utils.AppInfo;
import com.dorvavo.magclonerreader.utils.DeviceInfo;
import com.dorvavo.magclonerreader.utils.ServerAppInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigationDrawerPM_MembersInjector implements MembersInjector<NavigationDrawerPM> {
  private final Provider<ServerAppInfo> mServerAppInfoProvider;

  private final Provider<AppInfo> mAppInfoProvider;

  private final Provider<UserPreferences> mUserPreferencesProvider;

  private final Provider<AppRequests> mAppRequestsProvider;

  private final Provider<AccountData> mAccountDataProvider;

  private final Provider<LoginTools> mLoginToolsProvider;

  private final Provider<DeviceInfo> mDeviceInfoProvider;

  private final Provider<LayoutInflater> mLayoutInflaterProvider;

  public NavigationDrawerPM_MembersInjector(
      Provider<ServerAppInfo> mServerAppInfoProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<UserPreferences> mUserPreferencesProvider,
      Provider<AppRequests> mAppRequestsProvider,
      Provider<AccountData> mAccountDataProvider,
      Provider<LoginTools> mLoginToolsProvider,
      Provider<DeviceInfo> mDeviceInfoProvider,
      Provider<LayoutInflater> mLayoutInflaterProvider) {
    // The asserts only run with assertions enabled; without them a null provider is stored and
    // fails at get() during injection.
    assert mServerAppInfoProvider != null;
    this.mServerAppInfoProvider = mServerAppInfoProvider;
    assert mAppInfoProvider != null;
    this.mAppInfoProvider = mAppInfoProvider;
    assert mUserPreferencesProvider != null;
    this.mUserPreferencesProvider = mUserPreferencesProvider;
    assert mAppRequestsProvider != null;
    this.mAppRequestsProvider = mAppRequestsProvider;
    assert mAccountDataProvider != null;
    this.mAccountDataProvider = mAccountDataProvider;
    assert mLoginToolsProvider != null;
    this.mLoginToolsProvider = mLoginToolsProvider;
    assert mDeviceInfoProvider != null;
    this.mDeviceInfoProvider = mDeviceInfoProvider;
    assert mLayoutInflaterProvider != null;
    this.mLayoutInflaterProvider = mLayoutInflaterProvider;
  }

  /**
   * Argument order must match the constructor: the six inherited dependencies first, then
   * DeviceInfo and LayoutInflater.
   */
  public static MembersInjector<NavigationDrawerPM> create(
      Provider<ServerAppInfo> mServerAppInfoProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<UserPreferences> mUserPreferencesProvider,
      Provider<AppRequests> mAppRequestsProvider,
      Provider<AccountData> mAccountDataProvider,
      Provider<LoginTools> mLoginToolsProvider,
      Provider<DeviceInfo> mDeviceInfoProvider,
      Provider<LayoutInflater> mLayoutInflaterProvider) {
    return new NavigationDrawerPM_MembersInjector(
        mServerAppInfoProvider,
        mAppInfoProvider,
        mUserPreferencesProvider,
        mAppRequestsProvider,
        mAccountDataProvider,
        mLoginToolsProvider,
        mDeviceInfoProvider,
        mLayoutInflaterProvider);
  }

  @Override
  public void injectMembers(NavigationDrawerPM instance) {
    // Rejecting null first means no provider is called when there is nothing to inject into.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited fields are written directly, just as NavigationDrawerBase's own injector does,
    // from this injector's providers.
    instance.mServerAppInfo = mServerAppInfoProvider.get();
    instance.mAppInfo = mAppInfoProvider.get();
    instance.mUserPreferences = mUserPreferencesProvider.get();
    instance.mAppRequests = mAppRequestsProvider.get();
    instance.mAccountData = mAccountDataProvider.get();
    instance.mLoginTools = mLoginToolsProvider.get();
    // NavigationDrawerPM's constructor reads mLayoutInflater and mDeviceInfo right after super(),
    // so these two assignments have to be done by then, or inflating the header throws
    // NullPointerException.
    instance.mDeviceInfo = mDeviceInfoProvider.get();
    instance.mLayoutInflater = mLayoutInflaterProvider.get();
  }
}
