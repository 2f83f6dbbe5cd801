/*
 * Assigns a MoreFromPublisherPresenter's four dependency fields (requests, analytics, app info and
 * adapter) from Dagger providers. The constructor and create only store the providers, so nothing
 * is fetched at that point. injectMembers calls get on each provider once, in that order, and
 * writes each result straight into the presenter's fields, so those fields must stay visible to
 * this package. The static inject methods set a single field from a provider passed in, without
 * needing an injector instance.
 */
package com.dorvavo.magclonerbase.ui.activities.morefrompub;

import com.dorvavo.magclonerbase.requests.AppRequests;
import com.dorvavo.magclonerreader.analytics.AnalyticsSuite;
import com.dorvavo.magclonerreader.utils.AppInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreFromPublisherPresenter_MembersInjector implements MembersInjector<MoreFromPublisherPresenter> {
  private final Provider<AppRequests> mAppRequestsProvider;

  private final Provider<AnalyticsSuite> mAnalyticsSuiteProvider;

  private final Provider<AppInfo> mAppInfoProvider;

  private final Provider<MoreFromPublisherAdapter> mAdapterProvider;

  public MoreFromPublisherPresenter_MembersInjector(
      Provider<AppRequests> mAppRequestsProvider,
      Provider<AnalyticsSuite> mAnalyticsSuiteProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<MoreFromPublisherAdapter> mAdapterProvider) {
    // These asserts only run when assertions are enabled. Otherwise a null provider is accepted
    // here and fails later with a NullPointerException inside injectMembers or the matching static
    // inject method.
    assert mAppRequestsProvider != null;
    this.mAppRequestsProvider = mAppRequestsProvider;
    assert mAnalyticsSuiteProvider != null;
    this.mAnalyticsSuiteProvider = mAnalyticsSuiteProvider;
    assert mAppInfoProvider != null;
    this.mAppInfoProvider = mAppInfoProvider;
    assert mAdapterProvider != null;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<MoreFromPublisherPresenter> create(
      Provider<AppRequests> mAppRequestsProvider,
      Provider<AnalyticsSuite> mAnalyticsSuiteProvider,
      Provider<AppInfo> mAppInfoProvider,
      Provider<MoreFromPublisherAdapter> mAdapterProvider) {
    return new MoreFromPublisherPresenter_MembersInjector(
        mAppRequestsProvider, mAnalyticsSuiteProvider, mAppInfoProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(MoreFromPublisherPresenter instance) {
    // Rejecting null before any provider is touched gives a clear message instead of a bare
    // NullPointerException on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get call may yield a fresh or a shared object, depending on how that provider is scoped
    // in the component.
    instance.mAppRequests = mAppRequestsProvider.get();
    instance.mAnalyticsSuite = mAnalyticsSuiteProvider.get();
    instance.mAppInfo = mAppInfoProvider.get();
    instance.mAdapter = mAdapterProvider.get();
  }

  public static void injectMAppRequests(
      MoreFromPublisherPresenter instance, Provider<AppRequests> mAppRequestsProvider) {
    instance.mAppRequests = mAppRequestsProvider.get();
  }

  public static void injectMAnalyticsSuite(
      MoreFromPublisherPresenter instance, Provider<AnalyticsSuite> mAnalyticsSuiteProvider) {
    instance.mAnalyticsSuite = mAnalyticsSuiteProvider.get();
  }

  public static void injectMAppInfo(
      MoreFromPublisherPresenter instance, Provider<AppInfo> mAppInfoProvider) {
    instance.mAppInfo = mAppInfoProvider.get();
  }

  public static void injectMAdapter(
      MoreFromPublisherPresenter instance, Provider<MoreFromPublisherAdapter> mAdapterProvider) {
    instance.mAdapter = mAdapterProvider.get();
  }
}
