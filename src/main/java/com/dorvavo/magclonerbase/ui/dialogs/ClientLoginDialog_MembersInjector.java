/*
 * Assigns ClientLoginDialog's two injected fields, the inherited mServerAppInfo and its own
 * mAppInfo, from the providers passed to create or to the constructor. injectMembers sets both
 * fields in one call, while the static injectMAppInfo sets only mAppInfo on a given instance.
 */
package com.dorvavo.magclonerbase.ui.dialogs;

import com.dorvavo.magclonerreader.utils.AppInfo;
import com.dorvavo.magclonerreader.utils.ServerAppInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClientLoginDialog_MembersInjector implements MembersInjector<ClientLoginDialog> {
  private final Provider<ServerAppInfo> mServerAppInfoProvider;

  private final Provider<AppInfo> mAppInfoProvider;

  public ClientLoginDialog_MembersInjector(
      Provider<ServerAppInfo> mServerAppInfoProvider, Provider<AppInfo> mAppInfoProvider) {
    assert mServerAppInfoProvider != null;
    this.mServerAppInfoProvider = mServerAppInfoProvider;
    assert mAppInfoProvider != null;
    this.mAppInfoProvider = mAppInfoProvider;
  }

  public static MembersInjector<ClientLoginDialog> create(
      Provider<ServerAppInfo> mServerAppInfoProvider, Provider<AppInfo> mAppInfoProvider) {
    return new ClientLoginDialog_MembersInjector(mServerAppInfoProvider, mAppInfoProvider);
  }

  @Override
  public void injectMembers(ClientLoginDialog instance) {
    // A null instance is rejected with NullPointerException before anything is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited field is set here as well, so one call covers both fields.
    instance.mServerAppInfo = mServerAppInfoProvider.get();
    instance.mAppInfo = mAppInfoProvider.get();
  }

  public static void injectMAppInfo(
      ClientLoginDialog instance, Provider<AppInfo> mAppInfoProvider) {
    instance.mAppInfo = mAppInfoProvider.get();
  }
}
