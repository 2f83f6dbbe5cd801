/*
 * Fills the injected fields of an existing InstallReferrer from two providers. injectMembers sets
 * both fields on each call, asking each provider again every time. The two static helpers each set
 * a single field. InstallReferrer_Factory uses this injector right after constructing a receiver,
 * so the receiver is complete before anyone gets it.
 */
package com.dorvavo.magclonerbase.analytics;

import android.content.SharedPreferences;

import com.dorvavo.magclonerbase.requests.AppRequests;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstallReferrer_MembersInjector implements MembersInjector<InstallReferrer> {
  private final Provider<AppRequests> mAppRequestsProvider;
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public InstallReferrer_MembersInjector(
      Provider<AppRequests> mAppRequestsProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {  
    // Both asserts take effect only when Java assertions are enabled.
    assert mAppRequestsProvider != null;
    this.mAppRequestsProvider = mAppRequestsProvider;
    assert mSharedPreferencesProvider != null;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  public static MembersInjector<InstallReferrer> create(
      Provider<AppRequests> mAppRequestsProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {  
      return new InstallReferrer_MembersInjector(mAppRequestsProvider, mSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(InstallReferrer instance) {  
    // A null instance is rejected up front with an explicit message, instead of failing on the
    // first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned directly, which works because InstallReferrer declares them
    // package-visible in this same package.
    instance.mAppRequests = mAppRequestsProvider.get();
    instance.mSharedPreferences = mSharedPreferencesProvider.get();
  }

  /**
   * Sets only mAppRequests and leaves mSharedPreferences as it was; the helper below does the
   * reverse.
   */
  public static void injectMAppRequests(
      InstallReferrer instance, Provider<AppRequests> mAppRequestsProvider) {  
    instance.mAppRequests = mAppRequestsProvider.get();
  }

  public static void injectMSharedPreferences(
      InstallReferrer instance, Provider<SharedPreferences> mSharedPreferencesProvider) {  
    instance.mSharedPreferences = mSharedPreferencesProvider.get();
  }
}
