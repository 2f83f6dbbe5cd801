/*
 * Fills the six injected fields of a NavigationDrawerBase from Dagger providers. The constructor,
 * or create, keeps one provider per dependency. injectMembers then calls get() on each provider in
 * a fixed order and assigns the result straight to the drawer's fields, so whether two drawers
 * share an object depends only on how each provider is scoped. The static inject methods each set
 * a single field from a provider passed in, for callers that inject one dependency at a time.
 */
package com.dorvavo.magclonerbase.ui.navigation;

import com.dorvavo.magclonerbase.account.AccountData;
import com.dorvavo.magclonerbase.account.LoginTools;
import com.dorvavo.magclonerbase.mcutils.UserPreferences;
import com.dorvavo.magclonerbase.requests.AppRequests;
import com.dorvavo.magclonerreader.utils.AppInfo;
import com.dorvavo.magclonerreader.utils.ServerAppInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigationDrawerBase_MembersInjector implements MembersInjector<NavigationDrawerBase> {
  private final Provider<ServerAppInfo> mServerAppInfoProvider;

  private final Provider<AppInfo> mAppInfoProvider;

  private final Provider<UserPreferences> mUserPreferencesProvider;

  private final Provider<AppRequests> mAppRequestsProvider;

  private final Provider<AccountData> mAccountDataProvider;

  private final Provider<LoginTools> mLoginToolsProvider;

  public NavigationDrawerBase_MembersInjector(
      Provider<ServerAppInfo> mServerAppInfoProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<UserPreferences> mUserPreferencesProvider,
      Provider<AppRequests> mAppRequestsProvider,
      Provider<AccountData> mAccountDataProvider,
      Provider<LoginTools> mLoginToolsProvider) {
    // These asserts only fire when Java assertions are enabled; otherwise a null provider is
    // accepted here and fails only later, with a NullPointerException, when injectMembers calls
    // get() on it.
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
  }

  /**
   * Only forwards the providers to the constructor, in the same order; swapping two arguments of
   * the same type would go unnoticed.
   */
  public static MembersInjector<NavigationDrawerBase> create(
      Provider<ServerAppInfo> mServerAppInfoProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<UserPreferences> mUserPreferencesProvider,
      Provider<AppRequests> mAppRequestsProvider,
      Provider<AccountData> mAccountDataProvider,
      Provider<LoginTools> mLoginToolsProvider) {
    return new NavigationDrawerBase_MembersInjector(
        mServerAppInfoProvider,
        mAppInfoProvider,
        mUserPreferencesProvider,
        mAppRequestsProvider,
        mAccountDataProvider,
        mLoginToolsProvider);
  }

  @Override
  public void injectMembers(NavigationDrawerBase instance) {
    // A null drawer is rejected before any provider is asked for a value, so no dependency is
    // created for nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() runs at injection time, once per injectMembers call; the plain field writes need
    // these fields visible within the package, so making them private breaks this class.
    instance.mServerAppInfo = mServerAppInfoProvider.get();
    instance.mAppInfo = mAppInfoProvider.get();
    instance.mUserPreferences = mUserPreferencesProvider.get();
    instance.mAppRequests = mAppRequestsProvider.get();
    instance.mAccountData = mAccountDataProvider.get();
    instance.mLoginTools = mLoginToolsProvider.get();
  }

  /**
   * Sets one field without the null check of injectMembers; a null instance throws
   * NullPointerException here instead.
   */
  public static void injectMServerAppInfo(NavigationDrawerBase instance, Provider<ServerAppInfo> mServerAppInfoProvider) {
    instance.mServerAppInfo = mServerAppInfoProvider.get();
  }

  public static void injectMAppInfo(NavigationDrawerBase instance, Provider<AppInfo> mAppInfoProvider) {
    instance.mAppInfo = mAppInfoProvider.get();
  }

  public static void injectMUserPreferences(NavigationDrawerBase instance, Provider<UserPreferences> mUserPreferencesProvider) {
    instance.mUserPreferences = mUserPreferencesProvider.get();
  }

  public static void injectMAppRequests(NavigationDrawerBase instance, Provider<AppRequests> mAppRequestsProvider) {
    instance.mAppRequests = mAppRequestsProvider.get();
  }

  public static void injectMAccountData(NavigationDrawerBase instance, Provider<AccountData> mAccountDataProvider) {
    instance.mAccountData = mAccountDataProvider.get();
  }

  public static void injectMLoginTools(NavigationDrawerBase instance, Provider<LoginTools> mLoginToolsProvider) {
    instance.mLoginTools = mLoginToolsProvider.get();
  }
}
