/*
 * Sets BaseEpubPresenter's two injected fields from providers kept since construction.
 * injectMembers sets both fields and rejects a null target. The static helpers each set one field
 * from a provider passed per call, with no null check. Every assignment calls get() on its
 * provider, so whether presenters share an object depends on that provider.
 */
package com.dorvavo.epubreader.ui.activities;

import com.dorvavo.epubreader.tools.ReaderOptions;
import com.dorvavo.magclonerreader.server.ReaderRequests;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseEpubPresenter_MembersInjector implements MembersInjector<BaseEpubPresenter> {
  private final Provider<ReaderRequests> mReaderRequestsProvider;
  private final Provider<ReaderOptions> mReaderOptionsProvider;

  public BaseEpubPresenter_MembersInjector(Provider<ReaderRequests> mReaderRequestsProvider, Provider<ReaderOptions> mReaderOptionsProvider) {  
    // These assertions only take effect when assertions are enabled, so a null provider may
    // otherwise surface later in injectMembers.
    assert mReaderRequestsProvider != null;
    this.mReaderRequestsProvider = mReaderRequestsProvider;
    assert mReaderOptionsProvider != null;
    this.mReaderOptionsProvider = mReaderOptionsProvider;
  }

  public static MembersInjector<BaseEpubPresenter> create(Provider<ReaderRequests> mReaderRequestsProvider, Provider<ReaderOptions> mReaderOptionsProvider) {  
      return new BaseEpubPresenter_MembersInjector(mReaderRequestsProvider, mReaderOptionsProvider);
  }

  @Override
  public void injectMembers(BaseEpubPresenter instance) {  
    // A null target fails here with an explicit message instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mReaderRequests = mReaderRequestsProvider.get();
    instance.mReaderOptions = mReaderOptionsProvider.get();
  }

  public static void injectMReaderRequests(BaseEpubPresenter instance, Provider<ReaderRequests> mReaderRequestsProvider) {
    instance.mReaderRequests = mReaderRequestsProvider.get();
  }

  public static void injectMReaderOptions(BaseEpubPresenter instance, Provider<ReaderOptions> mReaderOptionsProvider) {
    instance.mReaderOptions = mReaderOptionsProvider.get();
  }
}
