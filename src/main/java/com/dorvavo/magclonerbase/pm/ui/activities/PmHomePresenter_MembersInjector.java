/*
 * Dagger members injector for PmHomePresenter. It keeps one provider per injected field, and
 * injectMembers assigns mAppRequests and mAnalyticsSuite from them. Direct field assignment works
 * because the fields are package-private and this class is in the same package.
 */
package com.dorvavo.magclonerbase.pm.ui.activities;

import com.dorvavo.magclonerbase.requests.AppRequests;
import com.dorvavo.magclonerreader.analytics.AnalyticsSuite;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PmHomePresenter_MembersInjector implements MembersInjector<PmHomePresenter> {
  private final Provider<AppRequests> mAppRequestsProvider;

  private final Provider<AnalyticsSuite> mAnalyticsSuiteProvider;

  public PmHomePresenter_MembersInjector(
      Provider<AppRequests> mAppRequestsProvider,
      Provider<AnalyticsSuite> mAnalyticsSuiteProvider) {
    // Java checks these asserts only when assertions are enabled. Without that, a null provider is
    // caught only later, inside injectMembers.
    assert mAppRequestsProvider != null;
    this.mAppRequestsProvider = mAppRequestsProvider;
    assert mAnalyticsSuiteProvider != null;
    this.mAnalyticsSuiteProvider = mAnalyticsSuiteProvider;
  }

  public static MembersInjector<PmHomePresenter> create(
      Provider<AppRequests> mAppRequestsProvider,
      Provider<AnalyticsSuite> mAnalyticsSuiteProvider) {
    return new PmHomePresenter_MembersInjector(
        mAppRequestsProvider,
        mAnalyticsSuiteProvider);
  }

  @Override
  public void injectMembers(PmHomePresenter instance) {
    // A null target is rejected with an explicit message, before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A value is fetched from each provider on every injection. Whether instances are shared
    // depends on how the providers are scoped.
    instance.mAppRequests = mAppRequestsProvider.get();
    instance.mAnalyticsSuite = mAnalyticsSuiteProvider.get();
  }
}
