/*
 * Fills the two request fields of a BaseStoreIssuesPresenter from providers, asking each provider
 * for a value at injection time rather than at construction. injectMembers rejects a null instance
 * and then sets both fields. The static inject methods set a single field from the provider passed
 * in and have no null check. The factory runs injectMembers right after construction, so
 * presenters it returns already hold both request objects.
 */
package com.dorvavo.magclonerbase.ui.fragments.titlepage;

import com.dorvavo.magclonerbase.requests.AppRequests;
import com.dorvavo.magclonerreader.server.ReaderRequests;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseStoreIssuesPresenter_MembersInjector implements MembersInjector<BaseStoreIssuesPresenter> {
  private final Provider<ReaderRequests> mReaderRequestsProvider;

  private final Provider<AppRequests> mAppRequestsProvider;

  public BaseStoreIssuesPresenter_MembersInjector(
      Provider<ReaderRequests> mReaderRequestsProvider,
      Provider<AppRequests> mAppRequestsProvider) {
    // The asserts run only with assertions enabled; the providers are stored here and not called
    // until injection.
    assert mReaderRequestsProvider != null;
    this.mReaderRequestsProvider = mReaderRequestsProvider;
    assert mAppRequestsProvider != null;
    this.mAppRequestsProvider = mAppRequestsProvider;
  }

  public static MembersInjector<BaseStoreIssuesPresenter> create(
      Provider<ReaderRequests> mReaderRequestsProvider,
      Provider<AppRequests> mAppRequestsProvider) {
    return new BaseStoreIssuesPresenter_MembersInjector(
        mReaderRequestsProvider,
        mAppRequestsProvider);
  }

  @Override
  public void injectMembers(BaseStoreIssuesPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on each injection, so whether presenters share a request object depends on
    // the provider.
    instance.mReaderRequests = mReaderRequestsProvider.get();
    instance.mAppRequests = mAppRequestsProvider.get();
  }

  public static void injectMReaderRequests(BaseStoreIssuesPresenter instance, Provider<ReaderRequests> mReaderRequestsProvider) {
    instance.mReaderRequests = mReaderRequestsProvider.get();
  }

  public static void injectMAppRequests(BaseStoreIssuesPresenter instance, Provider<AppRequests> mAppRequestsProvider) {
    instance.mAppRequests = mAppRequestsProvider.get();
  }
}
