/*
 * Fills BaseListDialog's injected mServerAppInfo field from a provider, either through
 * injectMembers on a whole instance or through the static injectMServerAppInfo on a given
 * instance.
 */
package com.dorvavo.magclonerbase.ui.dialogs;

import com.dorvavo.magclonerreader.utils.ServerAppInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseListDialog_MembersInjector implements MembersInjector<BaseListDialog> {
  private final Provider<ServerAppInfo> mServerAppInfoProvider;

  public BaseListDialog_MembersInjector(Provider<ServerAppInfo> mServerAppInfoProvider) {
    // This check runs only when the JVM has assertions enabled.
    assert mServerAppInfoProvider != null;
    this.mServerAppInfoProvider = mServerAppInfoProvider;
  }

  public static MembersInjector<BaseListDialog> create(
      Provider<ServerAppInfo> mServerAppInfoProvider) {
    return new BaseListDialog_MembersInjector(mServerAppInfoProvider);
  }

  @Override
  public void injectMembers(BaseListDialog instance) {
    // A null instance is rejected with NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mServerAppInfo = mServerAppInfoProvider.get();
  }

  public static void injectMServerAppInfo(
      BaseListDialog instance, Provider<ServerAppInfo> mServerAppInfoProvider) {
    instance.mServerAppInfo = mServerAppInfoProvider.get();
  }
}
