/*
 * Sets ContentsController's mReaderRequests from a Dagger provider. injectMembers rejects a null
 * instance and then takes one value from the stored provider. The static injectMReaderRequests
 * does the same with a provider the caller supplies.
 */
package com.dorvavo.magclonerreader.reader.controllers;

import com.dorvavo.magclonerreader.server.ReaderRequests;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContentsController_MembersInjector implements MembersInjector<ContentsController> {
  private final Provider<ReaderRequests> mReaderRequestsProvider;

  public ContentsController_MembersInjector(Provider<ReaderRequests> mReaderRequestsProvider) {  
    assert mReaderRequestsProvider != null;
    this.mReaderRequestsProvider = mReaderRequestsProvider;
  }

  public static MembersInjector<ContentsController> create(Provider<ReaderRequests> mReaderRequestsProvider) {  
      return new ContentsController_MembersInjector(mReaderRequestsProvider);
  }

  @Override
  public void injectMembers(ContentsController instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh get() runs on every injection, so whether controllers share one ReaderRequests
    // depends on the provider's scope.
    instance.mReaderRequests = mReaderRequestsProvider.get();
  }

  public static void injectMReaderRequests(ContentsController instance, Provider<ReaderRequests> mReaderRequestsProvider) {
    instance.mReaderRequests = mReaderRequestsProvider.get();
  }
}
