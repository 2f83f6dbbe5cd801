/*
 * Dagger members injector that fills PMPoints.mAccountData from a Provider, either through
 * injectMembers or through the static per-field method.
 */
package com.dorvavo.magclonerbase.pm.views;

import com.dorvavo.magclonerbase.account.AccountData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PMPoints_MembersInjector implements MembersInjector<PMPoints> {
  private final Provider<AccountData> mAccountDataProvider;

  public PMPoints_MembersInjector(Provider<AccountData> mAccountDataProvider) {
    assert mAccountDataProvider != null;
    this.mAccountDataProvider = mAccountDataProvider;
  }

  public static MembersInjector<PMPoints> create(
      Provider<AccountData> mAccountDataProvider) {
    return new PMPoints_MembersInjector(mAccountDataProvider);
  }

  @Override
  public void injectMembers(PMPoints instance) {
    // A null target fails here with an explicit NullPointerException. The static
    // injectMAccountData has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Takes a value from the provider on every injection.
    instance.mAccountData = mAccountDataProvider.get();
  }

  public static void injectMAccountData(PMPoints instance, Provider<AccountData> mAccountDataProvider) {
    instance.mAccountData = mAccountDataProvider.get();
  }
}
