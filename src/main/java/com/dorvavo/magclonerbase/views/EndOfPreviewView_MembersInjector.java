/*
 * Fills the mAppRequests field of an EndOfPreviewView from a Provider. injectMembers rejects a
 * null view with a NullPointerException and calls the provider's get on every call, so the
 * provider decides whether views share one instance. The static injectMAppRequests sets the same
 * field with no null check.
 */
package com.dorvavo.magclonerbase.views;

import com.dorvavo.magclonerbase.requests.AppRequests;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EndOfPreviewView_MembersInjector implements MembersInjector<EndOfPreviewView> {
  private final Provider<AppRequests> mAppRequestsProvider;

  public EndOfPreviewView_MembersInjector(Provider<AppRequests> mAppRequestsProvider) {  
    assert mAppRequestsProvider != null;
    this.mAppRequestsProvider = mAppRequestsProvider;
  }

  public static MembersInjector<EndOfPreviewView> create(Provider<AppRequests> mAppRequestsProvider) {  
    return new EndOfPreviewView_MembersInjector(mAppRequestsProvider);
  }

  @Override
  public void injectMembers(EndOfPreviewView instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mAppRequests = mAppRequestsProvider.get();
  }

  public static void injectMAppRequests(EndOfPreviewView instance, Provider<AppRequests> mAppRequestsProvider) {    
    instance.mAppRequests = mAppRequestsProvider.get();
  }
}
