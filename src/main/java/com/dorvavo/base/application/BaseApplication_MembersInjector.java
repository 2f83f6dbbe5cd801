/*
 * Fills the mAppInfo field of a BaseApplication from a Provider of AppInfo under Dagger's
 * MembersInjector contract: create and the constructor store the provider, injectMembers rejects a
 * null target and then assigns the field, and the static helper assigns it with no null check.
 */
package com.dorvavo.base.application;

import com.dorvavo.magclonerreader.utils.AppInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseApplication_MembersInjector implements MembersInjector<BaseApplication> {
  private final Provider<AppInfo> mAppInfoProvider;

  public BaseApplication_MembersInjector(Provider<AppInfo> mAppInfoProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider is accepted here
    // and fails at the first get().
    assert mAppInfoProvider != null;
    this.mAppInfoProvider = mAppInfoProvider;
  }

  public static MembersInjector<BaseApplication> create(Provider<AppInfo> mAppInfoProvider) {
    return new BaseApplication_MembersInjector(mAppInfoProvider);
  }

  @Override
  public void injectMembers(BaseApplication instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mAppInfo = mAppInfoProvider.get();
  }

  public static void injectMAppInfo(
      BaseApplication instance, Provider<AppInfo> mAppInfoProvider) {
    instance.mAppInfo = mAppInfoProvider.get();
  }
}
