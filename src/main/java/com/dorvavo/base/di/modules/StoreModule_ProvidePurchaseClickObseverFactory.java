/*
 * Yields PurchaseClickObserver objects by getting an AppRequests from its provider and passing it
 * to StoreModule.providePurchaseClickObsever, failing on a null result. create wraps the
 * constructor. proxyProvidePurchaseClickObsever makes the module call directly with an AppRequests
 * supplied by the caller.
 */
package com.dorvavo.base.di.modules;

import com.dorvavo.magclonerbase.purchasing.PurchaseClickObserver;
import com.dorvavo.magclonerbase.requests.AppRequests;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule_ProvidePurchaseClickObseverFactory
    implements Factory<PurchaseClickObserver> {
  private final StoreModule module;

  private final Provider<AppRequests> appRequestsProvider;

  public StoreModule_ProvidePurchaseClickObseverFactory(
      StoreModule module, Provider<AppRequests> appRequestsProvider) {
    // These checks only take effect when assertions are enabled. Otherwise a null provider fails
    // on the first get.
    assert module != null;
    this.module = module;
    assert appRequestsProvider != null;
    this.appRequestsProvider = appRequestsProvider;
  }

  @Override
  public PurchaseClickObserver get() {
    // Every call builds a fresh observer from a freshly fetched AppRequests. A null from the
    // module throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.providePurchaseClickObsever(appRequestsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PurchaseClickObserver> create(
      StoreModule module, Provider<AppRequests> appRequestsProvider) {
    return new StoreModule_ProvidePurchaseClickObseverFactory(module, appRequestsProvider);
  }

  /** Proxies {@link StoreModule#providePurchaseClickObsever(AppRequests)}. */
  public static PurchaseClickObserver proxyProvidePurchaseClickObsever(
      StoreModule instance, AppRequests appRequests) {
    return instance.providePurchaseClickObsever(appRequests);
  }
}
