/*
 * Assigns the four injected fields of RestorePurchaseDialog from the providers given to create or
 * to the constructor. injectMembers checks the instance, then sets the inherited mServerAppInfo
 * followed by mAppInfo, mAccountData and mResources, each from its own provider. Each static
 * helper sets one of the subclass's fields on a given instance; the setter for the inherited field
 * is in BaseListDialog_MembersInjector.
 */
package com.dorvavo.magclonerbase.ui.dialogs;

import android.content.res.Resources;

import com.dorvavo.magclonerbase.account.AccountData;
import com.dorvavo.magclonerreader.utils.AppInfo;
import com.dorvavo.magclonerreader.utils.ServerAppInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RestorePurchaseDialog_MembersInjector
    implements MembersInjector<RestorePurchaseDialog> {
  private final Provider<ServerAppInfo> mServerAppInfoProvider;

  private final Provider<AppInfo> mAppInfoProvider;

  private final Provider<AccountData> mAccountDataProvider;

  private final Provider<Resources> mResourcesProvider;

  public RestorePurchaseDialog_MembersInjector(
      Provider<ServerAppInfo> mServerAppInfoProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<AccountData> mAccountDataProvider,
      Provider<Resources> mResourcesProvider) {
    // Each assert guards one provider and runs only when assertions are enabled; otherwise a null
    // provider fails with NullPointerException at its first get call.
    assert mServerAppInfoProvider != null;
    this.mServerAppInfoProvider = mServerAppInfoProvider;
    assert mAppInfoProvider != null;
    this.mAppInfoProvider = mAppInfoProvider;
    assert mAccountDataProvider != null;
    this.mAccountDataProvider = mAccountDataProvider;
    assert mResourcesProvider != null;
    this.mResourcesProvider = mResourcesProvider;
  }

  public static MembersInjector<RestorePurchaseDialog> create(
      Provider<ServerAppInfo> mServerAppInfoProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<AccountData> mAccountDataProvider,
      Provider<Resources> mResourcesProvider) {
    return new RestorePurchaseDialog_MembersInjector(
        mServerAppInfoProvider, mAppInfoProvider, mAccountDataProvider, mResourcesProvider);
  }

  @Override
  public void injectMembers(RestorePurchaseDialog instance) {
    // A null instance fails with NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mServerAppInfo = mServerAppInfoProvider.get();
    instance.mAppInfo = mAppInfoProvider.get();
    instance.mAccountData = mAccountDataProvider.get();
    instance.mResources = mResourcesProvider.get();
  }

  /**
   * Calls get on the provider on each use, so the field takes whatever the provider returns at
   * that moment.
   */
  public static void injectMAppInfo(
      RestorePurchaseDialog instance, Provider<AppInfo> mAppInfoProvider) {
    instance.mAppInfo = mAppInfoProvider.get();
  }

  public static void injectMAccountData(
      RestorePurchaseDialog instance, Provider<AccountData> mAccountDataProvider) {
    instance.mAccountData = mAccountDataProvider.get();
  }

  public static void injectMResources(
      RestorePurchaseDialog instance, Provider<Resources> mResourcesProvider) {
    instance.mResources = mResourcesProvider.get();
  }
}
