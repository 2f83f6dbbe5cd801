/*
 * Supplies the AnalyticsEndpoint from NetworkingModule. get() takes no dependencies, calls
 * provideAnalyticsEndpoint on the held module and rejects a null result with a
 * NullPointerException.
 */
package com.dorvavo.base.di.modules;

import com.dorvavo.magclonerreader.analytics.AnalyticsEndpoint;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkingModule_ProvideAnalyticsEndpointFactory implements Factory<AnalyticsEndpoint> {
  private final NetworkingModule module;

  public NetworkingModule_ProvideAnalyticsEndpointFactory(NetworkingModule module) {  
    // The module is only checked for null when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public AnalyticsEndpoint get() {  
    return Preconditions.checkNotNull(
        module.provideAnalyticsEndpoint(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnalyticsEndpoint> create(NetworkingModule module) {    
    return new NetworkingModule_ProvideAnalyticsEndpointFactory(module);
  }

  /** Proxies {@link NetworkingModule#provideAnalyticsEndpoint()}. */
  public static AnalyticsEndpoint proxyProvideAnalyticsEndpoint(NetworkingModule instance) {
    // Calls the module directly, skipping the null check that get() applies.
    return instance.provideAnalyticsEndpoint();
  }
}
