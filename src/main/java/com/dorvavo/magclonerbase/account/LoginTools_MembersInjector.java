/*
 * Dagger members injector that fills LoginTools.mAppInfo from a Provider and calls get() on each
 * injection.
 */
package com.dorvavo.magclonerbase.account;

import com.dorvavo.magclonerreader.utils.AppInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginTools_MembersInjector implements MembersInjector<LoginTools> {
  private final Provider<AppInfo> mAppInfoProvider;

  public LoginTools_MembersInjector(Provider<AppInfo> mAppInfoProvider) {
    assert mAppInfoProvider != null;
    this.mAppInfoProvider = mAppInfoProvider;
  }

  public static MembersInjector<LoginTools> create(Provider<AppInfo> mAppInfoProvider) {
    return new LoginTools_MembersInjector(mAppInfoProvider);
  }

  @Override
  public void injectMembers(LoginTools instance) {
    // injectMembers rejects a null instance with a NullPointerException; the static injectMAppInfo
    // makes the same assignment without that check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mAppInfo = mAppInfoProvider.get();
  }

  public static void injectMAppInfo(LoginTools instance, Provider<AppInfo> mAppInfoProvider) {
    instance.mAppInfo = mAppInfoProvider.get();
  }
}
